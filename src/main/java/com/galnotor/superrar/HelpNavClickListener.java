/*
 * Back steps through the help view's history and closes the activity once there is nothing to go
 * back to, while forward moves ahead in that history.
 */
package com.galnotor.superrar;

import android.view.View;

class HelpNavClickListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpNavClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.button_help_back:
                if (this.activity.wvHelp.canGoBack()) {
                    this.activity.wvHelp.goBack();
                    break;
                } else
                    this.activity.finish();
                break;
            case R.id.button_help_forward:
                // No break follows because this is the last case.
                this.activity.wvHelp.goForward();
        }
    }
}
