/* Stand-in for the billing client's callback interface. */
package unnamed;

public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
