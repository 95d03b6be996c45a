/*
 * Shows the stored recordings for one key in a vertical list and passes the chosen file's path to
 * the hosting AudioListActivity. newInstance puts the key in the fragment arguments, and
 * onSetLayoutId reads it back. initView then sets up the DAO, the shared list and the adapter, and
 * starts loading. Loading queries records by key on an io thread and drops records whose file no
 * longer exists. It then fills the list on the main thread and shows a warning text when nothing
 * remains.
 */
package com.alvenex.audio.ui.mime.audioList;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvenex.audio.dao.DatabaseManager;
import com.alvenex.audio.dao.RecordDao;
import com.alvenex.audio.databinding.FraListAudioBinding;
import com.alvenex.audio.entitys.RecordEntity;
import com.alvenex.audio.ui.adapter.AudioListTwoAdapder;
import com.alvenex.audio.utils.FileUtils;
import com.viterbi.common.base.ActivityViewModel;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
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

public class RecorderListFragment extends BaseFragment<FraListAudioBinding, ActivityViewModel> {
    private RecordDao dao;
    private String key;
    /**
     * The backing list is shared with the adapter, and the loader appends its results to it.
     */
    private List<RecordEntity> list;
    private AudioListTwoAdapder adapter;

    /**
     * The key is stored under "key", where onSetLayoutId reads it, so the fragment must be built
     * here or given that argument some other way.
     */
    public static RecorderListFragment newInstance(String key) {
        RecorderListFragment fragment = new RecorderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RecordEntity>> emitter) throws Exception {
                // The query runs on the io scheduler, so the DAO is never touched on the main
                // thread.
                List<RecordEntity> temp = dao.findByFunction(key);
                // keep only records whose file still exists
                List<RecordEntity> temp2 = new ArrayList<>();
                // For example, if 5 records match and 2 of their paths are gone, only 3 are
                // emitted.
                for(int i = 0;i < temp.size();i ++){
                    if(FileUtils.isPathExist(temp.get(i).getPath())){
                        temp2.add(temp.get(i));
                    }
                }
                emitter.onNext(temp2);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RecordEntity>>() {
                    @Override
                    public void accept(List<RecordEntity> dbEntities) throws Exception {
                        hideLoadingDialog();
                        // Results are appended to the shared list, which is then handed to the
                        // adapter as a whole.
                        list.addAll(dbEntities);
                        adapter.addAllAndClear(list);
                        // INVISIBLE hides the warning but keeps its layout space.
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
        // Reads the key here because getArguments holds what newInstance set; a fragment created
        // without arguments would fail at this call.
        key = getArguments().getString("key");
        return R.layout.fra_list_audio;
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<RecordEntity>() {
            @Override
            public void onItemClick(View view, int position, RecordEntity data) {
                ((AudioListActivity) mContext).setPath(data.getPath(), true);
                // The tapped position is marked as selected, and then all rows are redrawn so the
                // previous selection clears.
                adapter.setSe(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        // The DAO must be ready before showList runs, because the loader calls it.
        dao = DatabaseManager.getInstance(mContext).getRecordDao();

        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        // The adapter is given the same list instance that the loader appends to.
        adapter = new AudioListTwoAdapder(mContext, list, R.layout.item_audio);
        binding.recycler.setAdapter(adapter);
        showList();
    }


}
