/*
 * Lists saved recordings in a RecyclerView fed by the view model and lets each row play, share,
 * rename or delete its file. Playback goes through the native effect calls on one worker thread.
 * oldPlay and oldMore remember the last row whose play icon or more menu was switched on, so the
 * next click can switch it off. The more button opens one shared popup whose buttons are rebound
 * to the clicked row on every click. Share, rename and delete each stop native playback and close
 * the popup first, and leaving the screen stops playback and clears both row flags.
 */
package com.sybevo.voicechangerzh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevo.voicechangerzh.BR;
import com.sybevo.voicechangerzh.BaseBindActivity;
import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.adapter.SaveListAdapter;
import com.sybevo.voicechangerzh.databinding.ActivitySaveListBinding;
import com.sybevo.voicechangerzh.effects.EffectUtil;
import com.sybevo.voicechangerzh.entity.SaveBean;
import com.sybevo.voicechangerzh.util.AppContext;
import com.sybevo.voicechangerzh.util.Common;
import com.sybevo.voicechangerzh.util.DialogUtil;
import com.sybevo.voicechangerzh.util.DoubleClickHelper;
import com.sybevo.voicechangerzh.util.FileUtils;
import com.sybevo.voicechangerzh.util.NavigationBarHeight;
import com.sybevo.voicechangerzh.util.SharedPreferencesUtil;
import com.sybevo.voicechangerzh.util.UriUtil;
import com.sybevo.voicechangerzh.viewmodel.SaveListViewModel;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.fmod.FMOD;

public class SaveListActivity extends BaseBindActivity<ActivitySaveListBinding, SaveListViewModel> implements PopupWindow.OnDismissListener {

    private RecyclerView rv;

    private SaveListAdapter<SaveBean> adapter;
    /**
     * Index of the row whose more menu is marked open, or -1 before any click.
     */
    private int oldMore = -1;
    /**
     * Index of the row last started or stopped from its play button, or -1.
     */
    private int oldPlay = -1;
    private PopupWindow pop;
    private View popView;
    private Dialog dialog;
    private ExecutorService executorService;
    private List<SaveBean> list;

