// Stand-in for the billing sample's Inventory: the purchases owned and not yet consumed.
package main.java.com.example.android.trivialdrivesample.util;

import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> mPurchaseMap;

    Inventory(Map<String, Purchase> purchases) {
        mPurchaseMap = purchases;
    }

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }
}
