/*
 * Drives the ad helper the way the engine does, by calling the static *FromCpp methods of
 * AdMobHelperWrapper through reflection, and checks the scripts Match3 hands to the engine, which
 * AppTestSupport reads back from the log. The stat, error and consent helpers build those scripts
 * in full, so count and since compare whole strings, and since keeps only what was logged after a
 * mark taken earlier in the test. call idles the main looper after each sender and post does not,
 * which lets a test queue work behind a later step. Tests that need Play services install its
 * package first.
 */
package com.dravetia.admob;

import static com.dravetia.admob.AdMobHelper.AdStatsEvent.*;
import static com.dravetia.admob.AdMobHelper.AdStatsFormat.*;
import static com.dravetia.admob.AdMobHelper.AdStatsNetwork.*;
import static com.dravetia.match3.AppTestSupport.app;
import static com.dravetia.match3.AppTestSupport.callStatic;
import static com.dravetia.match3.AppTestSupport.idle;
import static com.dravetia.match3.AppTestSupport.launch;
import static com.dravetia.match3.AppTestSupport.launchController;
import static com.dravetia.match3.AppTestSupport.launcherIntent;
import static com.dravetia.match3.AppTestSupport.printed;
import static com.dravetia.match3.AppTestSupport.scripts;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import com.dravetia.match3.Match3;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerLoadsShowsAndStopsWithTheActivity() {
        // The controller is kept so the test can take the activity through pause, stop and destroy
        // at its end.
        ActivityController<Match3> game = launchController(launcherIntent());
        call("initFromCpp", 3, "unit");
        AdView banner = AdMobHelper.getInstance().mAdView;
        assertEquals("unit", banner.getAdUnitId());
        call("setAlignmentFromCpp", 1, 2);
        call("loadBannerFromCpp", "unit");
        call("setVisibleFromCpp", 1);
        assertTrue(banner.isShown());
        assertEquals(60, banner.getHeight());
        assertEquals(60, call("getHeightPixelsFromCpp"));
        assertEquals(asList(1, 1), asList(count(stat("GBR")), count(stat("ABL"))));

        // Posted without idling, so this second load is still queued when the activity is torn
        // down; ABL staying at 1 shows it never loads after destroy.
        post("loadBannerFromCpp", "unit");
        game.pause().stop().destroy();
        assertEquals(1, count(stat("ABL")));
    }

    @Test
    public void statsKeyIsNetworkFormatEventAndValueUnlessMinValue() {
        launch();
        AdMobHelper ads = AdMobHelper.getInstance();
        int from = scripts().size();
        // A key is the network, format and event letters plus the value: ADMOB, BANNER,
        // LOAD_FAILED and 3 give ABF3. Integer.MIN_VALUE drops the value (FIC), while 0 and
        // MIN_VALUE + 1 are kept, giving GRA0 and GBB-2147483647.
        ads.logAdStatsEvent(ADMOB, BANNER, LOAD_FAILED, 3);
        ads.logAdStatsEvent(FACEBOOK, INTERSTITIAL, CLICKED, Integer.MIN_VALUE);
        ads.logAdStatsEvent(GENERAL, REWARDED, REWARD_AWARDED, 0);
        ads.logAdStatsEvent(GENERAL, BANNER, BUG_DETECTED, Integer.MIN_VALUE + 1);
        assertEquals(asList(stat("ABF3"), stat("FIC"), stat("GRA0"), stat("GBB-2147483647")),
                since(from));
    }

    @Test
    public void bannerTooFarUpOrTooTallIsHiddenAndLoggedAtOnce() {
        AdView banner = loadedBanner();
        int from = scripts().size();
        // The extra 100 lifts the banner from y 420 (the 470 screen less the 50-pixel banner) to
        // 320, so it is hidden at once while getHeightPixelsFromCpp still reports 50.
        AdMobHelper.getInstance().adLayoutParams.bottomMargin = 100;
        relayout(banner);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertEquals(50, call("getHeightPixelsFromCpp"));
        AdMobHelper.getInstance().adLayoutParams.bottomMargin = 0;
        relayout(banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The taller size gives y 220 and hpr 250 against the expected 50, a second kind of
        // problem, logged as ABB2.
        banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
        relayout(banner);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // Each problem logs its stat and an error text that pairs actual and expected values.
        // BBDur:0s follows the first problem's end, once the banner is restored; the second
        // problem is still open, so it has no duration yet.
        assertEquals(asList(stat("ABB1"), error("BB1:y=320/420,sh=470/470,hpr=50/50,chb=0/0,dursf=0;"),
                error("BBDur:0s;"),
                stat("ABB2"), error("BB2:y=220/420,sh=470/470,hpr=250/50,chb=0/0,dursf=0;")),
                since(from));
    }

    @Test
    public void fullScreenBannerErrorsAreCachedUntilTheyLastASecond() throws Exception {
        AdView banner = loadedBanner();
        int from = scripts().size();
        // A 320x470 banner fills the whole 470-pixel screen; going back to BANNER within a second
        // logs only the ABB2 stat and no error text.
        banner.setAdSize(new AdSize(320, 470));
        relayout(banner);
        banner.setAdSize(AdSize.BANNER);
        relayout(banner);
        assertEquals(asList(stat("ABB2")), since(from));

        banner.setAdSize(new AdSize(320, 470));
        relayout(banner);
        // The test waits in real time: after 1100 ms the full-screen spell has lasted past one
        // second, so shrinking the banner adds its BB2 text and BBDur:1s.
        Thread.sleep(1100);
        banner.setAdSize(AdSize.BANNER);
        relayout(banner);
        assertEquals(asList(stat("ABB2"), stat("ABB2"),
                error("BB2:y=0/420,sh=470/470,hpr=470/50,chb=0/0,dursf=0;"), error("BBDur:1s;")),
                since(from));
    }

    @Test
    public void onlyVisibleOneShowsTheBanner() {
        AdView banner = loadedBanner();
        // Each round first shows the banner with 1, so hiding it with 0, 2 or -1 is seen as a
        // change every time.
        for (int hidden : new int[] {0, 2, -1}) {
            call("setVisibleFromCpp", 1);
            assertEquals(View.VISIBLE, banner.getVisibility());
            call("setVisibleFromCpp", hidden);
            assertEquals(View.INVISIBLE, banner.getVisibility());
        }
    }

    @Test
    public void interstitialLoadsAndShows() {
        launch();
        call("preloadInterstitialFromCpp", "unit");
        assertEquals(true, call("isInterstitialReadyFromCpp"));
        call("showInterstitialFromCpp");
        assertEquals(false, call("isInterstitialReadyFromCpp"));
        assertTrue(scripts().containsAll(asList(stat("GIR"), stat("AIL"), stat("AID"))));
    }

    @Test
    public void interstitialIsRequestedAndShownOnceAndReportsAFailedLoad() {
        launch();
        // An empty unit id is still requested (one GIR) but fails to load, logging AIF1 and
        // leaving nothing ready.
        call("preloadInterstitialFromCpp", "");
        assertEquals(false, call("isInterstitialReadyFromCpp"));
        call("showInterstitialFromCpp");
        // A second preload while one is loaded requests nothing new, and the second show finds
        // nothing ready, so the counts end at GIR 2 and one each of AIF1, AIL and AID.
        call("preloadInterstitialFromCpp", "unit");
        call("preloadInterstitialFromCpp", "unit");
        call("showInterstitialFromCpp");
        call("showInterstitialFromCpp");
        assertEquals(asList(2, 1, 1, 1),
                asList(count(stat("GIR")), count(stat("AIF1")), count(stat("AIL")), count(stat("AID"))));
    }

    @Test
    public void adsWaitForConsentThenLoadOnce() {
        installPlayServices();
        launch();
        // Clearing the stored consent state makes the helper ask again on this launch.
        app().getSharedPreferences("consent_information", 0).edit().clear().commit();
        call("initFromCpp", 0, "unit");
        // The loads are posted and not run, so they queue while consent is pending; each of the
        // nine stats appearing exactly once shows the queued requests load once, not twice.
        post("loadBannerFromCpp", "unit");
        post("preloadInterstitialFromCpp", "unit");
        AdMobHelper.getInstance().preloadRewardedAd("unit");
        List<Integer> counts = new ArrayList<>();
        for (String key : new String[] {"GBG", "GIG", "GRG", "GBR", "GIR", "GRR", "ABL", "AIL", "ARL"}) {
            counts.add(count(stat(key)));
        }
        assertEquals(Collections.nCopies(9, 1), counts);
        assertTrue(AdMobHelper.getInstance().mAdView.isShown());
    }

    @Test
    public void aFailedConsentUpdateAsksOnceAndTheNextUpdateLoadsThePendingBanner() {
        installPlayServices();
        launch();
        app().getSharedPreferences("consent_information", 0).edit().clear().commit();
        ConnectivityManager network = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the consent update fails.
        shadowOf(network).setActiveNetworkInfo(null);
        call("initFromCpp", 0, "unit");
        post("loadBannerFromCpp", "unit");
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 100 tasks run, so work that kept posting itself would leave the looper busy and
        // fail the assertion below.
        for (int task = 0; task < 100 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        // The banner was asked for (GBG) but not loaded while consent is unresolved.
        assertEquals(asList(1, 0), asList(count(stat("GBG")), count(stat("ABL"))));

        shadowOf(network).setActiveNetworkInfo(online);
        // Once the network is back, this consent update loads the pending banner exactly once.
        call("showConsentFormIfRequiredFromCpp");
        assertEquals(1, count(stat("ABL")));
    }

    @Test
    public void rewardedAdLoadsAndRewards() {
        launch();
        AdMobHelper.getInstance().preloadRewardedAd("unit");
        idle();
        AdMobHelper.getInstance().showRewardedAd();
        List<String> scripts = scripts();
        assertTrue(scripts.containsAll(asList(stat("GRR"), stat("ARL"), stat("ARD"), stat("ARA"))));
        assertFalse(scripts.contains(stat("ART")));
    }

    @Test
    public void rewardedCallbacksReachTheGame() {
        // Records each AdInterface call as its name plus its arguments, so the list below fixes
        // both the order and the values.
        List<String> calls = new ArrayList<>();
        AdInterface game = (AdInterface) Proxy.newProxyInstance(AdInterface.class.getClassLoader(),
                new Class<?>[] {AdInterface.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        AdMobHelper ads = new AdMobHelperWrapper(launch(), game);
        // The empty id yields a request, a save, ARF1 and onRewardedAdFailedToLoad with 1; the
        // second show, with the ad already used, adds nothing after onRewardedAdClosed.
        ads.preloadRewardedAd("");
        idle();
        ads.preloadRewardedAd("unit");
        idle();
        ads.showRewardedAd();
        idle();
        ads.showRewardedAd();
        idle();
        assertEquals(asList("logAdStatsEvent[GRR]", "saveDataLocal", "logAdStatsEvent[ARF1]",
                "onRewardedAdFailedToLoad[1]", "logAdStatsEvent[GRR]", "saveDataLocal",
                "logAdStatsEvent[ARL]", "logAdStatsEvent[ARD]", "onRewardedByAds",
                "logAdStatsEvent[ARA]", "onRewardedAdClosed"), calls);
    }

    @Test
    public void consentIsAskedAndExplainedWithoutPlayServices() {
        launch();
        // The count is taken before the call, because launching may already have sent consent
        // scripts; without Play services the check adds two N, 0, 0 updates.
        int before = count(consent("N", 0, 0));
        call("showConsentFormIfRequiredFromCpp");
        assertEquals(before + 2, count(consent("N", 0, 0)));
        call("showConsentFormOnRequestFromCpp");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About Ads in This App", shadowOf(dialog).getTitle());
    }

    @Test
    public void privacyOptionsFormSendsTheConsentCounts() {
        installPlayServices();
        launch();
        // Each character of these preferences stands for one vendor or purpose: "10112" holds
        // three '1's and "011" two, which gives the 3 and 2 sent as consent counts.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("IABTCF_VendorConsents", "10112").putString("IABTCF_PurposeConsents", "011")
                .commit();
        call("showConsentFormOnRequestFromCpp");
        assertEquals(1, count(consent("N", 3, 2)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void adSettingsFromTheGame() {
        Match3 game = launch();
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(48.2);
        shadowOf((LocationManager) game.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(gps);
        // The birthday is compared with a GregorianCalendar whose months start at zero, so month 3
        // is April.
        call("useLocationFromCpp", 2);
        call("setBirthdayFromCpp", "1990-04-23");
        call("setGenderFromCpp", 1);
        AdMobHelper ads = AdMobHelper.getInstance();
        assertEquals(48.2, ads.mLocation.getLatitude(), 0);
        assertEquals(new GregorianCalendar(1990, 3, 23).getTime(), ads.birthday);
        assertEquals(false, call("isTestModeFromCpp"));
        assertTrue(printed(() -> call("openAdInspectorFromCpp"))
                .contains("Ads: Inspector error: The device is not in test mode"));
    }

    @Test
    public void useLocationTakesTheProviderOfTheModeAndKeepsItForAnUnknownMode() {
        Match3 game = launch();
        shadowOf((LocationManager) game.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(new Location(LocationManager.NETWORK_PROVIDER));
        AdMobHelper ads = AdMobHelper.getInstance();
        // Only a network fix is simulated: mode 1 picks it up, the unknown mode 3 keeps the last
        // location and 0 clears it.
        call("useLocationFromCpp", 1);
        assertEquals(LocationManager.NETWORK_PROVIDER, ads.mLocation.getProvider());
        call("useLocationFromCpp", 3);
        assertEquals(LocationManager.NETWORK_PROVIDER, ads.mLocation.getProvider());
        call("useLocationFromCpp", 0);
        assertNull(ads.mLocation);
    }

    @Test
    public void anEmptyOrUnparsableBirthdayLeavesNone() {
        launch();
        // Each round first sets a valid date, so the null that follows shows the bad value cleared
        // it and did not merely leave it unset.
        for (String bad : new String[] {"", "23.04.1990"}) {
            call("setBirthdayFromCpp", "1990-04-23");
            assertNotNull(AdMobHelper.getInstance().birthday);
            call("setBirthdayFromCpp", bad);
            assertNull(AdMobHelper.getInstance().birthday);
        }
    }

    @Test
    public void testModeRegistersTheUpperCaseMd5OfAndroidIdAsTestDevice() {
        Match3 game = launch();
        // ANDROID_ID is set after launch, so getTestDeviceId reads it when called; the expected id
        // is the upper-case MD5 hex of "abc".
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        AdMobHelper ads = AdMobHelper.getInstance();
        assertEquals("90DAD17FCFF9DC007EECF3757E79146E", ads.getTestDeviceId());
        ads.testAds = true;
        assertEquals(true, call("isTestModeFromCpp"));
        assertFalse(printed(() -> call("openAdInspectorFromCpp")).contains("Inspector error"));
    }

    /** The stand-in's test device list is static: start and end every test without one. */
    @Before
    @After
    public void forgetTestDevices() {
        MobileAds.setRequestConfiguration(null);
    }

    private static void installPlayServices() {
        // Registering this package lets the app find Play services installed; tests that skip it
        // take the app's own consent path.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app().getPackageManager()).installPackage(gms);
    }

    private static AdView loadedBanner() {
        launch();
        call("initFromCpp", 0, "unit");
        call("loadBannerFromCpp", "unit");
        return AdMobHelper.getInstance().mAdView;
    }

    private static void relayout(View view) {
        // requestLayout only schedules a pass, so idling lets layout and the banner checks run
        // before the test reads the result.
        view.requestLayout();
        idle();
    }

    /** Calls a *FromCpp sender as JNI does, then idles the main looper. */
    private static Object call(String name, Object... args) {
        Object result = post(name, args);
        idle();
        return result;
    }

    private static Object post(String name, Object... args) {
        try {
            return callStatic(AdMobHelperWrapper.class, name, args);
        } catch (Throwable e) {
            // Any throwable becomes an AssertionError, so a failed call fails the test with its
            // cause and the tests need no throws clauses.
            throw new AssertionError(e);
        }
    }

    private static List<String> since(int from) {
        List<String> scripts = scripts();
        // The result is a view of the log from the mark onward; scripts() idles first, so queued
        // work is logged before the slice is taken.
        return scripts.subList(from, scripts.size());
    }

    private static int count(String script) {
        return Collections.frequency(scripts(), script);
    }

    private static String stat(String key) {
        return "(function () { Settings.getInstance().logAdStatsEvent(\"" + key + "\"); })()";
    }

    private static String error(String text) {
        return "(function () { Settings.getInstance().logError(\"" + text + "\"); })()";
    }

    private static String consent(String status, int vendors, int purposes) {
        return "(function () { Settings.getInstance().updateConsentStats(\"" + status + "\", "
                + vendors + ", " + purposes + "); })()";
    }

}
