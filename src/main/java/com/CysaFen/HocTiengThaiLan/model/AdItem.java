/*
 * Holds one ad config entry read from JSON and exposes its single string value through getAdId.
 */
package com.CysaFen.HocTiengThaiLan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdItem {
    @Expose
    @SerializedName("idquangcao")
    private String adId;

    public String getAdId() {
        return adId;
    }
}
