// Stand-in for the picker screen of Album 1.x, which the library declares in its own manifest (this build merges
// no library manifest, so src/main/AndroidManifest.xml declares it for Album.ACTION_ALBUM). It lists the images in
// the shared Pictures and DCIM folders; a tap answers RESULT_OK with that path in KEY_OUTPUT_IMAGE_PATH_LIST, back
// answers RESULT_CANCELED. No camera, one picture per request.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class AlbumActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(Album.KEY_INPUT_TITLE);
        if (title != null) setTitle(title);
        final ArrayList<String> paths = new ArrayList<>();
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            collect(Environment.getExternalStoragePublicDirectory(dir), paths);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> picked = new ArrayList<>();
                picked.add(paths.get(position));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_PATH_LIST, picked));
                finish();
            }
        });
        setContentView(list);
    }

    private static void collect(File dir, ArrayList<String> into) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f, into);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                into.add(f.getPath());
            }
        }
    }
}
