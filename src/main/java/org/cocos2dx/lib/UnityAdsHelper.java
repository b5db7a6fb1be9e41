/*
 * Singleton bridging Unity Ads with two placements, "video" and "rewardedVideo".
 * initializeUnityAds initializes the SDK once with this listener and loads both placements.
 * showPlacement shows a ready placement, or re-runs that setup and returns false. Readiness of
 * "rewardedVideo" sets UnityRewardIsLoading to AbFinish and showing it resets the state to
 * Unloading. Only a COMPLETED finish of that placement sets Cocos2dxActivity.isGiveReward to 1.
 */
package org.cocos2dx.lib;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsHelper implements IUnityAdsListener {
    private static UnityAdsHelper _UnityAdsHelper = null;
    public AppLovinHelper.LoveinRewardState UnityRewardIsLoading = AppLovinHelper.LoveinRewardState.Unloading;

    public static UnityAdsHelper getInstance() {
        if (_UnityAdsHelper == null) {
            _UnityAdsHelper = new UnityAdsHelper();
        }
        return _UnityAdsHelper;
    }

    public void initializeUnityAds() {
        // Guards against a second initialize, but both loads are issued on every call, so each
        // placement is requested again.
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(Cocos2dxActivity._activity, "YOUR_UNITY_GAME_ID", this);
        }
        UnityAds.load("video");
        UnityAds.load("rewardedVideo");
    }

    boolean showPlacement(String placementId) {
        if (UnityAds.isReady(placementId)) {
            System.out.println("showUnity " + placementId);
            UnityAds.show(Cocos2dxActivity._activity, placementId);
            return true;
        }
        // UnityAdsTest relies on this path: a second show with no ready "video" re-requests it,
        // and it becomes ready after the looper idles.
        initializeUnityAds();
        return false;
    }

    public boolean showUnityAds() {
        return showPlacement("video");
    }

    public boolean showUnityRewardAds() {
        // The state resets only when the show went ahead; a false return leaves it unchanged.
        if (showPlacement("rewardedVideo")) {
            this.UnityRewardIsLoading = AppLovinHelper.LoveinRewardState.Unloading;
            return true;
        }
        return false;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if (placementId.equals("rewardedVideo")) {
            this.UnityRewardIsLoading = AppLovinHelper.LoveinRewardState.AbFinish;
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Skipped or errored finishes, and any finish of "video", give no reward.
        if (placementId.equals("rewardedVideo") && finishState == UnityAds.FinishState.COMPLETED) {
            Cocos2dxActivity.isGiveReward = 1;
        }
    }
}
