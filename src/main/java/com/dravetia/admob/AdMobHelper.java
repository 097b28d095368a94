/*
 * Wraps the Google Mobile Ads SDK for one Activity. It adds a full-screen RelativeLayout holding a
 * bottom-anchored banner, preloads and shows interstitial and rewarded ads, and checks User
 * Messaging Platform consent before each load. A load asked for before consent allows ads stores
 * its ad unit id in a pending field and calls updateConsentInfo, whose callbacks later replay it
 * through loadAdsWaitingForConfirmingConsentForm. Ad lifecycle events reach the host through
 * AdInterface as short letter codes that logAdStatsEvent builds from the three nested enums. A
 * layout listener on the banner checks its position and size against the screen and the cutout
 * insets, hides it when a check fails, and logs a code for it.
 */
package com.dravetia.admob;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AdMobHelper {

	/**
	 * Set by the constructor to the most recently created helper; getInstance returns it and is
	 * null until a helper exists.
	 */
	static AdMobHelper instance;
	protected static Handler mHandler;

	/**
	 * When testAds is true, loadNewBanner and openAdInspector register this device's hashed id as
	 * a test device before they run.
	 */
	Date birthday = null;
	boolean testAds = false;

	AdView mAdView;
	/** The size initBannerView gives each new banner view; init sets it from mapAdSize. */
	AdSize bannerAdSize = AdSize.BANNER;
	/**
	 * Kept so initBannerView can remove it from the old banner's tree observer before replacing
	 * that view.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener bannerLayoutListener;
	protected Location mLocation;
	protected RelativeLayout mLayout;
	/**
	 * Every banner view shares these params: the cutout listener writes bottomMargin and
	 * initBannerView adds the centre and bottom rules, so a change reaches the current banner and
	 * later ones.
	 */
	final RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * True from a successful interstitial load until showInterstitial; preloadInterstitial returns
	 * early while it is set.
	 */
	protected boolean interstitialLoaded = false;
	/**
	 * rewardedAdLoaded is set by the load callback and cleared by showRewardedAd, while
	 * rewardedAdLoading covers an in-flight request; preloadRewardedAd refuses a new request while
	 * either is true.
	 */
	boolean rewardedAdLoaded = false;
	boolean rewardedAdLoading = false;
	/**
	 * Reset when a rewarded ad is shown and set by the reward listener; the dismiss callback reads
	 * it to log a view that ended without a reward.
	 */
	boolean rewardTriggered = false;

	protected AdInterface adInterface;
	protected ConsentInformation consentInformation;
	Activity mActivity;

	/**
	 * Stops a second loadAndShowConsentFormIfRequired while one is open; the form callback clears
	 * it.
	 */
	boolean consentFormShown = false;
	/**
	 * Pending ad unit ids, one per format, where null means nothing is waiting; a later postponed
	 * request overwrites the earlier id.
	 */
	String bannerIdWaitingForConfirmingConsentForm = null;
	String interstitialAdIdWaitingForConfirmingConsentForm = null;
	String rewardedAdIdWaitingForConfirmingConsentForm = null;
	private Boolean gmsAvailable = null;
	/**
	 * Set only in the consent form error callback and never cleared here, after which
	 * canRequestAdsNow returns true whatever the consent state.
	 */
	private boolean consentFormErrorEncountered = false;

	private InterstitialAd interstitial;
	private RewardedAd mRewardedAd = null;

	/**
	 * Banner height in pixels, stored only by a layout pass whose checks pass; 0 until then.
	 */
	private int heightPixels = 0;

	// Display cutout safe insets
	int cutoutHeightTop = 0;
	int cutoutHeightBottom = 0;

	// Set to false before launching!
	private static final boolean directFacebookTest = false;

	// Variables to detect and log ad display bugs
	int prevBannerYForLog = -9;
	/**
	 * Values of the previous layout pass, printed next to the current ones in bug logs; the first
	 * bug line shows -9 when no pass has stored values yet.
	 */
	int prevScreenHeightForLog = -9;
	int prevHeightPixelsForLog = -9;
	int prevCutoutHeightBottomForLog = -9;
	/**
	 * bugDetectedTime holds the epoch milliseconds of the first failing pass in the current run of
	 * failures, and 0 when none is active.
	 */
	long bugDetectedTime = 0;
	/**
	 * Decides whether a bug line goes straight to logError or is held in cachedBannerErrors until
	 * the run proves significant.
	 */
	boolean bannerBugSignificant = false;
	String cachedBannerErrors = "";

	/**
	 * Decides in order: a consent form error allows requests; with Play Services,
	 * consentInformation must exist and allow ads; without Play Services, requests are always
	 * allowed. Before updateConsentInfo first runs, consentInformation is null, so the first load
	 * with Play Services is postponed and starts a consent update.
	 */
	private boolean canRequestAdsNow() {
		if (consentFormErrorEncountered) {
			return true;
		}
		if (isGmsAvailable()) {
			return consentInformation != null && consentInformation.canRequestAds();
		}
		return true;
	}

	/**
	 * Counts '1' characters in the stored string, so "10110" gives 3; a missing key reads as ""
	 * and gives 0.
	 */
	private int countConsents(String selectedKey) {
		String consents = PreferenceManager.getDefaultSharedPreferences(mActivity).getString(selectedKey, "");
		int count = 0;
		for (int i = 0; i < consents.length(); i++) {
			if (consents.charAt(i) == '1') {
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns null below API 28, or when the window, decor view or root insets are missing, for
	 * example before the decor view is attached.
	 */
	private DisplayCutout getDisplayCutout() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			Window window = mActivity.getWindow();
			if (window != null) {
				View decorView = window.getDecorView();
				if (decorView != null) {
					WindowInsets insets = decorView.getRootWindowInsets();
					if (insets != null) {
						return insets.getDisplayCutout();
					}
				}
			}
		}
		return null;
	}

	public static AdMobHelper getInstance() {
		return instance;
	}

	/**
	 * Static, so it can run before any helper exists; the completion listener only logs.
	 */
	public static void initializeMobileAdsClasses(Context context) {
		System.out.println("Ads: MobileAds classes init starting");
		MobileAds.initialize(context, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus status) {
				System.out.println("Ads: MobileAds classes init comptete");
			}
		});
	}

	/**
	 * Checked once and then cached, where null means not checked yet. Only SUCCESS counts as
	 * available.
	 */
	private boolean isGmsAvailable() {
		if (gmsAvailable == null) {
			gmsAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mActivity) == ConnectionResult.SUCCESS;
			System.out.println("Ads: Google Play Services available: " + gmsAvailable);
		}
		return gmsAvailable;
	}

	/**
	 * Each digest byte becomes two lowercase hex digits, with 0x0a padded from "a" to "0a", so the
	 * result has 32 characters; the string's bytes use the platform default charset, and "" comes
	 * back if MD5 is unavailable.
	 */
	public static final String md5(final String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();
			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
		}
		return "";
	}

	/**
	 * Matches by substring, with null giving ADMOB and an unknown non-null name giving GENERAL;
	 * each call in this class passes null, so those events are attributed to ADMOB.
	 */
	public static AdStatsNetwork readAdNetworkFromMediationClassname(String mediationAdapterClassName) {
		if (mediationAdapterClassName == null) {
			return AdStatsNetwork.ADMOB;
		}
		if (mediationAdapterClassName.contains("FacebookAdapter")) {
			return AdStatsNetwork.FACEBOOK;
		}
		if (mediationAdapterClassName.contains("AdMobAdapter")) {
			return AdStatsNetwork.ADMOB;
		}
		return AdStatsNetwork.GENERAL;
	}

	/**
	 * Must run after onAdLoaded has stored the interstitial. A failure to show is reported with
	 * LOAD_FAILED and the error code, and a click also asks the host to sync settings.
	 */
	private void setInterstitialCallbacks() {
		interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				System.out.println("Ads: Ad failed to show fullscreen content." + adError.toString());
				logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.INTERSTITIAL, AdStatsEvent.LOAD_FAILED, adError.getCode());
			}

			@Override
			public void onAdClicked() {
				// Called when a click is recorded for an ad.
				System.out.println("Ads: Interstitial ad clicked");
				logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.INTERSTITIAL, AdStatsEvent.CLICKED, Integer.MIN_VALUE);
				adInterface.syncSettingsWithServer();

			}

			@Override
			public void onAdDismissedFullScreenContent() {
				System.out.println("Ads: Ad dismissed fullscreen content.");
			}

			@Override
			public void onAdImpression() {
				System.out.println("Ads: Ad recorded an impression.");
			}

			@Override
			public void onAdShowedFullScreenContent() {
				System.out.println("Ads: Interstitial ad opened");
				logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.INTERSTITIAL, AdStatsEvent.DISPLAYED, Integer.MIN_VALUE);
			}
		});
	}

	/**
	 * Clears mRewardedAd on dismissal or on a failure to show, so showRewardedAd cannot show the
	 * same ad twice. On dismissal it logs REWARD_TERMINATED if no reward fired, then tells the
	 * host the ad closed.
	 */
	private void setRewardedAdCallbacks() {
		mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdShowedFullScreenContent() {
				System.out.println("Ads: Rewarded ad displayed.");
				logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.REWARDED, AdStatsEvent.DISPLAYED, Integer.MIN_VALUE);
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				System.out.println("Ads: Ad failed to show rewarded ad. " + adError);
				mRewardedAd = null;
			}

			@Override
			public void onAdDismissedFullScreenContent() {
				if (!rewardTriggered) {
					logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.REWARDED, AdStatsEvent.REWARD_TERMINATED, Integer.MIN_VALUE);
				}
				adInterface.onRewardedAdClosed();
				System.out.println("Ads: Rewarded ad closed");
				mRewardedAd = null;
			}

			@Override
			public void onAdImpression() {
				// Called when an impression is recorded for an ad.
				System.out.println("Ads: Rewarded ad recorded an impression.");
			}

			@Override
			public void onAdClicked() {
				// Called when a click is recorded for an ad.
				logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.REWARDED, AdStatsEvent.CLICKED, Integer.MIN_VALUE);
				adInterface.saveDataLocal();
				System.out.println("Ads: Rewarded ad was clicked.");
			}
		});
	}

	// Adaptive sizing for the AdView
	private AdSize getAdSizeForAdaptiveBanner() {
		Display display = mActivity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts pixels to dp and truncates, so 1080 px at density 2.625 gives 411 dp.
		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth);
	}

	public int getCutoutHeightBottom() {
		return cutoutHeightBottom;
	}

	public int getCutoutHeightTop() {
		return cutoutHeightTop;
	}

	public int getHeightPixels() {
		return heightPixels;
	}

	/**
	 * Uppercases the MD5 hex of ANDROID_ID; the result is passed to RequestConfiguration as the
	 * test device id.
	 */
	public String getTestDeviceId() {
		String androidId = android.provider.Settings.Secure.getString(mActivity.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		return md5(androidId).toUpperCase();
	}

	/**
	 * A lookup by index depends on this order: index 0 is BANNER and index 5 is WIDE_SKYSCRAPER.
	 */
	AdSize[] mapAdSize = {
			AdSize.BANNER,
			AdSize.SMART_BANNER,
			AdSize.MEDIUM_RECTANGLE,
			AdSize.FULL_BANNER,
			AdSize.LEADERBOARD,
			AdSize.WIDE_SKYSCRAPER
	};

	/**
	 * Publishes itself as the static instance and lays a full-size RelativeLayout over the
	 * Activity content, so it must run where views may be changed. Cutout insets are read when the
	 * decor view attaches to a window, because root window insets are null before that.
	 */
	public AdMobHelper(Activity activity, AdInterface adInterface) {
		mActivity = activity;
		this.adInterface = adInterface;
		instance = this;
		// let's add a RelativeLayout.
		mLayout = new RelativeLayout(mActivity);
		mActivity.addContentView(mLayout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));



		// Listener to get the cutout safe area height
		View rootView = mActivity.getWindow().getDecorView();
		rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View view) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
					DisplayCutout displayCutout = getDisplayCutout();
					if (displayCutout != null) {
						// Get the safe insets
						int cutoutHeightTop = displayCutout.getSafeInsetTop();
						int cutoutHeightBottom = displayCutout.getSafeInsetBottom();
						setCutoutHeightTop(cutoutHeightTop);
						setCutoutHeightBottom(cutoutHeightBottom);
						System.out.println("Ads: Android cutout insets: Bottom: " + cutoutHeightBottom + " Top: " + cutoutHeightTop);

						// The margin lifts the banner above the bottom cutout; since
						// adLayoutParams is shared, banners built later keep it.
						adLayoutParams.bottomMargin = cutoutHeightBottom;
					}
				}
			}

			public void setCutoutHeightTop(int cutoutHeightTop) {
				AdMobHelper.this.cutoutHeightTop = cutoutHeightTop;
			}

			public void setCutoutHeightBottom(int cutoutHeightBottom) {
				AdMobHelper.this.cutoutHeightBottom = cutoutHeightBottom;
			}

			@Override
			public void onViewDetachedFromWindow(View view) {
			}
		});
	}


	/**
	 * Destroys the view but leaves mAdView set and in the layout; initBannerView removes it when
	 * it builds a replacement.
	 */
	public void destroyBannerView() {
		if (mAdView != null) {
			mAdView.destroy();
		}
	}

	public void initRewardedAds() {
	}


	/**
	 * Replaces any existing banner: it detaches the old listener, removes and destroys the view,
	 * then builds a new AdView sized by bannerAdSize and adds it to mLayout. The new view has no
	 * ad unit id, so loadNewBanner sets one on its next call.
	 */
	public void initBannerView() {
		if (mAdView != null ) {
			mAdView.getViewTreeObserver().removeOnGlobalLayoutListener(bannerLayoutListener);
			mLayout.removeView(mAdView);
			mAdView.destroy();
			mAdView = null;
		}

		mAdView = new AdView(mActivity);
		// Stops the ad's child views from taking focus.
		mAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		mAdView.setAdSize(bannerAdSize);


		bannerLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				int adHeight = mAdView.getHeight();
				// Height is 0 until the first measure, so layout passes before then change
				// nothing.
				if (adHeight > 0) {
					Log.i("Ads", "Ads: AdMob ad height: " + adHeight);

					int[] location = new int[2];
					// Get the x, y location and store it in the location[] array
					// location[0] = x, location[1] = y
					mAdView.getLocationOnScreen(location);

					// Initialize the x and y coordinates
					int x = location[0];
					int bannerY = location[1];
					System.out.println("Ads: AdView location is: " + x + ", " + bannerY);

					// Get the screen height
					int screenHeight = mActivity.getWindow().getDecorView().getHeight();
					System.out.println("Ads: Screen height is: " + screenHeight);


					// Error detection
					int bugCode = 0;

					boolean requiredChecksOk = true;

					// The banner should sit at the bottom, just above the cutout inset
					if (bannerY < screenHeight - adHeight - cutoutHeightBottom - 10) {
						System.out.println("Ads: Bug detected: Banner is too far up.");
						logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.BANNER, AdStatsEvent.BUG_DETECTED, 1);
						bugCode = 1;
						requiredChecksOk = false;
						bannerBugSignificant = true;
					}

					// Worked case: 150/2000 is 0.075 and passes, while 400/2000 is 0.2 and fails;
					// if both checks fail, bugCode ends at 2.
					float ratio = (float) adHeight / screenHeight;
					if (ratio > 0.15) {
						System.out.println("Ads: Bug detected: Banner is too tall. Ratio: " + ratio);
						logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.BANNER, AdStatsEvent.BUG_DETECTED, 2);
						bugCode = 2;
						requiredChecksOk = false;
						// Significant unless the banner is at the top and as tall as the screen
						if (bannerY != 0 || adHeight != screenHeight) {
							bannerBugSignificant = true;
						}
					}


					long bugDurationSec;
					// The first failing pass stamps the time and later failing passes measure from
					// it. Lines stay cached until the run lasts 1 second or a check marks it
					// significant. A line reads like
					// "BB1:y=1780/1800,sh=2000/2000,hpr=150/150,chb=50/50,dursf=0;", with the
					// previous pass after each slash.
					if (bugCode > 0) {
						if (bugDetectedTime == 0) {
							bugDetectedTime = System.currentTimeMillis();
						}
						bugDurationSec = (System.currentTimeMillis() - bugDetectedTime) / 1000;

						// Become significant if persists for at least 1 second
						if (bugDurationSec >= 1) {
							bannerBugSignificant = true;
						}
						String bugLog = "BB" + bugCode + ":y=" + bannerY + "/" + prevBannerYForLog +
								",sh=" + screenHeight + "/" + prevScreenHeightForLog +
								",hpr=" + adHeight + "/" + prevHeightPixelsForLog +
								",chb=" + cutoutHeightBottom + "/" + prevCutoutHeightBottomForLog +
								",dursf=" + bugDurationSec + ";";
						if (bannerBugSignificant) {
							adInterface.logError(bugLog);
						} else {
							cachedBannerErrors += bugLog;
						}
					} else {
						// No errors found. Resetting the state to initial value.
						if (bugDetectedTime > 0) {
							bugDurationSec = (System.currentTimeMillis() - bugDetectedTime) / 1000;
							if (bugDurationSec >= 1) {
								bannerBugSignificant = true;
							}
							if (bannerBugSignificant) {
								if (cachedBannerErrors.length() > 0) {
									adInterface.logError(cachedBannerErrors);
								}
								adInterface.logError("BBDur:" + bugDurationSec + "s;");
							}
							bugDetectedTime = 0;
							bannerBugSignificant = false;
							cachedBannerErrors = "";
						}
					}

					// Save the variables for the next iteration
					prevBannerYForLog = bannerY;
					prevScreenHeightForLog = screenHeight;
					prevHeightPixelsForLog = adHeight;
					prevCutoutHeightBottomForLog = cutoutHeightBottom;



					// Only a passing pass updates heightPixels, so the host keeps the last good
					// height while the banner is hidden.
					if (requiredChecksOk) {
						System.out.println("Ads: Checks OK. Making ad visible.");
						heightPixels = adHeight;
						mAdView.setVisibility(View.VISIBLE);
					} else {
						System.out.println("Ads: Checks FAILED. Making ad INVISIBLE.");
						mAdView.setVisibility(View.INVISIBLE);
					}
				}
			}
		};
		mAdView.getViewTreeObserver().addOnGlobalLayoutListener(bannerLayoutListener);

		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdClicked() {
				System.out.println("Ads: Banner ad clicked");
				logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.BANNER, AdStatsEvent.CLICKED, Integer.MIN_VALUE);
				adInterface.syncSettingsWithServer();
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				System.out.println("Ads: Ad failed to load. Error:" + adError);
				logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.BANNER, AdStatsEvent.LOAD_FAILED, adError.getCode());
			}

			@Override
			public void onAdImpression() {
				System.out.println("Ads: Banner ad impression");
			}

			@Override
			public void onAdLoaded() {
				// set visible and invisible to make sure ad is in view
				mAdView.setVisibility(View.GONE);
				mAdView.setVisibility(View.VISIBLE);
				System.out.println("Ads: Banner ad loaded. Mediation: " + null);
				logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.BANNER, AdStatsEvent.LOADED_OK, Integer.MIN_VALUE);
			}


		});

		if (mAdView != null) {
			mAdView.setLayoutParams(adLayoutParams);
			// Adding the same rule again overwrites its entry, so repeated initBannerView calls do
			// not pile up rules on the shared params.
			adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			mLayout.addView(mAdView);
		}
	}

	public boolean isInterstitialLoaded() {
		return interstitialLoaded;
	}

	public boolean isRewardedAdLoaded() {
		return rewardedAdLoaded;
	}

	public boolean isRewardedAdLoading() {
		return rewardedAdLoading;
	}

	public boolean isTestMode() {
		return testAds;
	}

	/**
	 * Each field is read and cleared before its load call; that call stores the id again if
	 * consent still blocks requests.
	 */
	public void loadAdsWaitingForConfirmingConsentForm() {
		if (bannerIdWaitingForConfirmingConsentForm != null) {
			String adId = bannerIdWaitingForConfirmingConsentForm;
			bannerIdWaitingForConfirmingConsentForm = null;
			loadNewBanner(adId);
		}

		if (interstitialAdIdWaitingForConfirmingConsentForm != null) {
			String adId = interstitialAdIdWaitingForConfirmingConsentForm;
			interstitialAdIdWaitingForConfirmingConsentForm = null;
			preloadInterstitial(adId);
		}
		if (rewardedAdIdWaitingForConfirmingConsentForm != null) {
			String adId = rewardedAdIdWaitingForConfirmingConsentForm;
			rewardedAdIdWaitingForConfirmingConsentForm = null;
			preloadRewardedAd(adId);
		}

	}

	/**
	 * Postpones the request while consent blocks ads, and returns quietly if initBannerView has
	 * not built a view. A view whose ad unit id differs from theID is rebuilt, because an AdView's
	 * ad unit id can be set only once.
	 */
	public void loadNewBanner(final String theID) {
		if (!canRequestAdsNow()) {
			bannerIdWaitingForConfirmingConsentForm = theID;
			System.out.println("Ads: loadNewBanner postponed until GDPR consent is done.");
			updateConsentInfo(false);
			logAdStatsEvent(AdStatsNetwork.GENERAL, AdStatsFormat.BANNER, AdStatsEvent.GDPR_NOT_CONFIRMED, Integer.MIN_VALUE);
			return;
		}
		bannerIdWaitingForConfirmingConsentForm = null;

		if (mAdView == null) {
			return;
		}
		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		// A fresh view takes theID here, so the comparison below then matches.
		if (mAdView.getAdUnitId() == null) {
			mAdView.setAdUnitId(theID);
		}
		if (!mAdView.getAdUnitId().equals(theID)) {

			mAdView.getAdSize();
			initBannerView();

			mAdView.setAdUnitId(theID); // make sure this is done here!
		}

		Log.i("Ads", "Ads: Requesting AdMob ad with adUnitId=" + theID);

		// MobileAds.setRequestConfiguration is global, so the test device id also applies to later
		// interstitial and rewarded requests.
		if (testAds) {
			List<String> testDeviceIds = Arrays.asList(getTestDeviceId());
			RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
			MobileAds.setRequestConfiguration(configuration);
		}
		AdRequest adRequest = requestBuilder.build();

		mAdView.loadAd(adRequest);
		logAdStatsEvent(AdStatsNetwork.GENERAL, AdStatsFormat.BANNER, AdStatsEvent.REQUEST_SENT, Integer.MIN_VALUE);
	}

	/**
	 * Builds a key from the three letters plus an optional number: ADMOB, BANNER, LOAD_FAILED with
	 * code 3 gives "ABF3", and Integer.MIN_VALUE means no number, so GENERAL, REWARDED,
	 * REQUEST_SENT gives "GRR".
	 */
	public void logAdStatsEvent(AdStatsNetwork network, AdStatsFormat format, AdStatsEvent event, int value) {
		String key = Character.toString(network.getLetter());
		key += Character.toString(format.getLetter());
		key += Character.toString(event.getLetter());
		if (value > Integer.MIN_VALUE) {
			key += Integer.toString(value);
		}
		adInterface.logAdStatsEvent(key);
	}

	public void openAdInspector() {
		System.out.println("Ads: openAdInspector()");
		// Registers the test device first so the inspector runs in test mode when testAds is set.
		if (testAds) {
			List<String> testDeviceIds = Arrays.asList(getTestDeviceId());
			RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
			MobileAds.setRequestConfiguration(configuration);
		}

		// Open Ad Inspector.
		MobileAds.openAdInspector(mActivity, error -> {
			if (error != null) {
				// Ad Inspector encountered an error.
				System.out.println("Ads: Inspector error: " + error.getMessage());
			}
		});
	}

	// All interstitial preloads are delayed until the GDPR consent!
	public void preloadInterstitial(String theID) {
		// The loaded check comes before the consent check, so a ready interstitial returns without
		// touching the pending id.
		if (interstitialLoaded) {
			System.out.println("Ads: Interstitial is already loaded. Not requesting a new one.");
			return;
		}
		if (!canRequestAdsNow()) {
			interstitialAdIdWaitingForConfirmingConsentForm = theID;
			System.out.println("Ads: preloadInterstitial postponed until GDPR consent is done.");
			updateConsentInfo(false);
			logAdStatsEvent(AdStatsNetwork.GENERAL, AdStatsFormat.INTERSTITIAL, AdStatsEvent.GDPR_NOT_CONFIRMED, Integer.MIN_VALUE);
			return;
		}
		interstitialAdIdWaitingForConfirmingConsentForm = null;

		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		AdRequest adRequest = requestBuilder.build();
		InterstitialAd.load(mActivity, theID, adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				interstitial = interstitialAd;
				setInterstitialCallbacks();
				interstitialLoaded = true;
				System.out.println("Ads: Interstitial ad loaded. Mediation: " + null);
				logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.INTERSTITIAL, AdStatsEvent.LOADED_OK, Integer.MIN_VALUE);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				System.out.println("Ads: Interstitial load failed with error: " + adError);
				logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.INTERSTITIAL, AdStatsEvent.LOAD_FAILED, adError.getCode());

			}
		});
		System.out.println("Ads: Interstitial requested.");
		logAdStatsEvent(AdStatsNetwork.GENERAL, AdStatsFormat.INTERSTITIAL, AdStatsEvent.REQUEST_SENT, Integer.MIN_VALUE);

	}

	/**
	 * The consent check comes first, so the pending id is cleared even when the loaded-or-loading
	 * check then returns.
	 */
	public void preloadRewardedAd(String theID) {
		System.out.println("Ads: preloadRewardedAd called ");
		if (!canRequestAdsNow()) {
			rewardedAdIdWaitingForConfirmingConsentForm = theID;
			System.out.println("Ads: preloadRewardedAd postponed until GDPR consent is done.");
			updateConsentInfo(false);
			logAdStatsEvent(AdStatsNetwork.GENERAL, AdStatsFormat.REWARDED, AdStatsEvent.GDPR_NOT_CONFIRMED, Integer.MIN_VALUE);
			return;
		}
		rewardedAdIdWaitingForConfirmingConsentForm = null;

		if (rewardedAdLoaded || rewardedAdLoading) {
			System.out.println("Ads: Rewarded video alerady loaded, or is being loaded!");
			return;
		}

		AdRequest.Builder requestBuilder = new AdRequest.Builder();

		AdRequest adRequest = requestBuilder.build();

		RewardedAd.load(mActivity, theID, adRequest,
				new RewardedAdLoadCallback() {
					@Override
					public void onAdLoaded(RewardedAd rewardedAd) {
						mRewardedAd = rewardedAd;
						setRewardedAdCallbacks();
						rewardedAdLoading = false;
						rewardedAdLoaded = true;
						System.out.println("Ads: onRewardedAdLoaded");
						logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.REWARDED, AdStatsEvent.LOADED_OK, Integer.MIN_VALUE);
					}

					@Override
					public void onAdFailedToLoad(LoadAdError adError) {
						logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.REWARDED, AdStatsEvent.LOAD_FAILED, adError.getCode());
						rewardedAdLoading = false;
						adInterface.onRewardedAdFailedToLoad(adError.getCode());
						System.out.println("Ads: Rewarded ad failed to load: " + adError.toString());
						mRewardedAd = null;
					}
				});
		// Set after the load call; the callbacks clear it on success or failure.
		rewardedAdLoading = true;


		System.out.println("Ads: Rewarded video load started");
		logAdStatsEvent(AdStatsNetwork.GENERAL, AdStatsFormat.REWARDED, AdStatsEvent.REQUEST_SENT, Integer.MIN_VALUE);
		adInterface.saveDataLocal();
	}

	public void setAlignment(int alignmentH, int alignmentV) {
	}

	/**
	 * A later layout pass sets visibility again from its checks, so this choice can be overridden.
	 */
	public void setBannerVisible(boolean v) {
		if (mAdView != null) {
			mAdView.setVisibility(v ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Same effect as setBannerVisible.
	 */
	public void setVisible(boolean v) {
		if (mAdView != null) {
			mAdView.setVisibility(v ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Requests a consent update and lets the form appear if the SDK decides it is required.
	 */
	public void showConsentFormIfRequired() {
		updateConsentInfo(true);
	}

	/**
	 * Without Play Services it shows a fixed dialog on the UI thread; otherwise it opens the
	 * privacy options form and refreshes consent stats whether or not the form reports an error.
	 */
	public void showConsentFormOnRequest() {
		System.out.println("Ads: showConsentFormOnRequest()");
		if (!isGmsAvailable()) {
			mActivity.runOnUiThread(() -> new androidx.appcompat.app.AlertDialog.Builder(mActivity)
					.setTitle("About Ads in This App")
					.setMessage("We respect your privacy and your choices.\n\n" +
							"At the moment, personalised advertising is not available in this app on your device. As a result, you will see non-personalised ads based on general information, rather than your personal preferences.\n\n" +
							"These ads help us keep the app free to use while maintaining your privacy. No personal data is used to tailor advertising to you.\n\n" +
							"If you have any questions, please refer to our Privacy Policy for more information.")
					.setPositiveButton("OK", null)
					.show());
		} else {
			UserMessagingPlatform.showPrivacyOptionsForm(mActivity, error -> {
				// Handle the error.
				if (error != null) {
					System.out.println("Ads: UserMessagingPlatform.showPrivacyOptionsForm error: " + error.getMessage());
				}
				updateConsentStats();
			});
		}
	}

	/**
	 * The flag is cleared before showing so one loaded ad is shown once; a new preloadInterstitial
	 * call is then needed before the next show.
	 */
	public void showInterstitial() {
		if (interstitial != null && interstitialLoaded) {

			Log.i("Ads", "Ads: Interstitial is ready, showing.");
			interstitialLoaded = false;
			interstitial.show(mActivity);

		} else {
			Log.i("Ads", "Ads: Interstitial is NOT ready. Cannot show.");
		}
	}

	/**
	 * Clears rewardedAdLoaded before showing so a second call cannot reuse the ad, and the reward
	 * listener reports the reward to the host.
	 */
	public void showRewardedAd() {
		if (mRewardedAd != null && rewardedAdLoaded) {
			rewardedAdLoaded = false;
			rewardTriggered = false; // reset this
			mRewardedAd.show(mActivity, new OnUserEarnedRewardListener() {
				@Override
				public void onUserEarnedReward(RewardItem reward) {
					System.out.println("Ads: The user earned the reward.");
					adInterface.onRewardedByAds();
					logAdStatsEvent(readAdNetworkFromMediationClassname(null), AdStatsFormat.REWARDED, AdStatsEvent.REWARD_AWARDED, Integer.MIN_VALUE);
					rewardTriggered = true;
				}
			});


		} else {
			System.out.println("Ads: Not showing the rewarded ad. It wasn't ready yet.");
		}
	}

	/**
	 * GDPR and EU consent code.
	 */
	public void updateConsentInfo(boolean showForm) {
		System.out.println("Ads: updateConsentInfo()");

		ConsentRequestParameters params = new ConsentRequestParameters.Builder()
				.setTagForUnderAgeOfConsent(false)
				.build();


		consentInformation = UserMessagingPlatform.getConsentInformation(mActivity);
		consentInformation.requestConsentInfoUpdate(
				mActivity,
				params,
				() -> {
					System.out.println("Ads: ConsentInfoUpdate OK.");
					updateConsentStats();
					if (showForm) {
						if (!consentFormShown) {
							consentFormShown = true;
							UserMessagingPlatform.loadAndShowConsentFormIfRequired(mActivity,
									formError -> {
										if (formError != null) {
											System.out.println("Ads: Consent form error: " + String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
											consentFormErrorEncountered = true;
											updateConsentStats();
											consentFormShown = false;
										} else {
											System.out.println("Ads: Consent form filled in, or outside EEA.");
											updateConsentStats();
											consentFormShown = false;
											if (!consentInformation.canRequestAds()) {
												// Ads cannot be requested yet. Do not load ads.
												return;
											}
										}
										loadAdsWaitingForConfirmingConsentForm();
									}
							);
						} else {
							System.out.println("Ads: Consent form already shown.");
						}
					}
					if (consentInformation.canRequestAds()) {
						loadAdsWaitingForConfirmingConsentForm();
					}
				},
				(formError  -> {
					// Handle the error.
					System.out.println("Ads: ConsentInfoUpdate error:" + String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
					// Pending loads are attempted only if ads may be requested anyway. Otherwise they
					// would be postponed again and ask for another update, which fails again.
					if (canRequestAdsNow()) {
						loadAdsWaitingForConfirmingConsentForm();
					}
				}));
		// Right after the update request, canRequestAds reflects the status saved in an earlier
		// session, so a returning user's pending ads load without waiting for the network reply.
		if (consentInformation.canRequestAds()) {
			loadAdsWaitingForConfirmingConsentForm();
		}
	}


	/**
	 * Reads consentInformation, which updateConsentInfo sets, and maps the privacy options status
	 * to one letter. It sends that letter to the host with counts of granted vendor and purpose
	 * consents from the IAB TCF strings in default shared preferences.
	 */
	public void updateConsentStats() {
		PreferenceManager.getDefaultSharedPreferences(mActivity);
		String statEvent;
		switch (consentInformation.getPrivacyOptionsRequirementStatus()) {
			case NOT_REQUIRED:
				System.out.println("Ads: Consent form NOT required.");
				statEvent = "N";
				break;
			case REQUIRED:
				System.out.println("Ads: Consent form required.");
				statEvent = "Y";
				break;
			case UNKNOWN:
				System.out.println("Ads: Consent form requirement unknown.");
				statEvent = "U";
				break;
			default:
				System.out.println("Ads: Consent form requirement unknown - default.");
				statEvent = "X";
				break;
		}
		int vendorConsentsCount = countConsents("IABTCF_VendorConsents");
		System.out.println("Ads: IABTCF_VendorConsents count: " + vendorConsentsCount);
		int purposeConsentsCount = countConsents("IABTCF_PurposeConsents");
		System.out.println("Ads: IABTCF_PurposeConsents count: " + purposeConsentsCount);

		adInterface.updateConsentStats(statEvent, vendorConsentsCount, purposeConsentsCount);
	}

	/**
	 * Each letter takes the first place in a logAdStatsEvent key, so letters must stay distinct
	 * within this enum for keys to be read back.
	 */
	public enum AdStatsNetwork {
		GENERAL('G'),
		ADMOB('A'),
		FACEBOOK('F');
		private final char letter;

		AdStatsNetwork(char letter) {
			this.letter = letter;
		}

		public char getLetter() {
			return letter;
		}
	}

	/**
	 * Its letters take the second place in a key; REWARDED's 'R' can share a letter with
	 * REQUEST_SENT because the two sit in different places.
	 */
	public enum AdStatsFormat {
		BANNER('B'),
		INTERSTITIAL('I'),
		REWARDED('R');
		private final char letter;

		AdStatsFormat(char letter) {
			this.letter = letter;
		}

		public char getLetter() {
			return letter;
		}
	}

	/**
	 * Its letters take the third place in a key, followed by the optional number.
	 */
	public enum AdStatsEvent {
		REQUEST_SENT('R'),
		LOADED_OK('L'),
		LOAD_FAILED('F'),
		DISPLAYED('D'),
		CLICKED('C'),
		REWARD_AWARDED('A'),
		REWARD_TERMINATED('T'),
		BUG_DETECTED('B'),
		GDPR_NOT_CONFIRMED('G');

		private final char letter;

		AdStatsEvent(char letter) {
			this.letter = letter;
		}

		public char getLetter() {
			return letter;
		}
	}

}
