/*
 * Waits 1.5 seconds off the main thread, then calls the activity's loadinterads from onPostExecute
 * on the main thread.
 */
package com.galnotor.superrar;

import android.os.AsyncTask;

class LoadAdsTask extends AsyncTask<String, Void, String> {
    final MainActivity activity;

    LoadAdsTask(MainActivity activity) {
        this.activity = activity;
    }

    protected String pauseBeforeLoad(String[] urls) {
        try {
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            // An interrupted sleep is only logged, and null is still returned, so the load still
            // runs.
            e.printStackTrace();
        }
        return null;
    }

    protected void onLoadFinished(String result) {
        super.onPostExecute(result);
        activity.loadinterads();
    }

    @Override
    protected String doInBackground(String... urls) {
        return pauseBeforeLoad(urls);
    }

    @Override
    protected void onPostExecute(String url) {
        onLoadFinished(url);
    }
}
