// Stand-in for AppLovin's SDK: the load callbacks that AppLovinHelper takes.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
