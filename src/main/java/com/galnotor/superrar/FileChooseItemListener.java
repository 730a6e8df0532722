package com.galnotor.superrar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * Handles taps in the file chooser. A folder tap goes into that folder. A file tap returns the
 * file's path to the caller and closes the screen.
 */
class FileChooseItemListener implements AdapterView.OnItemClickListener {
    final FileChooseActivity activity;

    FileChooseItemListener(FileChooseActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
        File file = (File) activity.adapter.getItem(paramInt);
        if (file.isDirectory()) {
            this.activity.currentDir = file;
            this.activity.showSubFiles();
        } else {
            Intent intent = new Intent();
            // The caller reads the path under the "return_string" key, so both sides must use the
            // same key.
            intent.putExtra("return_string", file.getAbsolutePath());
            // -1 is RESULT_OK.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
    }
}
