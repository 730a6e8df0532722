/* Stand-in for the billing client's callback interface. */
package unnamed;

public interface OnSetupFinishedListener {
    void onSetupFinished(IabResult result);
}
