package com.renrerex.callvoiceconvertboytogirl;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.renrerex.voice_profile.ProfileScreen;
import com.yandex.metrica.YandexMetrica;

/**
 * Hub after the start screen: voice changer (music list), call settings and voice profiles. Each
 * choice, and back, goes through the interstitial queue and navigates in its dismiss callback.
 */
public class GetStartActivity extends AppCompatActivity {
    private CheckNetworkConnection cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PopUpClick.changeLanguage(this, new AppPrefs(GetStartActivity.this).getLanguage());
        setContentView(R.layout.activity_get_start);

        cd = new CheckNetworkConnection(this);
        IntertialAds.newContext = this;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                YandexMetrica.reportEvent(ex.getMessage());
                YandexMetrica.reportError("crash", ex.getMessage());
            }
        });
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName());

        RelativeLayout nativeBannerLayout = findViewById(R.id.rl_native_banner_ad);
        new NativeBannerAds(this, nativeBannerLayout);

        findViewById(R.id.btn_voice_changer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openScreen(MusicListClass.class, "btn_voice_changer");
            }
        });
        findViewById(R.id.btn_call_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openScreen(DuringCallSettingsActivity.class, "btn_call_settings");
            }
        });
        findViewById(R.id.btn_voice_profiles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profiles are loaded from the panel, so without a connection the offline
                // screen opens instead.
                openScreen(cd.isConnectingToInternet() ? ProfileScreen.class : NoInternetConnectionActivity.class, "btn_voice_profiles");
            }
        });
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.OpenPopUp(GetStartActivity.this, view, getResources().getString(R.string.app_name), new AppPrefs(GetStartActivity.this), "com.renrerex.callvoiceconvertboytogirl");
            }
        });
    }

    private void openScreen(final Class<?> screen, String button) {
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName() + " -> " + button + " btn click");
        IntertialAds.AdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                startActivity(new Intent(GetStartActivity.this, screen));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = this;
    }

    @Override
    public void onBackPressed() {
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent("Back To StartScreen From " + getClass().getSimpleName());
        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                startActivity(new Intent(GetStartActivity.this, StartScreen.class));
                finish();
            }
        });
    }
}
