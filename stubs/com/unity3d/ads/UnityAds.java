// Stand-in for the Unity Ads SDK, which isn't served here: no network is reached. A placement loads
// on the main thread when asked; showing it finishes it, completed.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class UnityAds {
    public enum FinishState { COMPLETED }

    private static IUnityAdsListener listener;
    private static final Set<String> ready = ConcurrentHashMap.newKeySet();

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static boolean isInitialized() {
        // True once initialize runs; the SDK initializes asynchronously.
        return listener != null;
    }

    public static void load(final String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready.add(placementId);
            listener.onUnityAdsReady(placementId);
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (ready.remove(placementId)) {
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
