/*
 * Wraps Chartboost caching and showing for two fixed locations: "Default" for interstitials and
 * "Game Over" for rewarded videos. Each show method checks the cache. On a miss it starts caching
 * again and returns false, so the priority loop in AppLovinHelper moves to the next network and a
 * later call can succeed.
 */
package org.cocos2dx.lib;

import com.chartboost.sdk.Chartboost;

public class ChartBoostHelper {
    private static ChartBoostHelper _ChartboostHelper = null;

    public static ChartBoostHelper getInstance() {
        if (_ChartboostHelper == null) {
            _ChartboostHelper = new ChartBoostHelper();
        }
        return _ChartboostHelper;
    }

    public void cacheChartBoostInterstitialAds() {
        System.out.println("开始缓存boostInterstitial");
        Chartboost.cacheInterstitial("Default");
    }

    public void cacheChartBoostRewardVideoAds() {
        System.out.println("开始缓存boostrewardVideo");
        Chartboost.cacheRewardedVideo("Game Over");
    }

    public boolean showChartBoostInterstitialAds() {
        if (Chartboost.hasInterstitial("Default")) {
            System.out.println("showInterstitial");
            Chartboost.showInterstitial("Default");
            return true;
        }
        System.out.println("再次缓存boostInterstitial");
        Chartboost.cacheInterstitial("Default");
        return false;
    }

    /**
     * Marks the activity's rewarded-video state as AbFinish once a "Game Over" video is cached.
     * The interstitial check only logs.
     */
    public void logCacheAbSuccess() {
        if (Chartboost.hasRewardedVideo("Game Over")) {
            System.out.println("新广告激励视频加载成功");
            Cocos2dxActivity._activity.mIsRewardedVideoLoading = AppLovinHelper.LoveinRewardState.AbFinish;
        }
        if (Chartboost.hasInterstitial("Default")) {
            System.out.println("新广告插视频加载成功");
        }
    }

    /**
     * A true result means only that showing started; the reward itself comes from Chartboost
     * callbacks.
     */
    public boolean showChartBoostRewardVideoAds() {
        if (Chartboost.hasRewardedVideo("Game Over")) {
            System.out.println("showreward");
            Chartboost.showRewardedVideo("Game Over");
            return true;
        }
        System.out.println("再次缓存boostrewardVideo");
        Chartboost.cacheRewardedVideo("Game Over");
        return false;
    }
}
