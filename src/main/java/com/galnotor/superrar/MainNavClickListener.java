/*
 * Maps each main-screen button to the activity it opens; the exit button finishes the activity,
 * and any other view id is ignored.
 */
package com.galnotor.superrar;

import android.content.Intent;
import android.view.View;

class MainNavClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainNavClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View paramView) {
        Class localClass;
        switch (paramView.getId()) {
            case R.id.button_compress:
                localClass = CompressActivity.class;
                break;
            case R.id.button_decompress:
                localClass = DecompressActivity.class;
                break;
            case R.id.button_command:
                localClass = CommandActivity.class;
                break;
            case R.id.button_help:
                localClass = HelpActivity.class;
                break;
            case R.id.button_exit:
                // Finishes and returns, so no intent is started for exit.
                this.activity.finish();
                return;
            default:
                return;
        }
        // Only reached for the four buttons that set localClass, because exit and unknown ids
        // return before this.
        this.activity.startActivity(new Intent(activity, localClass));
    }
}
