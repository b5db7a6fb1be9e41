// Stand-in for the Unity Ads SDK's listener: the callbacks that UnityAdsHelper takes.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
