/*
 * Settings menu that leads to incoming-call and outgoing-call setting screens, and runs every
 * navigation through an interstitial ad queue. The language is applied before the layout, the
 * crash handler is reinstalled, and a Yandex Metrica reporter logs the screen view and each button
 * click. The activity registers itself as IntertialAds.newContext in onCreate and onResume, and
 * loads a native banner into its layout. Each route, including back, starts the next activity and
 * finishes this one only from the ad's dismiss callback.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.yandex.metrica.YandexMetrica;

public class DuringCallSettingsActivity extends AppCompatActivity {
    private CheckNetworkConnection networkConnectionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before setContentView so views are inflated in the stored language.
        PopUpClick.changeLanguage(this, new AppPrefs(DuringCallSettingsActivity.this).getLanguage());
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_during_call_settings);

        // Reinstalled here as well, which replaces whatever default handler was set last, and
        // keeps the chain to YPYApplication.defaultHandler.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                YandexMetrica.reportEvent(ex.getMessage());
                YandexMetrica.reportError("crash", ex.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(thread, ex);
            }
        });

        YandexMetrica.getReporter(DuringCallSettingsActivity.this, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(DuringCallSettingsActivity.this.getClass().getSimpleName());

        networkConnectionChecker = new CheckNetworkConnection(this);

        // Static context read by the ad classes, set before any ad call on this screen.
        IntertialAds.newContext = this;
        RelativeLayout rl_native_banner_ad = findViewById(R.id.rl_native_banner_ad);
        new NativeBannerAds(this, rl_native_banner_ad);

        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(DuringCallSettingsActivity.this, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(DuringCallSettingsActivity.this.getClass().getSimpleName() + " -> " + "ic_menu" + " btn click");
                PopUpClick.OpenPopUp(DuringCallSettingsActivity.this, v, DuringCallSettingsActivity.this.getResources().getString(R.string.app_name), new AppPrefs(DuringCallSettingsActivity.this), "com.renrerex.callvoiceconvertboytogirl");
            }
        });

        findViewById(R.id.layIncCallSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(DuringCallSettingsActivity.this, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(DuringCallSettingsActivity.this.getClass().getSimpleName() + " -> " + "layIncCallSettings" + " btn click");
                // IncOutCallSettingActivity starts only when onAddDismissListener fires, so
                // navigation waits for the ad flow. finish removes this menu from the back stack.
                IntertialAds.AdShowQue(0, DuringCallSettingsActivity.this, "", new IntertialAds.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        startActivity(new Intent(DuringCallSettingsActivity.this, IncOutCallSettingActivity.class));
                        finish();
                    }
                });
            }
        });

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back button through onBackPressed, so it shares the
                // logging, back ad and navigation with the system back key.
                onBackPressed();
            }
        });

        findViewById(R.id.layOutCallSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.getReporter(DuringCallSettingsActivity.this, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(DuringCallSettingsActivity.this.getClass().getSimpleName() + " -> " + "layOutCallSettings" + " btn click");
                IntertialAds.AdShowQue(0, DuringCallSettingsActivity.this, "", new IntertialAds.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        // Same ad-gated pattern as the incoming route, but the target is
                        // OutgoingCallSetting.
                        startActivity(new Intent(DuringCallSettingsActivity.this, OutgoingCallSetting.class));
                        finish();
                    }
                });
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on every resume because another activity may have overwritten the static
        // field while this one was hidden.
        IntertialAds.newContext = this;

    }

    @Override
    public void onBackPressed() {
        YandexMetrica.getReporter(this, "YOUR_YANDEX_METRICA_API_KEY").reportEvent("Back To GetStartActivity From " + getClass().getSimpleName());
        // super.onBackPressed is never called. Back opens GetStartActivity and finishes this
        // screen inside the ad's dismiss callback, instead of popping the stack.
        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                startActivity(new Intent(DuringCallSettingsActivity.this, GetStartActivity.class));
                finish();
            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
    }
}
