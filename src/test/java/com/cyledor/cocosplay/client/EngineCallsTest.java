/*
 * Robolectric tests of the plain engine queries and setters in AndroidGameHandler: device id,
 * manifest version, wifi state, the ad-order split, the ad-rotation thread and message pushing.
 * Each test starts the game first, so the activity, the ad helpers and the bound notification
 * service exist.
 */
package com.cyledor.cocosplay.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import org.cocos2dx.lib.AppLovinHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {
    private Cocos2dxActivity activity;

    @Before
    public void start() {
        activity = GameStart.startGame();
    }

    @Test
    public void deviceIdIsTheDecimalAndroidIdElseZero() {
        // A purely decimal ANDROID_ID is expected back as that number, while an id containing
        // letters is expected to give 0.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "123456789");
        assertEquals(123456789, AndroidGameHandler.GetAndroidDevId());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals(0, AndroidGameHandler.GetAndroidDevId());
    }

    @Test
    public void versionComesFromTheManifest() {
        // Expected from the test manifest: version name 1.0 and version code 1.
        assertEquals("1.0", AndroidGameHandler.GetAppVersion());
        assertEquals(1, AndroidGameHandler.GetAppVersionCode());
    }

    @Test
    public void wifiIsReportedAsConnectedOrNot() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow replaces the wifi network info, first connected and then disconnected; the
        // answers are expected as 1 and 0.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(1, AndroidGameHandler.isWifiConnected());
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals(0, AndroidGameHandler.isWifiConnected());
    }

    @Test
    public void abOrderSplitsSevenDigitsAndClearsUnfinishedLoads() {
        // These flags show which loads are cleared: BannerLoading and the unfinished Facebook load
        // go false, while InterstitialLoading stays true because its load is already marked
        // finished.
        Cocos2dxActivity.BannerLoading = true;
        Cocos2dxActivity.InterstitialLoading = true;
        Cocos2dxActivity.IsfinishInterstitial = true;
        Cocos2dxActivity.FaceBookAdLoadFinish = false;
        Cocos2dxActivity.FaceBookAdLoading = true;
        // The digits are read in order, so 4, 3, 2, 1 give the AppLovin, Facebook, Admob and Unity
        // interstitial orders, and 5, 6, 7 give the AppLovin, Unity and Admob reward orders.
        AndroidGameHandler.SetAbOrder(4321567);
        assertEquals(1, Cocos2dxActivity.nOrderUnity);
        assertEquals(2, Cocos2dxActivity.nOrderAdmob);
        assertEquals(3, Cocos2dxActivity.nOrderFaceBook);
        assertEquals(4, Cocos2dxActivity.nOrderLoving);
        assertEquals(7, Cocos2dxActivity.nOrderRewardAdmob);
        assertEquals(6, Cocos2dxActivity.nOrderRewardUnity);
        assertEquals(5, Cocos2dxActivity.nOrderRewardLovin);
        assertFalse(Cocos2dxActivity.BannerLoading);
        assertFalse(Cocos2dxActivity.FaceBookAdLoading);
        assertTrue(Cocos2dxActivity.InterstitialLoading);
    }

    @Test
    public void abThreadRotatesUntilStopped() throws InterruptedException {
        // Polls for up to 10 seconds until the rotation marks the activity's reward video
        // AbFinish.
        AndroidGameHandler.SetAbThreadRun(1);
        // The rotation's second step finds the Chartboost reward video that the start cached.
        long end = System.nanoTime() + 10_000_000_000L;
        while (activity.mIsRewardedVideoLoading != AppLovinHelper.LoveinRewardState.AbFinish && System.nanoTime() < end) {
            Thread.sleep(50);
        }
        assertEquals(AppLovinHelper.LoveinRewardState.AbFinish, activity.mIsRewardedVideoLoading);
        AndroidGameHandler.SetAbThreadRun(0);
        Thread.sleep(100);
        // After stopping, loadingTAG is sampled and must be unchanged 2.5 seconds later, showing
        // the thread has stopped stepping.
        StartThread.CurLoadType stoppedAt = AndroidGameHandler._threadOfAb.loadingTAG;
        Thread.sleep(2500);
        assertEquals(stoppedAt, AndroidGameHandler._threadOfAb.loadingTAG);
    }

    @Test
    public void pushMessageKeepsOneOfEachMessage() {
        // The service's list is static and may hold messages from earlier tests, so the test
        // counts from the current size; the repeated "a,b,c" is expected to be kept once, adding 2
        // in all.
        int before = CCNotifitionService.mMessageList.size();
        AndroidGameHandler.pushMessage("a,b,c", 1, 0);
        AndroidGameHandler.pushMessage("a,b,c", 1, 0);
        AndroidGameHandler.pushMessage("d,e,f", 1, 0);
        assertEquals(before + 2, CCNotifitionService.mMessageList.size());
    }
}
