/*
 * Records a checkbox change into the adapter's checkedStates at the row position fixed when this
 * listener was made.
 */
package com.galnotor.superrar;

import android.util.Log;
import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final FileListAdapter adapter;
    private final int position;

    CheckedChangeListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.d("file chooser", "checkbox " + this.position + isChecked);
        // The position must be below the list size set in the adapter constructor.
        this.adapter.checkedStates.set(this.position, isChecked);
    }
}
