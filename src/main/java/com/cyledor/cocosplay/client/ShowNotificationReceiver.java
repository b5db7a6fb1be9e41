/*
 * Turns a local broadcast carrying a NotificationMessage into a system notification, and offers a
 * task-list lookup of an app's run state. The message text is split on commas into title, content
 * and ticker. Tapping the notification sends the broadcast that NotificationReceiver handles.
 */
package com.cyledor.cocosplay.client;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import java.util.List;

import org.cocos2dx.lib.R;

public class ShowNotificationReceiver extends BroadcastReceiver{
	private static final String TAG = "RepeatReceiver";
	/**
	 * Must equal CCNotifitionService.SER_KEY, the key AlarmShowNotice stores the message under.
	 */
	public static final String SER_KEY = "com.ea.product.alpaca.message";
	
	@Override
	public void onReceive(Context context, Intent intent)
	{		
		NotificationMessage mNotificationMessage = (NotificationMessage) intent.getSerializableExtra(SER_KEY);
		// we build our notification
        Intent goIntent = new Intent("android.intent.action.NotificationReceiver");
        // The tap broadcast is limited to this package. FLAG_UPDATE_CURRENT with request code 0
        // reuses one PendingIntent across notifications.
        goIntent.setPackage(context.getPackageName());
        PendingIntent go = PendingIntent.getBroadcast(context, 0, goIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        
        
        // Needs at least three comma-separated parts, or nothing is shown, and extra parts are
        // ignored. Example: "Daily bonus,Come back,Bonus ready" gives title "Daily bonus", content
        // "Come back" and ticker "Bonus ready".
        String strMessage[] = mNotificationMessage.getMessage().split(",");


		if(strMessage.length >= 3)
		{
			String title = strMessage[0];
	        String content = strMessage[1];
	        String ticker = strMessage[2];
	        
	        builder.setContentTitle(title)
		        .setTicker(ticker)
		        .setContentText(content)
		        .setContentIntent(go)
		        .setSmallIcon(R.drawable.small_icon)
		        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon))
		        .setAutoCancel(true);
	        // then we pass it to the notification manager
	        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	        
	        // The fixed id 2 makes each new notification replace one still shown from here;
	        // setAutoCancel removes it once tapped.
	        manager.notify(2, builder.build());
		}
        
	}
	
	
	//获取App运行状态
		public int getAppStatus(Context context, String packageName)
		{
			// Looks at up to 20 running tasks: 1 when the first task's top activity belongs to
			// packageName, 2 when a later task has it on top, 3 when none does.
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);

			if (!list.get(0).topActivity.getPackageName().equals(packageName))
			{
				// app is background now, i can't know is it just le new page and
				// still running foreground
				for (ActivityManager.RunningTaskInfo info : list)
				{
					if (info.topActivity.getPackageName().equals(packageName))
					{
						return 2;
					}
				}
				return 3;
			} else
			{
				return 1;
			}
		}
		
		
	    // 只检查第一个前台进程是否属于本应用
	    private boolean getAppIsRunning(Context context){
	    	String myPackageName = "com.renroria.wordcandy";
	        ActivityManager activityManager =( ActivityManager) context.getSystemService (Context.ACTIVITY_SERVICE);
	        List<ActivityManager.RunningAppProcessInfo >  processInfos = activityManager.getRunningAppProcesses ();
	        if ( processInfos != null) {
	             for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
	                    if ( processInfo.importance == ActivityManager.RunningAppProcessInfo . IMPORTANCE_FOREGROUND) {
	                         if (myPackageName.equals(processInfo.pkgList[0])) { 
	                        	 return true; 
	                         }
	                         return false;
	                   }
	             }
	       }
	        return false ;
	   }

}
