/*
 * Shows interstitial ads at most once per configured interval and loads the next ad after each one
 * is closed or skipped. initialize must run before showInterstitial, because it reads the app id,
 * ad unit id and interval from the splash screen's config list and creates both the ad and the
 * preferences. The caller's callback runs either at once when the ad is skipped, or from
 * onAdClosed after the ad is dismissed. The last show time is kept in shared preferences, so the
 * interval carries over when the app restarts.
 */
package com.CysaFen.HocTiengThaiLan.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.CysaFen.HocTiengThaiLan.HTTSplashScreenThaiLand;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdManager {
    public interface AdCallback {
        void onAdDismissed();
    }
    private static AdManager instance;
    private String appId;
    private String interstitialAdUnitId;
    private InterstitialAd interstitialAd;

    private AdCallback callback;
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
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    private void loadInterstitialAd() {
        // A new request is made only when no ad is loading or loaded, so repeated calls while a
        // request is in flight do nothing.
        if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    public void initialize(Context context) {
        if (HTTSplashScreenThaiLand.adConfigs.size() != 0) {
            appId = HTTSplashScreenThaiLand.adConfigs.get(0).getAdId();
            interstitialAdUnitId = HTTSplashScreenThaiLand.adConfigs.get(2).getAdId();
            showIntervalMillis = Long.valueOf(HTTSplashScreenThaiLand.adConfigs.get(3).getAdId());
        } else {
            appId = "";
            interstitialAdUnitId = "";
        }
        MobileAds.initialize(context, appId);

        interstitialAd = new InterstitialAd(context);
        preferences = context.getSharedPreferences("MyData", Context.MODE_PRIVATE);

        interstitialAd.setAdUnitId(interstitialAdUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // This is the callback from the most recent shown ad, so closing that ad resumes
                // the caller that asked for it.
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
        long lastTimeShow = preferences.getLong("lastTimeShowInterstitial", 0);

        // With an interval of 60000 and a last show at 1000, a call at 50000 gives 49000 and skips
        // the ad, while a call at 61000 shows it.
        if (isInterstitialLoaded() && (currentTime - lastTimeShow >= showIntervalMillis)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("lastTimeShowInterstitial", currentTime);
            // The time is saved before show, so the interval counts from when display was
            // requested.
            editor.commit();

            callbackPending = false;
            this.callback = callback;
            interstitialAd.show();
        } else {
            loadInterstitialAd();
            // When no ad is shown, the caller continues at once and its callback is not stored.
            callback.onAdDismissed();
        }
    }
}
