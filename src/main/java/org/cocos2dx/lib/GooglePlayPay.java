/*
 * Runs a Google Play in-app purchase through IabHelper and reports the outcome in the static field
 * Cocos2dxActivity.buystatus. The state moves from 0 to 1 at start, then to 3 on success, 2 on
 * purchase failure, or 4 on setup failure. onToBuyGooglePay stores the item id and creates a fresh
 * helper. When setup succeeds, it launches the purchase flow and queries the inventory, and an
 * owned copy of the same item is consumed. onActivityResult must be forwarded here for the helper
 * to finish the flow.
 */
package org.cocos2dx.lib;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import main.java.com.example.android.trivialdrivesample.util.IabHelper;
import main.java.com.example.android.trivialdrivesample.util.IabResult;
import main.java.com.example.android.trivialdrivesample.util.Inventory;
import main.java.com.example.android.trivialdrivesample.util.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePlayPay {
    /**
     * The purchase flow and onActivityResult both use the literal 1001, which equals this value.
     */
    static final int RC_REQUEST = 1001;
    private static GooglePlayPay _GooglePlayPay = null;
    /**
     * Shared by the purchase flow and the inventory query, so only one item is handled at a time.
     */
    static String purchaseId = "";
    private IabHelper mHelper;
    private String TAG1 = "MyLog1";
    boolean iap_is_ok = false;
    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult iabResult, Inventory inventory) {
            Purchase purchase;
            // Any failed check returns silently: a disposed helper, a failed query, no owned copy
            // of purchaseId, or a rejected payload. Otherwise the owned item is consumed.
            if (GooglePlayPay.this.mHelper == null || iabResult.isFailure() || (purchase = inventory.getPurchase(GooglePlayPay.purchaseId)) == null || !GooglePlayPay.this.verifyDeveloperPayload(purchase)) {
                return;
            }
            try {
                GooglePlayPay.this.mHelper.consumeAsync(inventory.getPurchase(GooglePlayPay.purchaseId), GooglePlayPay.this.mConsumeFinishedListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
            }
        }
    };
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult iabResult, Purchase purchase) {
            // Only a verified purchase sets 3; every other outcome sets 2.
            if (GooglePlayPay.this.mHelper == null) {
                Cocos2dxActivity.buystatus = 2;
            } else if (iabResult.isFailure()) {
                Cocos2dxActivity.buystatus = 2;
            } else if (GooglePlayPay.this.verifyDeveloperPayload(purchase)) {
                Cocos2dxActivity.buystatus = 3;
            } else {
                Cocos2dxActivity.buystatus = 2;
            }
        }
    };
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult iabResult) {
            if (GooglePlayPay.this.mHelper == null || !iabResult.isSuccess()) {
            }
        }
    };

    public static GooglePlayPay getInstance() {
        if (_GooglePlayPay == null) {
            _GooglePlayPay = new GooglePlayPay();
        }
        return _GooglePlayPay;
    }

    public IabHelper getHelper() {
        return this.mHelper;
    }

    /**
     * Creates a new helper on every call, replacing the previous one without disposing it.
     */
    public void initGooglePlay() {
        this.mHelper = new IabHelper(Cocos2dxActivity._activity, this.base64EncodedPublicKey);
        this.mHelper.enableDebugLogging(true);
        this.mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult iabResult) {
                // A failed setup sets 4 and stops before any purchase is attempted.
                if (!iabResult.isSuccess()) {
                    Cocos2dxActivity.buystatus = 4;
                    return;
                }
                GooglePlayPay.this.iap_is_ok = true;
                if (GooglePlayPay.this.mHelper == null) {
                    Cocos2dxActivity.buystatus = 4;
                } else if (!GooglePlayPay.this.iap_is_ok) {
                    Cocos2dxActivity.buystatus = 4;
                } else {
                    try {
                        // The purchase launches before the inventory query. If the first async
                        // call is still running, the query throws and the exception is only
                        // printed.
                        GooglePlayPay.this.toBuyGooglepay();
                        GooglePlayPay.this.mHelper.queryInventoryAsync(GooglePlayPay.this.mGotInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Ignored unless buystatus is 0, so a second tap during a purchase does nothing. Nothing in
     * this class sets it back to 0.
     */
    public void onToBuyGooglePay(String itemId) {
        if (Cocos2dxActivity.buystatus == 0) {
            Cocos2dxActivity.buystatus = 1;
            purchaseId = itemId;
            getInstance().initGooglePlay();
        }
    }

    /**
     * The payload is an empty string. Any exception thrown while launching counts as a failed
     * purchase (status 2).
     */
    public void toBuyGooglepay() {
        String payload = "";
        try {
            this.mHelper.launchPurchaseFlow(Cocos2dxActivity._activity, purchaseId, 1001, this.mPurchaseFinishedListener, payload);
        } catch (Exception e) {
            Cocos2dxActivity.buystatus = 2;
        }
    }

    /**
     * Reads the developer payload but returns true for every purchase.
     */
    boolean verifyDeveloperPayload(Purchase purchase) {
        purchase.getDeveloperPayload();
        return true;
    }

    void complain(String message) {
        alert("Error: " + message);
    }

    void alert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Cocos2dxActivity._activity);
        builder.setMessage(message);
        builder.setNeutralButton("OK", null);
        builder.create().show();
    }

    /**
     * After this, the listeners see a null helper: a pending purchase result then sets status 2,
     * and an inventory result is ignored.
     */
    public void destroyHelper() {
        if (this.mHelper != null) {
            try {
                this.mHelper.dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.mHelper = null;
    }

    /**
     * Every Cocos2dxHelper listener gets the result first. The IabHelper then handles it, and
     * anything it does not claim goes to the activity's own handler; with no helper, everything
     * goes straight there.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PreferenceManager.OnActivityResultListener listener : Cocos2dxHelper.getOnActivityResultListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        if (this.mHelper != null) {
            try {
                if (!this.mHelper.handleActivityResult(requestCode, resultCode, data)) {
                    Cocos2dxActivity._activity.SuperonActivityResult(requestCode, resultCode, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For the purchase request code these extras are read, and the product id is parsed on
            // RESULT_OK (-1). None of the read values are kept.
            if (requestCode == 1001 && data != null) {
                data.getIntExtra("RESPONSE_CODE", 0);
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                data.getStringExtra("INAPP_DATA_SIGNATURE");
                if (resultCode == -1) {
                    try {
                        new JSONObject(purchaseData).getString("productId");
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } else {
            Cocos2dxActivity._activity.SuperonActivityResult(requestCode, resultCode, data);
        }
    }
}
