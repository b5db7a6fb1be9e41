/*
 * Singleton that keeps one Tapjoy placement and tracks its reward video in TapJoyRewardIsLoading.
 * requestTapjoyContent creates the placement on first use and marks the video AbLoading, and
 * onContentReady moves it to AbFinish. showTapjoyAds shows ready content and resets the state to
 * Unloading, or else requests again. A completed video sets Cocos2dxActivity.isGiveReward to 1.
 */
package org.cocos2dx.lib;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;

public class TapJoyHelper implements TJPlacementListener, TJPlacementVideoListener {
    private static TapJoyHelper _TapJoyHelper = null;
    private TJPlacement placement = null;
    public AppLovinHelper.LoveinRewardState TapJoyRewardIsLoading = AppLovinHelper.LoveinRewardState.Unloading;

    public static TapJoyHelper getInstance() {
        if (_TapJoyHelper == null) {
            _TapJoyHelper = new TapJoyHelper();
        }
        return _TapJoyHelper;
    }

    public void requestTapjoyContent() {
        // Created once, with this object as both content and video listener; later calls only
        // issue a new request.
        if (this.placement == null) {
            this.placement = new TJPlacement(Cocos2dxActivity._activity, "YOUR_TAPJOY_PLACEMENT_NAME", this);
            this.placement.setVideoListener(this);
        }
        this.TapJoyRewardIsLoading = AppLovinHelper.LoveinRewardState.AbLoading;
        this.placement.requestContent();
    }

    public boolean showTapjoyAds() {
        if (this.placement != null && this.placement.isContentReady()) {
            System.out.println("showTapjoy");
            // Cleared before showing, so the state reads Unloading until a later request reports
            // ready.
            this.TapJoyRewardIsLoading = AppLovinHelper.LoveinRewardState.Unloading;
            this.placement.showContent();
            return true;
        }
        // Covers both no placement yet and content not ready: a request is started and false goes
        // back to the caller.
        requestTapjoyContent();
        return false;
    }

    @Override
    public void onContentReady(TJPlacement tjPlacement) {
        this.TapJoyRewardIsLoading = AppLovinHelper.LoveinRewardState.AbFinish;
    }

    @Override
    public void onVideoComplete(TJPlacement tjPlacement) {
        Cocos2dxActivity.isGiveReward = 1;
    }
}
