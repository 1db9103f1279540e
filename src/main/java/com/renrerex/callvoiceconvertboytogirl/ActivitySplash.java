/*
 * Splash screen that prepares language, crash reporting and the AppLovin SDK, then chooses how to
 * hand off to StartScreen. A stored language is filled from the device locale when empty and
 * applied before the layout is inflated. Nothing moves on until the SDK initialization callback
 * fires. With a connection, a background task checks that a host is reachable. If it is,
 * StartScreen.class is passed to LaunchSplash instead of being started here. If it is not, or
 * there is no connection, response status 0 is saved, StartScreen starts and the splash finishes.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.LaunchSplash;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.yandex.metrica.YandexMetrica;

import java.net.InetAddress;
import java.util.Locale;

public class ActivitySplash extends AppCompatActivity {


    CheckNetworkConnection networkConnectionChecker;
    PrefManager_data pre_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The no-title window feature must be requested before setContentView, or the platform
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen window flag is set in both the value and the mask.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // An empty stored language means none has been chosen yet, so the device locale's code
        // (for example "en") is saved and becomes the value read on the next line.
        if (new AppPrefs(ActivitySplash.this).getLanguage().equals("")) {
            new AppPrefs(ActivitySplash.this).setLanguage(Locale.getDefault().getLanguage());
        }
        // Applied before setContentView so the splash layout is inflated with the chosen
        // language's resources.
        PopUpClick.changeLanguage(ActivitySplash.this, new AppPrefs(ActivitySplash.this).getLanguage());
        setContentView(R.layout.activity_splash__screen);

        networkConnectionChecker = new CheckNetworkConnection(this);

        pre_data = new PrefManager_data(this);

        // This replaces the process-wide default handler. Each crash message is reported to Yandex
        // Metrica, then passed to YPYApplication.defaultHandler when that is set, so the earlier
        // crash handling still runs.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                YandexMetrica.reportEvent(ex.getMessage());
                YandexMetrica.reportError("crash", ex.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(thread, ex);
            }
        });

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // Navigation happens only inside this callback, so the splash stays on screen until SDK
        // initialization reports back.
        AppLovinSdk.initializeSdk(ActivitySplash.this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {

                if (networkConnectionChecker.isConnectingToInternet()) {
                    new ActivitySplash.RetrieveFeedTask().execute();
                } else {
                    // The offline path saves response status 0 before skipping the reachability
                    // check and ad data entirely.
                    pre_data.setResponse_status(0);
                    startActivity(new Intent(ActivitySplash.this, StartScreen.class));
                    finish();
                }

            }
        });

    }

    /**
     * Runs the reachability check on a background thread, and onPostExecute receives the Boolean
     * on the main thread.
     */
    class RetrieveFeedTask extends AsyncTask<Void, Void, Boolean> {
        private Exception exception;

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Network lookup, kept off the main thread, with a 3000 ms timeout. An unreachable
                // host or any exception yields false.
                return InetAddress.getByName("panel.example").isReachable(3000);
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result)
            {
                // On success this activity neither starts StartScreen nor finishes itself; the
                // target class goes to LaunchSplash together with the prefs.
                LaunchSplash.get_ad_data(pre_data , ActivitySplash.this,StartScreen.class);
                LaunchSplash.privacy_about(pre_data ,ActivitySplash.this);
            }
            else
            {
                // Same fallback as the offline branch, so an unreachable host is treated like
                // having no connection.
                pre_data.setResponse_status(0);
                startActivity(new Intent(ActivitySplash.this, StartScreen.class));
                finish();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
