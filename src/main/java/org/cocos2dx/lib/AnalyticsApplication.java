/*
 * Sends analytics events through one lazily created Google Analytics tracker. getInstance hands
 * out a single shared object, getDefaultTracker builds the tracker from the global_tracker XML
 * configuration on first use, and onEvent sends each event through that tracker.
 */
package org.cocos2dx.lib;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
    private static AnalyticsApplication _AnalyticsApp = null;
    private Tracker mTracker;

    /**
     * Lazily creates the shared instance on first call; the check is not synchronized.
     */
    public static AnalyticsApplication getInstance() {
        if (_AnalyticsApp == null) {
            _AnalyticsApp = new AnalyticsApplication();
        }
        return _AnalyticsApp;
    }

    /**
     * Synchronized so concurrent first callers share one tracker; needs Cocos2dxActivity._activity
     * to be set already.
     */
    public synchronized Tracker getDefaultTracker() {
        if (this.mTracker == null) {
            this.mTracker = GoogleAnalytics.getInstance(Cocos2dxActivity._activity).newTracker(R.xml.global_tracker);
        }
        return this.mTracker;
    }

    /**
     * The three arguments fill category, action and label in that order; any failure is printed
     * and dropped.
     */
    public void onEvent(String name, String eventCategory, String eventLabel) {
        try {
            this.mTracker = getDefaultTracker();
            this.mTracker.send(new HitBuilders.EventBuilder().setCategory(name).setAction(eventCategory).setLabel(eventLabel).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
