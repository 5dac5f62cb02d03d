/*
 * Lets the user preview voice effects on the recording passed in the "path" extra, pick background
 * sounds to mix in, and save the result. initData validates the file, fills the effect grid and
 * the mix pager from view-model data, and wires every listener. A tap on an effect tile goes
 * through clickPlay and selectPlay to EffectUtil on a single worker thread, while a CountDownTimer
 * moves the progress bar. save() either renders the chosen effect on that worker or mixes through
 * the view model, then opens SaveActivity. The highlight indices, the chosen page and position,
 * isMix and the selected types are shared by the click handlers and save().
 */
package com.sybevo.voicechangerzh.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sybevo.voicechangerzh.BR;
import com.sybevo.voicechangerzh.BaseBindActivity;
import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.adapter.CommonAdapter;
import com.sybevo.voicechangerzh.adapter.MixPagerAdapter;
import com.sybevo.voicechangerzh.databinding.ActivityVoiceChangerBinding;
import com.sybevo.voicechangerzh.effects.EffectUtil;
import com.sybevo.voicechangerzh.entity.LogoBean;
import com.sybevo.voicechangerzh.entity.TimeBean;
import com.sybevo.voicechangerzh.util.Common;
import com.sybevo.voicechangerzh.util.DoubleClickHelper;
import com.sybevo.voicechangerzh.util.FileUtils;
import com.sybevo.voicechangerzh.util.NavigationBarHeight;
import com.sybevo.voicechangerzh.util.SharedPreferencesUtil;
import com.sybevo.voicechangerzh.util.TimeUtil;
import com.sybevo.voicechangerzh.view.AutoHeightViewPager;
import com.sybevo.voicechangerzh.viewmodel.VoiceChangerViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.fmod.FMOD;

/**
 * Also acts as listener for the four effect seek bars and for page changes of the mix pager,
 * registered in initData and initVP.
 */
