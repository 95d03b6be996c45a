/*
 * Shows one of three bundled JSON track lists, chosen by the "key" argument, and lets the user
 * download items. showList parses the list on an io thread, gives each entry a save path when
 * MusicDownDao has a record whose file still exists, and fills the adapter on the main thread. A
 * tap on an item's download icon asks for storage permission and calls the presenter;
 * downMusicSuccess then stores a MusicDownEntity and updates the item at that position.
 */
package com.alvenex.audio.ui.mime.main.fra;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.dao.MusicDownDao;
import com.alvenex.audio.databinding.FraListAudioBinding;
import com.alvenex.audio.entitys.MusicDbEntity;
import com.alvenex.audio.entitys.MusicDownEntity;
import com.alvenex.audio.ui.adapter.MusicDownloadTwoAdapder;
import com.alvenex.audio.ui.mime.audioList.MusicDownloadPresenter;
import com.alvenex.audio.ui.mime.audioList.MusicDownloadPresenterImpl;
import com.alvenex.audio.ui.mime.audioList.MusicDownloadView;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.PermissionDialog;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.wyny.muisesvtb.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 音效列表
 */
public class SoundEffectTwoFragment extends BaseFragment<FraListAudioBinding, MusicDownloadPresenter> implements OnItemClickListener, MusicDownloadView {
    /**
     * Download records looked up by audio URL; queried in showList and written in setDownload.
     */
    private MusicDownDao dao;
    /**
     * Passed to the adapter at construction and filled in showList; setDownload reads and updates
     * it by the clicked position.
     */
    private List<MusicDbEntity> list;
    private MusicDownloadTwoAdapder adapter;
    /**
     * Selects the bundled list: "1", "2" or "3"; any other value loads nothing and shows the empty
     * warning.
     */
    private String key;

    /**
     * key is kept in the fragment arguments, which Android restores when it re-creates the
     * fragment.
     */
    public static SoundEffectTwoFragment newInstance(String key) {
        SoundEffectTwoFragment fragment = new SoundEffectTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        // Reads the key set by newInstance from the arguments.
        key = getArguments().getString("key");
        return R.layout.fra_list_audio;
    }

    @SuppressLint("CheckResult")
    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<MusicDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MusicDbEntity>> emitter) throws Exception {
                // A local list, separate from the field, built off the main thread and emitted
                // whole.
                List<MusicDbEntity> list = new ArrayList<>();
                Gson gson = new Gson();
                // Each key maps to one asset file; for example key "2" loads worldMusic.json.
                if (key.equals("1")) {
                    list.addAll(gson.fromJson(VTBStringUtils.getJson("gongqijun.json", mContext),
                            new TypeToken<List<MusicDbEntity>>() {}.getType()));
                } else if (key.equals("2")) {
                    list.addAll(gson.fromJson(VTBStringUtils.getJson("worldMusic.json", mContext),
                            new TypeToken<List<MusicDbEntity>>() {}.getType()));
                } else if (key.equals("3")) {
                    list.addAll(gson.fromJson(VTBStringUtils.getJson("pianoMusic.json", mContext),
                            new TypeToken<List<MusicDbEntity>>() {}.getType()));
                }
                // Each entry gets the record's save path only if that file still exists; otherwise
                // the path is cleared, so a record whose file was deleted counts as not
                // downloaded.
                for (int i = 0; i < list.size(); i++) {
                    MusicDownEntity download = dao.query(list.get(i).getAudio_url());
                    if (download != null && FileUtils.isPathExist(download.getSavePath())) {
                        list.get(i).
                                setSavePath(download.getSavePath());
                    } else {
                        list.get(i).
                                setSavePath("");
                    }
                    // time is duration times 1000, so a duration of 95 gives 95000; setDownload
                    // later copies this value into the record.
                    list.get(i).
                            setTime(list.get(i).
                                    getDuration() * 1000);
                }
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MusicDbEntity>>() {
                    @Override
                    public void accept(List<MusicDbEntity> datas) throws Exception {
                        hideLoadingDialog();
                        // The parsed entries are appended to the field list, which is then given
                        // to the adapter through addAllAndClear.
                        list.addAll(datas);
                        adapter.addAllAndClear(list);
                        // The warning shows only when no entries loaded, for example for an
                        // unknown key; INVISIBLE keeps its layout space when it is hidden.
                        if (list.size() == 0) {
                            binding.tvWarn.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvWarn.setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // On a parse or database error the dialog is closed and the message is
                        // logged; the list stays as it was.
                        hideLoadingDialog();
                        LogUtil.log("----------------------", throwable.getMessage());
                    }
                });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // The presenter, dao and list are all set before showList, which uses dao on the io thread
        // and list on the main thread.
        createPresenter(new MusicDownloadPresenterImpl(this));
        dao = DatabaseManager.getInstance(mContext).getMusicDownDao();
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        // The fragment is the adapter's click listener, so item view clicks reach baseOnClick with
        // their position and item.
        adapter = new MusicDownloadTwoAdapder(mContext, list, R.layout.item_down, this);
        binding.recycler.setAdapter(adapter);
        showList();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void baseOnClick(View view, int position, Object o) {
        // Only the download icon responds; the presenter gets the item's audio URL, its getChaper
        // value and its position, and reports back through downMusicSuccess.
        if (view.getId() == R.id.iv_down) {
            PermissionDialog.request(SoundEffectTwoFragment.this,
                    true,
                    true,
                    "",
                    "当前功能需要使用存储权限,点击确定获取",
                    true,
                    VTBStringUtils.getPersmissionsPrompt(mContext),
                    new PermissionDialog.PermissionCallback() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                presenter.downloadMusic(mContext, ((MusicDbEntity) o).getAudio_url(), ((MusicDbEntity) o).getChaper(), position);
                            }
                        }
                    }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    @Override
    public void downMusicSuccess(String path, int position) {
        // An empty path is treated as a failed save: a toast is shown and nothing is recorded.
        if (StringUtils.isEmpty(path)) {
            ToastUtil.show(getString(R.string.toast_warn_error_save));
        } else {
            setDownload(path, position);
        }
    }

    /**
     * title holds the saved path passed from downMusicSuccess. The record is stored under the
     * item's audio URL so showList can match it on the next load; then the in-memory item is
     * updated and the whole list is redrawn.
     */
    public void setDownload(String title, int position) {
        MusicDownEntity download = new MusicDownEntity();
        download.setDownUrl(list.get(position).getAudio_url());
        download.setSavePath(title);
        download.setName(list.get(position).getChaper());
        download.setTime(list.get(position).getTime());
        dao.insert(download);
        list.get(position).setSavePath(title);
        adapter.notifyDataSetChanged();
    }

    /**
     * Presenter callback that closes the loading dialog.
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


}
