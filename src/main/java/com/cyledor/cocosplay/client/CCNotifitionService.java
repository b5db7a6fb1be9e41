/*
 * Bound Android service that stores push message entries and shows one of them as a local
 * notification once a day at 18:50. Clients add entries through the binder from onBind into the
 * static synchronized mMessageList. onCreate registers the display and tap receivers and starts
 * PushThread, which polls checkPushStatus and calls showNotification when it returns true. Both
 * share the mmessage field, so the show must follow the check on the same thread, before the next
 * check clears it.
 */
package com.cyledor.cocosplay.client;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;

import com.android.vending.billing.INotifitionServicelInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CCNotifitionService extends Service
{

	public static final String SER_KEY = "com.ea.product.alpaca.message";

	/**
	 * Static, so entries added through any binder are shared by every instance; the synchronized
	 * wrapper covers binder calls and PushThread reads made on different threads.
	 */
	static List mMessageList = Collections.synchronizedList(new ArrayList());

	String mmessage = "";

	private PushThread _pushThread = null;

	private INotifitionServicelImpl _MyBinder = null;

	private ShowNotificationReceiver mRepeatingReceiver;

	private NotificationReceiver mNotificationReceiver;

	public CCNotifitionService(Context context)
	{
	}

	public CCNotifitionService()
	{
	}

	public int nMessageSize = 0;

	@Override
	public IBinder onBind(Intent intent)
	{
		if (_MyBinder == null)
		{
			_MyBinder = new INotifitionServicelImpl();
		}

		return _MyBinder;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		mRepeatingReceiver = new ShowNotificationReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.ShowNotificationReceiver");
		// The display receiver is registered locally to match AlarmShowNotice's local broadcast.
		// The tap receiver is registered with the context because the notification's PendingIntent
		// sends a normal broadcast.
		LocalBroadcastManager.getInstance(this).registerReceiver(mRepeatingReceiver, intentFilter);


		mNotificationReceiver = new NotificationReceiver();
		IntentFilter intentFilter1 = new IntentFilter();
		intentFilter1.addAction("android.intent.action.NotificationReceiver");
		registerReceiver(mNotificationReceiver, intentFilter1);

		if (_pushThread == null)
		{
			_pushThread = new PushThread();
			_pushThread.start();
		}

		nMessageSize++;

	}

	@Override
	public void onStart(Intent intent, int startId)
	{
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		return super.onStartCommand(intent, flags, startId);

	}

	@Override
	public void onDestroy()
	{
		// Interrupting makes PushThread's sleep throw, which ends run; each receiver is
		// unregistered with the same manager it was registered with.
		_pushThread.interrupt();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRepeatingReceiver);
		unregisterReceiver(mNotificationReceiver);
		super.onDestroy();
	}

	private class PushThread extends Thread
	{
		public void run()
		{
			while (true)
			{
				try
				{
					// Polls about every millisecond until onDestroy interrupts it.
					Thread.sleep(1);
				} catch (InterruptedException e)
				{
					return;
				}

				if (checkPushStatus())
				{

					try
					{
						showNotification();
					} catch (ClassNotFoundException e)
					{
						e.printStackTrace();
					}
				}

			}
		}

	}

	//检查是否到了推送时间
	public boolean checkPushStatus()
	{
		Calendar curTime = Calendar.getInstance();

		int hour = curTime.get(Calendar.HOUR_OF_DAY);
		int minutes = curTime.get(Calendar.MINUTE);
		mmessage = "";
		// Blocks the rest of a minute that already fired. Example: the first check at 18:50 sets
		// curHour 18 and curMinutes 50, later checks that minute return here, and the first check
		// at 18:51 resets both to -1.
		if(curMinutes == minutes && hour == curHour)
		{
			return false;
		}
		
		curMinutes = -1;
		curHour = -1;
		
		if(hour == 18 && minutes == 50)
		{
			
			curMinutes = minutes;
			curHour = hour;
			
			Random random = new Random();
			// Picks index 0, 1 or 2. If the list has no entry at that index, no message is chosen,
			// and since the minute is already recorded the next chance is the following day.
			// Example: two entries and index 2 give no notification.
			int index = random.nextInt(3);

			if (index < mMessageList.size())
			{
				NotificationMessage mNotificationMessage = (NotificationMessage) mMessageList.get(index);
				mmessage = mNotificationMessage.getMessage();
			}
		}

		if (!mmessage.isEmpty())
		{
			return true;
		}
		return false;
	}

	int curMinutes = -1;
	
	int curHour = -1;
	
	public void showNotification() throws ClassNotFoundException
	{
		System.out.println("shownofit");
		NotificationMessage nmObj = new NotificationMessage();

		nmObj.setMessage(mmessage);

		AlarmShowNotice(nmObj);

	}


	public void AlarmShowNotice(NotificationMessage mMessage)
	{
		Intent it = new Intent("android.intent.action.ShowNotificationReceiver");

		//调用Bundle对象
		Bundle mBundle = new Bundle();
		mBundle.putSerializable(SER_KEY, mMessage);
		it.putExtras(mBundle);

		LocalBroadcastManager.getInstance(this).sendBroadcast(it);
	}
	
	public class INotifitionServicelImpl extends INotifitionServicelInterface.Stub
	{

		@Override
		public int pushMessage(String mMessage, int mark, int mRepeat, int messageId) throws RemoteException
		{
			// Only the text and mark are copied, with the id fixed at 1; duplicates are judged by
			// NotificationMessage.equals, and the return value is the counter raised in onCreate.
			NotificationMessage mNotificationMessage = new NotificationMessage();
			mNotificationMessage.setMessage(mMessage);
			mNotificationMessage.setMark(mark);
			mNotificationMessage.setId(1);

			if (!mMessageList.contains(mNotificationMessage))
			{
				mMessageList.add(mNotificationMessage);
			}

			return nMessageSize;
		}

	}
}
