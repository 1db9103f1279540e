/*
 * Sets up process-wide state when the app process starts. attachBaseContext runs first and
 * installs multidex support. onCreate then saves the uncaught-exception handler, gives WebView a
 * per-process data directory on Android P and later, starts AppMetrica analytics plus a separate
 * reporter, and initializes OneSignal push. A tap on a notification opens its launch URL, or the
 * splash screen when it has none. The static b_ flags are mutable state that any class can read or
 * write; this class never assigns them, so they start false.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.webkit.WebView;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.yandex.metrica.ReporterConfig;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class YPYApplication extends Application  {

    public static final String TAG = "YPYApplication";
    public static  boolean b_reverse,b_lady,b_alps,b_cave,b_r2d2,b_santa,b_death,b_drunk,b_young_girl,b_nervous,b_squirrel,
            b_monster,b_Woman;
    // The process's handler for uncaught exceptions as the app found it. Each screen installs its
    // own handler, which reports the crash and then hands it on to this one.
    public static Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Captured before any SDK setup below, so it holds the handler that was in place when
        // onCreate began.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // From Android P, WebView will not share one data directory between processes of the same
        // app. Every process other than the main one, whose name equals the package name, gets a
        // suffix so it has its own directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        activateAppMetrica();

        // OneSignal Initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Runs when the user taps a OneSignal notification.
        OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {

            @Override
            public void notificationOpened(OSNotificationOpenedResult result) {
                //  launch webpage
                String launchUrl = result.getNotification().getLaunchURL();
                if (launchUrl != null) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK is required because startActivity is called on the Application
                    // rather than on an Activity. REORDER_TO_FRONT brings an existing instance
                    // forward instead of stacking a new one.
                    i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(Uri.parse(launchUrl));
                    startActivity(i);
                } else {
                    Intent i = new Intent(getApplicationContext(), ActivitySplash.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }
        });

    }

    /**
     * Looks up this process's name by matching its pid among the running app processes. Returns
     * null when the context is null or no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    private void activateAppMetrica() {

        // The builder turns on location tracking, crash reporting, app-open tracking and
        // statistics sending before activation.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withLocationTracking(true)
                .withCrashReporting(true)
                .withAppOpenTrackingEnabled(true)
                .withStatisticsSending(true)
                .build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(YPYApplication.this);


        // A separate reporter is activated with logs enabled under the same key. The adapter
        // fetches it with getReporter and that key to send its click events.
        ReporterConfig config_r = ReporterConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withLogs()
                .build();
        YandexMetrica.activateReporter(getApplicationContext(), config_r);


    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate or anything else uses them.
        MultiDex.install (this);
    }
}
