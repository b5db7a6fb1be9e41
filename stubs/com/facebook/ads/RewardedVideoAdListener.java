// Stand-in for Facebook's Audience Network SDK: the reward video callbacks that FaceBookHelper takes.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
