// Stand-in for Facebook's Audience Network SDK: the interstitial callbacks that FaceBookHelper takes.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
