// Stand-in for EasyPhotos' album screen: lists the device's videos or pictures from the MediaStore
// and hands the tapped ones to the callback of the pending request (EasyPhotos.pending).
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wyny.muisesvtb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the device's pictures or videos from MediaStore as a plain list and answers on taps alone:
 * each tap adds a file once, and the result goes out as soon as count files are picked. The
 * EasyPhotos album screen is a grid where picks can be unchecked and are confirmed with a done
 * button; here a pick cannot be undone.
 */
public class EasyPhotosActivity extends Activity {
    private EasyPhotos.AlbumBuilder request;
    private final List<Photo> items = new ArrayList<>();
    private final ArrayList<Photo> picked = new ArrayList<>();
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = EasyPhotos.pending;
        if (request == null) {
            finish();
            return;
        }
        setTitle(request.onlyVideo ? R.string.easy_photos_title_video : R.string.easy_photos_title_image);
        load();
        ListView list = new ListView(this);
        list.setAdapter(new Adapter());
        TextView empty = new TextView(this);
        empty.setText(R.string.easy_photos_empty);
        empty.setGravity(Gravity.CENTER);
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        setContentView(root);
    }

    private void load() {
        Uri uri = request.onlyVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DURATION};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null) {
                return;
            }
            int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int size = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
            int duration = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);
            while (cursor.moveToNext()) {
                String path = data < 0 ? null : cursor.getString(data);
                long ms = duration < 0 ? 0 : cursor.getLong(duration);
                if (path == null || (request.onlyVideo && (ms < request.minDurationMs || ms > request.maxDurationMs))) {
                    continue;
                }
                items.add(new Photo(path, size < 0 ? new File(path).length() : cursor.getLong(size), ms));
            }
        }
    }

    private void pick(Photo photo) {
        if (!picked.contains(photo)) {
            picked.add(photo);
        }
        if (picked.size() >= request.count && !answered) {
            answered = true;
            EasyPhotos.pending = null;
            finish();
            request.callback.onResult(picked, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving without a full pick (back key, finish) cancels the request.
        if (request != null && !answered && isFinishing()) {
            answered = true;
            EasyPhotos.pending = null;
            request.callback.onCancel();
        }
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(EasyPhotosActivity.this);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView thumb = new ImageView(EasyPhotosActivity.this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(thumb, new LinearLayout.LayoutParams(pad * 8, pad * 8));
            LinearLayout texts = new LinearLayout(EasyPhotosActivity.this);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(pad, 0, 0, 0);
            row.addView(texts);
            TextView name = new TextView(EasyPhotosActivity.this);
            TextView text = new TextView(EasyPhotosActivity.this);
            texts.addView(name);
            texts.addView(text);
            Photo photo = items.get(position);
            row.setOnClickListener(v -> pick(photo));
            String info = String.format(Locale.US, "%.1f MB", photo.size / 1048576.0);
            if (request.onlyVideo) {
                long s = photo.duration / 1000;
                info = String.format(Locale.US, "%d:%02d  ", s / 60, s % 60) + info;
            }
            name.setText(new File(photo.path).getName());
            text.setText(info);
            request.engine.loadPhoto(EasyPhotosActivity.this, photo.path, thumb);
            return row;
        }
    }
}
