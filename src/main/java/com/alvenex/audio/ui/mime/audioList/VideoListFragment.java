/*
 * Lists videos from the device's MediaStore whose duration falls within a range given by the
 * hosting AudioListActivity, newest first, and passes the selected path to the activity. The query
 * runs on an io thread. Each row's duration comes from the store, or from the file itself when the
 * store reports zero. Rows inside the inclusive min to max range that point at an existing regular
 * file become entries. The sorted list is delivered on the main thread, with a warning text shown
 * when it is empty.
 */
package com.alvenex.audio.ui.mime.audioList;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvenex.audio.databinding.FraListAudioBinding;
import com.alvenex.audio.entitys.VideoListEntity;
import com.alvenex.audio.ui.adapter.VideoListAdapder;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.MediaUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoListFragment extends BaseFragment<FraListAudioBinding, ActivityViewModel> {

    /**
     * The backing list is shared with the adapter, and the loader appends to it.
     */
    private List<VideoListEntity> list;
    private VideoListAdapder adapter;

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<VideoListEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<VideoListEntity>> emitter) throws Exception {
                List<VideoListEntity> temp = new ArrayList<>();
                try {
                    // A null projection, selection and sort order return every column of every
                    // external video row.
                    Cursor mCursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            null, null, null, null);
                    if (null != mCursor && mCursor.getCount() > 0) {
                        // The bounds come from the hosting activity and are compared with
                        // MediaStore's DURATION, which is in milliseconds.
                        long min = ((AudioListActivity) mContext).getMinTime();
                        long max = ((AudioListActivity) mContext).getMaxTime();
                        if (mCursor.moveToFirst()) {
                            while (!mCursor.isAfterLast()) {
                                long time = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                                // The DATA column holds the file path, which is used for the
                                // fallback duration, the File object and the entry URL.
                                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                                // fall back to reading the duration from the file itself
                                if (time == 0) {
                                    time = MediaUtils.getDuration(path);
                                }
                                // Both ends are inclusive; for example, with min 1000 and max
                                // 60000, a video of exactly 60000 is kept and one of 60001 is
                                // skipped.
                                if (time >= min && time <= max) {
                                    long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                                    File file = new File(path);
                                    String name = file.getName();
                                    VideoListEntity entity = new VideoListEntity();
                                    // The file's last-modified time is what the sort below uses.
                                    entity.setLastModified(file.lastModified());
                                    entity.setUrl(path);
                                    // The title is derived from the file name and not from the
                                    // store's title column.
                                    entity.setTitle(MediaUtils.getTitle(name));
                                    entity.setDuration(MediaUtils.formatDuration(time));
                                    entity.setSize(size);
                                    // The entity is built first and kept only if the path is an
                                    // existing regular file, so entries for removed files are
                                    // dropped.
                                    if (file.exists() && file.isFile()) {
                                        temp.add(entity);
                                    }
                                }
                                // The cursor must advance on every pass, including skipped rows,
                                // or the loop would never reach isAfterLast.
                                mCursor.moveToNext();
                            }
                        }
                    }
                    if (mCursor != null) {
                        mCursor.close();
                    }
                } catch (Exception e) {
                    // An exception stops the scan, and the entries collected so far are still
                    // sorted and emitted.
                    e.printStackTrace();
                }
                // newest first
                Collections.sort(temp, new Comparator<VideoListEntity>() {
                    @Override
                    public int compare(VideoListEntity dbEntity, VideoListEntity t1) {
                        // A larger lastModified returns -1 and sorts first; for example, 200 comes
                        // before 100. Equal times return 0, so Collections.sort, which is stable,
                        // keeps their query order.
                        if (dbEntity.getLastModified() > t1.getLastModified()) {
                            return -1;
                        } else if (dbEntity.getLastModified() == t1.getLastModified()) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                // The list is emitted even when it is empty, so the subscriber can show the
                // warning.
                emitter.onNext(temp);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoListEntity>>() {
                    @Override
                    public void accept(List<VideoListEntity> dbEntities) throws Exception {
                        hideLoadingDialog();
                        // Results are appended to the shared list, which is then handed to the
                        // adapter.
                        list.addAll(dbEntities);
                        adapter.addAllAndClear(list);
                        if (list.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On failure the dialog is closed and the list is left unchanged.
                        hideLoadingDialog();
                    }
                });
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_list_audio;
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<VideoListEntity>() {
            @Override
            public void onItemClick(View view, int position, VideoListEntity data) {
                ((AudioListActivity) mContext).setPath(data.getUrl(), false);
                // The tapped row is marked as selected, and all rows are redrawn so the old
                // selection clears.
                adapter.setSe(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        // The list must exist before the adapter is built, because the adapter receives this same
        // instance.
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new VideoListAdapder(mContext, list, R.layout.item_video);
        binding.recycler.setAdapter(adapter);
        showList();
    }


}
