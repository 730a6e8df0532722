/*
 * Turns the worker's return code into user feedback on the handler's thread. It dismisses the
 * progress dialog and picks a message string for the code. For code 0 it shows a long toast with
 * the result text and makes the optional button visible; for a nonzero code it shows a short toast
 * and hides the button.
 */
package com.galnotor.superrar;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class ProgressMessageHandler implements Handler.Callback {
    final BackgroundTaskRunner runner;

    ProgressMessageHandler(BackgroundTaskRunner runner) {
        this.runner = runner;
    }

    public boolean handleMessage(Message paramMessage) {
        // Code 0 keeps this default, while codes 1, 2, 7, 8 and 255 each replace it below.
        int messageId = R.string.msg_ret_success;
        this.runner.progressDialog.dismiss();
        switch (paramMessage.what) {

            case 1:
                messageId = R.string.msg_ret_warning;
                break;
            case 2:
                messageId = R.string.msg_ret_fault;
                break;
            case 7:
                messageId = R.string.msg_ret_command;
                break;
            case 8:
                messageId = R.string.msg_ret_memmory;
                break;
            case 255:
                messageId = R.string.msg_ret_user_stop;
                break;
        }


        if (paramMessage.what != 0) {
            Toast.makeText(this.runner.context, messageId, Toast.LENGTH_SHORT).show();

            if (runner.button != null) {
                runner.button.setVisibility(View.INVISIBLE);
            }
            return false;
        }

        String msg = runner.context.getString(messageId) + "\nResult: " + runner.resultText;
        Toast.makeText(this.runner.context, msg, Toast.LENGTH_LONG).show();
        if (runner.button != null) {
            runner.button.setVisibility(View.VISIBLE);
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
