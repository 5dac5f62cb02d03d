package com.sybevo.voicechangerzh.util;

import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.entity.LogoBean;

import java.util.ArrayList;
import java.util.List;

public class MixUtil {

    /**
     * Builds two pages of sound entries. The first page holds "original" plus eleven sounds, and
     * the second holds four more. Their order matches Common values 10 to 24.
     */
    public static List<List<LogoBean>> mix(){
        List<List<LogoBean>> lists = new ArrayList<>();
        List<LogoBean> logoList = new ArrayList<>();
        // The "original" entry has an empty path and no sdPath, so it stands for mixing nothing.
        LogoBean init = new LogoBean();
        init.icon.set(R.mipmap.record_default);
        init.name.set(AppContext.getApplication().getString(R.string.original));
        init.path.set("");
        logoList.add(init);
        LogoBean zlbb = new LogoBean();
        zlbb.icon.set(R.mipmap.mixed_thunder);
        zlbb.name.set(AppContext.getApplication().getString(R.string.mixed_thunder));
        // path is the bare file name and sdPath is that same name inside the mix folder. Keep the
        // two equal, including the extension and its case.
        zlbb.path.set("thunder.WAV");
        zlbb.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "thunder.WAV");
        logoList.add(zlbb);
        LogoBean hj = new LogoBean();
        hj.icon.set(R.mipmap.mixed_lake);
        hj.name.set(AppContext.getApplication().getString(R.string.mixed_lake));
        hj.path.set("lake.WAV");
        hj.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "lake.WAV");
        logoList.add(hj);
        LogoBean fj = new LogoBean();
        fj.icon.set(R.mipmap.mixed_wind);
        fj.name.set(AppContext.getApplication().getString(R.string.mixed_wind));
        fj.path.set("wind.WAV");
        fj.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "wind.WAV");
        logoList.add(fj);
        LogoBean lb = new LogoBean();
        lb.icon.set(R.mipmap.mixed_thunderstorm);
        lb.name.set(AppContext.getApplication().getString(R.string.mixed_thunderstorm));
        // Entries mix .WAV, .wav and .mp3 files. Names are matched exactly, so ".WAV" and ".wav"
        // count as different files on case-sensitive storage.
        lb.path.set("thunderstorm.mp3");
        lb.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "thunderstorm.mp3");
        logoList.add(lb);
        LogoBean yl = new LogoBean();
        yl.icon.set(R.mipmap.mixed_rain);
        yl.name.set(AppContext.getApplication().getString(R.string.mixed_rain));
        yl.path.set("rain.WAV");
        yl.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "rain.WAV");
        logoList.add(yl);
        LogoBean sl = new LogoBean();
        sl.icon.set(R.mipmap.mixed_forest);
        sl.name.set(AppContext.getApplication().getString(R.string.mixed_forest));
        sl.path.set("forest.WAV");
        sl.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "forest.WAV");
        logoList.add(sl);
        LogoBean filllandslides = new LogoBean();
        filllandslides.icon.set(R.mipmap.mixed_landslide);
        filllandslides.name.set(AppContext.getApplication().getString(R.string.mixed_landslide));
        filllandslides.path.set("landslide.WAV");
        filllandslides.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "landslide.WAV");
        logoList.add(filllandslides);
        LogoBean waterFlow = new LogoBean();
        waterFlow.icon.set(R.mipmap.mixed_waterflow);
        waterFlow.name.set(AppContext.getApplication().getString(R.string.mixed_waterflow));
        waterFlow.path.set("waterflow.WAV");
        waterFlow.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "waterflow.WAV");
        logoList.add(waterFlow);
        LogoBean BirdCalling = new LogoBean();
        BirdCalling.icon.set(R.mipmap.mixed_birdcalling);
        BirdCalling.name.set(AppContext.getApplication().getString(R.string.mixed_birdcalling));
        BirdCalling.path.set("birdcalling.mp3");
        BirdCalling.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "birdcalling.mp3");
        logoList.add(BirdCalling);
        LogoBean treeLeaves = new LogoBean();
        treeLeaves.icon.set(R.mipmap.mixed_leaves);
        treeLeaves.name.set(AppContext.getApplication().getString(R.string.mixed_leaves));
        treeLeaves.path.set("leaves.wav");
        treeLeaves.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "leaves.wav");
        logoList.add(treeLeaves);
        LogoBean Cattle = new LogoBean();
        Cattle.icon.set(R.mipmap.mixed_cattle);
        Cattle.name.set(AppContext.getApplication().getString(R.string.mixed_cattle));
        Cattle.path.set("cattle.mp3");
        Cattle.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "cattle.mp3");
        logoList.add(Cattle);

        // The first page ends here. Entries after this go to the second page.
        lists.add(logoList);

        // A new list is needed here, because the first page still points to the old one.
        logoList = new ArrayList<>();
        LogoBean beast = new LogoBean();
        beast.icon.set(R.mipmap.mixed_beast);
        beast.name.set(AppContext.getApplication().getString(R.string.mixed_beast));
        beast.path.set("beast.mp3");
        beast.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "beast.mp3");
        logoList.add(beast);
        LogoBean game = new LogoBean();
        game.icon.set(R.mipmap.mixed_game);
        game.name.set(AppContext.getApplication().getString(R.string.mixed_game));
        game.path.set("game.mp3");
        game.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "game.mp3");
        logoList.add(game);
        LogoBean cartoons = new LogoBean();
        cartoons.icon.set(R.mipmap.mixed_cartoons);
        cartoons.name.set(AppContext.getApplication().getString(R.string.mixed_cartoons));
        cartoons.path.set("cartoons.wav");
        cartoons.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "cartoons.wav");
        logoList.add(cartoons);
        LogoBean interesting = new LogoBean();
        interesting.icon.set(R.mipmap.mixed_interesting);
        interesting.name.set(AppContext.getApplication().getString(R.string.mixed_interesting));
        interesting.path.set("interesting.WAV");
        interesting.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "interesting.WAV");
        logoList.add(interesting);
        lists.add(logoList);
        return lists;
    }
}
