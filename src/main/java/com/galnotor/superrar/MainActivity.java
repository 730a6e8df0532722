/*
 * Home screen whose five buttons share one MainNavClickListener, and which also runs in-app
 * billing and interstitial ads. onCreate starts billing setup through IabHelper and runs a
 * LoadAdsTask; the static mIsPremium flag hides the remove-ads menu item and stops loadinterads. A
 * menu tap starts the premium purchase under a fresh random payload, and verifyDeveloperPayload
 * accepts a purchase only if it carries that same payload.
 */
package com.galnotor.superrar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.InterstitialAd;

import java.util.UUID;

import unnamed.IabHelper;
import unnamed.OnPurchaseFinishedListener;
import unnamed.Purchase;
import unnamed.QueryInventoryFinishedListener;

public class MainActivity extends Activity {
    static boolean mIsPremium = false;
    IabHelper mHelper;
    String payload;
    QueryInventoryFinishedListener mGotInventoryListener = new InventoryListener(this);
    OnPurchaseFinishedListener mPurchaseFinishedListener = new PurchaseListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainNavClickListener listener = new MainNavClickListener(this);
        for (int id : new int[]{R.id.button_compress, R.id.button_decompress, R.id.button_command,
                R.id.button_help, R.id.button_exit}) {
            findViewById(id).setOnClickListener(listener);
        }
        mHelper = new IabHelper(this);
        mHelper.startSetup(new SetupListener(this));
        new LoadAdsTask(this).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!mIsPremium)
            menu.add(R.string.remove_ads);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item starts the purchase, as remove-ads is the only item this class adds; the UUID
        // is kept in payload for verifyDeveloperPayload.
        payload = UUID.randomUUID().toString();
        mHelper.launchPurchaseFlow(this, "premium", 10001, mPurchaseFinishedListener, payload);
        return true;
    }

    boolean verifyDeveloperPayload(Purchase purchase) {
        // With no stored payload, as before the first menu tap, every purchase fails the check.
        return payload != null && payload.equals(purchase.getDeveloperPayload());
    }

    void updateUi() {
        invalidateOptionsMenu();
    }

    void loadinterads() {
        if (mIsPremium)
            return;
        AdsCounter counter = new AdsCounter(this);
        boolean shown = counter.shouldShowAds();
        if (shown) {
            InterstitialAd ad = new InterstitialAd(this);
            ad.setAdListener(new NoOpAdListener());
            ad.show();
        }
        counter.recordAdShown(shown);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHelper != null)
            mHelper.dispose();
        mHelper = null;
    }
}
