/*
 * Screen where a command line is typed and run: onCreate wires the Run button to a
 * CommandClickListener, which calls runCommand to pass the trimmed text to a newly started
 * BackgroundTaskRunner.
 */
package com.galnotor.superrar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

public class CommandActivity extends Activity {
    private EditText editCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command);
        editCommand = findViewById(R.id.edit_command);
        findViewById(R.id.button_command_run).setOnClickListener(new CommandClickListener(this));
    }

    void runCommand() {
        String command = editCommand.getText().toString().trim();
        // Whitespace-only input trims to empty, so it only shows the prompt toast and starts
        // nothing.
        if (command.isEmpty()) {
            Toast.makeText(this, R.string.msg_command_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        new BackgroundTaskRunner(this, command).start();
    }
}
