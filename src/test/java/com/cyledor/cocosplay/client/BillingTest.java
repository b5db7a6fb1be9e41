/*
 * Robolectric tests of in-app purchases started through AndroidGameHandler, with the buy status
 * read back through GetBuyStatus. The tests expect 2 after an unpaid or cancelled purchase and 3
 * after a paid one that is consumed. IabHelper.setPaid marks a product as paid for the billing
 * helper. The status persists between tests, so each test resets it to 0 after starting the game.
 */
package com.cyledor.cocosplay.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import main.java.com.example.android.trivialdrivesample.util.IabHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.GooglePlayPay;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private Cocos2dxActivity activity;

    @Before
    public void start() {
        activity = GameStart.startGame();
        AndroidGameHandler.SetBuyStatus(0);
    }

    @Test
    public void unpaidPurchaseFailsAndAnotherWaitsForTheStatus() {
        AndroidGameHandler.GooglePlayPay("coins");
        assertEquals(2, AndroidGameHandler.GetBuyStatus());
        // Per the test's name, a second purchase waits on the status the first one left, so even a
        // paid product reads 2 here.
        IabHelper.setPaid("gems");
        AndroidGameHandler.GooglePlayPay("gems");
        assertEquals(2, AndroidGameHandler.GetBuyStatus());
    }

    @Test
    public void paidPurchaseIsBoughtAndConsumed() throws Exception {
        IabHelper.setPaid("gems");
        AndroidGameHandler.GooglePlayPay("gems");
        assertEquals(3, AndroidGameHandler.GetBuyStatus());
        // A consumed product is expected to leave no purchase record in the inventory that the
        // query returns.
        GooglePlayPay.getInstance().getHelper().queryInventoryAsync((result, inventory) -> assertNull(inventory.getPurchase("gems")));
    }

    @Test
    public void purchaseResultReachesGooglePlayPay() {
        AndroidGameHandler.GooglePlayPay("coins");
        int[] seen = {0};
        // The listener records the request code it sees; it is removed afterwards because the set
        // is static and would otherwise reach later tests.
        PreferenceManager.OnActivityResultListener listener = (requestCode, resultCode, data) -> {
            seen[0] = requestCode;
            return true;
        };
        Cocos2dxHelper.getOnActivityResultListeners().add(listener);
        Intent request = new Intent("com.android.vending.billing.PURCHASE");
        activity.startActivityForResult(request, 1001);
        // Robolectric delivers this result to the activity as if the billing request with code
        // 1001 had returned.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"coins\"}"));
        Cocos2dxHelper.getOnActivityResultListeners().remove(listener);
        assertEquals(1001, seen[0]);
    }

    @Test
    public void cancelledPurchaseWithoutResultDataLeavesTheStatus() {
        AndroidGameHandler.GooglePlayPay("coins");
        Intent request = new Intent("com.android.vending.billing.PURCHASE");
        activity.startActivityForResult(request, 1001);
        // A cancel with null data must leave the 2 that the unpaid "coins" purchase set.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals(2, AndroidGameHandler.GetBuyStatus());
    }
}
