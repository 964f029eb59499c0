/*
 * Builds a Retrofit instance for a given base address, each time with a new OkHttp client that has
 * 10-second connect, read and write timeouts, retries after connection failures and uses only
 * HTTP/1.1.
 */
package com.CysaFen.HocTiengThaiLan.network;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    private static Retrofit retrofit = null;

    public static Retrofit createRetrofit(String baseUrl) {

        OkHttpClient okClient = new OkHttpClient.Builder()

                .connectTimeout(10000, TimeUnit.MILLISECONDS)

                .readTimeout(10000, TimeUnit.MILLISECONDS)

                .writeTimeout(10000, TimeUnit.MILLISECONDS)

                .retryOnConnectionFailure(true)

                .protocols(Arrays.asList(Protocol.HTTP_1_1))

                .build();

        // Lenient Gson accepts slightly malformed JSON from the server rather than failing the
        // parse.
        Gson gson = new GsonBuilder().setLenient().create();

        // Each call replaces the instance in the static field, so that field holds only the one
        // built for the most recent base address.
        retrofit =  new Retrofit.Builder()

                .baseUrl(baseUrl)

                .client(okClient)

                .addConverterFactory(GsonConverterFactory.create(gson))

                .build();

        return retrofit;
    }
}
