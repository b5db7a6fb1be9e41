// Stand-in for Google Analytics' tracker: there is no server, so a hit is logged, not sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    public void send(Map<String, String> params) {
        Log.i("GAv4", "hit " + params);
    }
}
