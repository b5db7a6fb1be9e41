/*
 * Static methods that wrap Android services and the ad, purchase, sharing, email, analytics and
 * push helpers. Most of them forward to a helper singleton, or read and write static fields on
 * Cocos2dxActivity, so Cocos2dxActivity._activity must be set before they run. SetAbThreadRun owns
 * the single background StartThread that cycles ad load types. SetAbOrder stores the ad priority
 * digits and clears loading flags that StartThread's load checks read. Several yes/no answers come
 * back as ints, 1 for yes and 0 for no.
 */
package com.cyledor.cocosplay.client;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import org.cocos2dx.lib.AnalyticsApplication;
import org.cocos2dx.lib.AppLovinHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.FaceBookHelper;
import org.cocos2dx.lib.GooglePlayPay;
import org.cocos2dx.lib.SendEmail;
import org.cocos2dx.lib.ShareScreenShot;
import org.cocos2dx.lib.TapJoyHelper;
import org.cocos2dx.lib.UnityAdsHelper;

/**
 * Every member is static and reaches the running activity through Cocos2dxActivity._activity, so
 * the calls never use an instance of this Activity.
 */
public class AndroidGameHandler extends Activity
{
	
    /**
     * Holds the one StartThread created by SetAbThreadRun; it stays set after the thread is told
     * to stop.
     */
    static StartThread _threadOfAb = null;
    
