// Stand-in for PhotoPicker's screens (me.iwf.photopicker, not served): a plain list. Picking: the
// image files in the public Pictures and DCIM folders; tap to choose (up to MAX_COUNT), "完成"
// returns them under SELECTED_PHOTOS (nothing chosen = cancelled). Preview: shows the given photos
// and hands the same list back.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final ListView list = new ListView(this);
        ArrayList<String> preview = getIntent().getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS);
        if (preview != null) {
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, preview));
            list.setSelection(getIntent().getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, preview));
            layout.addView(list);
            setContentView(layout);
            return;
        }
        final int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        final boolean gif = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false);
        final ArrayList<String> photos = new ArrayList<>();
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            // The stub lists only the files directly inside these two folders, because listFiles
            // does not descend into subfolders such as DCIM/Camera. PhotoPicker instead queries
            // MediaStore for images anywhere on the device.
            File[] files = Environment.getExternalStoragePublicDirectory(dir).listFiles();
            if (files == null) continue;
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || (gif && name.endsWith(".gif"))) {
                    photos.add(f.getAbsolutePath());
                }
            }
        }
        if (photos.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有找到照片");
            layout.addView(empty);
        }
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, photos));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = photos.get(position);
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < max) {
                    selected.add(path);
                }
                list.setItemChecked(position, selected.contains(path));
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected));
                }
                finish();
            }
        });
        layout.addView(done);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }
}
