/*
 * Shows seven voice-effect tiles and plays a short sample clip for whichever tile is tapped. Every
 * tap goes through playSounds, which frees the previous clip, moves the highlight to the tapped
 * tile, updates the label and starts a new MediaPlayer, so the mediaPlayer field is the one piece
 * of state shared by the click handlers, back and destroy. Tiles 1, 3 and 4 are gated: while their
 * lock icon is visible, a tap opens a dialog that offers a reward video, and the lock is only
 * hidden once the ad reports an earned reward. Back stops playback, queues an interstitial, and
 * only opens DuringCallSettingsActivity after that ad is dismissed.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.RewardVideoAds;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.yandex.metrica.YandexMetrica;

/**
 * Unlock state is kept only in the visibility of the lock and call icons of this instance, so a
 * new instance starts from whatever the layout declares.
 */
public class IncOutCallSettingActivity extends AppCompatActivity {

    /**
     * Holds the single clip being played; it is null before the first tap and after
     * releaseMediaPlayer, and playSounds overwrites it on every tap.
     */
    MediaPlayer mediaPlayer;
    ImageView imgBack;
    TextView tvSelectedVoice;
    /**
     * Tap targets; tile N always plays the key "SoundN", so the number in each field name must
     * match the key string used in its handler and in playSounds.
     */
    RelativeLayout layCircle1, layCircle2, layCircle3, layCircle4, layCircle5, layCircle6, layCircle7;
    /**
     * Highlight views, one per tile; playSounds gives the chosen one the border_round background
     * and resets the other six to trans, so at most one shows the border after a recognised key.
     */
    ImageView layColor1, layColor2, layColor3, layColor4, layColor5, layColor6, layColor7;
    /**
     * Locks for tiles 1, 3 and 4 in that order; VISIBLE means the tile still needs a reward video,
     * and GONE means its clip plays directly.
     */
    ImageView img_lock, img_lock1, img_lock2;
    /**
     * Call icons paired with the three locks; each one is made visible in the same step that hides
     * its lock.
     */
    ImageView img_call, img_call1, img_call2;

    AppPrefs_App appPrefs;
    private CheckNetworkConnection networkChecker;

