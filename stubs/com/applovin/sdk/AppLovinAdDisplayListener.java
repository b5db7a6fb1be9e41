// Stand-in for AppLovin's SDK: the display callbacks that AppLovinHelper takes.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
