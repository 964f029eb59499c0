package com.CysaFen.HocTiengThaiLan.network;

import c.b.f;

import com.CysaFen.HocTiengThaiLan.model.AdItem;

import java.util.List;

public interface ApiService {
    /**
     * Returns the ad configuration list as JSON, relative to the base URL.
     */
    @f(a = "BG_HocTiengThai.php")
    c.b_2<List<AdItem>> getAdItems();
}
