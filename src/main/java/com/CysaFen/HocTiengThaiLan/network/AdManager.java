package com.CysaFen.HocTiengThaiLan.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.CysaFen.HocTiengThaiLan.HTTSplashScreenThaiLand;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;

/**
 * Singleton that shows an interstitial at most once per configured interval, with the last show
 * time saved across launches.
 */
public class AdManager {
    public interface AdCallback {
        void onAdDismissed();
    }
    private static AdManager instance;
    private String appId;
    private String interstitialAdUnitId;
    private h interstitialAd;

    private AdCallback callback;
    /**
     * Written but never read here.
     */
    private boolean callbackPending = false;
    private SharedPreferences preferences;
    private Long showIntervalMillis;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    private boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.a();
    }

    private void loadInterstitialAd() {
        // Only asks for a new ad when none is loading and none is loaded, so calls can safely
        // repeat.
        if (interstitialAd != null && !interstitialAd.b() && !interstitialAd.a()) {
            com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a_2().a();
            interstitialAd.a(adRequest);
        }
    }

    public void initialize(Context context) {
        // Config order by index: 0 app id, 2 interstitial unit, 3 interval in ms; a non-empty list
        // with fewer than 4 items throws.
        if (HTTSplashScreenThaiLand.adConfigs.size() != 0) {
            appId = HTTSplashScreenThaiLand.adConfigs.get(0).getAdId();
            interstitialAdUnitId = HTTSplashScreenThaiLand.adConfigs.get(2).getAdId();
            // Must parse as a long or initialize throws.
            showIntervalMillis = Long.valueOf(HTTSplashScreenThaiLand.adConfigs.get(3).getAdId());
        } else {
            // With no config the interval stays null, and showInterstitial then throws when it
            // unboxes it.
            appId = "";
            interstitialAdUnitId = "";
        }
        i.a(context, appId);

        interstitialAd = new h(context);
        preferences = context.getSharedPreferences("MyData", Context.MODE_PRIVATE);

        interstitialAd.a(interstitialAdUnitId);
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a(int errorCode) {
                super.a(errorCode);
            }

            @Override
            public void b() {
                super.b();
                // The callback runs when the ad is closed, then the next ad is loaded straight
                // away.
                if (callback != null) {
                    callback.onAdDismissed();
                }
                loadInterstitialAd();
            }
        });

        loadInterstitialAd();
    }

    public void showInterstitial(AdCallback callback) {
        long currentTime = System.currentTimeMillis();
        // 0 when never shown, so the first loaded ad always passes the interval check.
        long lastTimeShow = preferences.getLong("lastTimeShowInterstitial", 0);

        // Example: interval 60000 and last show 30 s ago gives 30000 < 60000, so the ad is skipped
        // and the callback runs at once.
        if (isInterstitialLoaded() && (currentTime - lastTimeShow >= showIntervalMillis)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("lastTimeShowInterstitial", currentTime);
            // The show time is saved before showing, so a failed show still starts the interval.
            editor.commit();

            callbackPending = false;
            this.callback = callback;
            interstitialAd.c();
        } else {
            loadInterstitialAd();
            // The caller always gets onAdDismissed, either at once here or when the ad closes.
            callback.onAdDismissed();
        }
    }
}
