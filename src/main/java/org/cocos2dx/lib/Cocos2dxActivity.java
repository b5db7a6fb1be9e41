/*
 * onCreate stores the instance in _activity, primes each ad helper's cache and binds the
 * notification service. The connection callback keeps the service proxy in a static field, which
 * the static pushMessage calls through. onDestroy releases billing and then unbinds. The public
 * statics are shared state: ad delegates and setters write them and other classes read them, e.g.
 * isGiveReward becomes 1 when a Chartboost rewarded video completes.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.INotifitionServicelInterface;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.cyledor.cocosplay.client.CCNotifitionService;

/**
 * The game's launcher activity: it sets the ad networks going, binds the notification service and
 * holds the state that AndroidGameHandler and the helpers read. The engine's native part and its GL
 * view are not part of this build.
 */
public class Cocos2dxActivity extends Activity {
    /**
     * Set in onCreate and null before it; TapJoyHelper, UnityAdsHelper, SendEmail and
     * ShareScreenShot all start activities or build SDK objects from it.
     */
    public static Cocos2dxActivity _activity = null;
    public static int buystatus = 0;
    /**
     * Set to 1 by the Chartboost, Tapjoy and Unity completion callbacks and never cleared here;
     * the tests reset it to 0 themselves before checking.
     */
    public static int isGiveReward = 0;
    public static int rewardAbStatus = 0;
    /**
     * Per-network priority slots; EngineCallsTest expects SetAbOrder(4321567) to fill them from
     * the digits, e.g. nOrderUnity 1 and nOrderRewardAdmob 7.
     */
    public static int nOrderUnity = 0;
    public static int nOrderAdmob = 0;
    public static int nOrderFaceBook = 0;
    public static int nOrderLoving = 0;
    public static int nOrderRewardAdmob = 0;
    public static int nOrderRewardUnity = 0;
    public static int nOrderRewardLovin = 0;
    public static int nOrderRewardFaceBook = 0;
    public static boolean FaceBookAdLoading = false;
    public static boolean FaceBookAdLoadFinish = false;
    public static boolean IsfinishBanner = false;
    public static boolean BannerLoading = false;
    public static boolean IsfinishInterstitial = false;
    public static boolean InterstitialLoading = false;
    public static String Interstitial = "";
    public static String AdmobBannerId = "";
    public static String FaceBookInterId = "";
    /**
     * Chartboost reward-video state for this activity; completion resets it to Unloading, and
     * EngineCallsTest expects the rotation thread to raise it to AbFinish once the cached video is
     * found.
     */
    public AppLovinHelper.LoveinRewardState mIsRewardedVideoLoading = AppLovinHelper.LoveinRewardState.Unloading;
    /**
     * Static so the static pushMessage can reach it; null until onServiceConnected runs and null
     * again after onServiceDisconnected.
     */
    private static INotifitionServicelInterface mNotifitionService = null;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Turns the raw binder into the AIDL interface that pushMessage calls.
            mNotifitionService = INotifitionServicelInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mNotifitionService = null;
        }
    };

    public static Context getContext() {
        return _activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be stored before the helper calls below, since requestTapjoyContent builds its
        // placement from _activity.
        _activity = this;
        AppLovinHelper.getInstance().initAppLovinAdInCache();
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public void didCompleteRewardedVideo(String location, int reward) {
                // Flags the reward for the engine, marks the reward slot as not loaded and
                // immediately caches the next Chartboost video.
                isGiveReward = 1;
                mIsRewardedVideoLoading = AppLovinHelper.LoveinRewardState.Unloading;
                ChartBoostHelper.getInstance().cacheChartBoostRewardVideoAds();
            }
        });
        ChartBoostHelper.getInstance().cacheChartBoostInterstitialAds();
        ChartBoostHelper.getInstance().cacheChartBoostRewardVideoAds();
        FaceBookHelper.getInstance().initFacebookInterstitialAds();
        FaceBookHelper.getInstance().initFacebookRewardVideoAds();
        TapJoyHelper.getInstance().requestTapjoyContent();
        // onServiceConnected arrives later on the main looper, which is why GameStart idles the
        // looper after building the activity.
        bindService(new Intent(this, CCNotifitionService.class), this.mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to GooglePlayPay instead of super; SuperonActivityResult exposes the
        // default handling this override skips.
        GooglePlayPay.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void SuperonActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        GooglePlayPay.getInstance().destroyHelper();
        unbindService(this.mConnection);
        super.onDestroy();
    }

    public static void SetFaceBookInterId(String id) {
        FaceBookInterId = id;
    }

    /**
     * Only stores the id for later readers; this method shows nothing.
     */
    public static void ShowAdmodBanner(String id) {
        AdmobBannerId = id;
    }

    public static void ShowAdmodInterstitial(String id) {
        Interstitial = id;
    }

    public static void pushMessage(String mMessage, int mark, int mRepeat) {
        try {
            // The fourth argument is always 0 from this path; a RemoteException is printed and
            // that message is dropped.
            mNotifitionService.pushMessage(mMessage, mark, mRepeat, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
