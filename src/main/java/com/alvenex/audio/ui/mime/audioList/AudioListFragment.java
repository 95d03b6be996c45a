/*
 * Lists audio files on the device from MediaStore for the host AudioListActivity, which this
 * fragment requires because it casts its context to that class. A background query keeps the
 * entries with a known extension, a duration inside the host's min/max bounds and an existing
 * regular file. It sorts them newest first and shows them in a list. Tapping a row reports its
 * path to the host as audio and highlights that row.
 */
package com.alvenex.audio.ui.mime.audioList;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvenex.audio.databinding.FraListAudioBinding;
import com.alvenex.audio.ui.adapter.AudioListAdapder;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.entity.AudioInfo;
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

public class AudioListFragment  extends BaseFragment<FraListAudioBinding, ActivityViewModel> {
    /**
     * Takes no arguments. The whole list comes from MediaStore and the host's duration bounds.
     */
    public static AudioListFragment newInstance() {
        AudioListFragment fragment = new AudioListFragment();
        return fragment;
    }
    private AudioListAdapder adapter;

    /**
     * The adapter is given this list in initView. Query results are added to it on the main
     * thread.
     */
    private List<AudioInfo> list;
    @Override
    public void initView() {
        list =new ArrayList<>();
        LinearLayoutManager manager =new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new AudioListAdapder(mContext, list, R.layout.item_audio);
        binding.recycler.setAdapter(adapter);
        // The query starts in initView, after the adapter exists, because the subscriber fills
        // that adapter.
        showList();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_list_audio;
    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * Runs the query on an io thread and fills the list on the main thread. The loading dialog is
     * hidden on both success and error.
     */
    private void showList(){
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<AudioInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AudioInfo>> emitter) throws Exception {
                List<AudioInfo> localList = new ArrayList<AudioInfo>();
                Cursor cursor = null;
                try {
                    ContentResolver resolver =mContext.getContentResolver();
                    Uri insideUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    // The query sorts by title key, but that order is replaced by the lastModified
                    // sort before the list is emitted.
                    String sortOrder = MediaStore.Audio.Media.TITLE_KEY;

                    cursor = resolver.query(insideUri, null, null, null, sortOrder);
                    // A missing or empty cursor emits an empty list at once, and the finally block
                    // still closes any cursor.
                    if(cursor == null || cursor.getCount() <= 0){
                        emitter.onNext(localList);
                        return;
                    }
                    // The cast needs the host to be AudioListActivity. A failure here is caught
                    // below, and the list so far, which is empty, is still emitted.
                    long minTime = ((AudioListActivity)mContext).getMinTime();
                    long maxTime = ((AudioListActivity)mContext).getMaxTime();
                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            long duration = cursor
                                    .getLong(cursor
                                            .getColumnIndex(MediaStore.Audio.Media.DURATION));
                            String path = cursor.getString(cursor
                                    .getColumnIndex(MediaStore.Audio.Media.DATA));
                            // Only mp3, wav, m4a, ogg and aac are kept. For example, a ".flac"
                            // path maps to "0" and is dropped by the check below.
                            String audioType ="";
                            if (path.endsWith(".mp3")) {
                               audioType ="mp3";
                            } else if (path.endsWith(".wav")) {
                                audioType ="wav";
                            } else if (path.endsWith(".m4a")) {
                                audioType ="m4a";

                            } else if (path.endsWith(".ogg")) {
                                audioType ="ogg";

                            } else if (path.endsWith(".aac")) {
                                audioType ="aac";

                            }else {
                               audioType ="0";
                            }
                            // the file's own duration is only used for filtering when MediaStore has none
                            long filterDuration = duration;
                            // When MediaStore reports 0, the duration is read from the file
                            // itself. Only this filter uses the value.
                            if (duration ==0)
                            {
                                filterDuration = MediaUtils.getDuration(path);
                            }

                            // With the default bounds of 2000 and 3,600,000 ms, a 1500 ms clip is
                            // dropped and a 180,000 ms clip is kept.
                            if (!audioType.equals("0") &&(filterDuration >= minTime && filterDuration <=maxTime)) {
                                long id = cursor.getLong(cursor
                                        .getColumnIndex(MediaStore.Audio.Media._ID));//音乐id
                                String artist = cursor.getString(cursor
                                        .getColumnIndex(MediaStore.Audio.Media.ARTIST));//艺术家
                                cursor.getString(cursor
                                        .getColumnIndex(MediaStore.Audio.Media.TITLE));
                                long size = cursor.getLong(cursor
                                        .getColumnIndex(MediaStore.Audio.Media.SIZE));
                                File dResult = new File(path);
                                String name = dResult.getName();

                                AudioInfo info = new AudioInfo();
                                info.setLastModified(dResult.lastModified());
                                info.setId(id);
                                info.setPath(path);
                                info.setName(MediaUtils.formatDisplayName(name));
                                // The shown duration comes from MediaStore's column, not from
                                // filterDuration.
                                info.setDuration(MediaUtils.formatDuration(duration));
                                if (artist == null)
                                {
                                    info.setArtist("");
                                }else
                                {
                                    info.setArtist(MediaUtils.formatDisplayName(artist));
                                }
                                info.setSize(size);
                                info.setType(audioType);
                                  // Rows whose file no longer exists, or is not a regular file,
                                  // are skipped even when they pass the filter.
                                  if (dResult.exists() &&dResult.isFile() ){
                                      localList.add(info);
                                  }
                            }
                            cursor.moveToNext();
                        }
                    }
                } catch(Exception e){
                    // After an exception the rows collected so far are still sorted and emitted,
                    // so a partial list can appear.
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Sorts newest first. For example, entries with lastModified 2000 and 1000 compare
                // as -1, so the 2000 one comes first.
                Collections.sort(localList, new Comparator<AudioInfo>(){
                    @Override
                    public int compare(AudioInfo vi1, AudioInfo vi2) {
                        if(vi1.getLastModified() > vi2.getLastModified()){
                            return -1;
                        }else if(vi1.getLastModified() == vi2.getLastModified()){
                            return 0;
                        }else{
                            return 1;
                        }
                    }
                });
                emitter.onNext(localList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AudioInfo>>() {
                    @Override
                    public void accept(List<AudioInfo> audioInfos) throws Exception {
                        hideLoadingDialog();
                        // The results are added to the backing list, and then the adapter is given
                        // that list to replace its contents.
                        list.addAll(audioInfos);
                        adapter.addAllAndClear(list);
                        // The warning text shows only when no audio passed the filters.
                        if (list.size() ==0)
                        {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        }else
                            binding.tvWarn.setVisibility(View.INVISIBLE);

                    }
                }, new Consumer<Throwable>() {
                                           @Override
                                           public void accept(Throwable throwable) throws Throwable {
                                               // An error only hides the loading dialog. The list
                                               // and the warning text stay unchanged.
                                               hideLoadingDialog();
                                           }
                                       }
                );

    }



    @Override
    public void bindEvent() {
        // A tap sends the path to the host with isAudio true, so the save button uses the file
        // directly without extraction.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AudioInfo>() {
            @Override
            public void onItemClick(View itemView, int position, AudioInfo data) {
                ((AudioListActivity)mContext).setPath(data.getPath(),true);
                // Marks the tapped row as selected and redraws all rows so the previous selection
                // is cleared.
                adapter.setSe(position);
                adapter.notifyDataSetChanged();

            }
        });
    }
}
