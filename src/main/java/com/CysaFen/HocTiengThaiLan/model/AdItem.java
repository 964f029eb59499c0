package com.CysaFen.HocTiengThaiLan.model;

public class AdItem {
    @com.google.a.a.a_2
    @com.google.a.a.c_2(a = "idquangcao")
    private String adId;

    /**
     * Returns the value read from the "idquangcao" field of the server's JSON.
     */
    public String getAdId() {
        return adId;
    }
}
