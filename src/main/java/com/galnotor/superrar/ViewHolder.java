/*
 * Caches the four views of one file list row so a recycled row skips repeated lookups, and owner
 * links it to its adapter.
 */
package com.galnotor.superrar;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    CheckBox checkBox;
    ImageView icon;
    TextView infoText;
    TextView nameText;

    final FileListAdapter owner;


    ViewHolder(FileListAdapter owner) {
        this.owner = owner;
    }
}
