/*
 * Handles the result of the inventory query. After guards for a missing helper, a failure result
 * and response -1005, it sets the shared static premium flag from the "premium" purchase and
 * refreshes the activity's UI.
 */
package com.galnotor.superrar;

import android.util.Log;

import unnamed.QueryInventoryFinishedListener;
import unnamed.IabResult;
import unnamed.Inventory;
import unnamed.Purchase;

class InventoryListener implements QueryInventoryFinishedListener {
    final MainActivity activity;

    InventoryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        Log.d("TrivialDrive", "Query inventory finished.");
        // Returns before reading the result when the activity's helper is gone.
        if (this.activity.mHelper == null)
            return;
        if (result.isFailure()) {
            Log.d("TrivialDrive", "Failed to query inventory: " + result);
            return;
        }
        if (result.getResponse() == -1005) {
            return;
        }
        Log.d("TrivialDrive", "Query inventory was successful.");
        Purchase purchase = inventory.getPurchase("premium");
        // Premium needs a purchase for "premium", a passing payload check and purchase state 0,
        // and if any part is missing the flag becomes false.
        MainActivity.mIsPremium = purchase != null && this.activity.verifyDeveloperPayload(purchase) && purchase.getPurchaseState() == 0;
        Log.d("TrivialDrive", "User is " + (MainActivity.mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

        this.activity.updateUi();
        Log.d("TrivialDrive", "Initial inventory query finished; enabling main UI.");
    }
}
