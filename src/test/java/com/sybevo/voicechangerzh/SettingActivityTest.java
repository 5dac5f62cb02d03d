/*
 * Opens SettingActivity and checks its title, then taps the user agreement and privacy policy
 * rows. For each row it checks that the started intent targets the expected screen, builds that
 * screen from the same intent, and compares its title and body text with their string resources.
 */
package com.sybevo.voicechangerzh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sybevo.voicechangerzh.ui.SettingActivity;
import com.sybevo.voicechangerzh.ui.YhxyActivity;
import com.sybevo.voicechangerzh.ui.YstkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Each settings row opens its text screen, which shows its title and text. */
    @Test
    public void rowsOpenTheirTexts() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings screen's own title comes from R.string.setting.
        assertEquals(settings.getString(R.string.setting), ((TextView) settings.findViewById(R.id.title)).getText().toString());
        opens(settings, R.id.tv_user_agreement, YhxyActivity.class, R.string.user_agreement, R.string.user_agreement_text);
        opens(settings, R.id.tv_privacy_policy, YstkActivity.class, R.string.privacy_policy, R.string.privacy_policy_text);
    }

    /**
     * Under Robolectric a click only records the started intent, so the target activity is built
     * from that intent by hand to check what it shows.
     */
    private static void opens(Activity settings, int row, Class<? extends Activity> screen, int title, int text) {
        settings.findViewById(row).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(screen, started).setup().get();
        assertEquals(shown.getString(title), ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals(shown.getString(text), ((TextView) shown.findViewById(R.id.tv)).getText().toString());
    }
}
