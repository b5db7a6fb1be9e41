// Stand-in for the Tapjoy SDK's placement listener: the callback that TapJoyHelper takes.
package com.tapjoy;

public interface TJPlacementListener {
    void onContentReady(TJPlacement placement);
}
