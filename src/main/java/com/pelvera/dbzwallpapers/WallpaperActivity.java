/*
 * Lets the user browse 100 bundled images in a horizontal gallery of thumbnails, see the selected
 * one full size in a preview, and tap the preview to make it the system wallpaper. The thumbnails
 * and the full images are both found by name through drawable(), so they stay paired by gallery
 * position. show() keeps the current full image's resource id in the field image, and onClick
 * later decodes that id. onCreate calls show(0) first, so a tap before any selection sets
 * image001.
 */
package com.pelvera.dbzwallpapers;

import java.io.IOException;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

public class WallpaperActivity extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Must match the number of imageNNN and imageNNN_thumb drawables, because getIdentifier
     * returns 0 for a name that does not exist.
     */
    private static final int COUNT = 100;

    private ImageView preview;
    /**
     * Resource id of the image now shown in the preview, written only by show() and read by
     * onClick.
     */
    private int image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper);
        preview = (ImageView) findViewById(R.id.preview);
        preview.setOnClickListener(this);
        Gallery gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setAdapter(new ThumbnailAdapter());
        gallery.setOnItemSelectedListener(this);
        show(0);
        Toast.makeText(this, R.string.wallpaper_instructions, Toast.LENGTH_LONG).show();
    }

    /** The drawable of wallpaper number position + 1, e.g. image001 or image001_thumb. */
    private int drawable(int position, String suffix) {
        // %03d pads to three digits, so position 41 gives "image042" and position 99 gives
        // "image100_thumb".
        String name = String.format("image%03d%s", position + 1, suffix);
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    private void show(int position) {
        // Saving the id here keeps the bitmap that onClick installs the same as the image on
        // screen.
        image = drawable(position, "");
        preview.setImageResource(image);
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        show(position);
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void onClick(View v) {
        try {
            // The full-size resource is decoded again on every tap, and the IOException from
            // setBitmap is only logged.
            WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeResource(getResources(), image));
        } catch (IOException e) {
            Log.e("WallpaperActivity", "Could not set the wallpaper", e);
        }
    }

    private class ThumbnailAdapter extends BaseAdapter {
        public int getCount() {
            return COUNT;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh ImageView is built on each call, and convertView is not reused.
            ImageView view = new ImageView(WallpaperActivity.this);
            view.setImageResource(drawable(position, "_thumb"));
            return view;
        }
    }
}
