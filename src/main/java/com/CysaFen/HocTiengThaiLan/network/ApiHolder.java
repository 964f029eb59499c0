/*
 * Builds the ad config API client, and the api.base.url system property can replace the built-in
 * base address.
 */
package com.CysaFen.HocTiengThaiLan.network;

public class ApiHolder {
    private static String baseUrl = "http://server.example/A_Data/ServerQuangCao/TK3/";

    public static ApiService getApiService() {
        return RetrofitClient.createRetrofit(System.getProperty("api.base.url", baseUrl)).create(ApiService.class);
    }
}
