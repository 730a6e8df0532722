/*
 * Stand-in for the in-app billing service client. There is no store here: setup and the inventory
 * query succeed with an empty inventory (unpaid), and a purchase flow always fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class IabHelper {
    /** Only a test's own call adds a purchase to it. */
    public final Inventory inventory = new Inventory();

    public IabHelper(Context context) {
    }

    public void startSetup(OnSetupFinishedListener listener) {
        listener.onSetupFinished(new IabResult(0, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnPurchaseFinishedListener listener, String payload) {
        listener.onPurchaseFinished(new IabResult(3, "Billing service unavailable."), null);
    }

    public void dispose() {
    }
}
