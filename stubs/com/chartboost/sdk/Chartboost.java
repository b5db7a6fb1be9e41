// Stand-in for Chartboost's SDK, which isn't served here: no network is reached. A location caches
// on the main thread when asked; showing it uses the ad up, and a rewarded video completes.
package com.chartboost.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Chartboost {
    private static final Set<String> interstitials = ConcurrentHashMap.newKeySet();
    private static final Set<String> rewardedVideos = ConcurrentHashMap.newKeySet();
    private static ChartboostDelegate delegate;

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheInterstitial(String location) {
        new Handler(Looper.getMainLooper()).post(() -> interstitials.add(location));
    }

    public static void cacheRewardedVideo(String location) {
        new Handler(Looper.getMainLooper()).post(() -> rewardedVideos.add(location));
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showInterstitial(String location) {
        interstitials.remove(location);
    }

    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location)) {
            // Reward is fixed at 1; Chartboost passes the amount configured for the video.
            delegate.didCompleteRewardedVideo(location, 1);
        }
    }
}
