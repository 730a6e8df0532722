/*
 * Handles a tap in the file chooser list. A tapped directory becomes the current folder and the
 * list is refreshed, while a tapped file ends the activity with its absolute path as the result.
 */
package com.galnotor.superrar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class FileChooseItemListener implements AdapterView.OnItemClickListener {
    final FileChooseActivity activity;

    FileChooseItemListener(FileChooseActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        File file = (File) activity.adapter.getItem(position);
        if (file.isDirectory()) {
            this.activity.currentDir = file;
            this.activity.showSubFiles();
        } else {
            Intent intent = new Intent();
            // Callers read the chosen path from the "return_string" extra.
            intent.putExtra("return_string", file.getAbsolutePath());
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }
}
