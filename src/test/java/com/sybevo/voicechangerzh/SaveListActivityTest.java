/*
 * Exercises SaveListActivity against three WAV files that saveThree writes before each test. Each
 * file has its own length, stored type and modification time, and the activity is built only after
 * the files exist. Tests reach rows through rows, which waits for the adapter count and lays the
 * RecyclerView out at a fixed size; text then reads a row's texts by child index. Row menus open
 * through menu, and rename drives the rename dialog. await steps the main looper between real
 * sleeps because playback and list changes land some time after the click.
 */
package com.sybevo.voicechangerzh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevo.voicechangerzh.effects.EffectUtil;
import com.sybevo.voicechangerzh.ui.SaveListActivity;
import com.sybevo.voicechangerzh.util.FileUtils;
import com.sybevo.voicechangerzh.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SaveListActivityTest {
    /**
     * The three files from saveThree, with a the oldest and c the newest; tests check them on disk
     * after rename or delete.
     */
    private File a;
    private File b;
    private File c;
    /**
     * Rebuilt in fileWithoutDurationStillLists so that the list sees a file added after setup.
     */
    private SaveListActivity activity;

    @Before
    public void saveThree() throws Exception {
        // Drops types stored by earlier tests; commit writes at once, before any file type is
        // stored.
        SharedPreferencesUtil.editor.clear().commit();
        forgetFileProviderRoots();
        // Modification times 60 seconds apart give the newest-first order c, b, a; the lengths are
        // 1, 3 and 1 seconds and the types 0, 1 and 10.
        a = saved("a", 1, 0, 1_600_000_000_000L);
        b = saved("b", 3, 1, 1_600_000_060_000L);
        c = saved("c", 1, 10, 1_600_000_120_000L);
        // Built after the files exist so that its first scan lists all three.
        activity = Robolectric.buildActivity(SaveListActivity.class).setup().get();
    }

    @After
    public void stop() {
        EffectUtil.soundStop();
    }

    /** Rows come newest first with icon, name and "mm:ss | size"; a row's play starts it and a second tap stops it. */
    @Test
    public void listsNewestFirstAndPlaysARow() throws Exception {
        RecyclerView rv = rows(3);
        // Each row holds the file, the shown name, the duration text and the icon resource; types
        // 10, 1 and 0 are expected to show mixed_thunder, record_ll and record_default.
        Object[][] expected = {{c, "c", "00:01", R.mipmap.mixed_thunder}, {b, "b", "00:03", R.mipmap.record_ll},
                {a, "a", "00:01", R.mipmap.record_default}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][1], text(rv, i, 0));
            // The size is length / 1024 with one decimal and an English decimal point, so for
            // example 2048 bytes gives " | 2.0 KB".
            assertEquals(expected[i][2] + String.format(Locale.ENGLISH, " | %.1f KB", ((File) expected[i][0]).length() / 1024.0), text(rv, i, 1));
            assertEquals(expected[i][3], shadowOf(((ImageView) ((ViewGroup) rv.getChildAt(i)).getChildAt(0)).getDrawable()).getCreatedFromResId());
        }

        // Row 1 is b, the three-second file.
        ImageView play = rv.getChildAt(1).findViewById(R.id.play);
        play.performClick();
        // Waits until isPlaying reports 0, taken here as playback under way, before checking the
        // pause icon.
        await(() -> EffectUtil.isPlaying() == 0);
        assertEquals(R.mipmap.list_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        Thread.sleep(600); // DoubleClickHelper reads the JVM's real clock: app classes are not instrumented
        play.performClick();
        // The second tap stops playback at once, so isPlaying is 1 right after the click; the icon
        // swaps back later, which is why the next line awaits it.
        assertEquals(1, EffectUtil.isPlaying());
        await(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.list_play);
    }

    /** The row's menu renames the file keeping its type, deletes the file and its row, and shares its content Uri. */
    @Test
    public void menuRenamesDeletesAndShares() throws Exception {
        RecyclerView rv = rows(3);
        // Renames row 0, which is c.
        rename(rv, 0, "renamed");
        File renamed = new File(FileUtils.saveWavSave("renamed"));
        assertTrue(renamed.exists());
        assertFalse(c.exists());
        // The stored type 10 follows the file to its new path.
        assertEquals(10, SharedPreferencesUtil.getAudioType(renamed.getAbsolutePath()));
        // Lays the list out again so that row 0's view holds the new name.
        rows(3);
        assertEquals("renamed", text(rv, 0, 0));

        // Row 2 is a, the oldest; its file goes at once, but the row leaves the adapter later.
        menu(rv, 2).findViewById(R.id.delete).performClick();
        assertFalse(a.exists());
        await(() -> rv.getAdapter().getItemCount() == 2);
        rows(2);
        // What remains is renamed followed by b, so b is row 1.
        assertEquals("b", text(rv, 1, 0));

        // Shares b through the popup of row 1.
        menu(rv, 1).findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.sybevo.voicechangerzh.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/audio_save/b.wav"));
    }

    /** Rename refuses an empty name and a listed name with their toasts and leaves the file. */
    @Test
    public void renameRefusesEmptyAndExistingNames() throws Exception {
        RecyclerView rv = rows(3);
        // An empty name shows name_empty and keeps the dialog open for another try.
        Dialog dialog = rename(rv, 0, "");
        assertEquals(activity.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText)).setText("b");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(activity.getString(R.string.file_exists), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(c.exists() && b.exists());
        // No file was added to or lost from the directory that holds the saves.
        assertEquals(3, new File(FileUtils.getAudioEffectDir(activity)).list().length);
    }

    /** An empty file, with no duration, is listed as 00:00 and 0 B with the others. */
    @Test
    public void fileWithoutDurationStillLists() throws Exception {
        // Created now, so its modification time is later than the fixed stamps from saveThree and
        // it sorts first.
        assertTrue(new File(FileUtils.saveWavSave("broken")).createNewFile());
        // A new activity is needed because the first one scanned the directory before this file
        // existed.
        activity = Robolectric.buildActivity(SaveListActivity.class).setup().get();
        RecyclerView rv = rows(4);
        assertEquals("broken", text(rv, 0, 0));
        // A zero length is shown in bytes, as 0.0 B.
        assertEquals("00:00 | 0.0 B", text(rv, 0, 1));
        assertEquals("c", text(rv, 1, 0));
    }

    /**
     * FileProvider caches its roots statically, so a later test's
     * files dir is unknown to it; a process would start with an empty cache.
     */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is a private static field of androidx FileProvider, read by name through
        // reflection.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Writes a 440 Hz tone of the given seconds at the save path for name, fixes its modification
     * time and stores its type under the absolute path; setLastModified is asserted because it
     * returns false when it cannot set the time.
     */
    private static File saved(String name, int seconds, int type, long modified) throws Exception {
        File file = TestAudio.tone(new File(FileUtils.saveWavSave(name)), 440, seconds);
        assertTrue(file.setLastModified(modified));
        SharedPreferencesUtil.setValue(file.getAbsolutePath(), type);
        return file;
    }

    /**
     * Opens the row's menu, taps rename, types name into the latest dialog and confirms, then
     * idles the looper so the toast and any dismissal take effect; it returns the dialog so
     * callers can check whether it stayed open.
     */
    private Dialog rename(RecyclerView rv, int row, String name) {
        menu(rv, row).findViewById(R.id.rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(name);
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Taps the row's click view and returns the content of the popup that appears, asserting that
     * it is showing.
     */
    private View menu(RecyclerView rv, int row) {
        rv.getChildAt(row).findViewById(R.id.click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    /**
     * Waits for the adapter to hold count items, then measures and lays out the RecyclerView at
     * 1080 × 1920 so it creates a child view for each item; the child-count assert fails if any
     * row did not fit.
     */
    private RecyclerView rows(int count) throws InterruptedException {
        RecyclerView rv = activity.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(count, rv.getChildCount());
        return rv;
    }

    private static String text(RecyclerView rv, int row, int line) {
        return ((TextView) ((ViewGroup) ((ViewGroup) rv.getChildAt(row)).getChildAt(1)).getChildAt(line)).getText().toString();
    }

    /**
     * Polls up to 300 times, 50 ms apart, for about 15 seconds in all, idling the main looper on
     * each pass so posted work runs before done is checked; the test fails if done never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
