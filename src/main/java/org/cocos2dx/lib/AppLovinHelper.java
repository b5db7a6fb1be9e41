/*
 * Picks and shows ads from several networks by priority. It also runs the AppLovin rewarded video
 * through a three-state preload cycle. Priorities are integers stored in Cocos2dxActivity.
 * showApplovinAd and showRewardAb gather them, then try the network with the largest value first,
 * falling back through smaller values until one reports it showed an ad. Rewards are signalled by
 * setting Cocos2dxActivity.isGiveReward to 1 in the ad callbacks, which other code reads.
 */
package org.cocos2dx.lib;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.Map;

public class AppLovinHelper {
    private static AppLovinHelper _AppLovinHelper = null;
    /**
     * Created on the first preload and reused for every later preload and show.
     */
    private AppLovinIncentivizedInterstitial myIncent = null;
    /**
     * Moves from Unloading to AbLoading in OnLoadRewardVedio, then to AbFinish on success or back
     * to Unloading on failure. adHidden returns it to Unloading after a video closes.
     */
    public LoveinRewardState lovinRewardIsLoading = LoveinRewardState.Unloading;

    public enum LoveinRewardState {
        Unloading,
        AbLoading,
        AbFinish
    }

    public static AppLovinHelper getInstance() {
        if (_AppLovinHelper == null) {
            _AppLovinHelper = new AppLovinHelper();
        }
        return _AppLovinHelper;
    }

    public void initAppLovinAdInCache() {
        AppLovinSdk.initializeSdk(Cocos2dxActivity.getContext());
    }

