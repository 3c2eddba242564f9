// Stand-in for me.nereo.imagechoose.MultiImageSelectorActivity (multi-image-selector library): lists the device's
// images (and offers the camera), lets the user check up to "max_select_count" of them ("select_count_mode" 0 picks
// one), and returns their file paths in "select_result". Its views are made in code.
package me.nereo.imagechoose;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {
    private static final int REQUEST_CAMERA = 100;
    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;
    private Button doneButton;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        final boolean multi = getIntent().getIntExtra("select_count_mode", 1) == 1;
        ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_list");

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar);
        if (getIntent().getBooleanExtra("show_camera", true)) {
            Button cameraButton = new Button(this);
            cameraButton.setText("拍照");
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera is started without EXTRA_OUTPUT, so it hands back only a small
                    // preview bitmap in "data", and onActivityResult saves that bitmap as the
                    // photo, whereas the library has the camera write the full-size picture to a
                    // temporary file it created.
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                }
            });
            bar.addView(cameraButton);
        }
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(new ArrayList<String>());
            }
        });
        bar.addView(doneButton);
        listView = new ListView(this);
        listView.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        // Each row shows the image's file path as text with a check box, where the library shows a
        // grid of thumbnails.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        for (int i = 0; defaults != null && i < paths.size(); i++) {
            listView.setItemChecked(i, defaults.contains(paths.get(i)));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!multi) {
                    finishWith(new ArrayList<String>());
                } else if (listView.getCheckedItemCount() > maxCount) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                updateDoneButton();
            }
        });
        updateDoneButton();
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + listView.getCheckedItemCount() + "/" + maxCount + ")");
    }

    /** Returns the checked images, then the given ones. */
    private void finishWith(ArrayList<String> extra) {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (listView.isItemChecked(i)) {
                result.add(paths.get(i));
            }
        }
        result.addAll(extra);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }

    /** A photo taken is saved as a file and returned at once with the checked images. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<String> taken = new ArrayList<>();
            taken.add(file.getAbsolutePath());
            finishWith(taken);
        }
    }
}
