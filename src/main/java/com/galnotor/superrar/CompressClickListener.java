/*
 * Dispatches the compress screen's buttons: Browse starts FileChooseActivity for a result with
 * request code 1, which onActivityResult receives without checking the code, and Run calls
 * compress.
 */
package com.galnotor.superrar;

import android.content.Intent;
import android.view.View;

class CompressClickListener implements View.OnClickListener {
    final CompressActivity activity;

    CompressClickListener(CompressActivity activity) {
        this.activity = activity;
    }

    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.button_compress_browse:
                this.activity.startActivityForResult(new Intent(activity, FileChooseActivity.class), 1);
                break;
            case R.id.button_compress_run:
                this.activity.compress();
        }
    }
}