public class VoiceChangerActivity extends BaseBindActivity<ActivityVoiceChangerBinding, VoiceChangerViewModel>
        implements SeekBar.OnSeekBarChangeListener, ViewPager.OnPageChangeListener {
    private RecyclerView rv;
    private AutoHeightViewPager vp;
    private String path;
    /**
     * Only the first four bars get this class as listener; skV1 and skV2 are read once, at save
     * time, as the two mix factors.
     */
    private SeekBar sbPitch, skTimbre, sbSpeed, sbFrequency,skV1,skV2;
    private List<LogoBean> listAudio;
    private List<List<LogoBean>> listMix;
    private CommonAdapter<LogoBean> adapterAudio,adapterMix;
    private TimeBean timeBean;
    /**
     * selectType is what the effect grid last played and drives the plain save; selectTypeMix is
     * set by the mix tiles and stored with a mixed save.
     */
    private int selectType = Common.mode_normal, selectTypeMix = Common.mode_normal;//选择混合类型
    private List<View> viewPagerList;
    private CountDownTimer downTimer;
    /**
     * Milliseconds left in the running countdown, written on each tick so a paused preview can
     * restart its timer from that point; 0 when stopped or finished.
     */
    private long timeRemaining = 0;
    /**
     * Values captured when the user starts dragging a bar; -1 means no drag since the last preset
     * or mix choice.
     */
    private int pitch = -1, timbre = -1, speed = -1, frequency = -1;
    private int playResult;
    private ExecutorService executorService;
    /**
     * Set in onPause and cleared in onResume; a plain save that finishes while paused neither
     * closes the dialog nor opens the save screen.
     */
    private boolean activityIsPause = false;

    private void assignViews() {
        rv = binding.rv;
        sbPitch = binding.sbPitch;
        skTimbre = binding.skTimbre;
        sbSpeed = binding.sbSpeed;
        sbFrequency = binding.sbFrequency;
        skV1 = binding.skV1;
        skV2 = binding.skV2;
    }

    /**
     * Called before every preset or mix choice, so drags made earlier no longer count.
     */
    private void resetSkb(){
        pitch = -1;
        timbre = -1;
        speed = -1;
        frequency = -1;
    }

    /**
     * Deletes the source recording before closing, so leaving by the header button or the back key
     * discards the take; saving writes to a separate new path.
     */
    private void outPage() {
        FileUtils.delete(new File(path));
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {//返回键需要删减数据
        // Only the release of the back key is handled here; returning true marks the key as
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==
                KeyEvent.ACTION_UP) {
            outPage();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void initData() {
        path = getIntent().getStringExtra("path");
        // Without a readable file there is nothing to edit, so the screen closes before any view,
        // player or executor is set up.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            finish();
            return;
        }
        setHead(getString(R.string.voice_changer), v -> outPage());
        setRight(getString(R.string.save), v -> save());
        binding.root.setPadding(0, (int) getResources().getDimension(R.dimen.padding_top), 0, NavigationBarHeight.getNavigationBarHeight(this));
        assignViews();
        // The progress bar only reflects the countdown, so the user cannot drag it.
        binding.sbPlay.setEnabled(false);
        vp = binding.vp;
        // The duration arrives asynchronously, and the grid and play handlers read
        // timeBean.duration, so they need it loaded before the first tap.
        vm.getAudioDuration(path).observe(this, timeBean -> {
            this.timeBean = timeBean;
            binding.time.setText("00:00 / " + timeBean.time.get());
        });
        // FMOD is initialised here, before any tile tap can start EffectUtil playback.
        FMOD.init(this);
        adapterAudio = new CommonAdapter<>(this, R.layout.item_logo, BR.data);
        adapterMix = new CommonAdapter<>(this, R.layout.item_logo, BR.data);
        vm.getAudio().observe(this, logoBeans -> {
            listAudio = logoBeans;
            adapterAudio.setNewData(listAudio);
        });
        // Each delivery of the mix lists runs initVP, which appends one pager page per list.
        vm.getMixed().observe(this, logoBeans -> {
            listMix = logoBeans;
            initVP();
        });
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(adapterAudio);
        sbPitch.setOnSeekBarChangeListener(this);
        skTimbre.setOnSeekBarChangeListener(this);
        sbSpeed.setOnSeekBarChangeListener(this);
        sbFrequency.setOnSeekBarChangeListener(this);
        // One worker thread runs every render in submission order, so a save queued after a
        // preview starts only when that preview call returns.
        executorService = Executors.newSingleThreadExecutor();
        adapterAudio.setOnItemClickListener((view, position) -> {//单个播放
            if (DoubleClickHelper.isFastDoubleClick()) return;//防重复点击
            // A running preview and its timer are stopped first, so the new effect starts with a
            // fresh timer from zero.
            if (EffectUtil.isPlaying() == 0) {
                EffectUtil.soundStop();
                downTimeCancel();
                timeRemaining = 0;
            }
            // Only one tile stays highlighted: the previous one is cleared through its stored
            // index.
            if (oldMoreAudio != -1) {
                listAudio.get(oldMoreAudio).display.set(false);
            }
            listAudio.get(position).display.set(true);
            oldMoreAudio = position;
            resetSkb();
            clickPlay(position);
            // Passing the full duration as both time left and total makes the bar start at 0%.
            downTimeStart(timeBean.duration.get(), timeBean.duration.get());
        });
        binding.play.setOnClickListener(v -> play());
        binding.audio.setOnClickListener(v -> audio());
        binding.mix.setOnClickListener(v -> mix());
    }

    /**
     * Builds one grid page per list in listMix, so a page index in the pager equals the list index
     * in listMix.
     */
    private void initVP() {//创建每个viewpager
        if (viewPagerList == null) viewPagerList = new ArrayList<>();
        for (int i = 0; i < listMix.size(); i++) {
            RecyclerView recyclerView = (RecyclerView) View.inflate(this, R.layout.layout_rv, null);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            CommonAdapter adapter = new CommonAdapter<>(this, R.layout.item_logo, BR.data);
            adapter.setNewData(listMix.get(i));

            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((view, position) -> {
                resetSkb();
                // The visible pager item is taken as the page of the tapped tile, because a tap
                // can only come from the page on screen.
                int currentItem = vp.getCurrentItem();
                //混合处理
                saveCurrentPage = currentItem;
                savePosition = position;
                // oldMore holds page and position of the highlighted mix tile; position -1 means
                // nothing is highlighted yet, so the starting page value 0 is not used.
                if (oldMore[1] != -1) {
                    listMix.get(oldMore[0]).get(oldMore[1]).display.set(false);
                }
                listMix.get(currentItem).get(position).display.set(true);
                oldMore[0] = currentItem;
                oldMore[1] = position;
                // Page 0 maps its twelve positions to nature sounds; any other page maps only
                // positions 0 to 3, so position 2 on page 1 gives mode_cartoons, and a position
                // without a case leaves selectTypeMix unchanged.
                if (saveCurrentPage == 0) {
                    switch (position){
                        case 0:selectTypeMix = Common.mode_normal;break;
                        case 1:selectTypeMix = Common.mode_thunder;break;
                        case 2:selectTypeMix = Common.mode_lake;break;
                        case 3:selectTypeMix = Common.mode_wind;break;
                        case 4:selectTypeMix = Common.mode_thunderstorm;break;
                        case 5:selectTypeMix = Common.mode_rain;break;
                        case 6:selectTypeMix = Common.mode_forest;break;
                        case 7:selectTypeMix = Common.mode_landslide;break;
                        case 8:selectTypeMix = Common.mode_water_flow;break;
                        case 9:selectTypeMix = Common.mode_bird_calling;break;
                        case 10:selectTypeMix = Common.mode_leaves;break;
                        case 11:selectTypeMix = Common.mode_cattle;break;
                    }
                } else {
                    switch (position) {
                        case 0:selectTypeMix = Common.mode_beast;break;
                        case 1:selectTypeMix = Common.mode_game;break;
                        case 2:selectTypeMix = Common.mode_cartoons;break;
                        case 3:selectTypeMix = Common.mode_interesting;break;
                    }
                }
            });
            viewPagerList.add(recyclerView);
        }
        // ViewPager raises an offscreen limit below 1 to its default of 1, so neighbouring pages
        // are still kept.
        vp.setAdapter(new MixPagerAdapter(viewPagerList));
        vp.addOnPageChangeListener(this);
        vp.setOffscreenPageLimit(0);
    }

    /**
     * Shows the mix grids and volume bars, hides the effect grid and play row, and stops the
     * current preview sound.
     */
    private void mix() {
        binding.audio.setBackground(null);
        binding.mix.setBackgroundResource(R.mipmap.changer_bg_1);
        binding.llAudio.setVisibility(View.GONE);
        binding.mixedLl.setVisibility(View.VISIBLE);
        binding.llMix.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.GONE);
        binding.llPlay.setVisibility(View.GONE);
        // isMix makes play() return at once and sends save() down the mixing branch.
        isMix = true;
        EffectUtil.soundStop();
    }

    private void audio() {
        binding.audio.setBackgroundResource(R.mipmap.changer_bg_1);
        binding.mix.setBackground(null);
        binding.llAudio.setVisibility(View.VISIBLE);
        binding.mixedLl.setVisibility(View.GONE);
        binding.llMix.setVisibility(View.GONE);
        binding.rv.setVisibility(View.VISIBLE);
        binding.llPlay.setVisibility(View.VISIBLE);
        isMix = false;
    }

    private int[] oldMore = new int[]{0/*上一个viewpager*/, -1/*上一个view*/};
    private int oldMoreAudio = -1;
    private boolean isMix = false;
    private int saveCurrentPage;
    private int savePosition;

    /**
     * The render runs on the worker, but selectType changes at once on the calling thread, so a
     * save right after it already sees the new effect.
     */
    private void selectPlay(int index, int type) {
        // Previews pass index 0 and an empty output path; save passes 1 and the new file path.
        executorService.execute(() -> playResult = EffectUtil.soundEffect(path, type, index, ""));
        selectType = type;
    }

    @Override
    protected void onPause() {//退出界面结束播放
        super.onPause();
        // Playback stops whenever the screen leaves the foreground, and the loading dialog is
        // closed with it.
        EffectUtil.soundStop();
        dismissLoadingDialog();
        activityIsPause = true;
    }

    @Override
    protected void onResume() {
        activityIsPause = false;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Queued renders still run; the worker thread ends after them. There is none when the
        // screen closed before its setup.
        if (executorService != null) {
            executorService.shutdown();
        }
        super.onDestroy();
    }

    private void play() {
        if (isMix) return;//变声播放和混音播放不一样
        // soundPausePlay's result picks the branch: 0 restarts the countdown from timeRemaining
        // with the same total, so the bar resumes where it was; any other value cancels the timer,
        // and timeRemaining keeps the last tick for the next resume.
        if (EffectUtil.isPlaying() == 0) {
            if (EffectUtil.soundPausePlay() == 0) {
                downTimeStart(timeRemaining, timeBean.duration.get());
            } else {
                downTimeCancel();
            }
        } else {
            // With nothing playing, the chosen grid item (the original voice when none is chosen
            // yet) plays again from the start for the full duration.
            clickPlay(Math.max(oldMoreAudio, 0));
            downTimeStart(timeBean.duration.get(), timeBean.duration.get());
        }
    }

    private void downTimeCancel() {
        // Does nothing before the first timer exists; the icon returns to play only when a timer
        // was present.
        if (downTimer != null) {
            downTimer.cancel();
            binding.play.setImageResource(R.mipmap.changer_play);
        }
    }

    /**
     * data is the time left and max the full length, both in ms. Example: max 10000 resumed with
     * 6000 left; the first tick reports about 6000, giving played 4000, progress 40 and a time
     * label for 4000 of 10000 ms.
     */
    private void downTimeStart(long data, long max) {//启动定时器刷新ui
        downTimer = new CountDownTimer(data, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {//剩余的时间
                runOnUiThread(() -> {
                    long played = max - millisUntilFinished;//真实播放到的时间
                    binding.sbPlay.setProgress((int) (played * 1.f / max * 100));
                    binding.time.setText(TimeUtil.millisToString(played) + " / " + TimeUtil.millisToString(max));
                    binding.play.setImageResource(R.mipmap.changer_pause);
                    timeRemaining = millisUntilFinished;
                });
            }

            @Override
            public void onFinish() {
                // At the end the bar is set to 100 and timeRemaining to 0, so no partial resume
                // point remains.
                timeRemaining = 0;
                binding.sbPlay.setProgress(100);
                binding.play.setImageResource(R.mipmap.changer_play);
            }
        };
        downTimer.start();
    }

    /**
     * index is the tile position: each case sets the four bars to display values for that preset
     * and starts one effect, e.g. position 2 shows speed 80 and plays mode_ds; positions above 5
     * do nothing.
     */
    private void clickPlay(int index) {
        switch (index) {
            case 0:
                sbPitch.setProgress(0);
                skTimbre.setProgress(0);
                sbSpeed.setProgress(0);
                sbFrequency.setProgress(0);
                selectPlay(0, Common.mode_normal);
                break;
            case 1:
                sbPitch.setProgress(50);
                skTimbre.setProgress(0);
                sbSpeed.setProgress(0);
                sbFrequency.setProgress(0);
                // Only this preset stops the current sound itself before queueing its render.
                EffectUtil.soundStop();
                selectPlay(0, Common.mode_ll);
                break;
            case 2:
                sbPitch.setProgress(0);
                skTimbre.setProgress(0);
                sbSpeed.setProgress(80);
                sbFrequency.setProgress(0);
                selectPlay(0, Common.mode_ds);
                break;
            case 3:
                sbPitch.setProgress(0);
                skTimbre.setProgress(50);
                sbSpeed.setProgress(0);
                sbFrequency.setProgress(0);
                selectPlay(0, Common.mode_gg);
                break;
            case 4:
                sbPitch.setProgress(0);
                skTimbre.setProgress(0);
                sbSpeed.setProgress(80);
                sbFrequency.setProgress(0);
                selectPlay(0, Common.mode_js);
                break;
            case 5:
                sbPitch.setProgress(0);
                skTimbre.setProgress(30);
                sbSpeed.setProgress(0);
                sbFrequency.setProgress(0);
                selectPlay(0, Common.mode_kl);
                break;
        }
    }

    private void save() {
        showLoadingDialog();
        // The output path comes from FileUtils.saveWavSave, given the current time formatted to
        // the second.
        String newPath = FileUtils.saveWavSave(new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis())));
        if (isMix) {
            // The chosen type is stored under the output path as key, before the file is written.
            SharedPreferencesUtil.setValue(newPath,selectTypeMix);
            // Both bar values are divided by 50 before reaching vm.mix: progress 50 gives 1.0 and
            // 25 gives 0.5.
            int progress1 = skV1.getProgress();
            int progress2 = skV2.getProgress();
            // Page 0, position 0 is mode_normal with nothing to mix, and both fields start at 0,
            // so with no mix tile chosen the source is copied unchanged and the save screen opens
            // at once.
            if (saveCurrentPage == 0&&savePosition==0){
                FileUtils.copy(path,newPath);
                sendMixSave(newPath,Common.mode_normal);
                return;
            }
            // The second track is the sdPath of the tile chosen last, looked up by the stored page
            // and position.
            vm.mix(this, path, listMix.get(saveCurrentPage).get(savePosition).sdPath.get() , newPath,progress1 * 1.f / 50, progress2 * 1.f / 50)
                    .observe(this, isFinished -> {
                        // The dialog closes on either outcome; only a true result opens the save
                        // screen.
                        runOnUiThread(() -> {
                            dismissLoadingDialog();
                            if (isFinished) {
                                sendMixSave(newPath, selectTypeMix);
                            }
                        });
                    });
        } else {
            SharedPreferencesUtil.setValue(newPath,selectType);
            // The save render waits behind any preview still on the worker, and its result is
            // posted back to the UI thread.
            executorService.execute(() -> {
                EffectUtil.soundEffect(path, selectType, 1, newPath);
                runOnUiThread(() -> {
                    // If the screen was paused in the meantime, the dialog stays open and the save
                    // screen is not opened.
                    if (!activityIsPause) {
                        dismissLoadingDialog();
                        sendMixSave(newPath, selectType);
                    }
                });
            });
        }
    }

    /**
     * Both save branches pass the output path and effect type under the extras "path" and
     * "selectType".
     */
    private void sendMixSave(String newPath, int selectType) {
        Intent intent = new Intent(this, SaveActivity.class);
        intent.putExtra("path", newPath);
        intent.putExtra("selectType", selectType);
        startActivity(intent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stores the value each effect bar had when the drag began, into its matching field.
        if (seekBar == sbPitch) {
            pitch = seekBar.getProgress();
        } else if (seekBar == skTimbre) {
            timbre = seekBar.getProgress();
        } else if (seekBar == sbSpeed) {
            speed = seekBar.getProgress();
        } else if (seekBar == sbFrequency) {
            frequency = seekBar.getProgress();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The two page indicators swap drawables: page 0 gives cur1 to the first, and any other
        // page gives cur1 to the second.
        if (position == 0) {
            binding.cur1.setBackgroundResource(R.drawable.cur1);
            binding.cur2.setBackgroundResource(R.drawable.cur2);
        } else {
            binding.cur1.setBackgroundResource(R.drawable.cur2);
            binding.cur2.setBackgroundResource(R.drawable.cur1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
