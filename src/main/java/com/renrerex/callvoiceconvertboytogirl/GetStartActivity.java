/*
 * Runs the hub screen: it applies the saved language, registers itself as the current screen for
 * interstitials, installs a crash reporter and fills the native banner. Each button logs an event
 * and calls openScreen, which asks IntertialAds for an ad and starts the target and finishes this
 * screen only from the dismiss callback. The music list needs the audio permission first, either
 * already granted or granted through onRequestPermissionsResult. Back, from the key or imgBack,
 * goes through the back-ad queue to StartScreen.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
    // MusicListClass reads the device's audio files, which needs this permission first.
    private static final String AUDIO_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Read on each profiles tap, so the connection state is taken at click time.
     */
    private CheckNetworkConnection networkConnectionChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The saved language is applied before setContentView so the inflated layout already uses
        // its strings.
        PopUpClick.changeLanguage(this, new AppPrefs(GetStartActivity.this).getLanguage());
        setContentView(R.layout.activity_get_start);

        networkConnectionChecker = new CheckNetworkConnection(this);
        // IntertialAds keeps a static current screen; it is set here and again in onResume so ads
        // open over this activity when it returns to the front.
        IntertialAds.newContext = this;
        // Replaces the process-wide default handler: each uncaught exception's message is reported
        // to YandexMetrica, then passed to YPYApplication.defaultHandler when that is set, and
        // otherwise only reported.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                YandexMetrica.reportEvent(ex.getMessage());
                YandexMetrica.reportError("crash", ex.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(thread, ex);
            }
        });
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName());

        RelativeLayout nativeBannerLayout = findViewById(R.id.rl_native_banner_ad);
        // The NativeBannerAds instance is not kept; its constructor is given the layout to fill.
        new NativeBannerAds(this, nativeBannerLayout);

        findViewById(R.id.btn_voice_changer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(GetStartActivity.this, AUDIO_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                    openScreen(MusicListClass.class, "btn_voice_changer");
                } else {
                    // Request code 1; the answer comes back to onRequestPermissionsResult, which
                    // does not check the code.
                    ActivityCompat.requestPermissions(GetStartActivity.this, new String[]{AUDIO_PERMISSION}, 1);
                }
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
                openScreen(networkConnectionChecker.isConnectingToInternet() ? ProfileScreen.class : NoInternetConnectionActivity.class, "btn_voice_profiles");
            }
        });
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow takes the same path as the system back key, back ad
                // included.
                onBackPressed();
            }
        });
        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name is fixed here and used by the menu's share and rate actions to
                // build store links.
                PopUpClick.OpenPopUp(GetStartActivity.this, view, getResources().getString(R.string.app_name), new AppPrefs(GetStartActivity.this), "com.renrerex.callvoiceconvertboytogirl");
            }
        });
    }

    /**
     * Navigation waits until IntertialAds calls onAddDismissListener; finish then drops this hub
     * from the back stack.
     */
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, as one permission is asked for; on denial nothing
        // happens and the next tap checks again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openScreen(MusicListClass.class, "btn_voice_changer");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = this;
    }

    @Override
    public void onBackPressed() {
        // Back does not pop the stack: after the back ad is dismissed it starts StartScreen and
        // finishes, and super.onBackPressed is never called.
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
