/* Stand-in for the billing client's callback interface. */
package unnamed;

public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(IabResult result, Purchase purchase);
}
