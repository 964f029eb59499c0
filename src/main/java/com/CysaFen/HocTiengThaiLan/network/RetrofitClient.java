package com.CysaFen.HocTiengThaiLan.network;

import a.x;
import a.y;

import c.m;

import com.google.a.f;
import com.google.a.g;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    private static m retrofit = null;

    /**
     * Each call builds a new client and replaces the stored one, so nothing is reused between
     * calls.
     */
    public static m createRetrofit(String baseUrl) {

        // Ten-second timeouts, and only HTTP/1.1 is allowed.
        x okClient = new x.a_2()

                .b(10000, TimeUnit.MILLISECONDS)

                .c(10000, TimeUnit.MILLISECONDS)

                .a(10000, TimeUnit.MILLISECONDS)

                .a(true)

                .a(Arrays.asList(y.HTTP_1_1))

                .a();

        f gson = new g().a().b();

        retrofit =  new m.a_2()

                .a(baseUrl)

                .a(okClient)

                .a(c.a.a.a_2.a(gson))

                .a();

        return retrofit;
    }
}
