/*
 * Launches Match3 without the engine library and checks the dialog it falls back to: a low-storage
 * message in the device's language, with English for a language it doesn't list, which can't be
 * cancelled and finishes the activity only when OK is pressed.
 */
package com.dravetia.match3;

import static com.dravetia.match3.AppTestSupport.idle;
import static com.dravetia.match3.AppTestSupport.launcherIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Runs in a JVM of its own, without the engine library on java.library.path (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class EngineLoadFailureTest {

    @Test
    public void failureIsShownInTheDevicesLanguageAndOkClosesTheApp() {
        // German qualifiers select the dialog's German texts.
        RuntimeEnvironment.setQualifiers("de-rDE");
        Match3 activity = Robolectric.buildActivity(Match3.class, launcherIntent()).setup().get();
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Geringer Speicherplatz", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Nicht genug Platz im Speicher!"));
        assertFalse(shadowOf(dialog).isCancelable());
        // The activity stays open until the user confirms.
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnlistedLanguageGetsEnglish() {
        // Japanese isn't among the dialog's languages, so its English texts are used.
        RuntimeEnvironment.setQualifiers("ja-rJP");
        Robolectric.buildActivity(Match3.class, launcherIntent()).setup();
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Low disk space", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Not enough space in the storage!"));
    }
}
