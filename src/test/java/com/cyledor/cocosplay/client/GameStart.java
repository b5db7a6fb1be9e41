/*
 * startGame is the setup shared by every test class. It registers the service's binder before
 * building the activity, so that the bindService call in onCreate connects. It then idles the main
 * looper to deliver onServiceConnected. The start test walks through one engine session, setting
 * the ad order before any show.
 */
package com.cyledor.cocosplay.client;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start. Robolectric plays Android: it starts the launcher activity and hands its
 * bindService the notification service's binder. This class plays the engine: it calls
 * AndroidGameHandler as the native side does and prints each answer.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    static Cocos2dxActivity startGame() {
        // setupService runs the service's onCreate, and its onBind binder is what bindService will
        // receive.
        CCNotifitionService service = Robolectric.setupService(CCNotifitionService.class);
        // Must be registered before buildActivity, because onCreate calls bindService during
        // setup().
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CCNotifitionService.class), service.onBind(null));
        // setup() drives create, start and resume, so onCreate's ad caching and binding happen
        // here.
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        // Delivers the queued onServiceConnected, which fills the activity's static service field
        // before any pushMessage call.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() {
        startGame();
        // Set first, because the Show calls below choose networks by this order.
        AndroidGameHandler.SetAbOrder(4321567);
        System.out.println("GetAppVersion: " + AndroidGameHandler.GetAppVersion());
        System.out.println("GetAppVersionCode: " + AndroidGameHandler.GetAppVersionCode());
        System.out.println("isWifiConnected: " + AndroidGameHandler.isWifiConnected());
        AndroidGameHandler.ShowApplovinAd();
        AndroidGameHandler.ShowRewardAd();
        System.out.println("getIsRewardFinish: " + AndroidGameHandler.getIsRewardFinish());
        AndroidGameHandler.GooglePlayPay("coins");
        System.out.println("GetBuyStatus after GooglePlayPay(\"coins\"): " + AndroidGameHandler.GetBuyStatus());
        AndroidGameHandler.googleAnalyticsEvent("game", "start", "level1");
        // The analytics hit is read back from the log under the GAv4 tag, where this event is the
        // first entry.
        System.out.println("googleAnalyticsEvent: " + ShadowLog.getLogsForTag("GAv4").get(0).msg);
        AndroidGameHandler.pushMessage("Candy,New words are waiting,Play now", 1, 0);
        System.out.println("pushMessage: the service holds " + CCNotifitionService.mMessageList.size() + " message(s)");
    }
}
