/*
 * Extracts a chosen archive with a 7z x command. Browse returns the archive path to
 * onActivityResult, which stores it and proposes an output folder; extract hands the command, the
 * Open button and the output path to a BackgroundTaskRunner, and Open starts FileChooseActivity in
 * the folder typed in the output field.
 */
package com.galnotor.superrar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class DecompressActivity extends Activity {
    String archive;
    private EditText editOutput;
    private Button buttonOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decompress);
        DecompressClickListener listener = new DecompressClickListener(this);
        findViewById(R.id.button_decompress_browse).setOnClickListener(listener);
        findViewById(R.id.button_decompress_run).setOnClickListener(listener);
        buttonOpen = findViewById(R.id.button_decompress_open);
        buttonOpen.setOnClickListener(listener);
        editOutput = findViewById(R.id.edit_decompress_output);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null)
            return;
        archive = data.getStringExtra("return_string");
        // The extension is cut only if the last dot follows the last slash: /d/pack.zip proposes
        // /d/pack, while /d.x/pack keeps its whole path.
        int dot = archive.lastIndexOf('.');
        editOutput.setText(dot > archive.lastIndexOf('/') ? archive.substring(0, dot) : archive);
    }

    void extract() {
        if (archive == null) {
            Toast.makeText(this, R.string.msg_decompress_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        String output = editOutput.getText().toString().trim();
        // The -o switch and the output path form one quoted argument, so spaces in the folder stay
        // inside it.
        new BackgroundTaskRunner(this, "7z x \"" + archive + "\" \"-o" + output + "\"")
                .setButton(buttonOpen).setResultText(output).start();
    }

    void openOutput() {
        startActivity(new Intent(this, FileChooseActivity.class)
                .putExtra("dir", editOutput.getText().toString().trim()));
    }
}
