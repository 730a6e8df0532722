/*
 * Runs the runner's command through ZipUtils on this thread and posts the returned code as the
 * message's what value to the runner's handler.
 */
package com.galnotor.superrar;

import com.hu.p7zip.ZipUtils;

class CommandThread extends Thread {
    final BackgroundTaskRunner runner;

    CommandThread(BackgroundTaskRunner runner) {
        this.runner = runner;
    }

    public void run() {
        int ret = ZipUtils.executeCommand(runner.command);
        runner.handler.sendEmptyMessage(ret);
        super.run();
    }
}
