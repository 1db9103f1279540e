/*
 * An exit-confirmation screen that puts a native ad into the rl_ad container. No closes only this
 * screen. Yes closes the task's activities and ends the process. The rate button hands the "appid"
 * intent extra to PopUpClick.rate.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.R;
import com.ralrirex.app_advertise.openMenu.PopUpClick;

public class ExitActivity extends AppCompatActivity implements View.OnClickListener {

    Button no,yes ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);


        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);
        Addbind();


        no.setOnClickListener(this);
        yes.setOnClickListener(this);
        findViewById(R.id.rateme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the starting intent has no "appid" extra, getStringExtra returns null and
                // that null is passed on.
                PopUpClick.rate(ExitActivity.this,getIntent().getStringExtra("appid"));
            }
        });
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.no) {
            finish();
        } else if (id == R.id.yes) {
            // finishAffinity closes this activity and those below it in the same task; System.exit
            // then ends the process itself.
            finishAffinity();
            System.exit(0);
        }

    }


    private void Addbind() {
        RelativeLayout ad = findViewById(R.id.rl_ad);
        // Passes this activity and the rl_ad container to NativeAds.
        NativeAds nativeAds = new NativeAds(this, ad);
    }

    @Override
    public void onBackPressed() {
        // Back acts like No and closes only this screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
