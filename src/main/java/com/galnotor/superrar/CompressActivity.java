/*
 * Packs ticked files into a new archive with a 7z add command. Browse opens FileChooseActivity for
 * a result, onActivityResult lists the chosen file's whole folder in a FileListAdapter, and
 * compress builds the command from the adapter's ticked rows, that folder and the typed name.
 */
package com.galnotor.superrar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class CompressActivity extends Activity {
    File folder;
    FileListAdapter adapter;
    private ListView listFiles;
    private EditText editName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress);
        CompressClickListener listener = new CompressClickListener(this);
        findViewById(R.id.button_compress_browse).setOnClickListener(listener);
        findViewById(R.id.button_compress_run).setOnClickListener(listener);
        listFiles = findViewById(R.id.list_compress_files);
        editName = findViewById(R.id.edit_compress_name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null)
            return;
        // The chooser returns one file's path; its parent folder is both what gets listed and
        // where the archive is written.
        folder = new File(data.getStringExtra("return_string")).getParentFile();
        File[] files = folder.listFiles();
        Arrays.sort(files);
        adapter = new FileListAdapter(this, new ArrayList<>(Arrays.asList(files)), false, true);
        listFiles.setAdapter(adapter);
    }

    void compress() {
        String name = editName.getText().toString().trim();
        StringBuilder command = new StringBuilder();
        // Before any folder is chosen adapter is null, so the loop is skipped and the empty
        // command leads to the toast.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.checkedStates.get(i))
                command.append(" \"").append(((File) adapter.getItem(i)).getPath()).append('"');
        }
        if (command.length() == 0 || name.isEmpty()) {
            Toast.makeText(this, R.string.msg_compress_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // For folder /d, name out.zip and a ticked a.txt this gives: 7z a "/d/out.zip" "/d/a.txt".
        String archive = new File(folder, name).getPath();
        new BackgroundTaskRunner(this, "7z a \"" + archive + "\"" + command).setResultText(archive).start();
    }
}
