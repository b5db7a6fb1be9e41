/*
 * Robolectric tests of the notification path: messages pushed through the bound service, the timed
 * daily post, the receiver that builds the notification, and the tap that launches the game. They
 * also cover the receiver's app-status check and process killing. Tasks and processes are faked
 * through the activity manager's shadow.
 */
package com.cyledor.cocosplay.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

    /**
     * Replaces the process list with a single process for the game's package at the given
     * importance, which the tap and kill checks below read.
     */
    private void setGameProcess(int importance) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.renroria.wordcandy", 1, new String[] {"com.renroria.wordcandy"});
        process.importance = importance;
        shadowOf(activityManager).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void atTenToSevenOneMessageIsPostedAndItsTapLaunchesTheGame() throws Exception {
        GameStart.startGame();
        // Three distinct messages are pushed; one of them is expected to be posted, so the test
        // accepts any of the three.
        for (int i = 1; i <= 3; i++) {
            AndroidGameHandler.pushMessage("title" + i + ",content" + i + ",ticker" + i, 1, 0);
        }
        TimeZone zone = TimeZone.getDefault();
        // Picks a UTC offset that makes local time 18:50:05 now, kept within ±12 hours. For
        // example, at 10:00:00 UTC (36,000,000 ms) the sum is 67,805,000 − 36,000,000 +
        // 129,600,000 = 161,405,000, which mod one day is 75,005,000, and minus 43,200,000 gives
        // +31,805,000 ms, i.e. +8:50:05.
        long sinceMidnight = Instant.now().toEpochMilli() % 86_400_000L;
        long offset = ((18 * 3600 + 50 * 60 + 5) * 1000L - sinceMidnight + 129_600_000L) % 86_400_000L - 43_200_000L;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "AtTenToSeven"));
        try {
            // Polls up to 500 times, about 5 seconds, idling the looper so the post can reach the
            // notification manager; the original zone is restored in finally even if the wait
            // fails.
            for (int wait = 0; wait < 500 && shadowOf(notifications).getAllNotifications().isEmpty(); wait++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            TimeZone.setDefault(zone);
        }
        // Posted under id 2; "title" has five characters, so substring(5) yields the message
        // number, and the text and ticker must carry the same number.
        Notification notification = shadowOf(notifications).getNotification(2);
        String title = notification.extras.getString(Notification.EXTRA_TITLE);
        String n = title.substring(5);
        assertTrue(Arrays.asList("1", "2", "3").contains(n));
        assertEquals("content" + n, notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("ticker" + n, notification.tickerText);
        assertEquals(R.drawable.small_icon, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());

        // With the game process in the foreground a tap starts nothing; with it cached, the tap
        // starts Cocos2dxActivity.
        setGameProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        setGameProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        assertEquals(Cocos2dxActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyedServiceEndsItsPushThread() throws Exception {
        // Creates and then destroys the service, reads its private _pushThread by reflection, and
        // expects that thread to end within 10 seconds.
        CCNotifitionService service = Robolectric.buildService(CCNotifitionService.class).create().destroy().get();
        Field pushThread = CCNotifitionService.class.getDeclaredField("_pushThread");
        pushThread.setAccessible(true);
        Thread thread = (Thread) pushThread.get(service);
        thread.join(10_000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void messageOfFewerThanThreePartsPostsNothing() {
        // A message with only two comma-separated parts goes straight to the receiver and must
        // post nothing.
        NotificationMessage message = new NotificationMessage();
        message.setMessage("title,content");
        new ShowNotificationReceiver().onReceive(app, new Intent().putExtra(ShowNotificationReceiver.SER_KEY, message));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void appStatusAndKillRunAsWritten() {
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("other.app", "other.app.Main");
        ActivityManager.RunningTaskInfo game = new ActivityManager.RunningTaskInfo();
        game.topActivity = new ComponentName("com.renroria.wordcandy", Cocos2dxActivity.class.getName());
        ShowNotificationReceiver receiver = new ShowNotificationReceiver();
        // getAppStatus is expected to give 1 when the game's activity tops the first task, 2 when
        // it is in a later task and 3 when no task has it.
        shadowOf(activityManager).setTasks(Arrays.asList(game, other));
        assertEquals(1, receiver.getAppStatus(app, "com.renroria.wordcandy"));
        shadowOf(activityManager).setTasks(Arrays.asList(other, game));
        assertEquals(2, receiver.getAppStatus(app, "com.renroria.wordcandy"));
        shadowOf(activityManager).setTasks(Collections.singletonList(other));
        assertEquals(3, receiver.getAppStatus(app, "com.renroria.wordcandy"));

        // With the game's process cached, killing by another package name is expected to end as a
        // background-process kill of that package.
        setGameProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        new NotificationReceiver().killProcessByName("other.app", app);
        assertEquals("other.app", shadowOf(activityManager).getBackgroundPackage());
    }
}
