/*
 * Loads one MediaStore audio row, shows its title, artist, album, year, MIME type and album art,
 * and lets the user pick a new cover image. The host must be CoverActivity: initView casts the
 * context to it and reads the audio id from it. That id comes from the activity's own MediaStore
 * scan, so the scan has to run first. CoverActivity later reads the trimmed field texts, the album
 * id and the picked image path back through the public getters when it saves.
 */
package com.alvenex.audio.ui.mime.cover;

import android.Manifest;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.alvenex.audio.databinding.FraBasicBinding;
import com.alvenex.audio.utils.GlideEngine;
import com.alvenex.audio.utils.VTBStringUtils;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionDialog;
import com.wyny.muisesvtb.R;

import java.util.ArrayList;

/**
 * 基本信息
 */
public class BasicFragment extends BaseFragment<FraBasicBinding, ActivityViewModel> {
    /**
     * Stays -1 until initView reads a matching row; CoverActivity deletes the album-art row for
     * this id before inserting a new one, so with no row that delete targets id -1.
     */
    private int mAlbumId = -1;
    private Bitmap getAlbumArt(int album_id) {
        Bitmap bm = null;
        try {
            final Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
            Uri uri = ContentUris.withAppendedId(sArtworkUri, album_id);
            ParcelFileDescriptor pfd = mContext.getContentResolver().openFileDescriptor(uri, "r");
            if (pfd != null) {
                bm = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor());
            }
        } catch (Exception e) {
            // 没有封面时返回 null
        }
        return bm;
    }

    /**
     * Path of the picked cover; null until the picker returns a photo, and CoverActivity refuses
     * to save while it is empty.
     */
    private String imgPath;

    public static BasicFragment newInstance() {
        BasicFragment fra = new BasicFragment();
        return fra;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * These getters return trimmed field text that CoverActivity writes into MediaStore; a field
     * still showing the "无" placeholder is skipped for artist and year.
     */
    public String getEtAlbum(){
        return binding.tvAlbum.getText().toString().trim();
    }

    public String getEtClass(){
        return binding.tvClass.getText().toString().trim();
    }


    public String getEtSinger(){
        return binding.tvSinger.getText().toString().trim();
    }


    public String getEtTime(){
        return binding.tvTime.getText().toString().trim();
    }

    public String getEtTitle(){
        return binding.tvTitle.getText().toString().trim();
    }

    public String getImgPath(){
        return imgPath;
    }
    @Override
    public int onSetLayoutId() {
        return R.layout.fra_basic;
    }

    @Override
    public void initView() {
        // The cast fails unless this fragment is hosted by CoverActivity; the id is null when the
        // activity found no row with this file's path.
        String id = ((CoverActivity) mContext).getId();
        String sortOrder = MediaStore.Audio.Media.DEFAULT_SORT_ORDER;

        // Selects only the row whose _ID equals the id. With no match the loop body never runs,
        // the fields keep their layout defaults and mAlbumId stays -1.
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Audio.Media._ID + " = " + id,
                null, sortOrder);
        while (cursor.moveToNext()) {
            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)); //标题
            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));//时长
            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));/*文件大小*/
            String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
            String releaseYear = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR));
            String mime_type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE));
            // Kept for the art lookup just below and for the album-art replacement CoverActivity
            // does on save.
            mAlbumId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            LogUtil.print("---------------", mAlbumId + "");
            Bitmap coverBitmap = getAlbumArt(mAlbumId);
            // With no art, the layout's default image stays in place.
            if (coverBitmap != null) {
                binding.ivHead.setImageBitmap(coverBitmap);
            }
            binding.tvClass.setText(mime_type);
            binding.tvTitle.setText(title);
            // An empty or "<unknown>" artist, or an empty year, shows "无"; CoverActivity treats
            // that text as no value and does not write it back.
            binding.tvSinger.setText(StringUtils.isEmpty(artist) || "<unknown>".equals(artist) ? "无" : artist);
            binding.tvAlbum.setText(album);
            binding.tvTime.setText(StringUtils.isEmpty(releaseYear) ? "无" : releaseYear);
        }
        cursor.close();
    }

    public int getmAlbumId() {
        return mAlbumId;
    }

    @Override
    public void onClickCallback(View view) {
        // Only the cover area reacts; storage permission is asked first, and the picker opens only
        // when it is granted.
        if(view.getId()==R.id.constraintLayout2){
            PermissionDialog.request(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true,
                    VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionDialog.PermissionCallback() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                // Opens a single-photo picker that loads images through
                                // GlideEngine and uses the app's FileProvider authority.
                                com.huantansheng.easyphotos.EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                        .setCount(1)
                                        .setFileProviderAuthority("com.wyny.muisesvtb.fileprovider")
                                        .start(new com.huantansheng.easyphotos.callback.SelectCallback() {
                                            @Override
                                            public void onCancel() {

                                            }

                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                // Only the first photo is taken; setCount(1) limits
                                                // the picker to one.
                                                imgPath = photos.get(0).path;
                                                LogUtil.print("---------------", imgPath);
                                                // The preview replaces whatever album art initView
                                                // put into ivHead.
                                                com.bumptech.glide.Glide.with(mContext).load(imgPath).into(binding.ivHead);

                                            }
                                        });
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
