/*
 * Browses the file system in a ListView built in code. onCreate starts in the folder from the
 * "dir" extra, or in external storage without one, and showSubFiles titles the screen with
 * currentDir and lists it through a new FileListAdapter; row taps go to a FileChooseItemListener.
 */
package com.galnotor.superrar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists a folder's files; row 0 is ".." unless the folder has no parent.
 */
public class FileChooseActivity extends Activity {
    FileListAdapter adapter;
    File currentDir;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dir = getIntent().getStringExtra("dir");
        currentDir = dir != null ? new File(dir) : Environment.getExternalStorageDirectory();
        listView = new ListView(this);
        listView.setOnItemClickListener(new FileChooseItemListener(this));
        setContentView(listView);
        showSubFiles();
    }

    void showSubFiles() {
        setTitle(currentDir.getPath());
        ArrayList<File> items = new ArrayList<>();
        File parent = currentDir.getParentFile();
        if (parent != null)
            items.add(parent);
        // listFiles gives null when the path is not a readable folder; then only the parent row,
        // if there is one, is listed.
        File[] files = currentDir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            items.addAll(Arrays.asList(files));
        }
        adapter = new FileListAdapter(this, items, parent != null, false);
        listView.setAdapter(adapter);
    }
}
