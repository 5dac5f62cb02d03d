/*
 * Builds the catalogue of background sounds for mixing as two pages of LogoBean entries, 12 on the
 * first and 4 on the second. Each sound entry carries an icon, a localized name, a bare file name
 * in path, and in sdPath that name joined to the mix directory from FileUtils. Every call builds
 * new lists and beans.
 */
package com.sybevo.voicechangerzh.util;

import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.entity.LogoBean;

import java.util.ArrayList;
import java.util.List;

public class MixUtil {

    /**
     * Each call reads the application context and makes sure the mix directory exists, once for
     * each sound entry.
     */
    public static List<List<LogoBean>> mix(){
        List<List<LogoBean>> lists = new ArrayList<>();
        List<LogoBean> logoList = new ArrayList<>();
        // The first entry stands for no mix: path is empty and sdPath is never set, so code must
        // not expect a file for it.
        LogoBean original = new LogoBean();
        original.icon.set(R.mipmap.record_default);
        original.name.set(AppContext.getApplication().getString(R.string.original));
        original.path.set("");
        logoList.add(original);
        LogoBean thunder = new LogoBean();
        thunder.icon.set(R.mipmap.mixed_thunder);
        thunder.name.set(AppContext.getApplication().getString(R.string.mixed_thunder));
        thunder.path.set("thunder.WAV");
        // getAudioMixDir ends with '/', giving for example ".../Music/audio_mix/thunder.WAV".
        thunder.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "thunder.WAV");
        logoList.add(thunder);
        LogoBean lake = new LogoBean();
        lake.icon.set(R.mipmap.mixed_lake);
        lake.name.set(AppContext.getApplication().getString(R.string.mixed_lake));
        lake.path.set("lake.WAV");
        lake.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "lake.WAV");
        logoList.add(lake);
        LogoBean wind = new LogoBean();
        wind.icon.set(R.mipmap.mixed_wind);
        wind.name.set(AppContext.getApplication().getString(R.string.mixed_wind));
        wind.path.set("wind.WAV");
        wind.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "wind.WAV");
        logoList.add(wind);
        LogoBean thunderstorm = new LogoBean();
        thunderstorm.icon.set(R.mipmap.mixed_thunderstorm);
        thunderstorm.name.set(AppContext.getApplication().getString(R.string.mixed_thunderstorm));
        // Extensions vary in case and format (.WAV, .mp3, .wav). Names must match the stored files
        // exactly, since lookups on the device's storage are case-sensitive.
        thunderstorm.path.set("thunderstorm.mp3");
        thunderstorm.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "thunderstorm.mp3");
        logoList.add(thunderstorm);
        LogoBean rain = new LogoBean();
        rain.icon.set(R.mipmap.mixed_rain);
        rain.name.set(AppContext.getApplication().getString(R.string.mixed_rain));
        rain.path.set("rain.WAV");
        rain.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "rain.WAV");
        logoList.add(rain);
        LogoBean forest = new LogoBean();
        forest.icon.set(R.mipmap.mixed_forest);
        forest.name.set(AppContext.getApplication().getString(R.string.mixed_forest));
        forest.path.set("forest.WAV");
        forest.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "forest.WAV");
        logoList.add(forest);
        LogoBean landslide = new LogoBean();
        landslide.icon.set(R.mipmap.mixed_landslide);
        landslide.name.set(AppContext.getApplication().getString(R.string.mixed_landslide));
        landslide.path.set("landslide.WAV");
        landslide.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "landslide.WAV");
        logoList.add(landslide);
        LogoBean waterFlow = new LogoBean();
        waterFlow.icon.set(R.mipmap.mixed_waterflow);
        waterFlow.name.set(AppContext.getApplication().getString(R.string.mixed_waterflow));
        waterFlow.path.set("waterflow.WAV");
        waterFlow.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "waterflow.WAV");
        logoList.add(waterFlow);
        LogoBean birdCalling = new LogoBean();
        birdCalling.icon.set(R.mipmap.mixed_birdcalling);
        birdCalling.name.set(AppContext.getApplication().getString(R.string.mixed_birdcalling));
        birdCalling.path.set("birdcalling.mp3");
        birdCalling.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "birdcalling.mp3");
        logoList.add(birdCalling);
        LogoBean treeLeaves = new LogoBean();
        treeLeaves.icon.set(R.mipmap.mixed_leaves);
        treeLeaves.name.set(AppContext.getApplication().getString(R.string.mixed_leaves));
        // Lowercase ".wav" here, unlike the uppercase ".WAV" entries above, so path and sdPath
        // must keep this exact spelling.
        treeLeaves.path.set("leaves.wav");
        treeLeaves.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "leaves.wav");
        logoList.add(treeLeaves);
        LogoBean cattle = new LogoBean();
        cattle.icon.set(R.mipmap.mixed_cattle);
        cattle.name.set(AppContext.getApplication().getString(R.string.mixed_cattle));
        cattle.path.set("cattle.mp3");
        cattle.sdPath.set(FileUtils.getAudioMixDir(AppContext.getApplication()) + "cattle.mp3");
        logoList.add(cattle);

        // The first page holds the original plus the eleven sounds whose order follows Common's
        // codes 10 to 20.
        lists.add(logoList);

        // A new list is needed here; reusing the old one would put the next entries onto the page
        // already added.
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
        // The second page holds the four sounds in the order of Common's codes 21 to 24.
        lists.add(logoList);
        return lists;
    }
}
