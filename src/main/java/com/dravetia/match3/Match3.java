/*
 * Android activity that hosts a Cocos2d-x JavaScript game on a GL surface and links that script
 * side to platform services. Public static methods reach the running activity through the static
 * instance assigned in onCreate, and most of them use it without a null check, so onCreate must
 * have run first. These methods report device, version and locale data, open mail, browser and
 * text-entry dialogs, schedule and cancel daily notification alarms, handle the notification
 * permission and log Firebase level events. Results go back to the script as a small JS snippet
 * that is passed to evalJS inside a task queued on the GL surface's thread. The process is
 * restarted through ProcessPhoenix when the native library is found already loaded at creation, or
 * when the surface size changes after its first layout.
 */
package com.dravetia.match3;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dravetia.admob.AdInterface;
import com.dravetia.admob.AdMobHelper;
import com.dravetia.admob.AdMobHelperWrapper;
import com.dravetia.processphoenix.ProcessPhoenix;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Acts as the AdInterface listener for the ad helper wrapper and as the layout listener that
 * onCreateView registers on the GL surface's view tree.
 */
public class Match3 extends Cocos2dxActivity implements AdInterface, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Assigned only in onCreate and never cleared in this class; every static helper that touches
     * the activity goes through this reference.
     */
    static Match3 instance = null;

	/**
	 * Last surface size seen by onGlobalLayout; zero means no usable layout has been recorded yet,
	 * which stops the first real layout from counting as a size change.
	 */
	int lastWindowWidth = 0;
	int lastWindowHeight = 0;

    /**
     * Created in onCreateView; its queueEvent is the path every evalJS call in this class takes.
     */
    Cocos2dxGLSurfaceView glSurfaceView;

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // Asks for a 5-6-5 color buffer with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(new Cocos2dxEGLConfigChooser(5, 6, 5, 0, 16, 8, 0));

        // Makes the hardware volume keys change the music stream while this activity is in front,
        // instead of the ringer.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Needed so onGlobalLayout sees every resize of the surface and can decide whether to
        // restart.
        glSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        return glSurfaceView;
    }

	public static String getDeviceName() {
		// Gives "MANUFACTURER - MODEL" with a spaced dash between the two build fields.
		return Build.MANUFACTURER + " - " + Build.MODEL;
	}

	public static String getDeviceInfo() {
		ActivityManager activityManager = (ActivityManager) instance.getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		long totalMemory = memoryInfo.totalMem;

		// Compact key:value list; total memory is turned from bytes into whole MiB by integer
		// division, so 3,221,225,472 bytes becomes m:3072.
		return "d:" + Build.DEVICE + ",p:" + Build.PRODUCT + ",b:" + Build.BRAND + ",h:" + Build.HARDWARE + ",a:" + Build.BOARD + ",m:" + (totalMemory / (1024 * 1024));
	}

	public static String getOsVersion() {
		return Integer.toString(Build.VERSION.SDK_INT);
	}

	public static String getAppVersion() {
		// "0" is the result when the package lookup throws NameNotFoundException.
		String version = "0";
		try {
			PackageInfo pInfo = instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

	public static String getLanguage() {
		// Falls back to "---" when the locale has no three-letter code and getISO3Language throws.
		// Otherwise it gives a lowercase ISO 639-2 code such as "deu", which is the form
		// displayNotEnoughSpaceErrorDialog compares against.
		String language = "---";
		try {
			Locale locale = instance.getResources().getConfiguration().locale;
			language = locale.getISO3Language();
		} catch (MissingResourceException e) {
		}
		return language;
	}

	public static String getCountry() {
		// Same fallback as getLanguage; a successful result is an uppercase three-letter ISO 3166
		// code such as "DEU".
		String country = "---";
		try {
			Locale locale = instance.getResources().getConfiguration().locale;
			country = locale.getISO3Country();
		} catch (MissingResourceException e) {
		}
		return country;
	}

	public static void quitApp() {
        // The activity is finished before the process is killed, so no engine or native state
        // carries over into a later launch.
        instance.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);

		// All three checks must pass: there is an active network, it is available and it is
		// connected. A null active network gives false.
		if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
			&& cm.getActiveNetworkInfo().isConnected()) {
			System.out.println("Java: Network IS available");
			return true;
		} else {
			System.out.println("Java: Network is NOT available");
			return false;
		}
	}

	/**
	 * JNI entry that hands a JS source string to the engine; every caller here runs it inside a
	 * glSurfaceView.queueEvent task.
	 */
	public static native int evalJS(String s);

	public static void openEmail(String mail, String subject, String text) {
        // Using ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the
        // recipient goes in EXTRA_EMAIL as a one-element array.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {mail});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);

		try {
		// The chooser gets a null title. If no activity can handle the intent, the error is
		// printed and nothing is thrown to the caller.
		Intent chooser = Intent.createChooser(intent, null);
		instance.startActivity(chooser);
		} catch (ActivityNotFoundException exception) {
            System.err.println("Couldn't open the e-mail app: " + exception.getMessage());
		}
	}

	public static void openURL(String url) {
		// Any URI scheme is accepted. If no app handles it, the ActivityNotFoundException is
		// logged and the call returns normally.
		Uri uriUrl = Uri.parse(url);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);

		try {
			instance.startActivity(launchBrowser);
		} catch (ActivityNotFoundException exception) {
            System.err.println("Couldn't launch the market: " + exception.getMessage());
		}
	}

	public static void openEditBox(final String title, final String text, final String initialText) {

		// Dialog work is posted to the UI thread, so this method returns at once. The typed text
		// reaches the script later, through onEditBoxConfirmed, and only if OK is pressed.
		instance.runOnUiThread(new Runnable() {
			@Override public void run() {
				MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(instance);
				builder.setTitle(title);
				final EditText input = new EditText(instance);

				input.setText(initialText);
				// Input is capped at 30 chars. The field starts with initialText; Cancel sends
				// nothing back to JS.
				input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(30)});

				builder.setView(input);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The confirmed text is escaped because it is spliced inside a
						// double-quoted JS literal. The engine runs it on the GL thread.
						final String jsCode = "(function () { Central.getInstance().onEditBoxConfirmed(\"" + escapeForJsString( input.getText().toString()) + "\"); })()";
						instance.glSurfaceView.queueEvent(new Runnable() {
							@Override public void run() {
								evalJS(jsCode);
							}
						});
					}
				});

				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling only dismisses the dialog; no JS is queued, so the script
						// gets no callback on this path.
						dialog.cancel();
					}
				});

				// The window is not focusable while it is shown, then gets the immersive flags on
				// its decor view, so showing it does not bring back the navigation bar. The flag
				// is cleared afterwards so the text field can take focus and keyboard input.
				Dialog dialog = builder.create();
				dialog.getWindow()
					  .setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				dialog.show();
				dialog.getWindow()
					  .getDecorView()
					  .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				dialog.getWindow()
					  .clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			}
		});
	}

	/**
	 * Ad-statistics callback from the ad helper. The type string is escaped into a quoted JS
	 * literal and passed to the script's Settings logger on the GL thread.
	 */
	@Override
	public void logAdStatsEvent(String type) {
		final String jsCode =
			"(function () { Settings.getInstance().logAdStatsEvent(\"" + escapeForJsString(type) + "\"); })()";
		glSurfaceView.queueEvent(new Runnable() {
			@Override public void run() {
				evalJS(jsCode);
			}
		});
	}

	/**
	 * Forwards ad-side error text to the script in the same way as logAdStatsEvent, escaped and
	 * queued on the GL thread.
	 */
	@Override
	public void logError(String text) {
		final String jsCode =
			"(function () { Settings.getInstance().logError(\"" + escapeForJsString(text) + "\"); })()";
		glSurfaceView.queueEvent(new Runnable() {
			@Override public void run() {
				evalJS(jsCode);
			}
		});
	}

	@Override
	public void syncSettingsWithServer() {
		// This callback takes no arguments, so the snippet is fixed and can be built inside the
		// queued task.
		glSurfaceView.queueEvent(new Runnable() {
			@Override public void run() {
				final String jsCode =
						"(function () { FacebookHelper.getInstance().syncSettingsWithServer(); })()";
				evalJS(jsCode);
			}
		});
	}

	@Override
	public void updateConsentStats(String selectedPublisherPartnerId,
			int status, int privacyOptionsRequirementStatus) {
		// Only the partner id is quoted and escaped; the two ints are appended as bare numbers.
		// For example, ("abc", 1, 2) gives updateConsentStats("abc", 1, 2).
		final String jsCode =
			"(function () { Settings.getInstance().updateConsentStats(" +
			"\"" + escapeForJsString(selectedPublisherPartnerId) + "\", " +
			status + ", " +
			privacyOptionsRequirementStatus +
			"); })()";
		glSurfaceView.queueEvent(new Runnable() {
			@Override public void run() {
				evalJS(jsCode);
			}
		});
	}

	private static String escapeForJsString( String rawText ) {
		StringBuilder buff = new StringBuilder();

		for (int i = 0; i < rawText.length(); ++i) {
            char ch = rawText.charAt( i );
		    if( ch > 127 || ch == '\"' || ch == '\\' || ch == '\n' || ch == '\r' ) {
                // non-ASCII and special characters are written as \\uXXXX escapes
                buff.append( String.format( "\\u%04X", (int)ch ) );
            } else {
		        buff.append( ch );
            }
        }
		return buff.toString();
	}

	public static String getCutoutSizes() {
        // Returns "top|bottom" cutout heights, for example "80|0". It needs mAdMobHelperWrapper,
        // which is only set in onCreate.
        return instance.mAdMobHelperWrapper.getCutoutHeightTop() + "|" + instance.mAdMobHelperWrapper.getCutoutHeightBottom();
	}

    @Override
    public void saveDataLocal() {
	}

    @Override
    public void onRewardedAdFailedToLoad(int error) {
	}

    @Override
	public void onRewardedAdClosed() {
	}

    @Override
	public void onRewardedByAds() {
	}

    //========================================================================================

	protected boolean isNativeLibraryLoaded() {
		// Used as a probe: if the library is not yet loaded in this process, the JNI lookup for
		// nativeCheckLib fails with UnsatisfiedLinkError and the result stays false.
		boolean alreadyLoaded = false;
        try {
            nativeCheckLib();
            alreadyLoaded = true;
        } catch (UnsatisfiedLinkError ex) {
        }
        System.out.println(alreadyLoaded ?
                    "Restarter: Native library already loaded" :
                    "Restarter: Native library not loaded");
        return alreadyLoaded;
    }

    @Override
    protected boolean onLoadNativeLibraries() {
        // Load hook from Cocos2dxActivity. It returns false after any load failure, and in that
        // case the low-space dialog has already been shown with the error text.
        System.out.println("Restarter: onLoadNativeLibraries");
        boolean ret = false;
        try	{
            System.loadLibrary("cocos2djs");
            ret = true;
        } catch (UnsatisfiedLinkError ex) {
            // Most likely not enough disk space: tell the user to free some and reopen the app.
            String errorMessage = ex.getMessage();
            displayNotEnoughSpaceErrorDialog(errorMessage);
        } catch (Exception ex) {
            // Most likely not enough disk space: tell the user to free some and reopen the app.
            String errorMessage = ex.getMessage();
            displayNotEnoughSpaceErrorDialog(errorMessage);
        }
        return ret;
    }

    private void displayNotEnoughSpaceErrorDialog(String errorMessage) {
        // The text is chosen by comparing the lowercase three-letter code from getLanguage. Any
        // other code, including the "---" fallback, gets the English text, and the raw error
        // message is appended after the final label.
        String language = getLanguage().toLowerCase();
        String title;
        String message;
        if (language.equals("deu")) {
            title = "Geringer Speicherplatz";
            message = "Nicht genug Platz im Speicher!\nBitte, stellen Sie mehr Platz zur Verf\u00fcgung und starten Sie diese App neu.\nError: ";
        } else if (language.equals("spa")) {
            title = "Poco espacio en el disco";
            message = "\u00a1No hay suficiente espacio en el almacenamiento!\nPor favor, libere espacio y vuelva a abrir esta aplicaci\u00f3n.\nError: ";
        } else if (language.equals("fra")) {
            title = "Espace disque faible";
            message = "Pas assez d'espace dans le stockage!\nS'il vous pla\u00eet, lib\u00e9rez de l'espace et ouvrez \u00e0 nouveau cette application.\nErreur: ";
        } else if (language.equals("por")) {
            title = "Pouco espa\u00e7o em disco";
            message = "N\u00e3o h\u00e1 espa\u00e7o suficiente no armazenamento!\nPor favor, libere espa\u00e7o e abra este aplicativo novamente.\nErro: ";
        } else if (language.equals("ita")) {
            title = "Poco spazio sul disco";
            message = "Spazio insufficiente nel magazzino!\nPer favore, libera dello spazio e apri di nuovo questa app.\nErrore: ";
        } else {
            title = "Low disk space";
            message = "Not enough space in the storage!\nPlease, free some space and run this app again.\nError: ";
        }

        DialogInterface.OnClickListener closeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finishAndRemoveTask closes the activity and also removes its task from the
                // recents list.
                Match3.this.finishAndRemoveTask();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message + errorMessage);
        builder.setTitle(title);
        builder.setPositiveButton("OK", closeListener);
        // Not cancelable, so the OK button, which closes the task, is the only way to leave the
        // dialog.
        builder.setCancelable(false);
        builder.create().show();
    }

    //================================================================================

	/**
	 * Copies the native library from the assets to the cache directory and loads it from there.
	 * @return is load SO file succeed or not
	 */
	private boolean loadLibraryFromAssets() {
        final long start = System.currentTimeMillis();
		final AssetManager am = getAssets();

		InputStream inputStream = null;

        try { inputStream = am.open("libcocos2djs-armeabi-v7a.so"); } catch (IOException e) {}
        if (inputStream == null) {
            try { inputStream = am.open("libcocos2djs-arm64-v8a.so"); } catch (IOException e) {}
        }
        if (inputStream == null) {
            try { inputStream = am.open("libcocos2djs-x86.so"); } catch (IOException e) {}
        }

        boolean copySuccess = true;
        String targetPath = null;
		try {
			BufferedInputStream bis = new BufferedInputStream(inputStream);

			targetPath = getCacheDir() + "/libcocos2djs.so";

			File file = new File(targetPath);
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(targetPath);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = bis.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}
			bis.close();
			fos.close();
		} catch (IOException e) {
            copySuccess = false;
			e.printStackTrace();
            Log.e("LoadSO", "copy so From Assets error: " + e.getMessage());
            displayNotEnoughSpaceErrorDialog(e.getMessage());
        }

        long end = System.currentTimeMillis();
        Log.d("LoadSO", "Time [ms]: " + (end - start));

		if (copySuccess) {
            System.load(targetPath);
            // we don't need this SO file any longer, remove it
            new File(targetPath).delete();
        }
		return copySuccess;
	}

    /**
     * Only its JNI binding matters: isNativeLibraryLoaded checks whether calling it succeeds or
     * throws.
     */
    private static native int nativeCheckLib();

    /**
     * Called after super.onCreate, when the window exists. On API 30+ the layout uses the cutout
     * area, the status and navigation bars are hidden, and they come back only briefly on a swipe.
     * The inset listener just prints the insets and returns them unchanged. On API 28–29 it uses
     * short-edges cutout mode with translucent bars, and below 28 nothing changes.
     */
    private void hideSystemBarsAndEnableCutouts() {
		// Hide NavigationBars and StatusBars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // extend all the way (so that we have the cutout available to use)
            View decorView = getWindow().getDecorView();
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                // enable the cutout area usage
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
                // then make the status bar and nav bar go away
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                // let the system bars reappear only transiently on swipe
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
            getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
                System.out.println(insets);
                return insets;
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }

    /**
     * Returns without doing anything when no activity exists yet. NEW_TASK|CLEAR_TOP lets the
     * update screen start from this static context and reuse an existing instance on top.
     */
    public static void startInAppUpdate() {
        if (instance == null) return;

        Intent intent = new Intent(instance, InAppUpdateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        instance.startActivity(intent);
    }

    //============================== Daily Notification ======================================
    public static final String NOTIFICATION_CHANNEL_ID = "daily_challenge";
    // Notification ID and request code are offset by the slot (0 or 1).
    public static final int NOTIFICATION_ID = 1001;
    /**
     * cancelNotification looks up only slots 0 and 1, which are request codes 2001 and 2002, with
     * notification ids 1001 and 1002.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 2001;

    /**
     * -1 means no notification variant is waiting. A value is set from the launch intent or from
     * onNewIntent.
     */
    private static int pendingNotifVariantIdx = -1;

    // Reads and consumes the notification variant.
    public static int getPendingNotifVariantIdx() {
        // One-shot read: a second call returns -1 until another intent with a variant arrives.
        int result = pendingNotifVariantIdx;
        pendingNotifVariantIdx = -1;
        return result;
    }

    private static void handleNotificationIntent(Intent intent) {
        if (intent == null) return;
        // A missing or negative extra leaves any earlier pending value untouched instead of
        // resetting it.
        int idx = intent.getIntExtra("notifVariantIdx", -1);
        if (idx >= 0) pendingNotifVariantIdx = idx;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent rather than the one that
        // first launched the activity.
        setIntent(intent);
        handleNotificationIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first, because ProcessPhoenix below and every static helper read it.
        Match3.instance = this;
	AdMobHelper.initializeMobileAdsClasses(this);
        System.out.println("Restarter: onCreate");
        // Runs before super.onCreate. A true result means this process already loaded the engine
        // library for an earlier activity instance, so a process restart is triggered.
        if (isNativeLibraryLoaded()) {
            System.out.println("Restarter: Native library already loaded. We need to restart to prevent SpiderMonkey freeze.");
            ProcessPhoenix.triggerRebirth(Match3.instance);
        }
        super.onCreate(savedInstanceState);
        hideSystemBarsAndEnableCutouts();

        // Built after super.onCreate; onDestroy and getCutoutSizes both rely on this field being
        // set.
        mAdMobHelperWrapper = new AdMobHelperWrapper(this, this);
        mAdMobHelperWrapper.showConsentFormIfRequired();

        // Covers a cold start from a notification tap; warm taps arrive through onNewIntent
        // instead.
        handleNotificationIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // The banner is torn down before the base class destroys the activity.
        mAdMobHelperWrapper.destroyBannerView();
        super.onDestroy();
    }

    /**
     * Two distinct codes let the result handlers tell the system permission prompt apart from a
     * return from the settings screen.
     */
    private static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 3001;
    private static final int NOTIFICATION_SETTINGS_REQUEST_CODE = 3002;

    /**
     * Checks three things in order: on API 33+ the runtime permission, then the app-wide
     * notification switch, then on API 26+ whether the named channel is blocked. An empty
     * channelId skips the channel check, and a channel that does not exist yet counts as allowed.
     * For example, "daily_challenge" set to IMPORTANCE_NONE gives false.
     */
    public static boolean isNotificationPermissionGranted(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(instance, "android.permission.POST_NOTIFICATIONS") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        if (!NotificationManagerCompat.from(instance).areNotificationsEnabled()) {
            return false;
        }
        if (!channelId.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) instance.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = nm.getNotificationChannel(channelId);
            if (channel != null &&
                    channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }

    private void requestNotificationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.POST_NOTIFICATIONS"},
                        NOTIFICATION_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * On API 33+ without the permission, this shows the system prompt, and the answer comes to
     * onRequestPermissionsResult. The early return stops the settings screen from opening as well.
     * In all other cases it opens the channel's settings when that channel is blocked, or else the
     * app's notification settings, and the return is handled in onActivityResult.
     */
    public static void requestNotificationPermission(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(instance, "android.permission.POST_NOTIFICATIONS")
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                instance.runOnUiThread(() ->
                        ActivityCompat.requestPermissions(instance,
                                new String[]{"android.permission.POST_NOTIFICATIONS"},
                                NOTIFICATION_PERMISSION_REQUEST_CODE));
                return;
            }
        }
        instance.runOnUiThread(() -> {
            Intent intent;
            if (!channelId.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager nm = (NotificationManager) instance.getSystemService(NOTIFICATION_SERVICE);
                NotificationChannel channel = nm.getNotificationChannel(channelId);
                if (channel != null &&
                        channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, instance.getPackageName())
                            .putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
                } else {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, instance.getPackageName());
                }
            } else {
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, instance.getPackageName());
            }
            instance.startActivityForResult(intent, NOTIFICATION_SETTINGS_REQUEST_CODE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, this checks again with an empty channel id, so only the
        // permission and the app-wide switch decide the result sent to the script.
        if (requestCode == NOTIFICATION_SETTINGS_REQUEST_CODE) {
            boolean granted = isNotificationPermissionGranted("");
            final String jsCode = "(function() { Central.getInstance().onNotificationPermissionResult("
                    + granted + "); })()";
            glSurfaceView.queueEvent(() -> evalJS(jsCode));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            boolean granted = grantResults.length > 0
                    && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
            // A denial with no rationale to show is treated as permanent, and the settings screen
            // is opened instead of replying. Its result then comes through onActivityResult, so
            // the script gets one callback on either path.
            if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                // Permanently denied — redirect to system notification settings.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivityForResult(intent, NOTIFICATION_SETTINGS_REQUEST_CODE);
            } else {
                final String jsCode = "(function() { Central.getInstance().onNotificationPermissionResult("
                        + (granted ? "true" : "false") + "); })()";
                glSurfaceView.queueEvent(() -> evalJS(jsCode));
            }
        }
    }

    /**
     * Runs on the UI thread. On API 26+ it creates the channel with the custom sound on every
     * call. Creating a channel that already exists is allowed, but Android keeps that channel's
     * existing sound and importance.
     */
    public static void scheduleNotification(final String title, final String text, final String triggerTimestampStr, final int variantIdx) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String soundUri = "android.resource://" + instance.getPackageName() + "/" + R.raw.notification;
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();

                    NotificationChannel channel = new NotificationChannel(Match3.NOTIFICATION_CHANNEL_ID,
                            "Daily Challenge",
                            NotificationManager.IMPORTANCE_DEFAULT);
                    channel.setSound(Uri.parse(soundUri), attributes);

                    NotificationManager notificationManager = (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(channel);
                }

                // format: "<unix seconds>" or "<unix seconds>|<slot>"
                String[] parts = triggerTimestampStr.split("\\|");
                // Seconds become milliseconds for AlarmManager. For example, "86400|1" gives
                // triggerMs 86,400,000, slot 1, request code 2002 and notification id 1002. A
                // malformed number throws NumberFormatException inside this UI-thread task.
                long triggerMs = Long.parseLong(parts[0]) * 1000L;
                int slot = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
                int requestCode = Match3.NOTIFICATION_REQUEST_CODE + slot;
                int notificationId = Match3.NOTIFICATION_ID + slot;

                Intent intent = new Intent(instance, NotificationReceiver.class);
                intent.putExtra("title", title);
                intent.putExtra("text", text);
                intent.putExtra("notificationId", notificationId);
                intent.putExtra("notifVariantIdx", variantIdx);

                // With the same request code and receiver, FLAG_UPDATE_CURRENT reuses the
                // PendingIntent and replaces its extras. Setting an alarm with an equal
                // PendingIntent replaces the old one, so each slot holds at most one alarm.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

                PendingIntent pendingIntent = PendingIntent.getBroadcast(instance, requestCode, intent, flags);
                AlarmManager alarmManager = (AlarmManager) instance.getSystemService(ALARM_SERVICE);

                // On API 31+ without exact-alarm permission it falls back to an inexact alarm that
                // can still fire in idle. Otherwise it uses an exact idle-allowed alarm on API 23+
                // and plain setExact below that. RTC_WAKEUP uses wall-clock time and wakes the
                // device.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMs, pendingIntent);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMs, pendingIntent);
                    }
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerMs, pendingIntent);
                }
                Log.d("Match3", "Notification slot " + slot + " (variant " + variantIdx + ") scheduled for " + new Date(triggerMs).toString());
            }
        });
    }

    /**
     * Runs on the calling thread. FLAG_NO_CREATE returns null when no matching PendingIntent
     * exists. Extras are not part of intent matching, so this extras-free intent still finds the
     * alarms set by scheduleNotification.
     */
    public static void cancelNotification() {
        AlarmManager alarmManager = (AlarmManager) instance.getSystemService(ALARM_SERVICE);

        for (int slot = 0; slot <= 1; slot++) {
            Intent intent = new Intent(instance, NotificationReceiver.class);
            int flags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;

            PendingIntent alarmIntent = PendingIntent.getBroadcast(
                    instance,
                    NOTIFICATION_REQUEST_CODE + slot,
                    intent,
                    flags
            );

            if (alarmIntent != null) {
                alarmManager.cancel(alarmIntent);
                // Both the alarm and the PendingIntent are cancelled, so a later FLAG_NO_CREATE
                // lookup for this slot returns null.
                alarmIntent.cancel();
            }
        }
    }

    /**
     * The subscription completes asynchronously and its outcome is only logged, never reported to
     * the caller.
     */
    public static void subscribeToNewLevelsTopic() {
        FirebaseMessaging.getInstance()
                .subscribeToTopic("new_levels")
                .addOnCompleteListener(task ->
                        Log.d("Match3FCM", "Subscribed to new_levels: " + task.isSuccessful()));
        Match3FirebaseMessagingService.logCurrentToken();
    }

    public static void unsubscribeFromNewLevelsTopic() {
        FirebaseMessaging.getInstance()
                .unsubscribeFromTopic("new_levels")
                .addOnCompleteListener(task ->
                        Log.d("Match3FCM", "Unsubscribed from new_levels: " + task.isSuccessful()));
    }

    public static void logFirebaseLevelStart(String level) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.LEVEL_NAME, level);
        FirebaseAnalytics.getInstance(instance).logEvent(FirebaseAnalytics.Event.LEVEL_START, bundle);
    }

    /**
     * success is passed as a string parameter exactly as given.
     */
    public static void logFirebaseLevelEnd(String level, String success) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.LEVEL_NAME, level);
        bundle.putString(FirebaseAnalytics.Param.SUCCESS, success);
        FirebaseAnalytics.getInstance(instance).logEvent(FirebaseAnalytics.Event.LEVEL_END, bundle);
    }

    public static void logFirebaseLevelUp(int level, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.LEVEL_NAME, name);
        // The numeric level is stored as a long, next to the level name string.
        bundle.putLong(FirebaseAnalytics.Param.LEVEL, level);
        FirebaseAnalytics.getInstance(instance).logEvent(FirebaseAnalytics.Event.LEVEL_UP, bundle);
    }

    /**
     * Compares the surface size with the last one seen. A zero size never triggers a restart, but
     * it is still stored. So 1080x2340 followed by 2340x1080 restarts the process, while
     * 1080x2340, then 0x0, then 2340x1080 does not.
     */
    @Override
    public void onGlobalLayout() {
	    int currentWindowWidth = glSurfaceView.getWidth();
	    int currentWindowHeight = glSurfaceView.getHeight();

	    System.out.println("onGlobalLayout triggered wh: " + currentWindowWidth + " " + currentWindowHeight);

	    // restart the process when the surface size changes
	    if (lastWindowWidth > 0 && lastWindowHeight > 0) {
	        if (currentWindowWidth > 0 && currentWindowHeight > 0) {
		    if (lastWindowWidth != currentWindowWidth || lastWindowHeight != currentWindowHeight) {
                        ProcessPhoenix.triggerRebirth(Match3.instance);
                    }
                }
	    }

	    lastWindowWidth = currentWindowWidth;
	    lastWindowHeight = currentWindowHeight;
	}

    /**
     * May return null before the first onCreate.
     */
    public static Match3 getInstance() {
        return instance;
    }

    private static void openPlayStoreFallback() {
        if (instance == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + instance.getPackageName()));
            instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException ex) {
            instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + instance.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Assigned in onCreate and read by getCutoutSizes and onDestroy.
     */
    protected AdMobHelperWrapper mAdMobHelperWrapper;
}