    @Override
    protected void initData() {
        setHead(getString(R.string.saved));
        rv = binding.rv;

        binding.root.setPadding(0, (int) getResources().getDimension(R.dimen.padding_top), 0, NavigationBarHeight.getNavigationBarHeight(this));     //顶部留出间距，底部留出导航栏高度

        FMOD.init(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SaveListAdapter<>(this, R.layout.item_save, BR.data);
        rv.setAdapter(adapter);
        // Each emission replaces the adapter's data.
        vm.getSaveBean().observe(this, list -> {
            this.list = list;
            adapter.setNewData(list);
        });
        // A single worker means only one soundEffect call runs at a time; a new play waits behind
        // one still running.
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        adapter.setOnItemClickListener((view, position) -> {
            itemClick(view, position);
        });
    }

    private void itemClick(View view, int position) {
        List<SaveBean> lists = adapter.getLists();
        if (view.getId() == R.id.click) {
            if (oldMore != -1) {
                // The catch covers an old index that no longer fits the list after the data
                // changed.
                try {
                    lists.get(oldMore).isClick.set(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            lists.get(position).isClick.set(true);
            oldMore = position;
            if (popView == null) {
                popView = getLayoutInflater().inflate(R.layout.save_pop, null);
            }
            // Handlers are set again on each click so they act on this position, because popView
            // and pop are built only once.
            popView.findViewById(R.id.share).setOnClickListener(v -> {
                share(lists.get(position));
            });
            popView.findViewById(R.id.rename).setOnClickListener(v -> {
                rename(lists.get(position));
            });
            popView.findViewById(R.id.delete).setOnClickListener(v -> {
                delete(position);
            });
            if (pop == null) {
                // Focusable popup that closes on an outside touch; any dismissal calls onDismiss
                // below, which clears the row's more flag.
                pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        true);
                pop.setOutsideTouchable(true);
                pop.setOnDismissListener(this);
            }
            // A second click while the popup is showing closes it.
            if (pop.isShowing()) {
                pop.dismiss();
            } else {
                pop.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
            }
        } else if (view.getId() == R.id.play) {
            // Rapid repeat taps are ignored.
            if (DoubleClickHelper.isFastDoubleClick()) {
                return;
            }
            if (oldPlay != -1) {
                try {
                    lists.get(oldPlay).isPlay.set(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            lists.get(position).isPlay.set(true);
            // A 0 from isPlaying is treated as playing, so the sound stops. If the tapped row is
            // the one last played, that stop is all that happens, so a second tap stops it.
            // Example: row 2 playing, tap row 5: row 2's icon goes off, the sound stops, row 5
            // plays and oldPlay becomes 5.
            if (EffectUtil.isPlaying() == 0) {
                EffectUtil.soundStop();
                if (oldPlay != position) {
                    playItem(position, lists);
                }
            } else {
                playItem(position, lists);
            }
            oldPlay = position;
        }
    }

    private void playItem(int position, List<SaveBean> lists) {
        executorService.execute(() -> {
            try {
                // The worker waits in this call until it returns; then the row's play icon is
                // cleared on the UI thread.
                EffectUtil.soundEffect(lists.get(position).path.get(),Common.mode_normal,0,"");
                runOnUiThread(() -> {
                    try {
                        // The catch covers a list that changed while the sound played.
                        lists.get(position).isPlay.set(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    private void delete(int position) {
        EffectUtil.soundStop();
        pop.dismiss();
        // The row is read from the adapter at the position captured when the popup buttons were
        // bound.
        SaveBean saveBean = adapter.getItem(position);      //获取该item
        File file = new File(saveBean.path.get());          //获取该item对应file
        FileUtils.delete(file);                             //删除该file
        // The view model is asked for the list again once the file is gone.
        vm.getSaveBean();
    }

    private void rename(SaveBean saveBean) {
        EffectUtil.soundStop();
        saveBean.isClick.set(false);
        pop.dismiss();
        // Rename is offered only for a row with a non-empty name, and the dialog starts filled
        // with that name.
        if (!saveBean.name.get().isEmpty()) {
            dialog = DialogUtil.showDialog(this, saveBean.name.get(), name -> {
                List<SaveBean> lists = adapter.getLists();
                boolean exists = false;
                for (int i = 0; i < lists.size(); i++) {
                    // A name equal to any listed name, this row's own included, is refused with a
                    // toast and the file is left alone.
                    if (lists.get(i).name.get().equals(name)) {
                        exists = true;
                        Toast.makeText(AppContext.getApplication(), getString(R.string.file_exists), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (!exists) {
                    // The audio type is stored in preferences keyed by path, so it is read under
                    // the old path and written again under the new one.
                    int audioType = SharedPreferencesUtil.getAudioType(saveBean.path.get());
                    File file = FileUtils.renameFile(saveBean.path.get(), FileUtils.saveWavSave(name));
                    saveBean.path.set(file.getAbsolutePath());
                    SharedPreferencesUtil.setValue(file.getAbsolutePath(), audioType);
                    if (file != null && file.exists()) {
                        saveBean.name.set(name);
                        adapter.notifyDataSetChanged();
                    }
                }
                // The dialog closes whether or not the rename went ahead.
                DialogUtil.cancel(dialog, this);
            });
        }
    }

    private void share(SaveBean saveBean) {
        EffectUtil.soundStop();
        saveBean.isClick.set(false);
        pop.dismiss();
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND); //设置分享行为
        share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share_intent.addCategory(Intent.CATEGORY_DEFAULT);
        share_intent.setType("audio/*"); //设置分享内容的类型
        File file = new File(saveBean.path.get());
        Uri fileUri = UriUtil.getFileUri(this, "audio/*", file);
        share_intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(share_intent);
    }

    @Override
    protected void onPause() {
        try {
            // Native playback is stopped only when isPlaying reports 0.
            if (EffectUtil.isPlaying() == 0) {
                EffectUtil.soundStop();
            }
            // With an index of -1, get throws, and the catch below skips any remaining step.
            adapter.getLists().get(oldPlay).isPlay.set(false);
            adapter.getLists().get(oldMore).isClick.set(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // shutdown still lets a play already queued run, but accepts no new ones.
        executorService.shutdown();
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        try {
            // However the popup closes, the more flag of the last clicked row is cleared.
            adapter.getLists().get(oldMore).isClick.set(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
