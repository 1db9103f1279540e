/*
 * Shows one house-ad app full screen. The close button is wired first; then the panel view is
 * fetched, and once a live app other than this one arrives, its name, description, logo, banner
 * and install button are filled in.
 */
package com.ralrirex.app_advertise.Intertial.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ralrirex.app_advertise.AddUtils_1.Rest.Utils;
import com.ralrirex.app_advertise.Banners.CustomBannerAdsClass;
import com.ralrirex.app_advertise.Banners.modelclass.SAppsDetails;
import com.ralrirex.app_advertise.R;

/**
 * House interstitial, started with String extras "view_id" (the panel view) and "App_id" (this
 * app's panel id, never advertised): shows the view's first live app full screen; install opens
 * its link, close finishes.
 */
public class CustomIntertitialAdvertiseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_intertitial);
        // Close works from the start, so the screen can be left while the fetch is still running
        // or after it yields nothing.
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Extras are read when onCreate runs, so ScreenLockActivity adds them before calling
        // super; a missing App_id gives null, which equals no app_id, so no app is skipped.
        CustomBannerAdsClass.fetchLiveApp(getIntent().getStringExtra("view_id"), getIntent().getStringExtra("App_id"), new CustomBannerAdsClass.OnLiveAppListener() {
            @Override
            public void onLiveApp(final SAppsDetails app) {
                // The reply can arrive after the user closed the screen; this check keeps a
                // finishing activity's views untouched.
                if (isFinishing())
                    return;
                ((TextView) findViewById(R.id.txt_app)).setText(app.getApp_name());
                ((TextView) findViewById(R.id.txt_desc)).setText(app.getApp_short_desc());
                Glide.with(CustomIntertitialAdvertiseActivity.this).load(Utils.app_logo_url + app.getApp_logo()).into((ImageView) findViewById(R.id.img_icon));
                Glide.with(CustomIntertitialAdvertiseActivity.this).load(Utils.app_banner_url + app.getApp_banner()).into((ImageView) findViewById(R.id.img_banner));
                View install = findViewById(R.id.btn_install);
                // Install becomes visible only here, so it never opens a link before an app is
                // known.
                install.setVisibility(View.VISIBLE);
                install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CustomBannerAdsClass.openLink(CustomIntertitialAdvertiseActivity.this, app);
                    }
                });
            }
        });
    }
}
