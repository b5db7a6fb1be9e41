// Stand-in for Chartboost's SDK delegate: the callback that the activity takes.
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
    public void didCompleteRewardedVideo(String location, int reward) {
    }
}
