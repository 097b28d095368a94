package com.dravetia.match3;

import static com.dravetia.match3.AppTestSupport.app;
import static com.dravetia.match3.AppTestSupport.idle;
import static com.dravetia.match3.AppTestSupport.lastScripts;
import static com.dravetia.match3.AppTestSupport.launch;
import static com.dravetia.match3.AppTestSupport.logs;
import static com.dravetia.match3.AppTestSupport.scripts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game's calls into Match3 and what it hands back to the game. */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {

    @Test
    public void deviceAndAppInfo() {
        launch();

        assertEquals(Build.MANUFACTURER + " - " + Build.MODEL, Match3.getDeviceName());
        assertTrue(Match3.getDeviceInfo().matches("d:.*,p:.*,b:.*,h:.*,a:.*,m:\\d+"));
        assertEquals("35", Match3.getOsVersion());
        assertEquals("1.43", Match3.getAppVersion());
        assertEquals("eng", Match3.getLanguage());
        assertEquals("USA", Match3.getCountry());
        assertEquals("0|0", Match3.getCutoutSizes());
        assertTrue(Match3.isNetworkConnected());
    }

    @Test
    public void noNetworkAndUnknownLocaleCodes() {
        RuntimeEnvironment.setQualifiers("xx-rXX");
        launch();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        assertFalse(Match3.isNetworkConnected());
        assertEquals("---", Match3.getLanguage());
        assertEquals("---", Match3.getCountry());
    }

    @Test
    public void outsideAppsOpenAndAMissingHandlerIsNotThrown() {
        launch();

        Match3.openEmail("help@example.com", "Hi", "Text");
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[] {"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT));

        Match3.openURL("https://example.com/levels");
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/levels"), browser.getData());

        shadowOf(app()).checkActivities(true);
        Match3.openEmail("help@example.com", "Hi", "Text");
        Match3.openURL("https://example.com/levels");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void editBoxHandsTheConfirmedTextToTheGameBehindWhatTheEngineHasQueued() {
        Match3 activity = launch();

        EditText input = openEditBox("Bob");
        assertEquals("Bob", input.getText().toString());
        input.setText("Ann \"Jo\" \u00e9\\");
        clickOnEditBox(DialogInterface.BUTTON_POSITIVE);
        activity.logError("queued");

        assertEquals(Arrays.asList("(function () { Settings.getInstance().logError(\"queued\"); })()",
                "(function () { Central.getInstance().onEditBoxConfirmed("
                + "\"Ann \\u0022Jo\\u0022 \\u00E9\\u005C\"); })()"), lastScripts(2));
    }

    @Test
    public void editBoxKeepsThirtyCharsAndCancelSendsNothing() {
        launch();

        EditText input = openEditBox("");
        input.setText("123456789012345678901234567890XYZ");
        assertEquals("123456789012345678901234567890", input.getText().toString());
        clickOnEditBox(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(confirmations().isEmpty());
    }

    @Test
    public void adAndConsentEventsReachTheGame() {
        Match3 activity = launch();

        activity.logAdStatsEvent("ABF3");
        activity.logError("BBDur:2s;");
        activity.syncSettingsWithServer();
        activity.updateConsentStats("Y", 3, 4);

        assertEquals(Arrays.asList(
                "(function () { Settings.getInstance().logAdStatsEvent(\"ABF3\"); })()",
                "(function () { Settings.getInstance().logError(\"BBDur:2s;\"); })()",
                "(function () { FacebookHelper.getInstance().syncSettingsWithServer(); })()",
                "(function () { Settings.getInstance().updateConsentStats(\"Y\", 3, 4); })()"),
                lastScripts(4));
    }

    @Test
    public void eventTextIsEscapedForAJsString() {
        Match3 activity = launch();

        activity.logError("a\"b\\c\nd\re \u00fc\u4e2d~");
        activity.updateConsentStats("\"", 1, 2);

        assertEquals(Arrays.asList(
                "(function () { Settings.getInstance().logError("
                        + "\"a\\u0022b\\u005Cc\\u000Ad\\u000De \\u00FC\\u4E2D~\"); })()",
                "(function () { Settings.getInstance().updateConsentStats(\"\\u0022\", 1, 2); })()"),
                lastScripts(2));
    }

    @Test
    public void levelEventsGoToAnalytics() {
        launch();

        Match3.logFirebaseLevelStart("12");
        Match3.logFirebaseLevelEnd("12", "1");
        Match3.logFirebaseLevelUp(5, "Forest");

        assertEquals(Arrays.asList("level_start level_name=12", "level_end level_name=12 success=1",
                "level_up level=5 level_name=Forest"), logs("FA"));
    }

    private static EditText openEditBox(String text) {
        Match3.openEditBox("Your name", "", text);
        idle();
        return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    private static void clickOnEditBox(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your name", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
    }

    private static List<String> confirmations() {
        List<String> found = new ArrayList<>();
        for (String script : scripts()) {
            if (script.contains("onEditBoxConfirmed")) {
                found.add(script);
            }
        }
        return found;
    }
}
