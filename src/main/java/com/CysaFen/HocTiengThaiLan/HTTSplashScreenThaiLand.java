package com.CysaFen.HocTiengThaiLan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.CysaFen.HocTiengThaiLan.database.DatabaseHelper;
import com.CysaFen.HocTiengThaiLan.model.AdItem;
import com.CysaFen.HocTiengThaiLan.network.AdManager;
import com.CysaFen.HocTiengThaiLan.network.ApiHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: prepares the lesson database, loads the ad settings list from the server, sets up
 * AdManager and opens the main screen, with or without ads.
 */
public class HTTSplashScreenThaiLand extends Activity {

    public static String packageName;

    /**
     * Ad settings in the server's order: 0 app id, 1 banner unit id, 2 interstitial unit id,
     * 3 interstitial interval in ms. Empty when the server could not be read.
     */
    public static List<AdItem> adConfigs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getPackageName();
        DatabaseHelper.getInstance(getApplicationContext()).initDatabase();

        // adConfigs is static and outlives this activity. Without the clear, a relaunch in the
        // same process would add a second copy of the list.
        adConfigs.clear();
        ApiHolder.getApiService().getAdItems().enqueue(new Callback<List<AdItem>>() {
            @Override
            public void onResponse(Call<List<AdItem>> call, Response<List<AdItem>> response) {
                // A response without a body, such as an error status, leaves the list empty, and
                // the screens then show no ads.
                if (response.body() != null) {
                    adConfigs.addAll(response.body());
                }
                openMainScreen();
            }

            @Override
            public void onFailure(Call<List<AdItem>> call, Throwable t) {
                openMainScreen();
            }
        });
    }

    /**
     * Reached once per launch, from whichever callback runs. finish drops the launcher so Back
     * does not return to it.
     */
    private void openMainScreen() {
        AdManager.getInstance().initialize(getApplicationContext());
        startActivity(new Intent(HTTSplashScreenThaiLand.this, HTTMainScreenTiengThai.class));
        finish();
    }
}
