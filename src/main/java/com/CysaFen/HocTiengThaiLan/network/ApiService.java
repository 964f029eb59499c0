/*
 * Declares one GET request that returns the ad config items, parsed as a JSON list.
 */
package com.CysaFen.HocTiengThaiLan.network;

import retrofit2.Call;
import retrofit2.http.GET;

import com.CysaFen.HocTiengThaiLan.model.AdItem;

import java.util.List;

public interface ApiService {
    @GET("BG_HocTiengThai.php")
    Call<List<AdItem>> getAdItems();
}
