/*
 * Drives a microphone recording of at most one minute and publishes its UI state through a Main
 * held in mainLiveData. startRecord names the file by timestamp and starts both the recorder and a
 * one-second timer, whose ticks post an elapsed-seconds label. The recording is stopped either by
 * the timer's end or by stopRecord; both reset the counter and set displaySelectDel. del removes
 * the PCM and WAV files for the fileName set by startRecord on a worker thread, then clears
 * fileName and resets the state to a fresh Main.
 */
package com.sybevo.voicechangerzh.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sybevo.voicechangerzh.AudioRecordUtil;
import com.sybevo.voicechangerzh.entity.Main;
import com.sybevo.voicechangerzh.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainViewModel extends ViewModel {
    public MutableLiveData<Main> mainLiveData;
    private CountDownTimer countDownTimer;
    /**
     * 60000 ms caps a recording at one minute. When it runs out, onFinish stops the recorder and
     * resets the seconds counter, so the next recording counts from 0.
     */
    private int max_time = 1000 * 60;
    /**
     * Seconds elapsed in the current recording; onTick shows it, and it is reset to 0 when the
     * timer ends or is cancelled.
     */
    private int time = 0;
    //保存的文件名称
    private String fileName;

    public MutableLiveData<Main> getMainLiveData() {
        if (mainLiveData == null) {
            mainLiveData = new MutableLiveData<>();
        }
        return mainLiveData;
    }

    /**
     * Requires mainLiveData to exist and hold a value, because getValue() is dereferenced
     * directly.
     */
    public void setDisplayStatus(boolean display) {
        mainLiveData.getValue().displaySelectDel.set(display);
    }

    /**
     * 将数据恢复为默认的
     */
    public void defaultMain() {
        // postValue lets del call this from its worker thread.
        mainLiveData.postValue(new Main());
    }

    /**
     * 删除刚才被录下来的麦克风音频
     */
    public MutableLiveData<Boolean> del() {
        // Starts as false and becomes true once both files are deleted.
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>(false);
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            //删除 PCM 文件
            FileUtils.delete(new File(FileUtils.savePcm(fileName)));
            //删除音效文件
            FileUtils.delete(new File(FileUtils.saveWav(fileName)));
            mutableLiveData.postValue(true);
            fileName = null;
            defaultMain();
        });
        executorService.shutdown();
        return mutableLiveData;
    }

    /**
     * 开始录音
     */
    public MutableLiveData<Main> startRecord() {
        if (mainLiveData == null) {
            mainLiveData = new MutableLiveData<>();
        }
        //获取当前时间
        fileName = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis()));
        AudioRecordUtil.getInstance().createDefaultAudio(fileName);
        //然后开始
        AudioRecordUtil.getInstance().startRecord(null);
        //设置初始化状态
        Main main = new Main();
        main.path.set(fileName);
        // 开始计时
        countDownTimer = new CountDownTimer(max_time, 1000) {   //1分钟后停止录制
            @Override
            public void onTick(long millisUntilFinished) {
                main.isRecord.set(true);
                // Pads the seconds: time 7 shows "00:00:07" and time 42 shows "00:00:42".
                if (time < 10) {
                    main.curRecord.set("00:00:0" + time);
                } else {
                    main.curRecord.set("00:00:" + time);
                }
                mainLiveData.postValue(main);
                time++;
            }

            @Override
            public void onFinish() {
                AudioRecordUtil.getInstance().stopRecord();
                time = 0;
                main.isRecord.set(false);
                main.displaySelectDel.set(true);
                mainLiveData.postValue(main);
            }
        };
        countDownTimer.start();
        return mainLiveData;
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        //1、立即停止录音
        AudioRecordUtil.getInstance().stopRecord();
        //2、如果计时工具没有归零，立即停止
        if (countDownTimer != null) {
            //停止计时
            countDownTimer.cancel();
            // Resetting here makes the next recording count from 0 again.
            time = 0;
        }
        if (mainLiveData == null) {
            mainLiveData = new MutableLiveData<>();
        }
        //停止录音后，界面立即做一些调整，此时按钮可以重新进行录音操作了
        if (mainLiveData.getValue() != null) {
            // The flags are changed on the current Main and re-posted, so observers see the
            // stopped state.
            Main main = mainLiveData.getValue();
            main.isRecord.set(false);
            //停止之后应该显示一些按钮
            main.displaySelectDel.set(true);
            mainLiveData.postValue(main);
        }
    }

}
