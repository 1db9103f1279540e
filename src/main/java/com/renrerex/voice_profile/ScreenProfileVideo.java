/*
 * Plays one profile's video URLs as an audio playlist. onCreate turns each entry of the static
 * Util.videolist into a JcAudio and passes the list to the JcPlayerView with a listener. It then
 * builds the row adapter from the player's own playlist, so a tapped row index picks the same
 * track in the player. The player is killed in onDestroy, and going back waits on the back-ad
 * callback before reopening ProfileScreen.
 */
package com.renrerex.voice_profile;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.renrerex.callvoiceconvertboytogirl.R;
import com.renrerex.callvoiceconvertboytogirl.YPYApplication;
import com.renrerex.jean.jcplayer.JcPlayerManagerListener;
import com.renrerex.jean.jcplayer.general.JcStatus;
import com.renrerex.jean.jcplayer.model.JcAudio;
import com.renrerex.jean.jcplayer.view.JcPlayerView;
import com.renrerex.voice_profile.Rest.Util;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;

public class ScreenProfileVideo extends AppCompatActivity {

    private static final String TAG = "ProfileVideoActivity";

    /**
     * adapterSetup and the row clicks read tracks back from the player, not from jcAudios.
     */
    private JcPlayerView player;
    /**
     * Filled once in onCreate, with one entry per Util.videolist item in the same order.
     */
    ArrayList<JcAudio> jcAudios = new ArrayList<>();

    RecyclerView rpvideos;
    private Binder_Audio audioAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_profile_video);


        // Replaces the process-wide uncaught handler. Each activity whose onCreate installs one
        // replaces the previous one, so the last installed handler is the one in effect.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
                YandexMetrica.reportEvent(e.getMessage());
                YandexMetrica.reportError("crash", e.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(t, e);
            }
        });

        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(this.getClass().getSimpleName());


        // Points the static ad context at this activity; onResume sets it again after another
        // screen has been in front.
        IntertialAds.newContext = ScreenProfileVideo.this;

        rpvideos = findViewById(R.id.rpvideos);
        player = findViewById(R.id.jcplayer);

        rpvideos.setLayoutManager(new LinearLayoutManager(ScreenProfileVideo.this, RecyclerView.VERTICAL, false));


        RelativeLayout banner = findViewById(R.id.rl_native_banner_ad);
        new NativeBannerAds(ScreenProfileVideo.this, banner);


        // Util.videolist is static and is read only here. If it is empty, the player is given an
        // empty list.
        for (int i = 0; i < Util.videolist.size(); i++) {
            String url = Util.videolist.get(i).getVideoUrl();
            // The display name is the text after the last '/', so "a/b/clip.mp4" gives "clip.mp4".
            // A URL with no '/' gives lastIndexOf -1, so substring(0) keeps the whole string.
            String name = url.substring(url.lastIndexOf('/') + 1);

            JcAudio jcAudio = JcAudio.createFromURL(name, Util.videolist.get(i).getVideoUrl());
            jcAudios.add(jcAudio);
        }

        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.getReporter(ScreenProfileVideo.this, "YOUR_APPMETRICA_API_KEY").reportEvent(ScreenProfileVideo.this.getClass().getSimpleName() + " -> ic_menu btn click");
                PopUpClick.OpenPopUp(ScreenProfileVideo.this,view,getResources().getString(R.string.app_name),new AppPrefs(ScreenProfileVideo.this),"com.renrerex.callvoiceconvertboytogirl");
            }
        });


        // Of the listener callbacks, only onJcpError acts: it shows the error message as a long
        // toast. Playback state changes are not tracked here.
        player.initPlaylist(jcAudios, new JcPlayerManagerListener() {
            @Override
            public void onPreparedAudio(@NonNull JcStatus jcStatus) {
            }

            @Override
            public void onCompletedAudio() {
            }

            @Override
            public void onPaused(@NonNull JcStatus jcStatus) {
            }

            @Override
            public void onContinueAudio(@NonNull JcStatus jcStatus) {
            }

            @Override
            public void onPlaying(@NonNull JcStatus jcStatus) {
            }

            @Override
            public void onTimeChanged(@NonNull JcStatus jcStatus) {
            }

            @Override
            public void onStopped(@NonNull JcStatus jcStatus) {
            }

            @Override
            public void onJcpError(@NonNull Throwable throwable) {
                Toast.makeText(ScreenProfileVideo.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Called last, after initPlaylist has been given jcAudios, because the adapter is built
        // from player.getMyPlaylist().
        adapterSetup();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntertialAds.newContext = ScreenProfileVideo.this;

    }

    protected void adapterSetup() {
        audioAdapter = new Binder_Audio(player.getMyPlaylist());
        audioAdapter.setOnItemClickListener(new Binder_Audio.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // On a tap, the player view is made visible if it is GONE, and then the track at
                // the tapped index plays. The indexes match because the adapter wraps the same
                // playlist.
                if (player.getVisibility() == View.GONE) {
                    player.setVisibility(View.VISIBLE);
                }
                player.playAudio(player.getMyPlaylist().get(position));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Replaces the vertical layout manager set in onCreate with an equivalent one.
        rpvideos.setLayoutManager(linearLayoutManager);
        rpvideos.setAdapter(audioAdapter);

        // A RecyclerView's default animator is DefaultItemAnimator, a SimpleItemAnimator. Turning
        // off change animations makes rows updated through change notifications redraw in place,
        // with no cross-fade.
        RecyclerView.ItemAnimator animator = rpvideos.getItemAnimator();
        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player.kill() runs after super.onDestroy, so the player's shutdown is tied to the end of
        // this activity.
        player.kill();
    }

    @Override
    public void onBackPressed() {
        YandexMetrica.getReporter(ScreenProfileVideo.this, "YOUR_APPMETRICA_API_KEY").reportEvent("Back To ProfileActivity From " + this.getClass().getSimpleName());

        // super.onBackPressed is not called. Only the listener's onAddDismissListener starts
        // ProfileScreen and finishes this activity.
        IntertialAds.BackAdShowQue(0, ScreenProfileVideo.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                startActivity(new Intent(ScreenProfileVideo.this, ProfileScreen.class));
                finish();
            }
        });
    }

}
