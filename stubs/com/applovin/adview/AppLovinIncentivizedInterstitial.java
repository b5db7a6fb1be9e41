// Stand-in for AppLovin's SDK: a reward video that loads on the main thread when preloaded and, shown,
// is displayed, verified and hidden, in that order.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
    private AppLovinAd ad = null;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new AppLovinAd() {
            };
            listener.adReceived(ad);
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void show(Context context, String placement, AppLovinAdRewardListener rewardListener,
            AppLovinAdVideoPlaybackListener videoPlaybackListener, AppLovinAdDisplayListener displayListener,
            AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad;
        ad = null;
        // AppLovin's SDK plays the video and reports back later, but this stub reports displayed,
        // verified and hidden at once, and never declines or rejects a reward.
        displayListener.adDisplayed(shown);
        rewardListener.userRewardVerified(shown, new HashMap<>());
        displayListener.adHidden(shown);
    }
}
