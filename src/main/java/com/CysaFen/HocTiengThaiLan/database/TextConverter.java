package com.CysaFen.HocTiengThaiLan.database;

import java.text.Normalizer;

/**
 * The database keeps its Vietnamese text decomposed (Unicode tổ hợp); rows show it precomposed
 * (Unicode dựng sẵn).
 */
public class TextConverter {

    /**
     * Null text throws. Text that is already precomposed comes back unchanged.
     */
    public String convert(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }
}
