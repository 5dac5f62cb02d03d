/*
 * Checks the util helpers under Robolectric: naming in the music folders, rename, copy and delete,
 * time and size formats, media info, newest-first sorting and type-code icons. The icon test ties
 * several helpers together. Tones written by TestAudio.tone are copied into audio_save, each
 * file's code is stored with SharedPreferencesUtil under its path, and both SaveViewModel and
 * SaveListViewModel must then report the matching icon.
 */
package com.sybevo.voicechangerzh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.sybevo.voicechangerzh.entity.LogoBean;
import com.sybevo.voicechangerzh.entity.SaveBean;
import com.sybevo.voicechangerzh.util.FileUtils;
import com.sybevo.voicechangerzh.util.MediaUtil;
import com.sybevo.voicechangerzh.util.MixUtil;
import com.sybevo.voicechangerzh.util.SharedPreferencesUtil;
import com.sybevo.voicechangerzh.util.SizeUtil;
import com.sybevo.voicechangerzh.util.TimeUtil;
import com.sybevo.voicechangerzh.viewmodel.SaveListViewModel;
import com.sybevo.voicechangerzh.viewmodel.SaveViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /** Name rules: savePcm/saveWav/saveWavSave add their suffix once, in their own created folder. */
    @Test
    public void namesGetTheirSuffixOnceInTheirFolders() {
        // Every expected path is built under the app's external music folder, so the makers must
        // root their folders there.
        String music = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath();
        List<Function<String, String>> makers = Arrays.asList(FileUtils::savePcm, FileUtils::saveWav, FileUtils::saveWavSave);
        String[][] expected = {{"/audio_pcm/", ".pcm"}, {"/audio_wav/", ".wav"}, {"/audio_save/", ".wav"}};
        for (int i = 0; i < 3; i++) {
            // A name with or without its suffix must give the same path. For example, "n" and
            // "n.pcm" both give music + "/audio_pcm/n.pcm".
            String path = music + expected[i][0] + "n" + expected[i][1];
            assertEquals(path, makers.get(i).apply("n"));
            assertEquals(path, makers.get(i).apply("n" + expected[i][1]));
            assertTrue(new File(path).getParentFile().isDirectory());
        }
    }

    /** Rename, delete and copy: renameFile moves the bytes, refuses empty paths; copy overwrites; delete removes a tree. */
    @Test
    public void renameCopyAndDelete() throws Exception {
        File dir = new File(FileUtils.getAudioEffectDir(RuntimeEnvironment.getApplication()), "d");
        File a = new File(dir, "a.wav");
        dir.mkdirs();
        Files.write(a.toPath(), "first".getBytes(StandardCharsets.UTF_8));
        // renameFile returns the file at the new path: the old path must be gone and the content
        // kept.
        File b = FileUtils.renameFile(a.getPath(), new File(dir, "b.wav").getPath());
        assertFalse(a.exists());
        assertEquals("first", new String(Files.readAllBytes(b.toPath()), StandardCharsets.UTF_8));
        // An empty path on either side yields null rather than an exception.
        assertNull(FileUtils.renameFile("", b.getPath()));
        assertNull(FileUtils.renameFile(b.getPath(), ""));

        File c = new File(dir, "c.wav");
        Files.write(c.toPath(), "a longer old text".getBytes(StandardCharsets.UTF_8));
        // The target holds 17 bytes against the source's 5. Reading back exactly "first" shows the
        // target was truncated, not merely overwritten at its start.
        FileUtils.copy(b.getPath(), c.getPath());
        assertEquals("first", new String(Files.readAllBytes(c.toPath()), StandardCharsets.UTF_8));
        // a was renamed away above, so this copies from a missing source: no target may appear and
        // nothing may be thrown.
        FileUtils.copy(a.getPath(), new File(dir, "x.wav").getPath());
        assertFalse(new File(dir, "x.wav").exists());

        new File(dir, "sub").mkdir();
        Files.write(new File(dir, "sub/e").toPath(), new byte[1]);
        // dir holds b.wav, c.wav and a subfolder with a file, so delete has to recurse.
        FileUtils.delete(dir);
        assertFalse(dir.exists());
    }

    /** Formats: mm:ss with padding and hour wrap; sizes in B/KB/MB with one decimal. */
    @Test
    public void timeAndSizeFormats() {
        // 3_725_000 ms is 1 h 2 min 5 s. The hour is dropped, leaving "02:05".
        assertEquals("01:05", TimeUtil.millisToString(65_000));
        assertEquals("10:00", TimeUtil.millisToString(600_000));
        assertEquals("02:05", TimeUtil.millisToString(3_725_000));
        // 1536 bytes are 1.5 × 1024. With false, only the number comes back, without a unit.
        assertEquals("1.5 KB", SizeUtil.byteFormat(1536, true));
        assertEquals("1.0 MB", SizeUtil.byteFormat(1_048_576, true));
        assertEquals("1.5", SizeUtil.byteFormat(1536, false));
    }

    /** MediaUtil.getVideoInfo: the file name (no title tag) and "duration | size" from the file's length; null with no file. */
    @Test
    public void videoInfoFromFile() throws Exception {
        // The tone is written to the saveWavSave path for "info", so its file name is info.wav and
        // it lasts 3 s.
        File tone = TestAudio.tone(new File(FileUtils.saveWavSave("info")), 440, 3);
        SaveBean info = MediaUtil.getVideoInfo(tone.getPath());
        assertEquals("info.wav", info.name.get());
        assertEquals("00:03 | " + SizeUtil.byteFormat(tone.length(), true), info.durationSize.get());
        // A path with no file yields null.
        assertNull(MediaUtil.getVideoInfo(new File(tone.getParentFile(), "none.wav").getPath()));
    }

    /** Order: CalculateByLastModified sorts newest first, also across gaps longer than an int of millis. */
    @Test
    public void newestFirstAcrossLongGaps() throws Exception {
        File dir = new File(FileUtils.getAudioEffectDir(RuntimeEnvironment.getApplication()));
        long t = 1_600_000_000_000L;
        File[] files = {new File(dir, "old"), new File(dir, "new"), new File(dir, "mid")};
        // "new" is 40 days, 3 456 000 000 ms, after "old", more than Integer.MAX_VALUE (2 147 483
        // 647). The ordering must therefore hold for differences beyond the int range.
        long[] times = {t, t + 40L * 24 * 3600 * 1000, t + 60_000};
        for (int i = 0; i < 3; i++) {
            // If setting the time fails, the assert stops the test rather than letting it sort
            // wrong times.
            assertTrue(files[i].createNewFile() && files[i].setLastModified(times[i]));
        }
        Arrays.sort(files, new FileUtils.CalculateByLastModified());
        assertArrayEquals(new String[]{"new", "mid", "old"}, Arrays.stream(files).map(File::getName).toArray());
    }

    /**
     * Icons: SaveViewModel and the saved list show, for the effect codes 0-5, their effect icon,
     * for the mix codes 10-24 the icon of that sound in the mix menu, and no icon for other codes.
     */
    @Test
    public void typeCodesMapToIcons() throws Exception {
        Map<Integer, Integer> icons = new HashMap<>();
        // Effect codes 0 to 5 index this array in order.
        int[] effects = {R.mipmap.record_default, R.mipmap.record_ll, R.mipmap.record_ds, R.mipmap.record_js, R.mipmap.record_gg, R.mipmap.record_kl};
        for (int code = 0; code < 6; code++) {
            icons.put(code, effects[code]);
        }
        List<LogoBean> mixes = new ArrayList<>();
        // The mix pages are flattened into one list, and code c takes the item at index c − 9. So
        // code 10 is index 1 and code 24 is index 15.
        MixUtil.mix().forEach(mixes::addAll);
        for (int code = 10; code <= 24; code++) {
            icons.put(code, mixes.get(code - 9).icon.get());
        }
        // Codes 6 and 25 fall outside both ranges and must map to no icon.
        icons.put(6, null);
        icons.put(25, null);

        // One half-second tone is copied to "t" + code for each code, with the code stored under
        // that path. The source is then deleted, so the list holds only the copies.
        File tone = TestAudio.tone(new File(FileUtils.saveWavSave("tone")), 440, 0.5);
        for (int code : icons.keySet()) {
            Files.copy(tone.toPath(), new File(FileUtils.saveWavSave("t" + code)).toPath());
            SharedPreferencesUtil.setValue(FileUtils.saveWavSave("t" + code), code);
        }
        assertTrue(tone.delete());
        // The list's value arrives later, so it is polled after the direct per-code checks.
        androidx.lifecycle.LiveData<List<SaveBean>> list = new SaveListViewModel().getSaveBean();
        for (int code : icons.keySet()) {
            assertEquals("code " + code, icons.get(code), new SaveViewModel().getSaveBean(FileUtils.saveWavSave("t" + code), code).getValue().icon.get());
        }
        // Up to 400 polls of 50 ms, about 20 s, idling the main looper each time so posted results
        // are delivered.
        for (int i = 0; i < 400 && list.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(icons.size(), list.getValue().size());
        for (SaveBean row : list.getValue()) {
            // The row name after its first character must parse as the code; for example, "t12"
            // gives 12.
            assertEquals(row.name.get(), icons.get(Integer.parseInt(row.name.get().substring(1))), row.icon.get());
        }
    }
}
