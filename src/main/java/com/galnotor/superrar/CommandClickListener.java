/*
 * Routes clicks on the command screen's Run button to CommandActivity.runCommand; a click from any
 * other view id does nothing.
 */
package com.galnotor.superrar;

import android.view.View;

class CommandClickListener implements View.OnClickListener {
    final CommandActivity activity;

    CommandClickListener(CommandActivity activity) {
        this.activity = activity;
    }

    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.button_command_run:
                this.activity.runCommand();
        }
    }
}
