// Stand-in for AppLovin's SDK: the interstitial that the SDK loads; showing it uses it up.
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {
    private static volatile boolean adReady = false;

    public static void adReceived() {
        adReady = true;
    }

    public static boolean isAdReadyToDisplay(Context context) {
        return adReady;
    }

    public static void show(Context context, String placement) {
        // Shows nothing; the SDK displays the ad.
        adReady = false;
    }
}
