/*
 * Lists bundled music entries from three JSON assets, marks which ones have a downloaded copy on
 * disk, and lets the user download or play them through the hosting AudioListActivity. showList
 * parses the assets on an io thread and joins them in a fixed order. For each entry it looks up
 * the audio URL in the download DAO to fill in the save path. Tapping the download icon hands the
 * URL, chapter and position to the activity, and setDownload later records the saved file and
 * updates that row. Tapping a row plays the saved file, or clears the record if the file has gone
 * missing.
 */
package com.alvenex.audio.ui.mime.audioList;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.dao.MusicDownDao;
import com.alvenex.audio.databinding.FraListAudioBinding;
import com.alvenex.audio.entitys.MusicDbEntity;
import com.alvenex.audio.entitys.MusicDownEntity;
import com.alvenex.audio.ui.adapter.MusicDownloadAdapder;
import com.alvenex.audio.utils.FileUtils;
import com.alvenex.audio.utils.VTBStringUtils;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.utils.LogUtil;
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

public class SoundEffectFragment extends BaseFragment<FraListAudioBinding, ActivityViewModel> implements OnItemClickListener {

    /**
     * Row positions from clicks and from setDownload index straight into this list, so its order
     * must match the adapter's.
     */
    private List<MusicDbEntity> list;
    private MusicDownloadAdapder adapter;
    private MusicDownDao dao;

    public static SoundEffectFragment newInstance() {
        return new SoundEffectFragment();
    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<MusicDbEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MusicDbEntity>> emitter) throws Exception {
                // The joined order is gongqijun, then world, then piano, and this order sets every
                // entry's position.
                List<MusicDbEntity> temp = new ArrayList<>();
                Gson gson = new Gson();
                // Each asset is read as a JSON text and parsed into a list of MusicDbEntity
                // through a TypeToken, which keeps the generic element type.
                List<MusicDbEntity> gongqijun = gson.fromJson(VTBStringUtils.getJson("gongqijun.json", mContext), new TypeToken<List<MusicDbEntity>>() {
                }.getType());
                List<MusicDbEntity> world = gson.fromJson(VTBStringUtils.getJson("worldMusic.json", mContext), new TypeToken<List<MusicDbEntity>>() {
                }.getType());
                List<MusicDbEntity> piano = gson.fromJson(VTBStringUtils.getJson("pianoMusic.json", mContext), new TypeToken<List<MusicDbEntity>>() {
                }.getType());
                temp.addAll(gongqijun);
                temp.addAll(world);
                temp.addAll(piano);
                // mark entries that are already downloaded and still present on disk
                for (int i = 0; i < temp.size(); i++) {
                    // The download record is found by the entry's audio URL, which links an entry
                    // to its saved file.
                    MusicDownEntity entity = dao.query(temp.get(i).getAudio_url());
                    if(entity != null) {
                        // A path is set only when a record exists and its file is still on disk;
                        // otherwise an empty save path marks the entry as not downloaded.
                        if (FileUtils.isPathExist(entity.getSavePath())) {
                            temp.get(i).setSavePath(entity.getSavePath());
                        } else {
                            temp.get(i).setSavePath("");
                        }
                    }else{
                        temp.get(i).setSavePath("");
                    }
                    // The duration is scaled by 1000 into time, for example 90 becomes 90000.
                    temp.get(i).setTime(temp.get(i).getDuration() * 1000);
                }
                emitter.onNext(temp);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MusicDbEntity>>() {
                    @Override
                    public void accept(List<MusicDbEntity> dbEntities) throws Exception {
                        hideLoadingDialog();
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
                        hideLoadingDialog();
                        // Failures, such as an asset that does not parse, close the dialog and log
                        // the message, and leave the list empty.
                        LogUtil.log("----------------------",throwable.getMessage());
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
    public void baseOnClick(View view, int position, Object item) {
        // Only the download icon is handled; clicks on any other view id are ignored.
        switch (view.getId()) {
            case R.id.iv_down:
                ((AudioListActivity) mContext).downMusic(((MusicDbEntity) item).getAudio_url(), ((MusicDbEntity) item).getChaper(), position);
                break;
        }
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<MusicDbEntity>() {
            @Override
            public void onItemClick(View view, int position, MusicDbEntity musicDbEntity) {
                // The DAO is checked again at click time instead of trusting the entry's savePath
                // field, which may be out of date.
                MusicDownEntity entity = dao.query(musicDbEntity.getAudio_url());
                if (entity == null) {
                    // The toast asks the user to download the file first.
                    ToastUtil.show("请先下载文件");
                } else {
                    if (FileUtils.isPathExist(entity.getSavePath())) {
                        ((AudioListActivity) mContext).setPath(entity.getSavePath(), true, entity.getName());
                        adapter.setSe(position);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The toast says the stored file was not found and asks the user to
                        // download it again.
                        ToastUtil.show("存储文件未找到,请重新下载文件");
                        // Deleting the stale record and clearing the save path puts the row back
                        // into its not-downloaded state.
                        dao.delete(entity);
                        list.get(position).setSavePath("");
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // The DAO must exist before showList runs, because the loader queries it for every entry.
        dao = DatabaseManager.getInstance(mContext).getMusicDownDao();
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new MusicDownloadAdapder(mContext, list, R.layout.item_down, this);
        binding.recycler.setAdapter(adapter);
        showList();
    }

    /**
     * Records a finished download for the row at position and refreshes the list. The position
     * must still refer to the same entry as when the download started. The DAO record takes its
     * URL, name and time from that row and its path from the argument.
     */
    public void setDownload(String path, int position) {
        MusicDownEntity entity = new MusicDownEntity();
        entity.setDownUrl(list.get(position).getAudio_url());
        entity.setSavePath(path);
        entity.setName(list.get(position).getChaper());
        entity.setTime(list.get(position).getTime());
        // The record is inserted first so that later clicks find it, and then the in-memory row
        // gets the same path.
        dao.insert(entity);
        list.get(position).setSavePath(path);
        adapter.notifyDataSetChanged();
    }
}
