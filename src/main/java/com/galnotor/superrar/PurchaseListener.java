/*
 * Handles the end of a purchase flow. After checks for a missing helper, a failed result and a
 * failed payload check, a purchase whose SKU is "premium" sets the shared static premium flag and
 * refreshes the UI.
 */
package com.galnotor.superrar;

import android.util.Log;

import unnamed.OnPurchaseFinishedListener;
import unnamed.IabResult;
import unnamed.Purchase;

class PurchaseListener implements OnPurchaseFinishedListener {
    final MainActivity activity;

    PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d("TrivialDrive", "Purchase finished: " + result + ", purchase: " + purchase);
        if (this.activity.mHelper == null)
            return;
        if (result.isFailure()) {
            Log.d("TrivialDrive", "Error purchasing: " + result);
            return;
        }
        if (!this.activity.verifyDeveloperPayload(purchase)) {
            Log.d("TrivialDrive", "Error purchasing. Authenticity verification failed.");
            return;
        }

        Log.d("TrivialDrive", "Purchase successful.");

        // Other SKUs pass every check but change nothing here.
        if (purchase.getSku().equals("premium")) {
            Log.d("TrivialDrive", "Purchase is premium upgrade. Congratulating user.");
            // mIsPremium is static and is the same flag the inventory query sets.
            MainActivity.mIsPremium = true;
            this.activity.updateUi();
        }
    }
}
