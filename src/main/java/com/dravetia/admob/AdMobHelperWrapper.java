/*
 * Turns each static FromCpp call into an Android Message posted to mHandler, so the matching
 * AdMobHelper operation runs later on the thread whose looper the constructor captured. Each
 * sender puts a code in msg.what and a small holder object in msg.obj. The handler built in the
 * constructor switches on that code, casts msg.obj to the matching holder and calls the helper
 * method. The constructor installs the handler these senders post to, so a wrapper has to be
 * constructed before they are used. The class also parses a birthday string and stores a last
 * known location.
 */
package com.dravetia.admob;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AdMobHelperWrapper extends AdMobHelper {
    /**
     * Message codes for msg.what. Each sender sets one and the handler's switch dispatches on it,
     * so every code must stay unique and match in both places.
     */
    protected static final int ADMOB_HELPER_INIT = 1;
    protected static final int ADMOB_HELPER_SET_VISIBLE = 4;
    protected static final int ADMOB_HELPER_SET_ALIGNMENT = 5;
    protected static final int ADMOB_HELPER_LOAD_AD = 6;
    protected static final int ADMOB_HELPER_USE_LOCATION = 7;
    protected static final int ADMOB_HELPER_PRELOAD_INTERSTITIAL = 8;
    protected static final int ADMOB_HELPER_SHOW_INTERSTITIAL = 9;
    protected static final int ADMOB_HELPER_SET_GENDER = 10;
    protected static final int ADMOB_HELPER_SET_BIRTHDAY = 11;
    protected static final int ADMOB_HELPER_SHOW_CONSENT_ON_REQUEST = 12;
    protected static final int ADMOB_HELPER_SHOW_CONSENT_IF_REQUIRED = 13;
    protected static final int ADMOB_HELPER_OPEN_AD_INSPECTOR = 14;

    /**
     * Modes accepted by useLocation. Any other value leaves mLocation unchanged.
     */
    protected static final int USE_LOCATION_NONE = 0;
    protected static final int USE_LOCATION_COARSE = 1;
    protected static final int USE_LOCATION_FINE = 2;

    public AdMobHelperWrapper(Activity activity, AdInterface ad) {
        super(activity, ad);
        // Handler() binds to the Looper of the thread running this constructor and throws if that
        // thread has none. Every posted message is handled there, after its sender has already
        // returned.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
              switch (msg.what) {
              case ADMOB_HELPER_INIT:
                  InitMessage init_message = (InitMessage)msg.obj;
                  // Only INIT reads adSize, and initFromCpp always fills it, so the -1 from the
                  // one-argument InitMessage never reaches this index. A value outside mapAdSize's
                  // range would throw here.
                  AdMobHelperWrapper.this.bannerAdSize = mapAdSize[init_message.adSize];
                  AdMobHelperWrapper.this.initBannerView();
                  AdMobHelperWrapper.this.mAdView.setAdUnitId(init_message.adUnitId);
                  break;
              case ADMOB_HELPER_SET_ALIGNMENT:
                  SetAlignmentMessage set_alignment_message = (SetAlignmentMessage)msg.obj;
                  AdMobHelperWrapper.this.setAlignment(set_alignment_message.horizontal, set_alignment_message.vertical);
                  break;
              case ADMOB_HELPER_SET_VISIBLE:
                  SetVisibleMessage set_visible_message = (SetVisibleMessage)msg.obj;
                  AdMobHelperWrapper.this.setVisible(set_visible_message.visible);
                  break;
              case ADMOB_HELPER_LOAD_AD:
                  InitMessage load_ad_message = (InitMessage)msg.obj;
                  AdMobHelperWrapper.this.loadNewBanner(load_ad_message.adUnitId);
                  break;
              case ADMOB_HELPER_USE_LOCATION:
                  UseLocationMessage use_location_message = (UseLocationMessage)msg.obj;
                  AdMobHelperWrapper.this.useLocation(use_location_message.location);
                  break;
              case ADMOB_HELPER_PRELOAD_INTERSTITIAL:
                  InitMessage preload_interstitial_message = (InitMessage)msg.obj;
                  AdMobHelperWrapper.this.preloadInterstitial(preload_interstitial_message.adUnitId);
                  break;
              case ADMOB_HELPER_SHOW_INTERSTITIAL:
                  AdMobHelperWrapper.this.showInterstitial();
                  break;
              case ADMOB_HELPER_SET_GENDER:
                  SetGenderMessage set_gender_message = (SetGenderMessage)msg.obj;
                  AdMobHelperWrapper.this.setGender(set_gender_message.gender);
                  break;
              case ADMOB_HELPER_SET_BIRTHDAY:
                  SetBirthdayMessage set_birthday_message = (SetBirthdayMessage)msg.obj;
                  AdMobHelperWrapper.this.setBirthday(set_birthday_message.birthday);
                  break;
              case ADMOB_HELPER_SHOW_CONSENT_ON_REQUEST:
                  AdMobHelperWrapper.this.showConsentFormOnRequest();
                  break;
              case ADMOB_HELPER_SHOW_CONSENT_IF_REQUIRED:
                  AdMobHelperWrapper.this.showConsentFormIfRequired();
                  break;
              case ADMOB_HELPER_OPEN_AD_INSPECTOR:
                  AdMobHelperWrapper.this.openAdInspector();
                  break;
              }

              super.handleMessage(msg);
            }
        };
    }

    /**
     * Reads the helper directly instead of posting, so the value comes back at once on the
     * caller's thread. getHeightPixels is called twice: once for the log line and once for the
     * result.
     */
    public static int getHeightPixelsFromCpp() {
        Log.i("Ads", "AdMob: AdMobHelper.getHeightPixels=" + AdMobHelper.getInstance().getHeightPixels());
        return AdMobHelper.getInstance().getHeightPixels();
    }

    /**
     * Returns false when no helper instance exists yet.
     */
    private static boolean isTestModeFromCpp() {
        AdMobHelper helper = AdMobHelper.getInstance();
        return helper != null && helper.isTestMode();
    }

    private static boolean isInterstitialReadyFromCpp() {
        return AdMobHelper.getInstance().isInterstitialLoaded();
    }

    @Override
    public int getCutoutHeightTop() {
        return cutoutHeightTop;
    }

    @Override
    public int getCutoutHeightBottom() {
        return cutoutHeightBottom;
    }

    private static void initFromCpp(int adSize, String adUnitId) {
        // Because the message is posted, the banner is not set up when this returns. Later
        // messages sent from the same thread are handled after it, in the order they were sent.
        Message msg = new Message();
        msg.what = ADMOB_HELPER_INIT;
        msg.obj = new InitMessage(adSize, adUnitId);
        mHandler.sendMessage(msg);
    }

    private static void setAlignmentFromCpp(int horizontal, int vertical) {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_SET_ALIGNMENT;
        msg.obj = new SetAlignmentMessage(horizontal, vertical);
        mHandler.sendMessage(msg);
    }

    private static void setVisibleFromCpp(int visible) {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_SET_VISIBLE;
        // Only exactly 1 means visible, so 0, 2 or -1 all pass false.
        msg.obj = new SetVisibleMessage(visible == 1);
        mHandler.sendMessage(msg);
    }

    private static void loadBannerFromCpp(String adUnitId) {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_LOAD_AD;
        msg.obj = new InitMessage(adUnitId);
        mHandler.sendMessage(msg);
    }

    /**
     * use_gps carries the mode 0, 1 or 2 defined above, not a boolean.
     */
    private static void useLocationFromCpp(int use_gps) {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_USE_LOCATION;
        msg.obj = new UseLocationMessage(use_gps);
        mHandler.sendMessage(msg);
    }

    private static void preloadInterstitialFromCpp(String adUnitId) {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_PRELOAD_INTERSTITIAL;
        msg.obj = new InitMessage(adUnitId);
        mHandler.sendMessage(msg);
    }

    /**
     * No payload: msg.obj stays null, and the handler case reads nothing from it.
     */
    private static void showInterstitialFromCpp() {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_SHOW_INTERSTITIAL;
        mHandler.sendMessage(msg);
    }

    private static void setGenderFromCpp(int gender) {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_SET_GENDER;
        msg.obj = new SetGenderMessage(gender);
        mHandler.sendMessage(msg);
    }

    private static void setBirthdayFromCpp(String birthday) {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_SET_BIRTHDAY;
        msg.obj = new SetBirthdayMessage(birthday);
        mHandler.sendMessage(msg);
    }

    private static void showConsentFormOnRequestFromCpp() {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_SHOW_CONSENT_ON_REQUEST;
        mHandler.sendMessage(msg);
    }

    private static void showConsentFormIfRequiredFromCpp() {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_SHOW_CONSENT_IF_REQUIRED;
        mHandler.sendMessage(msg);
    }

    private static void openAdInspectorFromCpp() {
        Message msg = new Message();
        msg.what = ADMOB_HELPER_OPEN_AD_INSPECTOR;
        mHandler.sendMessage(msg);
    }

    public void setGender(int gender) {
    }

    /**
     * Expects a non-null argument, since equals is called on it without a check.
     */
    public void setBirthday(String birthday) {
        // Cleared first, so an empty or unparsable string leaves no earlier birthday behind.
        this.birthday = null;
        if (!birthday.equals("")) {
            // SimpleDateFormat is lenient by default, so 2000-02-30 rolls over to 1 March 2000
            // instead of failing.
            DateFormat birthday_format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                this.birthday = birthday_format.parse(birthday);
            } catch (ParseException e) {
                Log.i("Ads", "Unparsable birthday: " + birthday);
            }
        }
    }

    /**
     * Reads the last cached fix rather than requesting a new one, so the result may be stale or
     * null. Mode 1 uses the network provider and mode 2 uses GPS.
     */
    public void useLocation(int use_gps) {
        LocationManager lm = (LocationManager)mActivity.getSystemService(Context.LOCATION_SERVICE);
        Location l = null;
        switch (use_gps) {
        case USE_LOCATION_NONE:
            // already null, but assign for clarity
            l = null;
            break;
        case USE_LOCATION_COARSE:
            l = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            break;
        case USE_LOCATION_FINE:
            l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            break;
        default:
            // unknown mode: keep the current location
            return;
        }
        // Reached only for modes 0 to 2. A null from getLastKnownLocation also clears any earlier
        // location.
        mLocation = l;
    }

    /**
     * Payload for the INIT, LOAD_AD and PRELOAD_INTERSTITIAL codes. The handler casts msg.obj to
     * this class for those codes, so pairing one of them with another holder type would throw
     * ClassCastException.
     */
    public static class InitMessage {
        public String adUnitId;
        public int adSize;

        public InitMessage(int adSize_, String adUnitId_) {
            adSize = adSize_;
            adUnitId = adUnitId_;
        }

        public InitMessage(String adUnitId_) {
            // -1 marks the size as unused; the only reader of adSize, INIT, is always sent through
            // the two-argument constructor.
            adSize = -1;
            adUnitId = adUnitId_;
        }
    }

    /**
     * Holds the already converted flag. The int-to-boolean step happens in setVisibleFromCpp.
     */
    public static class SetVisibleMessage {
        public boolean visible;

        public SetVisibleMessage(boolean visible_) {
            visible = visible_;
        }
    }

    public static class SetAlignmentMessage {
        public int horizontal;
        public int vertical;

        public SetAlignmentMessage(int horizontal_, int vertical_) {
            horizontal = horizontal_;
            vertical = vertical_;
        }
    }

    /**
     * Holds the mode 0 to 2, not a Location object.
     */
    public static class UseLocationMessage {
        public int location;

        public UseLocationMessage(int location_) {
            location = location_;
        }
    }

    public static class SetGenderMessage {
        public int gender;

        public SetGenderMessage(int gender_) {
            gender = gender_;
        }
    }

    /**
     * Carries the raw string. Parsing happens on the handler thread, in setBirthday.
     */
    public static class SetBirthdayMessage {
        public String birthday;

        public SetBirthdayMessage(String birthday_) {
            birthday = birthday_;
        }
    }
}
