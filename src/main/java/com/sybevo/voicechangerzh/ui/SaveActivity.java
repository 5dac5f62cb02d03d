/*
 * Screen for one saved recording, named by the path and selectType intent extras. It plays the
 * file through the native effect call in normal mode, drives a seek bar and progress text with a
 * countdown timer, and shares the file. The view model supplies the SaveBean whose duration the
 * timer needs, so play must not run before that observer fires. Playback runs on a worker thread,
 * and the return of soundEffect is treated as the end of playback: the worker then clears the play
 * flag on the UI thread. Leaving the foreground stops native playback.
 */
package com.sybevo.voicechangerzh.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

import com.sybevo.voicechangerzh.BaseBindActivity;
import com.sybevo.voicechangerzh.MainActivity;
import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.databinding.ActivitySaveBinding;
import com.sybevo.voicechangerzh.effects.EffectUtil;
import com.sybevo.voicechangerzh.entity.SaveBean;
import com.sybevo.voicechangerzh.util.Common;
import com.sybevo.voicechangerzh.util.TimeUtil;
import com.sybevo.voicechangerzh.util.UriUtil;
import com.sybevo.voicechangerzh.viewmodel.SaveViewModel;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.fmod.FMOD;

public class SaveActivity extends BaseBindActivity<ActivitySaveBinding, SaveViewModel> {

    /**
     * File path from the intent; both play and share use it.
     */
    private String path;
    /**
     * True from the first play until the worker sees soundEffect return. While it is true, play
     * toggles pause and resume instead of starting again.
     */
    private boolean isPlay = false;
    private SaveBean saveBean;
    private ExecutorService executors;
    private CountDownTimer downTimer;
    /**
     * Milliseconds left as of the latest tick; resuming restarts the countdown from this value.
     */
    private long timeRemaining;
    private int selectType;

    @Override
    protected void initData() {
        setHead(getString(R.string.saved));
        setRightImg(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TOP returns to an existing MainActivity and finishes this screen
            // and any screen above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   //清除其上的Activity，使其回到栈顶
            startActivity(intent);
        });
        path = getIntent().getStringExtra("path");
        selectType = getIntent().getIntExtra("selectType", 0);
        // FMOD gets the context before any native effect call made from this screen.
        FMOD.init(this);
        binding.share.setOnClickListener(v -> share());
        binding.play.setOnClickListener(v -> play());
        vm.getSaveBean(path, selectType).observe(this, saveBean -> {
            this.saveBean = saveBean;
        });
    }

    private void play() {
        if (!isPlay) {
            // The worker is created once and reused, so plays run one after another.
            if (executors == null) {
                executors = Executors.newSingleThreadExecutor();
            }
            executors.execute(() -> {
                EffectUtil.soundEffect(path,Common.mode_normal,0,"");
                isPlay = false;
                runOnUiThread(() -> {
                    saveBean.isPlay.set(false);
                });
            });
            // Needs saveBean and its duration set by the view model first.
            downTimeStart(saveBean.duration.get().longValue());
            isPlay = true;
            saveBean.isPlay.set(true);
        } else {
            // Flips the bound icon in step with the native pause or resume. A 0 from
            // soundPausePlay means it plays again, so the countdown goes on from where the pause
            // held it; otherwise the countdown holds.
            saveBean.isPlay.set(!saveBean.isPlay.get());
            if (EffectUtil.soundPausePlay() == 0) {//暂停或继续播放
                downTimeStart(timeRemaining);
            } else {
                downTimer.cancel();
            }
        }

    }

    /**
     * The timer ticks every second for the given milliseconds left of the whole duration.
     */
    private void downTimeStart(long left) {
        // Example: with a duration of 10000 ms, a tick at 4000 ms left gives (10000 - 4000) /
        // 10000 * 100 = 60 on the seek bar and stores 4000 as timeRemaining.
        downTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> {
                    int progress = (int) ((saveBean.duration.get().longValue() - millisUntilFinished) * 1f / saveBean.duration.get().longValue() * 100);
                    binding.sbPlay.setProgress(progress);
                    String duration = TimeUtil.millisToString(saveBean.duration.get().longValue() - millisUntilFinished) + " / " + TimeUtil.millisToString(saveBean.duration.get().longValue());
                    saveBean.durationSize.set(duration);
                    timeRemaining = millisUntilFinished;
                });
            }

            @Override
            public void onFinish() {
                // onFinish only fills the bar to 100; the text keeps the value from the last tick.
                binding.sbPlay.setProgress(100);
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Native playback stops whenever the screen leaves the foreground.
        EffectUtil.soundStop();
    }

    @Override
    protected void onDestroy() {
        // The countdown and the worker thread end with the screen.
        if (downTimer != null) {
            downTimer.cancel();
        }
        if (executors != null) {
            executors.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Sends the file to another app as audio through a Uri from UriUtil; the read-grant flag lets
     * the receiving app open that Uri.
     */
    private void share() {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND); //设置分享行为
        share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share_intent.addCategory(Intent.CATEGORY_DEFAULT);
        share_intent.setType("audio/*"); //设置分享内容的类型
        Uri fileUri = UriUtil.getFileUri(this, "audio/*", new File(path));
        share_intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        share_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(share_intent);
    }
}
