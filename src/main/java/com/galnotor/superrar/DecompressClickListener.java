/*
 * Dispatches the decompress screen's three buttons: Browse starts FileChooseActivity for a result
 * with request code 1, Run calls extract and Open calls openOutput; the break statements keep one
 * click from falling through into the next case.
 */
package com.galnotor.superrar;

import android.content.Intent;
import android.view.View;

class DecompressClickListener implements View.OnClickListener {
    final DecompressActivity activity;

    DecompressClickListener(DecompressActivity activity) {
        this.activity = activity;
    }

    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.button_decompress_browse:
                this.activity.startActivityForResult(new Intent(activity, FileChooseActivity.class), 1);
                break;
            case R.id.button_decompress_run:
                this.activity.extract();
                break;
            case R.id.button_decompress_open:
                this.activity.openOutput();
        }
    }
}
