/*
 * Shows and edits the tags and encoding choices for one audio file opened in CoverActivity, and
 * hands them back to it through getters. initView finds the file's MediaStore row by the
 * activity's id. It fills in title, artist, album, year and MIME type and loads the current album
 * art. initFormat then reads the sample rate, bitrate and extension from the file itself and
 * builds the fixed rate and bitrate choice lists. Clicks on the cover area open a one-photo picker
 * after a storage permission request, and the format, bitrate and rate rows share one
 * SingleSelectedPop whose pick replaces the matching entity that CoverActivity reads when saving.
 */
package com.sollevik.edit.ui.mime.cover;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.sollevik.edit.R;
import com.sollevik.edit.b.a_2;
import com.sollevik.edit.databinding.VbaFraBasicBinding;
import com.sollevik.edit.utils.GlideEngine;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.pop.SingleSelectedPop;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

public class BasicFragment extends BaseFragment<VbaFraBasicBinding, BasePresenter> {

    /**
     * Stays -1 until initView reads ALBUM_ID from a matching row, and stays -1 if no row matches.
     */
    private int mAlbumId = -1;

    /**
     * Path of the photo picked as the new cover; it is null until a pick, and CoverActivity
     * refuses to save while it is empty.
     */
    private String imgPath;
    /**
     * One popup is reused for all three choice rows; initFormat creates it.
     */
    private SingleSelectedPop pop;
    /**
     * Current choices, whose keys are what getFormat, getRate and getBit return; they are set
     * first in initFormat's try block from the file, then replaced by picks in onClickCallback.
     */
    private SingleSelectedEntity formatEn;
    private SingleSelectedEntity rateEn;
    private SingleSelectedEntity bitEn;
    /**
     * Fixed choice lists filled at the end of initFormat; each key is the bare number (Hz or kbps)
     * and each name is the label shown after a pick.
     */
    private List<SingleSelectedEntity> rateL = new ArrayList<>();
    private List<SingleSelectedEntity> bitL = new ArrayList<>();

    /**
     * 根据专辑ID 获取专辑封面
     * @param albumId 专辑ID
     * @return 专辑封面
     */
    private Bitmap getAlbumArt(int albumId) {
        Bitmap bm = null;
        try {
            final Uri sArtworkUri = Uri
                    .parse("content://media/external/audio/albumart");
            Uri uri = ContentUris.withAppendedId(sArtworkUri, albumId);

            ParcelFileDescriptor pfd = mContext.getContentResolver()
                    .openFileDescriptor(uri, "r");

            if (pfd != null) {
                FileDescriptor fd = pfd.getFileDescriptor();
                bm = BitmapFactory.decodeFileDescriptor(fd);
            }
        } catch (Exception e) {
        }
        return bm;
    }

