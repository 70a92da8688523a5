/*
 * Keeps at most one loaded interstitial in a static field that every activity shares, plus a
 * static count of calls. showAdAfterCounter shows the ad on every third call and loads a new one
 * once it closes. showAdOrStartActivity starts the next screen at once when no ad is held;
 * otherwise it shows the ad first and starts the screen when the ad is dismissed. Both go through
 * show, which empties the field before showing, so other callers find null until a load fills it
 * again. Nothing is ever shown until loadInterstitialAd has run.
 */
package com.daltevel.basketball.wallpapers.hd.backgrounds.other;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one interstitial ad loaded and shows it after every third set or download, or before the
 * next screen starts.
 */
public class AdLaunchHelper {
    // Google's test unit for interstitials.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    private static InterstitialAd interstitialAd;
    private static int counter = 0;

    public static void loadInterstitialAd(Activity activity) {
        InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    public static void showAdAfterCounter(Activity activity) {
        counter++;
        // Every call counts, even one with no ad held. If no ad is loaded on the third call, that
        // turn is lost and the next chance is the sixth call.
        if (counter % 3 == 0 && interstitialAd != null) {
            show(activity, () -> loadInterstitialAd(activity));
        }
    }

    public static void showAdOrStartActivity(Activity activity, Class<?> activityClass) {
        Runnable start = () -> activity.startActivity(new Intent(activity, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        if (interstitialAd == null) {
            start.run();
        } else {
            show(activity, start);
        }
    }

    // The ad is used once: it is dropped before it shows, and whenClosed runs when it closes.
    private static void show(Activity activity, Runnable whenClosed) {
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                whenClosed.run();
            }
        });
        ad.show(activity);
    }
}
