/*
 * Builds MainActivity to the resumed state and waits for the mix sounds to be copied into the mix
 * folder. It then prints the application class, how many files that folder holds, an indented tree
 * of the visible views and, if one is showing, the latest dialog's tree. The recursive print
 * helper adds two spaces of indent for each level.
 */
package com.sybevo.voicechangerzh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybevo.voicechangerzh.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start command (README): Robolectric creates the manifest's App, launches MainActivity to
 * resumed and prints what the screen shows. Its name matches no test pattern, so `mvn test` leaves
 * it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This file is awaited as the sign that the mix folder has been filled. The loop gives up
        // after 50 polls of 100 ms, about five seconds, so the count printed below can be short.
        File marker = new File(FileUtils.getAudioMixDir(activity) + "interesting.WAV");
        for (int i = 0; i < 50 && !marker.exists(); i++) {
            Thread.sleep(100);
        }
        System.out.println("== " + activity.getApplication().getClass().getSimpleName() + " copied "
                + new File(FileUtils.getAudioMixDir(activity)).list().length + " mix sounds");
        System.out.println("== " + activity.getClass().getSimpleName() + " resumed; on screen:");
        print(activity.getWindow().getDecorView(), "");
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("== and over it, a dialog:");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getResourceEntryName turns the id into its resource name. Views with no id print no "#"
        // part.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        // Children are printed depth first, one level deeper each.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