    /**
     * Stops and frees the current clip and clears the field. It runs before every new clip, on back
     * and at destroy, so only one clip plays at a time.
     */
    public void releaseMediaPlayer() {
        // The null check lets this run twice in a row, for example on back and then again in
        // onDestroy, without touching a released player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the field is what makes a second call a no-op, because release alone leaves
            // the old reference in place.
            mediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad classes read this static context, so it is pointed back at this screen each time
        // it returns to the front, not only when it is created.
        IntertialAds.newContext = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The language is applied before setContentView so that the layout and the strings read
        // later come from the chosen locale.
        PopUpClick.changeLanguage(this, new AppPrefs(this).getLanguage());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_inc_out_call_setting);
        // This replaces the default handler for the whole process, not just this screen, and it
        // does so again each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                YandexMetrica.reportEvent(e.getMessage());
                YandexMetrica.reportError("crash", e.getMessage());
                // Forwarding to the saved application handler, when there is one, keeps the
                // platform's normal crash handling after the report is sent.
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(t, e);
            }
        });

        // Logs one event per creation, named by the simple class name, which serves as a
        // screen-view counter.
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(this.getClass().getSimpleName());

        appPrefs = new AppPrefs_App(this);
        networkChecker = new CheckNetworkConnection(this);

        IntertialAds.newContext = this;

        RelativeLayout rl_nativeBanner = findViewById(R.id.rl_native_banner_ad);
        // The banner loads itself into the container, and no reference to it is kept here.
        new NativeBannerAds(this, rl_nativeBanner);

        tvSelectedVoice = findViewById(R.id.tvSelectedVoice);
        layCircle1 = findViewById(R.id.layCircle1);
        layCircle2 = findViewById(R.id.layCircle2);
        layCircle3 = findViewById(R.id.layCircle3);
        layCircle4 = findViewById(R.id.layCircle4);
        layCircle5 = findViewById(R.id.layCircle5);
        layCircle6 = findViewById(R.id.layCircle6);
        layCircle7 = findViewById(R.id.layCircle7);

        layColor1 = findViewById(R.id.layColor1);
        layColor2 = findViewById(R.id.layColor2);
        layColor3 = findViewById(R.id.layColor3);
        layColor4 = findViewById(R.id.layColor4);
        layColor5 = findViewById(R.id.layColor5);
        layColor6 = findViewById(R.id.layColor6);
        layColor7 = findViewById(R.id.layColor7);

        imgBack = findViewById(R.id.imgBack);

        img_lock = findViewById(R.id.img_lock);
        img_call = findViewById(R.id.img_call);

        img_lock1 = findViewById(R.id.img_lock1);
        img_call1 = findViewById(R.id.img_call1);
        img_lock2 = findViewById(R.id.img_lock2);
        img_call2 = findViewById(R.id.img_call2);

        // Routing the back icon through onBackPressed gives it the same release, interstitial and
        // navigation path as the system back key.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> ic_menu btn click");
                // The popup gets the app name, a fresh prefs object and the package name as a
                // literal, so that string has to match the application id.
                PopUpClick.OpenPopUp(IncOutCallSettingActivity.this, v,
                        getResources().getString(R.string.app_name),
                        new AppPrefs(IncOutCallSettingActivity.this), "com.renrerex.callvoiceconvertboytogirl");
            }
        });


        layCircle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> layCircle1 btn click");
                // A GONE lock means tile 1 was already unlocked in this instance, so the clip
                // plays at once and no dialog is shown.
                if (img_lock.getVisibility() == View.GONE) {
                    playSounds("Sound1");
                } else {
                    // The reward ad is only preloaded when the ad list has entries, but the dialog
                    // below opens either way.
                    if (AllDataList.list_reward_video_ads.size() != 0) {
                        RewardVideoAds.load(IncOutCallSettingActivity.this);
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(IncOutCallSettingActivity.this);
                    builder.setMessage(getResources().getString(R.string.reward_video))
                            .setPositiveButton(getResources().getString(R.string.watch_video), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> watch video btn click");
                                    // The listener is registered before the ad is queued so that
                                    // the reward callback for this ad unlocks tile 1 and not
                                    // another tile.
                                    RewardVideoAds.setOnCloseListener(new RewardVideoAds.OnCloseListener() {
                                        @Override
                                        public void onAdsEarnedRewardClick() {
                                            // Unlocking and playing wait 3000 ms after the reward,
                                            // so the lock disappears and Sound1 starts three
                                            // seconds after the ad reports it.
                                            new android.os.Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    img_lock.setVisibility(View.GONE);
                                                    img_call.setVisibility(View.VISIBLE);
                                                    playSounds("Sound1");
                                                }
                                            }, 3000);

                                        }

                                        @Override
                                        public void onAdsCloseClick() {
                                        }
                                    });

                                    RewardVideoAds.AdShowQue(IncOutCallSettingActivity.this);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.txt_cancle), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> cancle btn click");
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
        // Tile 2 has no lock and always plays directly.
        layCircle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> layCircle2 btn click");
                playSounds("Sound2");
            }
        });
        layCircle3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> layCircle3 btn click");

                // Same gate as tile 1 but tied to img_lock1. This dialog also sets a title, while
                // tile 1's has only a message.
                if (img_lock1.getVisibility() == View.GONE) {
                    playSounds("Sound3");
                } else {
                    if (AllDataList.list_reward_video_ads.size() != 0) {
                        RewardVideoAds.load(IncOutCallSettingActivity.this);
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(IncOutCallSettingActivity.this);
                    builder.setTitle(getResources().getString(R.string.watch_video));
                    builder.setMessage(getResources().getString(R.string.reward_video));

                    builder.setPositiveButton(getResources().getString(R.string.watch_video), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> watch video btn click");
                            RewardVideoAds.setOnCloseListener(new RewardVideoAds.OnCloseListener() {
                                @Override
                                public void onAdsEarnedRewardClick() {
                                    new android.os.Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only this tile's lock and call icon change; tiles 1
                                            // and 4 keep their own state.
                                            img_lock1.setVisibility(View.GONE);
                                            img_call1.setVisibility(View.VISIBLE);
                                            playSounds("Sound3");
                                        }
                                    }, 3000);

                                }

                                @Override
                                public void onAdsCloseClick() {
                                }
                            });

                            RewardVideoAds.AdShowQue(IncOutCallSettingActivity.this);
                        }
                    });

                    builder.setNegativeButton(getResources().getString(R.string.txt_cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> cancle btn click");
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
        layCircle4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> layCircle4 btn click");
                // Same gate as tile 3, tied to img_lock2 and playing Sound4 once unlocked.
                if (img_lock2.getVisibility() == View.GONE) {
                    playSounds("Sound4");
                } else {
                    if (AllDataList.list_reward_video_ads.size() != 0) {
                        RewardVideoAds.load(IncOutCallSettingActivity.this);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(IncOutCallSettingActivity.this);
                    builder.setTitle(getResources().getString(R.string.watch_video));
                    builder.setMessage(getResources().getString(R.string.reward_video));

                    builder.setPositiveButton(getResources().getString(R.string.watch_video), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> watch video btn click");
                            RewardVideoAds.setOnCloseListener(new RewardVideoAds.OnCloseListener() {
                                @Override
                                public void onAdsEarnedRewardClick() {
                                    new android.os.Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_lock2.setVisibility(View.GONE);
                                            img_call2.setVisibility(View.VISIBLE);
                                            playSounds("Sound4");
                                        }
                                    }, 3000);

                                }

                                @Override
                                public void onAdsCloseClick() {
                                }
                            });

                            RewardVideoAds.AdShowQue(IncOutCallSettingActivity.this);
                        }
                    });

                    builder.setNegativeButton(getResources().getString(R.string.txt_cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> cancle btn click");
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        });
        // Tiles 5, 6 and 7 have no lock and play their clips directly.
        layCircle5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> layCircle5 btn click");
                playSounds("Sound5");
            }
        });
        layCircle6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> layCircle6 btn click");
                playSounds("Sound6");
            }
        });
        layCircle7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent(IncOutCallSettingActivity.this.getClass().getSimpleName() + " -> layCircle7 btn click");
                playSounds("Sound7");
            }
        });
    }

    /**
     * Picks the tile from the key string, sets the label, moves the highlight, and chooses the raw
     * clip; for example "Sound3" sets the txt_drunk label, borders layColor3, clears the other
     * six, and plays R.raw.drunk. Releasing the previous player first means fast repeated taps
     * never overlap two clips.
     */
    public void playSounds(String sound) {
        try {
            releaseMediaPlayer();
            // Stays 0 when the key matches none of the seven branches; in that case the label and
            // highlights are left unchanged.
            int file = 0;
            if (sound.equals("Sound1")) {
                tvSelectedVoice.setText(getResources().getString(R.string.txt_boy));
                layColor1.setBackgroundResource(R.drawable.border_round);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                file = R.raw.child;
            } else if (sound.equals("Sound2")) {
                tvSelectedVoice.setText(getResources().getString(R.string.txt_death));
                layColor2.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                file = R.raw.death;
            } else if (sound.equals("Sound3")) {
                tvSelectedVoice.setText(getResources().getString(R.string.txt_drunk));
                layColor3.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                file = R.raw.drunk;
            } else if (sound.equals("Sound4")) {
                tvSelectedVoice.setText(getResources().getString(R.string.txt_monster));
                layColor4.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                file = R.raw.monster;
            } else if (sound.equals("Sound5")) {
                tvSelectedVoice.setText(getResources().getString(R.string.txt_squirrel));
                layColor5.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                file = R.raw.squirrel;
            } else if (sound.equals("Sound6")) {
                tvSelectedVoice.setText(getResources().getString(R.string.txt_santa));
                layColor6.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                file = R.raw.santa;
            } else if (sound.equals("Sound7")) {
                tvSelectedVoice.setText(getResources().getString(R.string.txt_mature_lady));
                layColor7.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                file = R.raw.maturelady;
            }
            // MediaPlayer.create returns an already prepared player, so start can follow directly
            // without a prepare call.
            mediaPlayer = MediaPlayer.create(this, file);
            mediaPlayer.start();

        } catch (IllegalStateException e) {
            YandexMetrica.reportEvent(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Playback stops before the interstitial is queued so that the clip does not keep playing
        // behind the ad.
        releaseMediaPlayer();
        YandexMetrica.getReporter(IncOutCallSettingActivity.this, "YOUR_APPMETRICA_API_KEY").reportEvent("Back To DuringCallSettingsActivity From " + this.getClass().getSimpleName());

        // super.onBackPressed is not called; leaving this screen happens only in the dismiss
        // callback, which opens DuringCallSettingsActivity explicitly and then finishes this one.
        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                startActivity(new Intent(IncOutCallSettingActivity.this, DuringCallSettingsActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player when the screen is destroyed by any path, including ones that never go
        // through onBackPressed; after back has already released it, this call does nothing.
        releaseMediaPlayer();
        super.onDestroy();
    }
}