    /**
     * Returns false without doing anything while a preload is running or a video is ready, so only
     * one preload is ever outstanding. The state is set to AbLoading before preload starts, so a
     * second call made before the callback arrives is also refused.
     */
    public boolean OnLoadRewardVedio() {
        if (this.lovinRewardIsLoading != LoveinRewardState.Unloading) {
            return false;
        }
        if (this.myIncent == null) {
            this.myIncent = AppLovinIncentivizedInterstitial.create(Cocos2dxActivity.getContext());
        }
        this.lovinRewardIsLoading = LoveinRewardState.AbLoading;
        this.myIncent.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                AppLovinHelper.this.lovinRewardIsLoading = LoveinRewardState.AbFinish;
                System.out.println("激励视频加载成功");
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                System.out.println("激励视频加载失败");
                // Going back to Unloading lets the next call to OnLoadRewardVedio try again.
                AppLovinHelper.this.lovinRewardIsLoading = LoveinRewardState.Unloading;
            }
        });
        return true;
    }

    /**
     * Returns false, and shows nothing, if nothing has been preloaded yet or the SDK reports no ad
     * ready. The placement name is free_hint_video.
     */
    public boolean showRewardVedio() {
        boolean shown = false;
        AppLovinAdDisplayListener appLovinAdDisplayListener = new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                // Resetting to Unloading here is what allows the next preload once the video
                // closes.
                AppLovinHelper.this.lovinRewardIsLoading = LoveinRewardState.Unloading;
                System.out.println("apploving重新加载");
            }
        };
        AppLovinAdRewardListener appLovinAdRewardListener = new AppLovinAdRewardListener() {
            @Override
            public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
            }

            @Override
            public void userOverQuota(AppLovinAd appLovinAd, Map map) {
            }

            @Override
            public void userRewardRejected(AppLovinAd appLovinAd, Map map) {
            }

            @Override
            public void userRewardVerified(AppLovinAd appLovinAd, Map map) {
                System.out.println("给奖励");
                // Only the verified-reward callback grants the reward; the other outcomes leave
                // the flag as it was.
                Cocos2dxActivity.isGiveReward = 1;
            }

            @Override
            public void validationRequestFailed(AppLovinAd appLovinAd, int errorCode) {
            }
        };
        if (this.myIncent != null && this.myIncent.isAdReadyToDisplay()) {
            this.myIncent.show(Cocos2dxActivity._activity, "free_hint_video", appLovinAdRewardListener, null, appLovinAdDisplayListener, null);
            shown = true;
        }
        return shown;
    }

    /**
     * Starts from 0, so a list that is empty or holds only negative values yields 0. For example,
     * [3, 1, 2, 0] gives 3.
     */
    int getOrderMax(ArrayList<Integer> arrayList) {
        int max = 0;
        for (int index = 0; index < arrayList.size(); index++) {
            int intValue = arrayList.get(index);
            if (intValue > max) {
                max = intValue;
            }
        }
        return max;
    }

    /**
     * Maps a priority value to a network. The nOrderAdmob slot shows the Chartboost interstitial.
     * A value that matches none of the four slots returns true, which the caller takes as shown
     * and so stops trying.
     */
    boolean OnShowAds(int max) {
        if (max == Cocos2dxActivity.nOrderUnity) {
            return UnityAdsHelper.getInstance().showUnityAds();
        }
        if (max == Cocos2dxActivity.nOrderAdmob) {
            return ChartBoostHelper.getInstance().showChartBoostInterstitialAds();
        }
        if (max == Cocos2dxActivity.nOrderFaceBook) {
            return FaceBookHelper.getInstance().showFacebookInterstitialAd();
        }
        if (max != Cocos2dxActivity.nOrderLoving) {
            return true;
        }
        if (AppLovinInterstitialAd.isAdReadyToDisplay(Cocos2dxActivity._activity)) {
            AppLovinInterstitialAd.show(Cocos2dxActivity._activity, "android_interstitial_newgame");
            // Calls SDK initialization again after showing.
            getInstance().initAppLovinAdInCache();
            return true;
        }
        return false;
    }

    /**
     * Example: with Unity=3, Admob=1, FaceBook=2 and Loving=0, the order tried is Unity, then
     * FaceBook, then the Admob slot, then AppLovin. Removal takes out only the first matching
     * value, so two networks with equal priority each get a turn.
     */
    public void showApplovinAd() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Cocos2dxActivity.nOrderUnity);
        arrayList.add(Cocos2dxActivity.nOrderAdmob);
        arrayList.add(Cocos2dxActivity.nOrderFaceBook);
        arrayList.add(Cocos2dxActivity.nOrderLoving);
        int orderMax = getOrderMax(arrayList);
        boolean shown = false;
        // Try the networks from highest to lowest priority until one shows an ad or none is left
        while (!shown && !arrayList.isEmpty()) {
            shown = OnShowAds(orderMax);
            if (shown) {
                break;
            }
            arrayList.remove(Integer.valueOf(orderMax));
            orderMax = getOrderMax(arrayList);
        }
    }

    public void showRewardAb() {
        // Cleared first so a reward left over from an earlier video does not count for this one.
        Cocos2dxActivity.isGiveReward = 0;
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Cocos2dxActivity.nOrderRewardAdmob);
        arrayList.add(Cocos2dxActivity.nOrderRewardUnity);
        arrayList.add(Cocos2dxActivity.nOrderRewardLovin);
        arrayList.add(Cocos2dxActivity.nOrderRewardFaceBook);
        int orderMax = getOrderMax(arrayList);
        boolean shown = false;
        // Try the networks from highest to lowest priority until one shows an ad or none is left
        while (!shown && !arrayList.isEmpty()) {
            shown = OnShowRewardAds(orderMax);
            if (shown) {
                break;
            }
            arrayList.remove(Integer.valueOf(orderMax));
            orderMax = getOrderMax(arrayList);
        }
    }

    boolean OnShowRewardAds(int max) {
        System.out.println("数据开始max-------------");
        System.out.println(max);
        System.out.println("数据开始max-------------");
        System.out.println(max);
        System.out.println("Cocos2dxActivity.nOrderRewardLovin-------------");
        System.out.println(Cocos2dxActivity.nOrderRewardLovin);
        System.out.println("Cocos2dxActivity.nOrderRewardUnity-------------");
        System.out.println(Cocos2dxActivity.nOrderRewardUnity);
        System.out.println("Cocos2dxActivity.nOrderRewardAdmob-------------");
        System.out.println(Cocos2dxActivity.nOrderRewardAdmob);
        // Routes the reward slots. nOrderRewardLovin goes to Tapjoy, nOrderRewardUnity to Unity,
        // nOrderRewardAdmob to Chartboost and nOrderRewardFaceBook to Facebook. An unmatched value
        // returns true.
        return max == Cocos2dxActivity.nOrderRewardLovin ? TapJoyHelper.getInstance().showTapjoyAds() : max == Cocos2dxActivity.nOrderRewardUnity ? UnityAdsHelper.getInstance().showUnityRewardAds() : max == Cocos2dxActivity.nOrderRewardAdmob ? ChartBoostHelper.getInstance().showChartBoostRewardVideoAds() : max == Cocos2dxActivity.nOrderRewardFaceBook ? FaceBookHelper.getInstance().showFacebookRewardedVideoAds() : true;
    }
}
