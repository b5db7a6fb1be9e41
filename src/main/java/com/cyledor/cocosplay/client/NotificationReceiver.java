/*
 * Handles the broadcast sent when a notification from ShowNotificationReceiver is tapped. When the
 * game's fixed package is not the current foreground process, it relaunches the game by that
 * package name. getAppIsRunning makes the foreground check and startNewApp builds and fires the
 * launch intent. Nothing happens when the app is already in front.
 */
package com.cyledor.cocosplay.client;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {

    private int _runningInBackGroud = 1;
    private int _runningInForeGroud = 2;
    private int _noRunning = 3;
	
	private int _myPid = 0;
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		//打开通知的时候唤醒游戏程序
		if (!getAppIsRunning(context)) {
			startNewApp(context);
		}
	}
	
	/**
	 * getLaunchIntentForPackage gives the package's launcher activity; FLAG_ACTIVITY_NEW_TASK is
	 * needed because the start comes from a receiver context rather than an activity.
	 */
	private void startNewApp( Context context) {
		//从包名来启动Activity
		Intent LaunchIntent = context.getPackageManager()
				.getLaunchIntentForPackage("com.renroria.wordcandy");
		LaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(LaunchIntent);
	}

	@SuppressWarnings("deprecation")
	private boolean appBackToFront(Context context) {
		String myPackageName = "com.renroria.wordcandy";
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
			List<ActivityManager.RecentTaskInfo> processInfos = activityManager
					.getRecentTasks(30, 0);
			for (ActivityManager.RecentTaskInfo processInfo : processInfos) {
				String packagename = processInfo.baseIntent.getComponent()
						.getPackageName();
				if (myPackageName.equals(packagename)) {
					activityManager.moveTaskToFront(processInfo.id, 0);
					return true;
				}
			}
		} else {
			List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
			if (tasks != null && tasks.size() > 0) {
				for (ActivityManager.AppTask task : tasks) {
					String packageName = task.getTaskInfo().baseIntent
							.getComponent().getPackageName();
					if (myPackageName.equals(packageName)) {
						activityManager.moveTaskToFront(task
								.getTaskInfo().id,
								ActivityManager.MOVE_TASK_WITH_HOME);
						return true;
					}
				}
			}
		}
		return false;
	}

	// 只检查第一个前台进程是否属于本应用
	private boolean getAppIsRunning(Context context){
    	String myPackageName = "com.renroria.wordcandy";
        ActivityManager activityManager =( ActivityManager) context.getSystemService (Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo >  processInfos = activityManager.getRunningAppProcesses ();
        if ( processInfos != null) {
             for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                    if ( processInfo.importance == ActivityManager.RunningAppProcessInfo . IMPORTANCE_FOREGROUND) {
                         for ( int i = 0; i < processInfo.pkgList.length; i++) {
                               String pkgName = processInfo. pkgList[i];
                              if (myPackageName.equals( pkgName)) {
                                    return true ;
                              }
                         }
                         return false ;
                   }
             }
       }
        return false ;
   }

	public void killProcessByName(String killProcessName, Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.killBackgroundProcesses(killProcessName);

		List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager
				.getRunningAppProcesses();
		for (int i = 0; i < appProcessList.size(); i++) {
			ActivityManager.RunningAppProcessInfo appProcessInfo = appProcessList.get(i);
			String processName = appProcessInfo.processName;
			if (killProcessName.equals(processName)) {
			}
		}
	}
}
