/*
 * Polling loop that steps through five ad load types, one step on each new even second, while the
 * volatile flag stays true. Leaving AbMob or abFaceBook logs a ChartBoost cache success, and
 * leaving ReWardUinty initializes Unity Ads. The OnLoad methods check and set shared loading and
 * finished flags on Cocos2dxActivity, which SetAbOrder clears for unfinished types.
 */
package com.cyledor.cocosplay.client;

import java.util.Calendar;

import org.cocos2dx.lib.ChartBoostHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.UnityAdsHelper;

public class StartThread implements Runnable {
	// A flag to control the running state of this Thread.
	public volatile boolean flag = true;
	
	public CurLoadType loadingTAG;
	
	enum CurLoadType{
		RewardAppLoving,
		AbMob,
		ReWardUinty,
		abFaceBook,
		RewardAbmob
	}
	
	public StartThread()
	{
		super();
		flag = true;
		//当前正在加载的尝试的广告类型
		loadingTAG = CurLoadType.RewardAppLoving;
	}
	
	int curSecond = -1;
	
	public void run() {
		// If the flag is true we continue running.
		while(flag){
			
			Calendar curTime = Calendar.getInstance();
			
			int second = curTime.get(Calendar.SECOND);
			
			int waitRet = second % 2; //留出两秒缓冲 供广告显示使用.
			
			// Remembers the last second seen so the tight loop acts once per second. Example: many
			// passes in second 14 step only on the first; second 15 is odd and never steps.
			if(curSecond == second)
			{
				waitRet = 1;
			}else{
				curSecond = second;
			}
			
			if(waitRet == 0)
			{
				//按顺序轮流切换到下一个广告类型
				switch (loadingTAG) {
				case RewardAbmob:
					loadingTAG = CurLoadType.RewardAppLoving;
					break;
				case AbMob:
					ChartBoostHelper.getInstance().logCacheAbSuccess();
					loadingTAG = CurLoadType.ReWardUinty;
					break;
				case ReWardUinty:
					UnityAdsHelper.getInstance().initializeUnityAds();
					loadingTAG = CurLoadType.abFaceBook;
					break;
				case abFaceBook:
					loadingTAG = CurLoadType.RewardAbmob;
					ChartBoostHelper.getInstance().logCacheAbSuccess();
					break;
				case RewardAppLoving:
					loadingTAG = CurLoadType.AbMob;
					break;
				default:
					break;
				}	
			}
			
		}
	}
	
	/**
	 * Claims an interstitial load by setting InterstitialLoading only when an interstitial id is
	 * set and no load is running or finished, and returns whether it claimed one.
	 */
	boolean OnLoadInterstitial(){
		if(!Cocos2dxActivity.Interstitial.isEmpty())
		{
			if(Cocos2dxActivity.InterstitialLoading == false && 
				Cocos2dxActivity.IsfinishInterstitial == false )
			{
				Cocos2dxActivity.InterstitialLoading = true;		
				
				return true;
			}
		}
		
		return false;
	}
	
	boolean OnLoadFaceBookAd(){
		boolean isRetLoad = false;
		
		if(Cocos2dxActivity.FaceBookAdLoading == false && 
				Cocos2dxActivity.FaceBookAdLoadFinish == false)
			{
				Cocos2dxActivity.FaceBookAdLoading = true;
				isRetLoad = true;
			}

		return isRetLoad;
	}
	
	/**
	 * Returns true at once when the banner is finished. With a banner id set it returns false, and
	 * with no banner id it falls back to the interstitial claim.
	 */
	boolean OnLoadAdMob()
	{
		if(Cocos2dxActivity.IsfinishBanner == true)
		{
			return true;
		}
		//当广告id不为空，且当前没有完成Banner的加载才去加载广告
		if(!Cocos2dxActivity.AdmobBannerId.isEmpty() &&
			Cocos2dxActivity.IsfinishBanner == false)
		{
			if(Cocos2dxActivity.BannerLoading)
			{
	
			}
		}
		else
		{
			  return OnLoadInterstitial();
		}
		
		return false;
	}
}
