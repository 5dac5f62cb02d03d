/*
 * Runs the main recording screen. A tap on the record button checks the record permission, then
 * toggles between starting and stopping a recording in the view model. While recording, a
 * one-minute countdown feeds random bars to the wave view. The delete and select buttons either
 * discard the take or pass its saved path to the voice changer screen. The fields isRecord, cdt
 * and path are shared between the click handlers, the timer callbacks and onPause, and onPause
 * resets all of them. msoundEffect applies a chosen effect to a fixed source file on a background
 * thread.
 */
package com.sybevo.voicechangerzh;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;

import com.sybevo.voicechangerzh.databinding.ActivityMainBinding;
import com.sybevo.voicechangerzh.effects.EffectUtil;
import com.sybevo.voicechangerzh.effects.PermissionUtil;
import com.sybevo.voicechangerzh.ui.SaveListActivity;
import com.sybevo.voicechangerzh.ui.SettingActivity;
import com.sybevo.voicechangerzh.ui.VoiceChangerActivity;
import com.sybevo.voicechangerzh.util.Common;
import com.sybevo.voicechangerzh.util.DialogUtil;
import com.sybevo.voicechangerzh.util.FileUtils;
import com.sybevo.voicechangerzh.view.WaveView;
import com.sybevo.voicechangerzh.viewmodel.MainViewModel;

import java.util.Random;

public class MainActivity extends BaseBindActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Flipped by each accepted record tap; it is set back to false by a stop tap, by the timer's
     * onFinish and by onPause.
     */
    boolean isRecord = false;
    /**
     * Filled by the observer registered in toRecord and read by sendChanger, so it stays null
     * until that LiveData has emitted at least once.
     */
    private String path;
    public static final int record_request_code = 100;
    private CountDownTimer cdt;
    WaveView waveView;
    /**
     * Used only to make fake wave amplitudes, not to measure the microphone.
     */
    Random random = new Random();
    @Override
    protected void initData() {
        // Cached here because the timer callbacks and onPause use it after initData has returned.
        waveView = binding.waveView;
        // Lets the LiveData-backed expressions in the layout observe for as long as this activity
        // is alive.
        binding.setLifecycleOwner(this);
        binding.record.setOnClickListener(v -> record());
        binding.recordDel.setOnClickListener(v -> {
            // Clears the take in the view model first, then wipes the drawn bars so the screen
            // matches it.
            vm.del();
            waveView.clear();
        });
        binding.recordSelect.setOnClickListener(v -> sendChanger());
        binding.list.setOnClickListener(v -> startActivity(new Intent(this, SaveListActivity.class)));
        binding.setting.setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));

        // The dialog is shown every time initData runs, and its completion callback does nothing.
        DialogUtil.decisionDialog(this, () -> {

        });
    }

    private void record() {
        // A true result means recording can start now; otherwise recording starts later from
        // onRequestPermissionsResult.
        if (PermissionUtil.permissionRecord(this, record_request_code)) {
            toRecord();
        }
    }

    private void toRecord() {
        // Taps are ignored while displaySelectDel is true, which is also the flag that makes the
        // delete and select buttons visible. With no Main value yet, the tap is allowed.
        if (vm.getMainLiveData().getValue() == null ||
                !vm.getMainLiveData().getValue().displaySelectDel.get()) {
            if (!isRecord) {
                // Each value the returned LiveData emits overwrites path, so sendChanger uses the
                // latest one.
                vm.startRecord().observe(this, main ->
                        path = main.path.get());
                isRecord = true;
                // Runs for 60000 ms with a tick every 300 ms, giving about 200 bars before
                // onFinish marks the wave as over.
                cdt = new CountDownTimer(1000 * 60, 300) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // nextInt(100) yields a value from 0 to 99.
                        waveView.putValue(random.nextInt(100));
                    };

                    @Override
                    public void onFinish() {
                        isRecord = false;
                        waveView.setHasOver(true);
                    }
                };
                cdt.start();
            } else {
                // A second tap stops the view model first, then countDownFinish cancels the timer
                // and finishes the wave.
                vm.stopRecord();
                isRecord = false;
                countDownFinish();

            }
        }
    }

    /**
     * cancel() stops the ticks but does not call onFinish, so onFinish is called by hand to leave
     * the same state as a natural expiry. It does nothing before the first recording.
     */
    private void countDownFinish(){
        if (cdt != null) {
            cdt.cancel();
            cdt.onFinish();
        }
    }

    private void sendChanger() {
        Intent intent = new Intent(this, VoiceChangerActivity.class);
        // The extra stored under "path" is whatever FileUtils.saveWav returns for the current
        // path.
        intent.putExtra("path", FileUtils.saveWav(path));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission aborts, and so does an empty result array (an interrupted request).
        // The request code is not checked.
        if (grantResults.length == 0) {
            return;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Reached only when the result array holds at least one entry and every entry is granted.
        toRecord();
    }


    @Override
    protected void onPause() {
        // Stops the recording and resets the view model before the timer and wave are cleared, so
        // the screen comes back idle.
        vm.stopRecord();
        vm.defaultMain();
        isRecord = false;
        countDownFinish();
        waveView.clear();
        super.onPause();
    }

    // 本地音效处理：文件地址及使用模式
    private static final String FILENAME = "a.mp3";
    /**
     * Runs on a new thread so the effect work stays off the UI thread. Each button id picks a
     * mode, and all modes read a.mp3 from the source directory and get the same a.wav output path.
     * The third argument is 0 only for btn_luoli; any other id does nothing.
     */
    public void msoundEffect(final View v){
        new Thread(() -> {
            String sourcePath = FileUtils.getAudioSourceDir(this) +
                    FILENAME;
            String outPath = FileUtils.getAudioEffectDir(this) +
                    "a.wav";

            switch(v.getId()){
                case R.id.btn_normal:
                    EffectUtil.soundEffect(sourcePath,Common.mode_normal,1,outPath);
                    break;
                case R.id.btn_luoli:
                    EffectUtil.soundEffect(sourcePath,Common.mode_ll,0,outPath);
                    break;
                case R.id.btn_dashu:
                    EffectUtil.soundEffect(sourcePath,Common.mode_ds,1,outPath);
                    break;
                case R.id.btn_jingsong:
                    EffectUtil.soundEffect(sourcePath,Common.mode_js,1,outPath);
                    break;
                case R.id.btn_gaoguai:
                    EffectUtil.soundEffect(sourcePath,Common.mode_gg,1,outPath);
                    break;
                case R.id.btn_kongling:
                    EffectUtil.soundEffect(sourcePath,Common.mode_kl,1,outPath);
                    break;
            }
        }).start();
    }
}
