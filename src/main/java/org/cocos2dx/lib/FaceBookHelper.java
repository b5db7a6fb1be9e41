/*
 * Loads and shows Facebook Audience Network interstitial and rewarded-video ads. Loading is kept
 * running through the listeners: each successful show or error starts a fresh load, replacing the
 * held ad object. Interstitial progress is published through the static Cocos2dxActivity flags
 * FaceBookAdLoading and FaceBookAdLoadFinish. A completed rewarded video sets
 * Cocos2dxActivity.isGiveReward to 1. The show methods return false until the matching init method
 * has run and its ad has loaded.
 */
package org.cocos2dx.lib;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FaceBookHelper {
    private static FaceBookHelper _FacebookHelper = null;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Nothing in this class assigns _userId or _token, so UserId and Token return empty strings.
     */
    private String _userId = "";
    private String _token = "";

    public static FaceBookHelper getInstance() {
        if (_FacebookHelper == null) {
            _FacebookHelper = new FaceBookHelper();
        }
        return _FacebookHelper;
    }

    public String UserId() {
        return this._userId;
    }

    public String Token() {
        return this._token;
    }

    /**
     * Both this method and facebookLogin have empty bodies.
     */
    void addListenerToFacebook() {
    }

    public void facebookLogin() {
    }

    /**
     * FaceBookAdLoading is raised on the calling thread before loading starts. The ad itself is
     * built and loaded on the UI thread through runOnUiThread.
     */
    public void initFacebookInterstitialAds() {
        Cocos2dxActivity.FaceBookAdLoading = true;
        Cocos2dxActivity._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FaceBookHelper.this.interstitialAd = new InterstitialAd(Cocos2dxActivity._activity, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
                FaceBookHelper.this.interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Cocos2dxActivity.FaceBookAdLoadFinish = false;
                        System.out.println("facebookInterstitial广告display-------------");
                        // Reloading as soon as an ad is displayed keeps the next interstitial
                        // ready.
                        FaceBookHelper.this.initFacebookInterstitialAds();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Cocos2dxActivity.FaceBookAdLoadFinish = false;
                        System.out.println("facebookInterstitialDismissed-------------");
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Cocos2dxActivity.FaceBookAdLoading = false;
                        Cocos2dxActivity.FaceBookAdLoadFinish = false;
                        System.out.println("facebookInterstitial广告失败-------------");
                        // An error clears both flags and starts a fresh load right away.
                        FaceBookHelper.this.initFacebookInterstitialAds();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Cocos2dxActivity.FaceBookAdLoading = false;
                        Cocos2dxActivity.FaceBookAdLoadFinish = true;
                        System.out.println("facebookInterstitial广告成功-------------");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                FaceBookHelper.this.interstitialAd.loadAd();
            }
        });
    }

    /**
     * Unlike the interstitial, this creates and loads the ad on the calling thread.
     */
    public void initFacebookRewardVideoAds() {
        this.rewardedVideoAd = new RewardedVideoAd(Cocos2dxActivity._activity, "YOUR_FACEBOOK_REWARDED_PLACEMENT_ID");
        this.rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                Cocos2dxActivity.isGiveReward = 1;
                System.out.println("facebookInterstitial完成-------------");
                // The reward is granted on completion, not on close, and a new video starts
                // loading at once.
                FaceBookHelper.this.initFacebookRewardVideoAds();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                System.out.println("facebookInterstitialImpression-------------");
            }

            @Override
            public void onRewardedVideoClosed() {
                System.out.println("facebookReward关闭-------------");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                System.out.println("facebookReward错误-------------");
                FaceBookHelper.this.initFacebookRewardVideoAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                System.out.println("facebookReward加载成功-------------");
            }

            @Override
            public void onAdClicked(Ad ad) {
                System.out.println("facebookReward点击-------------");
            }
        });
        this.rewardedVideoAd.loadAd();
    }

    /**
     * Must not be called before initFacebookRewardVideoAds, because rewardedVideoAd is
     * dereferenced without a null check.
     */
    public boolean FaceBookRewardIsLoaded() {
        return this.rewardedVideoAd.isAdLoaded();
    }

    /**
     * The null check covers the case where no load has been started yet.
     */
    public boolean showFacebookInterstitialAd() {
        if (this.interstitialAd == null || !this.interstitialAd.isAdLoaded()) {
            return false;
        }
        this.interstitialAd.show();
        return true;
    }

    public boolean showFacebookRewardedVideoAds() {
        if (this.rewardedVideoAd == null || !this.rewardedVideoAd.isAdLoaded()) {
            return false;
        }
        this.rewardedVideoAd.show();
        return true;
    }
}
