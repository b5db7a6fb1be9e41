// Stand-in for AppLovin's SDK, which isn't served here: no network is reached. Starting the SDK
// loads an interstitial on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.AppLovinInterstitialAd;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
        new Handler(Looper.getMainLooper()).post(AppLovinInterstitialAd::adReceived);
    }
}
