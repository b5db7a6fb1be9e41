// Stand-in for the billing sample's IabHelper: Google Play's billing service can't be had here.
// Setup succeeds and a purchase answers unpaid; only a test's own setPaid call pays for a SKU, whose
// Purchase the inventory then holds until it is consumed.
package main.java.com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IabHelper {
    private static final Set<String> paidSkus = new HashSet<>();
    private static final Map<String, Purchase> ownedPurchases = new HashMap<>();

    public static class IabAsyncInProgressException extends Exception {
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
    }

    public static void setPaid(String sku) {
        paidSkus.add(sku);
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // Succeeds at once; the sample's helper binds the billing service first and can fail.
        listener.onIabSetupFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        if (!paidSkus.remove(sku)) {
            listener.onIabPurchaseFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_USER_CANCELED), null);
            return;
        }
        Purchase purchase = new Purchase(sku, extraData);
        ownedPurchases.put(sku, purchase);
        listener.onIabPurchaseFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK), purchase);
    }

    // The purchase flow has already answered, so no activity result belongs to it.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // Answers before returning; the sample's helper queries on a background thread.
        listener.onQueryInventoryFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK), new Inventory(new HashMap<>(ownedPurchases)));
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        ownedPurchases.remove(purchase.getSku());
        listener.onConsumeFinished(purchase, new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK));
    }

    public void dispose() {
    }
}
