// Stand-in for AppLovin's SDK: an ad that was loaded.
package com.applovin.sdk;

public interface AppLovinAd {
}
