package com.CysaFen.HocTiengThaiLan.model;

/**
 * One phrase row under a group: the Thai text, its meaning, pronunciation and sound name.
 */
public class ChildItem {
    private String foreignText;
    private String meaning;
    private String pronunciation;
    private String soundName;

    /**
     * The order is text, meaning, pronunciation, sound. All four are Strings, so a swapped
     * argument still compiles.
     */
    public ChildItem(String foreignText, String meaning, String pronunciation, String soundName) {
        this.foreignText = foreignText;
        this.meaning = meaning;
        this.pronunciation = pronunciation;
        this.soundName = soundName;
    }

    public String getForeignText() {
        return foreignText;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public String getSoundName() {
        return soundName;
    }
}
