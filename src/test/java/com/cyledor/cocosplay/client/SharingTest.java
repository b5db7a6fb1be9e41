/*
 * Robolectric tests of the analytics, mail and share calls the engine makes. Each test starts the
 * game so that Cocos2dxActivity._activity is set, then reads back what was logged or started.
 */
package com.cyledor.cocosplay.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    @Test
    public void analyticsEventReachesTheTrackersHit() {
        GameStart.startGame();
        AndroidGameHandler.googleAnalyticsEvent("level", "finish", "12");
        // The hit logged under GAv4 is expected to carry the category, action and label as its ec,
        // ea and el parameters.
        String hit = ShadowLog.getLogsForTag("GAv4").get(0).msg;
        assertTrue(hit, hit.contains("&ec=level") && hit.contains("&ea=finish") && hit.contains("&el=12"));
    }

    @Test
    public void sendEmailOpensANewMail() {
        GameStart.startGame();
        AndroidGameHandler.SendEmail();
        // The started intent is read from the shadow application and must be a SENDTO with a
        // mailto: URI.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void shareHandsTheScreenshotToTheChooser() {
        GameStart.startGame();
        AndroidGameHandler.AndroidShare("/sdcard/shot.png", 0);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
