/*
 * Portrait screen that offers three ways out, each logged as a YandexMetrica event named after the
 * class and the tapped view. Exit finishes the screen. Try again starts ActivitySplash and
 * finishes. Settings opens the system settings while leaving this screen on the stack.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.metrica.YandexMetrica;

public class NoInternetConnectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_no_internet_connection);

        // Replaces the process-wide handler. It reports the message, then passes the throwable on
        // to the handler the app started with.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                YandexMetrica.reportEvent(ex.getMessage());
                YandexMetrica.reportError("crash", ex.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(thread, ex);
            }
        });

        findViewById(R.id.txt_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YandexMetrica.getReporter(NoInternetConnectionActivity.this, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(NoInternetConnectionActivity.this.getClass().getSimpleName() + " -> txt_exit btn click");

                finish();

            }
        });

        findViewById(R.id.card_tryagain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YandexMetrica.getReporter(NoInternetConnectionActivity.this, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(NoInternetConnectionActivity.this.getClass().getSimpleName() + " -> card_tryagain btn click");

                // Finishing right after starting the splash keeps this screen off the back stack.
                startActivity(new Intent(NoInternetConnectionActivity.this, ActivitySplash.class));
                finish();

            }
        });

        findViewById(R.id.img_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YandexMetrica.getReporter(NoInternetConnectionActivity.this, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(NoInternetConnectionActivity.this.getClass().getSimpleName() + " -> img_setting btn click");

                // This screen is not finished here, so returning from settings lands back on it,
                // where try again can be tapped.
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });

    }
}
