// Stand-in for AppLovin's SDK: a listener type that AppLovinHelper passes as null.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