	/**
	 * Reads the secure ANDROID_ID setting and parses it as a decimal int; any value
	 * Integer.parseInt rejects leaves the result at 0.
	 */
	public static int GetAndroidDevId()
    {
    	String android_idstring = Settings.Secure.getString(Cocos2dxActivity._activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    	int android_id = 0;
        try {
        	android_id = Integer.parseInt(android_idstring);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
        
        return android_id;
    }
	
	/**
	 * 0 clears the flag so StartThread.run leaves its loop; any other value starts a new
	 * StartThread on its own Thread when none exists, and otherwise only sets the flag back to
	 * true.
	 */
	public static void SetAbThreadRun(int IsRun)
    {
		if( IsRun == 0 )
          {
    		if(_threadOfAb!=null)
    		_threadOfAb.flag = false;
          }
         else if(_threadOfAb == null)
         {
	    	  _threadOfAb = new StartThread();
	          new Thread(_threadOfAb).start();
         } 
	    else
	    	_threadOfAb.flag = true;  
    }
	
	public static int GetBuyStatus()
	{
		return Cocos2dxActivity.buystatus;

	}
	
	public static int getIsRewardFinish()
	{
		return Cocos2dxActivity.isGiveReward;
	}

	/**
	 * Gives 1 when any of the Unity, Admob or TapJoy reward states is AbFinish or Facebook reports
	 * a loaded reward, and caches the answer in Cocos2dxActivity.rewardAbStatus. Example: Unity
	 * still loading and Admob AbFinish gives 1.
	 */
	public static int GetRewardAbStatus()
	{
		//1为有广告 0为无
		AppLovinHelper.LoveinRewardState isReadyUnity = UnityAdsHelper.getInstance().UnityRewardIsLoading;
		AppLovinHelper.LoveinRewardState isReadyAdmob = Cocos2dxActivity._activity.mIsRewardedVideoLoading;
		AppLovinHelper.LoveinRewardState isReadyTapJoy = TapJoyHelper.getInstance().TapJoyRewardIsLoading;
		boolean bFaceBookRewardIsLoaded = FaceBookHelper.getInstance().FaceBookRewardIsLoaded();
		
		if(isReadyUnity == AppLovinHelper.LoveinRewardState.AbFinish ||
			isReadyAdmob == AppLovinHelper.LoveinRewardState.AbFinish ||
			isReadyTapJoy == AppLovinHelper.LoveinRewardState.AbFinish ||
			bFaceBookRewardIsLoaded== true )
		{
			Cocos2dxActivity.rewardAbStatus = 1;
		}
		else
		{
			Cocos2dxActivity.rewardAbStatus = 0;
		}
	
		return Cocos2dxActivity.rewardAbStatus;
	}

	public static void SetBuyStatus(int value)
	{
		Cocos2dxActivity.buystatus = value;
		
	} 

	public static void FaceBookId(String id)
	{
		Cocos2dxActivity.SetFaceBookInterId(id);
		
	} 

	//获取版本号
	public static String GetAppVersion()
	{
		// Looks up this package's PackageInfo; any exception is printed and the method falls back
		// to an empty string.
		try
		{
			PackageManager manager = Cocos2dxActivity._activity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(Cocos2dxActivity._activity.getPackageName(), 0);			
			return info.versionName;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}
	
	public static int GetAppVersionCode()
	{
		// Same lookup as GetAppVersion, but prints and returns the integer versionCode, and 0 on
		// any exception.
		try
		{
			PackageManager manager = Cocos2dxActivity._activity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(Cocos2dxActivity._activity.getPackageName(), 0);
			System.out.println(info.versionCode);
			System.out.println("时间");
			return info.versionCode;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns 1 only when the Wi-Fi network info reports connected; mobile data alone counts as 0.
	 */
	public static int isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Cocos2dxActivity._activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ( !wifiNetworkInfo.isConnected() ) 
        	return 0;
        else
        	return 1;
    }

	public static void AdmobBanner(String id)
	{
		Cocos2dxActivity.ShowAdmodBanner(id);
		
	} 
	
	public static void AdmobBannerInterstitial(String id)
	{
		Cocos2dxActivity.ShowAdmodInterstitial(id);
	} 
	

	public static void SetBannerIsVisble(int isVisble)
	{
	}

	/**
	 * Packs seven digits: the thousands part holds the four banner or interstitial orders, the
	 * last three digits hold the reward orders. Example: 4321567 gives adOrder=4321 and rewardOrder=567,
	 * so Unity=1, Admob=2, FaceBook=3, Loving=4, RewardAdmob=7, RewardUnity=6, RewardLovin=5. Each
	 * order is a single digit from 0 to 9.
	 */
	public static void SetAbOrder(int nOrder)
	{
		System.out.println("数据开始-------------");
		System.out.println(nOrder);
		int adOrder = nOrder / 1000;
		int rewardOrder = nOrder % 1000;
		Cocos2dxActivity.nOrderUnity = adOrder % 10;
		Cocos2dxActivity.nOrderAdmob = adOrder / 10 % 10;
		Cocos2dxActivity.nOrderFaceBook = adOrder / 100 % 10;
		Cocos2dxActivity.nOrderLoving = adOrder / 1000 % 10;
		Cocos2dxActivity.nOrderRewardAdmob = rewardOrder % 10;
		Cocos2dxActivity.nOrderRewardUnity = rewardOrder / 10 % 10;
		Cocos2dxActivity.nOrderRewardLovin = rewardOrder / 100 % 10;
		
		
		System.out.println("数据开始22-------------");
		// Each ad type that has not finished gets its loading flag cleared, so StartThread's load
		// checks, which need loading false and finished false, can claim it again.
		if (Cocos2dxActivity.IsfinishBanner == false)
		{

			Cocos2dxActivity.BannerLoading = false;
		}

		if (Cocos2dxActivity.FaceBookAdLoadFinish == false)
		{
			Cocos2dxActivity.FaceBookAdLoading = false;
		}

		if (Cocos2dxActivity.IsfinishInterstitial == false)
		{
			Cocos2dxActivity.InterstitialLoading = false;
		}
		
	} 

	public static void ShowBannerInterstitial()
	{
	}

	public static void GooglePlayPay(String itemId){
		GooglePlayPay.getInstance().onToBuyGooglePay(itemId);
	}

	public static void AndroidShare(String path, int type)
	{
		ShareScreenShot.getInstance().androidShare(path, type);
	}
	public static void FacebookLogin()
	{
	}

	//Applovine
	public static  void  ShowApplovinAd()
	{
		AppLovinHelper.getInstance().showApplovinAd();
	}

	public static  void  ShowRewardAd()
	{
		AppLovinHelper.getInstance().showRewardAb();
	}

	public static void ShowUnityAds()
	{
		UnityAdsHelper.getInstance().showUnityAds();
	}

	public static void ShowTapjoyAds(String path)
	{
		// Only the exact string "1" shows a TapJoy ad; any other value does nothing.
		if (path.equals("1")){
			TapJoyHelper.getInstance().showTapjoyAds();
		}
	}

	public static void ShowFacebookAds()
	{
	}

	public static void googleAnalyticsEvent(String category, String action, String label)
	{
		AnalyticsApplication.getInstance().onEvent(category, action, label);
	}

	public static void SendEmail()
	{
		SendEmail.getInstance().sendEmail();
	}

	public static void pushMessage(String mMessage, int mark, int mRepeat)
	{
		Cocos2dxActivity.pushMessage(mMessage, mark, mRepeat);
	}
	
}
