// Stand-in for the Tapjoy SDK's video listener: the callback that TapJoyHelper takes.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoComplete(TJPlacement placement);
}
