/*
 * Continues billing setup: when setup succeeds and the helper still exists, it starts the
 * asynchronous inventory query with the activity's inventory listener, and otherwise it stops
 * without further calls.
 */
package com.galnotor.superrar;

import android.util.Log;

import unnamed.OnSetupFinishedListener;
import unnamed.IabResult;

class SetupListener implements OnSetupFinishedListener {
    final MainActivity activity;

    SetupListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(IabResult result) {
        Log.d("TrivialDrive", "Setup finished.");

        if (!result.isSuccess() || this.activity.mHelper == null) {

            return;
        }

        Log.d("TrivialDrive", "Setup successful. Querying inventory.");
        this.activity.mHelper.queryInventoryAsync(this.activity.mGotInventoryListener);
    }
}
