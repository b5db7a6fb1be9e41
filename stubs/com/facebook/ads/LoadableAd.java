// Stand-in for Facebook's Audience Network SDK: no network is reached. An ad loads on the main thread
// when asked, and showing it uses it up.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class LoadableAd<L extends AdListener> implements Ad {
    L listener;
    private boolean loaded = false;

    public void setAdListener(L adListener) {
        this.listener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
