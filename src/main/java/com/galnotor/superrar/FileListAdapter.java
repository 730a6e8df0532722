/*
 * Supplies rows for a list of files, each with a name, an icon picked by extension, and a line
 * giving the modification time plus either the size or the child count. Rows are recycled through
 * ViewHolder tags. When checkboxes are on, each row's checked state lives in checkedStates and is
 * written back by a CheckedChangeListener bound to that row. An optional first row is drawn as a
 * parent folder entry.
 */
package com.galnotor.superrar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

class FileListAdapter extends BaseAdapter {
    /**
     * Matched by index with TYPES, so both arrays must keep the same order and length.
     */
    private static final int[] ICONS = new int[]{R.drawable.icon_7z, R.drawable.icon_cab, R.drawable.icon_iso,
            R.drawable.icon_rar, R.drawable.icon_tar, R.drawable.icon_zip};
    private static final String[] TYPES = new String[]{"7z", "cab", "iso", "rar", "tar", "zip"};
    private boolean isShowCheckBox;
    private boolean isShowParent;
    private ArrayList items;
    private LayoutInflater mInflater;
    /**
     * Stays null unless checkboxes are shown, and its size is fixed to the item count at
     * construction.
     */
    List<Boolean> checkedStates;

    public FileListAdapter(Context context, ArrayList items, boolean isShowParent,
                           boolean isShowCheckBox) {
        this.items = items;
        this.isShowParent = isShowParent;
        this.isShowCheckBox = isShowCheckBox;
        this.mInflater = LayoutInflater.from(context);
        if (isShowCheckBox) {
            checkedStates = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                checkedStates.add(false);
            }
        }
    }

    private String describeFile(File paramFile) {
        int i;
        long l = paramFile.length();
        // The date and time, with two trailing spaces, form a prefix shared by every return below.
        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm  ").format(paramFile.lastModified());
        if (paramFile.isDirectory()) {
            // listFiles returns null when the folder can't be listed, and that case is counted as
            // 0 items.
            File[] arrayOfFile = paramFile.listFiles();
            if (arrayOfFile != null)
                i = arrayOfFile.length;
            else
                i = 0;
            return str + i + " items";
        }
        // The GB and MB tests are strict but the KB test is inclusive: 1572864 bytes gives 1.50MB,
        // while exactly 1048576 bytes falls through to 1024.00KB.
        if (l > 1073741824L) {
            return str + new DecimalFormat("#.00").format(l / 1073741824.0F) + "GB";
        }
        if (l > 1048576L) {
            return str + new DecimalFormat("#.00").format(l / 1048576.0F) + "MB";
        }
        if (l >= 1024L) {
            return str + new DecimalFormat("#.00").format(l / 1024.0F) + "KB";
        }
        return str + l + "B";
    }

    private int iconFor(File paramFile) {
        String name = paramFile.getName();
        // With no dot, lastIndexOf gives -1 and the whole name is tested.
        String str = name.substring(name.lastIndexOf(".") + 1);

        int i = 0;
        while (i < TYPES.length) {
            // A suffix match on the extension, tried in TYPES order, where the first hit wins.
            if (str.endsWith(TYPES[i])) {
                return ICONS[i];
            }
            i++;
        }
        return R.drawable.icon_unknown;
    }

    public List getCheckedStates() {
        return this.checkedStates;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row inflates the layout once and caches its four views in the holder stored as
            // the view tag.
            holder = new ViewHolder(this);
            convertView = mInflater.inflate(R.layout.file_list_item, null);
            convertView.setTag(holder);
            holder.icon = convertView.findViewById(R.id.fcFileIcon);
            holder.nameText = convertView.findViewById(R.id.fcFileName);
            holder.infoText = convertView.findViewById(R.id.fcFileInfo);
            holder.checkBox = convertView.findViewById(R.id.fcChooseFlag);
        } else {
            // A recycled row takes its views from the cached holder, so every field below must be
            // reset for this position.
            holder = (ViewHolder) convertView.getTag();
        }
        // When isShowParent is true, row 0 is always drawn as the ".." entry, whatever item sits
        // at position 0.
        if ((position == 0) && (this.isShowParent)) {
            holder.icon.setImageResource(R.drawable.icon_folder);
            holder.nameText.setText("..");
            holder.infoText.setText("Parent folder");
            holder.checkBox.setVisibility(View.GONE);
        } else {
            File file = (File) getItem(position);
            holder.nameText.setText(file.getName());
            holder.infoText.setText(describeFile(file));
            if (file.isDirectory()) {
                holder.icon.setImageResource(R.drawable.icon_folder);
                holder.checkBox.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
            } else {
                holder.icon.setImageResource(iconFor(file));
                holder.checkBox.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
            }
        }
        if (isShowCheckBox) {
            // A fresh listener is attached before setChecked, so the restored state is not written
            // into the position the recycled row held before.
            holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
            holder.checkBox.setChecked(checkedStates.get(position));
        }
        return convertView;
    }
}
