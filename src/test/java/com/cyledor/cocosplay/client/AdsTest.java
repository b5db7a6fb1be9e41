/*
 * Robolectric tests of the ad waterfall as the engine drives it through AndroidGameHandler.
 * SetAbOrder sets per-network priorities, and each Show call is expected to use the
 * highest-ordered network with an ad ready, consuming that ad. SDK state carries over between
 * tests, so each test sets its own order first, and one begins by showing off a Unity leftover.
 * assertEnds wraps the calls made when every network is empty.
 */
package com.cyledor.cocosplay.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.adview.AppLovinInterstitialAd;
import com.chartboost.sdk.Chartboost;
import com.unity3d.ads.UnityAds;

import org.cocos2dx.lib.AppLovinHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.FaceBookHelper;
import org.cocos2dx.lib.TapJoyHelper;
import org.cocos2dx.lib.UnityAdsHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Cocos2dxActivity activity;

    @Before
    public void start() {
        activity = GameStart.startGame();
    }

    /**
     * Runs the call on a daemon thread and fails if it has not returned within 10 seconds; the
     * daemon flag keeps a stuck call from holding the JVM open.
     */
    private static void assertEnds(Runnable show) throws InterruptedException {
        Thread thread = new Thread(show);
        thread.setDaemon(true);
        thread.start();
        thread.join(10_000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void interstitialComesFromTheHighestOrderThatHasOne() throws Exception {
        AndroidGameHandler.SetAbOrder(2340000); // Admob (Chartboost) 4, Facebook 3, AppLovin 2, Unity 0
        // The first show should take Chartboost's cached interstitial (order 4), while Facebook's
        // ad is still loaded.
        AndroidGameHandler.ShowApplovinAd();
        assertFalse(Chartboost.hasInterstitial("Default"));
        assertTrue(Cocos2dxActivity.FaceBookAdLoadFinish);
        // With Chartboost spent, Facebook (order 3) is used next, leaving AppLovin's ad ready for
        // the third show.
        AndroidGameHandler.ShowApplovinAd();
        assertFalse(Cocos2dxActivity.FaceBookAdLoadFinish);
        assertTrue(AppLovinInterstitialAd.isAdReadyToDisplay(activity));
        AndroidGameHandler.ShowApplovinAd();
        assertFalse(AppLovinInterstitialAd.isAdReadyToDisplay(activity));
        AndroidGameHandler.ShowUnityAds(); // shows any video that an earlier test left Unity
        // Every network is now empty, yet the call must return; idling afterwards lets Chartboost
        // finish recaching its interstitial.
        assertEnds(AndroidGameHandler::ShowApplovinAd);
        ShadowLooper.idleMainLooper();
        assertTrue(Chartboost.hasInterstitial("Default"));
    }

    @Test
    public void rewardVideoComesFromTheHighestOrderAndEachGivesTheReward() throws Exception {
        // Initializing and idling first lets onUnityAdsReady mark "rewardedVideo" ready before the
        // order is set.
        UnityAdsHelper.getInstance().initializeUnityAds();
        ShadowLooper.idleMainLooper();
        AndroidGameHandler.SetAbOrder(213); // Admob (Chartboost) 3, Lovin (Tapjoy) 2, Unity 1, Facebook 0
        // Status 1 is expected while some network holds a reward video, and 0 once all four have
        // been used.
        assertEquals(1, AndroidGameHandler.GetRewardAbStatus());
        // Each show should take the next network by order and set the reward flag; the assertion
        // after each one checks that network's video was consumed.
        AndroidGameHandler.ShowRewardAd();
        assertEquals(1, AndroidGameHandler.getIsRewardFinish());
        assertFalse(Chartboost.hasRewardedVideo("Game Over"));
        AndroidGameHandler.ShowRewardAd();
        assertEquals(1, AndroidGameHandler.getIsRewardFinish());
        assertEquals(AppLovinHelper.LoveinRewardState.Unloading, TapJoyHelper.getInstance().TapJoyRewardIsLoading);
        AndroidGameHandler.ShowRewardAd();
        assertEquals(1, AndroidGameHandler.getIsRewardFinish());
        assertFalse(UnityAds.isReady("rewardedVideo"));
        AndroidGameHandler.ShowRewardAd();
        assertEquals(1, AndroidGameHandler.getIsRewardFinish());
        assertFalse(FaceBookHelper.getInstance().FaceBookRewardIsLoaded());
        assertEquals(0, AndroidGameHandler.GetRewardAbStatus());
        // With nothing left the call must still return, and idling lets a network reload so the
        // status goes back to 1.
        assertEnds(AndroidGameHandler::ShowRewardAd);
        ShadowLooper.idleMainLooper();
        assertEquals(1, AndroidGameHandler.GetRewardAbStatus());
    }

    @Test
    public void unityShowsItsVideoOrAsksForOne() {
        UnityAdsHelper.getInstance().initializeUnityAds();
        ShadowLooper.idleMainLooper();
        // The first show uses up the ready "video"; the second finds none, so showPlacement
        // re-runs initializeUnityAds, and idling makes the placement ready again.
        AndroidGameHandler.ShowUnityAds();
        assertFalse(UnityAds.isReady("video"));
        AndroidGameHandler.ShowUnityAds();
        ShadowLooper.idleMainLooper();
        assertTrue(UnityAds.isReady("video"));
    }

    @Test
    public void tapjoyShowsOnlyForOne() {
        // isGiveReward is shared static state, so it is cleared before the reward is checked.
        Cocos2dxActivity.isGiveReward = 0;
        // "0" is expected to leave the requested content ready and unshown; "1" shows it, and
        // showTapjoyAds sets Unloading before the completed video sets the reward.
        AndroidGameHandler.ShowTapjoyAds("0");
        assertEquals(AppLovinHelper.LoveinRewardState.AbFinish, TapJoyHelper.getInstance().TapJoyRewardIsLoading);
        AndroidGameHandler.ShowTapjoyAds("1");
        assertEquals(AppLovinHelper.LoveinRewardState.Unloading, TapJoyHelper.getInstance().TapJoyRewardIsLoading);
        assertEquals(1, AndroidGameHandler.getIsRewardFinish());
    }

    @Test
    public void appLovinRewardVideoLoadsOnceAndRewardsWhenVerified() {
        AppLovinHelper helper = AppLovinHelper.getInstance();
        // A first load request is accepted and a second one, made while the first is still
        // pending, is refused; idling delivers the load, so the state reaches AbFinish.
        assertTrue(helper.OnLoadRewardVedio());
        assertFalse(helper.OnLoadRewardVedio());
        ShadowLooper.idleMainLooper();
        assertEquals(AppLovinHelper.LoveinRewardState.AbFinish, helper.lovinRewardIsLoading);
        Cocos2dxActivity.isGiveReward = 0;
        // Showing consumes the video: the reward is set, the state returns to Unloading and a
        // second show returns false.
        assertTrue(helper.showRewardVedio());
        assertEquals(1, AndroidGameHandler.getIsRewardFinish());
        assertEquals(AppLovinHelper.LoveinRewardState.Unloading, helper.lovinRewardIsLoading);
        assertFalse(helper.showRewardVedio());
    }
}