    /**
     * Writes to tvRate, tvBit and tvFormat, so it needs the binding; initView calls it last. If
     * reading the file fails part way, the catch leaves the later entities unset, but both choice
     * lists are still filled.
     */
    private void initFormat() {
        pop = new SingleSelectedPop(mContext);
        // The cast requires this fragment to be hosted by CoverActivity.
        String audioPath = ((CoverActivity) mContext).getAudioPath();
        try {
            // 获取音频文件采样率
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(audioPath);
            // Track 0 is read as the audio track; a first track without a sample rate starts at
            // 44100, one of the listed choices.
            MediaFormat trackFormat = extractor.getTrackFormat(0);
            int sampleRate = trackFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 44100;
            binding.tvRate.setText(sampleRate + "");
            rateEn = new SingleSelectedEntity(String.valueOf(sampleRate), String.valueOf(sampleRate));
            trackFormat.getString(MediaFormat.KEY_COLOR_FORMAT);
            //获取音频文件码率
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(audioPath);
            String bit = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            // A file without bitrate metadata starts at 128k, one of the listed choices.
            int bitInt = bit == null ? 128000 : Integer.valueOf(bit);
            // Bit/s becomes kbps by integer division: 192000 gives 192, shown as "192kbs", and
            // 127999 gives 127. Non-numeric metadata makes Integer.valueOf throw into the catch.
            binding.tvBit.setText((bitInt / 1000) + "kbs");
            bitEn = new SingleSelectedEntity(String.valueOf(bitInt / 1000), String.valueOf(bitInt /
                    1000));
            // The format is the text after the last dot, so "/music/song.mp3" gives "mp3". With no
            // dot, lastIndexOf returns -1 and the whole path is used.
            binding.tvFormat.setText(audioPath.substring(audioPath.lastIndexOf(".") + 1));
            formatEn = new SingleSelectedEntity(binding.tvFormat.getText().toString(), binding.tvFormat.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rate keys are plain Hz numbers and bit keys plain kbps numbers, the same shape as rateEn
        // and bitEn above, so CoverActivity can put either key straight into its -ar and -b:a
        // options.
        rateL.add(new SingleSelectedEntity("8000", "8000Hz"));
        rateL.add(new SingleSelectedEntity("11025", "11025Hz"));
        rateL.add(new SingleSelectedEntity("16000", "16000Hz"));
        rateL.add(new SingleSelectedEntity("22050", "22050Hz"));
        rateL.add(new SingleSelectedEntity("24000", "24000Hz"));
        rateL.add(new SingleSelectedEntity("44100", "44100Hz"));
        rateL.add(new SingleSelectedEntity("48000", "48000Hz"));
        bitL.add(new SingleSelectedEntity("32", "32Kps"));
        bitL.add(new SingleSelectedEntity("64", "64Kps"));
        bitL.add(new SingleSelectedEntity("96", "96Kps"));
        bitL.add(new SingleSelectedEntity("128", "128Kps"));
        bitL.add(new SingleSelectedEntity("192", "192Kps"));
        bitL.add(new SingleSelectedEntity("256", "256Kps"));
        bitL.add(new SingleSelectedEntity("320", "320Kps"));
    }

    public static BasicFragment newInstance() {
        BasicFragment fra = new BasicFragment();
        return fra;
    }

    @Override
    public void bindEvent() {
        // One handler serves every clickable view in the binding, and onClickCallback dispatches
        // on the view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    /**
     * Returns kbps as text, such as "128"; CoverActivity appends "k" when building the command.
     */
    public String getBit() {
        return bitEn.getKey();
    }

    /**
     * Tag getters return the trimmed text currently in each view, so user edits and the
     * vba_hint_20 placeholder both come through as shown.
     */
    public String getEtAlbum() {
        return binding.tvAlbum.getText().toString().trim();
    }

    public String getEtClass() {
        return binding.tvClass.getText().toString().trim();
    }

    public String getEtSinger() {
        return binding.tvSinger.getText().toString().trim();
    }

    public String getEtTime() {
        return binding.tvTime.getText().toString().trim();
    }

    public String getEtTitle() {
        return binding.tvTitle.getText().toString().trim();
    }

    public String getFormat() {
        return formatEn.getKey();
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getRate() {
        return rateEn.getKey();
    }

    /**
     * Album id of the source row; CoverActivity uses it to delete the old artwork entry.
     */
    public int getmAlbumId() {
        return mAlbumId;
    }

    @Override
    public void initView() {
        // Queries the row whose _ID is the activity's audioId. If the activity found no row,
        // audioId is null and the selection reads "_id = null", which matches nothing, so the loop
        // body never runs.
        String audioId = ((CoverActivity) mContext).getId();
        ContentResolver cr = mContext.getContentResolver();
        String selection = MediaStore.Audio.Media._ID + " = " + audioId;
        //查询数据库获取本地音乐列表
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, selection, null, MediaStore.Audio.Media.TITLE_KEY);
        //每一次取都是取的下一行的数据，
        while (cursor.moveToNext()) {
            String _id = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));  //路径
            String singer = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST)); //歌手
            String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION));  //时长
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE));  //大小
            String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM));//专辑
            String date = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.YEAR));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE));
            // Kept for CoverActivity and also used right away to fetch the current cover.
            mAlbumId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
            VtbLogUtil.e("---------------", mAlbumId + "");
            Bitmap bitmap = getAlbumArt(mAlbumId);
            // The Glide error image applies only when loading the bitmap fails; with no bitmap,
            // the view keeps its layout image.
            if (bitmap != null) {
                //加载专辑封面
                Glide.with(this).load(bitmap)
                        .apply(new RequestOptions().error(R.mipmap.vba_icon_ad))
                        .into(binding.ivHead);
            }

            binding.tvClass.setText(mimeType);
            binding.tvTitle.setText(name);
            // A missing artist, or MediaStore's "<unknown>" marker, shows the vba_hint_20
            // placeholder, and the year uses the same one. CoverActivity compares against that
            // string so the placeholder is not written back as data.
            binding.tvSinger.setText(StringUtils.isEmpty(singer) || "<unknown>".equals(singer) ?
                    getString(R.string.vba_hint_20) : singer);
            binding.tvAlbum.setText(album);
            binding.tvTime.setText(StringUtils.isEmpty(date) ? getString(R.string.vba_hint_20) :
                    date);
        }
        // Runs after the loop, so the format rows and choice lists are set up whether or not a row
        // matched.
        initFormat();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.constraintLayout2) {
            // The picker opens only when the storage permissions are granted; a denial does
            // nothing.
            XXPermissionManager.requestPersmissionsWithoutRepeat(this, true, false,
                    new XXPermissionManager.PermissionListener() {
                        @Override
                        public void requestResult(boolean grant) {
                            if (grant) {
                                EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                        .setCount(1)
                                        .start(new SelectCallback() {
                                            @Override
                                            public void onResult(ArrayList<Photo> photos, boolean
                                                    isOriginal) {
                                                // setCount(1) limits the pick to one photo, so the
                                                // first entry is the choice; once imgPath is set,
                                                // CoverActivity allows saving.
                                                imgPath = photos.get(0).path;
                                                VtbLogUtil.e("---------------", imgPath);
                                                Glide.with(mContext).load(imgPath)
                                                        .into(binding.ivHead);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.con_format) {
            // Format choices come from a_2.b(mContext). The chosen key is shown as it is, while
            // the bitrate and rate rows below show the entity name.
            pop.showPop(view, a_2.b(mContext), formatEn, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    formatEn = (SingleSelectedEntity) data;

                    binding.tvFormat.setText(formatEn.getKey());
                }
            });
        } else if (id == R.id.con_bit) {
            pop.showPop(view, bitL, bitEn, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    bitEn = (SingleSelectedEntity) data;

                    binding.tvBit.setText(bitEn.getName());
                }
            });
        } else if (id == R.id.con_rate) {
            pop.showPop(view, rateL, rateEn, new BaseAdapterOnClick() {
                @Override
                public void baseOnClick(View view, int position, Object data) {
                    rateEn = (SingleSelectedEntity) data;

                    binding.tvRate.setText(rateEn.getName());
                }
            });
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.vba_fra_basic;
    }
}
