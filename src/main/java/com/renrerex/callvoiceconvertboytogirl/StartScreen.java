/*
 * Landing screen that locks itself to portrait, applies the saved language, then inflates its
 * layout and wires five buttons. The start and more buttons log an AppMetrica event and ask
 * IntertialAds to queue an interstitial. The target activity is opened, and this screen finished,
 * only from that call's dismiss callback. Menu, share and rate pass the app name and package id to
 * PopUpClick. IntertialAds.newContext is a static field that other screens also write, so it is
 * set here in onCreate and again in onResume. Back press sends the user to ExitActivity.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.renrerex.callvoiceconvertboytogirl.utils.Util;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.ExitActivity;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.yandex.metrica.YandexMetrica;

public class StartScreen extends AppCompatActivity {
    private CheckNetworkConnection networkConnectionChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The language call comes before setContentView, so whatever it changes on this context is
        // in place before the layout's strings are inflated.
        PopUpClick.changeLanguage(this, new AppPrefs(StartScreen.this).getLanguage());
        setContentView(R.layout.activity_start);

        networkConnectionChecker = new CheckNetworkConnection(StartScreen.this);
        IntertialAds.newContext = StartScreen.this;
        // This is installed for every thread in the process and replaces any earlier default
        // handler. The exception message is sent to AppMetrica, then the exception goes on to the
        // handler the app started with.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                YandexMetrica.reportEvent(ex.getMessage());
                YandexMetrica.reportError("crash", ex.getMessage());
                // If the app stored no earlier handler, the crash is only reported and goes no
                // further.
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(thread, ex);
            }
        });
        YandexMetrica.getReporter(StartScreen.this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName());

        // The banner ad object is not kept; it is given the container layout and left to work with
        // that.
        RelativeLayout nativeBannerLayout = findViewById(R.id.rl_native_banner_ad);
        new NativeBannerAds(StartScreen.this,nativeBannerLayout);
        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.getReporter(StartScreen.this, "YOUR_APPMETRICA_API_KEY").reportEvent(StartScreen.this.getClass().getSimpleName() + " -> btn_more btn click");
                IntertialAds.AdShowQue(0, StartScreen.this, "", new IntertialAds.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        // Util.Counter is set to 1 before GalleryActivity opens, the same value
                        // TuneDetailAct sets on its way back to the gallery.
                        Util.Counter = 1;
                        Intent i = new Intent(StartScreen.this, GalleryActivity.class);
                        StartScreen.this.startActivity(i);
                        // finish drops this screen from the back stack once the next one has been
                        // started.
                        finish();
                    }
                });
            }
        });
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.getReporter(StartScreen.this, "YOUR_APPMETRICA_API_KEY").reportEvent("StartButton");
                IntertialAds.AdShowQue(0, StartScreen.this, "", new IntertialAds.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {

                        Intent i = new Intent(StartScreen.this, GetStartActivity.class);
                        startActivity(i);
                        finish();
                    }
                });
            }
        });
        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.OpenPopUp(StartScreen.this, view, getResources().getString(R.string.app_name), new AppPrefs(StartScreen.this), "com.renrerex.callvoiceconvertboytogirl");
            }
        });
        findViewById(R.id.btn_shareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.shareApp(StartScreen.this, getResources().getString(R.string.app_name), "com.renrerex.callvoiceconvertboytogirl");
            }
        });
        findViewById(R.id.btn_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.rate(StartScreen.this, "com.renrerex.callvoiceconvertboytogirl");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen is not finished here; ExitActivity is started on top
        // of it and gets the package id in the "appid" extra.
        YandexMetrica.getReporter(StartScreen.this, "YOUR_APPMETRICA_API_KEY").reportEvent("Back To ExitActivity From " + getClass().getSimpleName());
        startActivity(new Intent(StartScreen.this, ExitActivity.class).putExtra("appid", "com.renrerex.callvoiceconvertboytogirl"));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // TuneDetailAct also writes this static field, so returning to this screen points it back
        // at this activity.
        IntertialAds.newContext = StartScreen.this;

    }

    @Override
    protected void onPause() {
        // Only the framework call; this screen holds no playback or timers to pause.
        super.onPause();
    }


}
