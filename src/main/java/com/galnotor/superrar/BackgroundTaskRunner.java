/*
 * Runs one command on a worker thread while a non-cancellable progress dialog is shown, then
 * reports the outcome through a handler callback. The optional button and result text are set with
 * the chained setters before start and are read when the result arrives.
 */
package com.galnotor.superrar;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;

public class BackgroundTaskRunner {
	Context context = null;
	ProgressDialog progressDialog = null;
	Thread worker = null;
	Handler handler = null;
	String command = null;
	String resultText = "";
	Button button = null;

	public BackgroundTaskRunner(Context context, String command) {
		this.context = context;
		this.command = command;

		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(R.string.progress_title);
		progressDialog.setMessage(context.getText(R.string.progress_message));
		progressDialog.setCancelable(false);

		// The handler binds to the looper of the thread running this constructor, so the result
		// callback runs on that thread.
		handler = new Handler(new ProgressMessageHandler(this));
		worker = new CommandThread(this);
	}
	
	public BackgroundTaskRunner setButton(Button button) {
		this.button = button;
		return this;
	}

	public BackgroundTaskRunner setResultText(String result) {
		this.resultText = result;
		return this;
	}

	void start() {
		progressDialog.show();
		// The dialog is shown before the worker starts, and a Thread can be started only once, so
		// a second call throws.
		worker.start();
	}
}
