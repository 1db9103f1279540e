/*
 * Shows a grid of seven voice effects that the user taps to preview, highlighting the chosen one
 * and playing its bundled sound clip. Each circle's tap listener either calls playSounds directly
 * or, for the three circles with a lock icon still visible, shows a dialog offering a rewarded
 * video whose reward callback hides the lock and then plays the clip. playSounds and the lifecycle
 * methods share a single MediaPlayer field, which releaseMediaPlayer tears down before any new
 * clip starts and again on back and destroy. Back navigation goes through an interstitial ad
 * helper and opens DuringCallSettingsActivity only from its dismiss callback.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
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

public class OutgoingCallSetting extends AppCompatActivity {

    /**
     * Tap targets for the seven voices; circle N starts clip "SoundN" in playSounds.
     */
    RelativeLayout layCircle1, layCircle2, layCircle3, layCircle4, layCircle5, layCircle6, layCircle7;
    /**
     * layColor1..7 are the selection rings that playSounds swaps between border_round and trans;
     * the lock/call pairs (img_lock/img_call, img_lock1/img_call1, img_lock2/img_call2) belong to
     * circles 1, 3 and 4, and a lock's visibility is the only lock state this screen keeps.
     */
    ImageView layColor1, layColor2, layColor3, layColor4, layColor5, layColor6, layColor7, img_lock, img_call, img_lock1, img_call1, img_lock2, img_call2;
    TextView tvSelectedVoice;
    private CheckNetworkConnection networkConnectionChecker;
    /**
     * Holds at most one player at a time; it is null whenever nothing is playing or after a
     * release.
     */
    MediaPlayer mediaPlayer;
    ImageView imgBack;
    AppPrefs_App appPrefs;

    /**
     * Stops and frees the current player and clears the field, so the null check makes repeated
     * calls harmless. Back followed by destroy calls it twice, and the second call does nothing.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned on every resume, not only in onCreate, so whatever this static field held
        // while another activity was in front, it refers to this one again once the screen is
        // visible.
        IntertialAds.newContext = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This runs before setContentView, so any locale change made from the saved language is
        // already in place when the layout and its strings are inflated.
        AppPrefs languagePrefs = new AppPrefs(OutgoingCallSetting.this);
        String local = languagePrefs.getLanguage();
        PopUpClick.changeLanguage(OutgoingCallSetting.this, local);

        // Passing the same constant as value and mask turns on full-screen mode; it is set before
        // the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_outgoing_call_setting);

        // This replaces the default handler for every thread in the process each time this screen
        // is created. It reports the message to AppMetrica, then passes the throwable on to the
        // handler the app started with.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                YandexMetrica.reportEvent(e.getMessage());
                YandexMetrica.reportError("crash", e.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(t, e);
            }
        });

        // Logs one event named after this class's simple name each time the screen is created.
        YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName());

        appPrefs = new AppPrefs_App(OutgoingCallSetting.this);
        networkConnectionChecker = new CheckNetworkConnection(OutgoingCallSetting.this);
        IntertialAds.newContext = this;

        RelativeLayout rlAdView = findViewById(R.id.rl_native_banner_ad);
        // The banner helper is given the container and not kept in a field; this activity never
        // touches it again.
        new NativeBannerAds(this, rlAdView);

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

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back arrow through the same ad-then-navigate path as the
                // system back key.
                onBackPressed();
            }
        });

        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> ic_menu btn click");
                // Passes the app name, a fresh AppPrefs and the package string to the shared
                // pop-up menu helper.
                PopUpClick.OpenPopUp(OutgoingCallSetting.this, v, getResources().getString(R.string.app_name), new AppPrefs(OutgoingCallSetting.this), "com.renrerex.callvoiceconvertboytogirl");
            }
        });

        layCircle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> layCircle1 btn click");
                // GONE means circle 1 is already unlocked in this instance, so the tap just plays
                // the clip; any other visibility leads to the reward dialog.
                if (img_lock.getVisibility() == View.GONE) {
                    playSounds("Sound1");
                } else {
                    // The ad is only preloaded when the ad list has entries, but the dialog below
                    // is shown either way.
                    if (AllDataList.list_reward_video_ads.size() != 0) {
                        RewardVideoAds.load(OutgoingCallSetting.this);
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(OutgoingCallSetting.this);
                    alert.setMessage(getResources().getString(R.string.reward_video));
                    alert.setPositiveButton(getResources().getString(R.string.watch_video), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> watch video btn click");
                            // The listener is registered when the user confirms, just before
                            // AdShowQue is called, so the callbacks that follow are the ones for
                            // the circle just tapped.
                            RewardVideoAds.setOnCloseListener(new RewardVideoAds.OnCloseListener() {
                                @Override
                                public void onAdsCloseClick() {

                                }

                                @Override
                                public void onAdsEarnedRewardClick() {
                                    // The no-argument Handler posts to the Looper of the thread
                                    // running this callback; after 3000 ms it swaps the lock icon
                                    // for the call icon and plays clip 1. The unlock is only this
                                    // view's visibility and nothing here saves it.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_lock.setVisibility(View.GONE);
                                            img_call.setVisibility(View.VISIBLE);
                                            playSounds("Sound1");
                                        }
                                    }, 3000);
                                }
                            });
                            RewardVideoAds.AdShowQue(OutgoingCallSetting.this);
                        }
                    });
                    alert.setNegativeButton(getResources().getString(R.string.txt_cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> cancle btn click");
                            dialog.dismiss();
                        }
                    });
                    // A new dialog is built on every tap of a locked circle, so tapping twice
                    // stacks two dialogs.
                    alert.create().show();
                }
            }
        });

        layCircle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> layCircle2 btn click");
                // Circle 2 has no lock icon and always plays directly.
                playSounds("Sound2");

            }
        });

        layCircle3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> layCircle3 btn click");
                // Same flow as circle 1, but the state and the unlock use img_lock1 and img_call1
                // and the clip is Sound3.
                if (img_lock1.getVisibility() == View.GONE) {
                    playSounds("Sound3");

                } else {
                    // Only this next statement depends on the list check; the dialog is built
                    // regardless.
                    if (AllDataList.list_reward_video_ads.size() != 0)
                        RewardVideoAds.load(OutgoingCallSetting.this);
                    AlertDialog.Builder alert = new AlertDialog.Builder(OutgoingCallSetting.this);
                    alert.setMessage(getResources().getString(R.string.reward_video));
                    alert.setPositiveButton(getResources().getString(R.string.watch_video), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> watch video btn click");
                            RewardVideoAds.setOnCloseListener(new RewardVideoAds.OnCloseListener() {
                                @Override
                                public void onAdsCloseClick() {

                                }

                                @Override
                                public void onAdsEarnedRewardClick() {
                                    // After 3000 ms hides img_lock1, shows img_call1 and plays
                                    // Sound3, so later taps on circle 3 skip the dialog.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_lock1.setVisibility(View.GONE);
                                            img_call1.setVisibility(View.VISIBLE);
                                            playSounds("Sound3");
                                        }
                                    }, 3000);
                                }
                            });
                            RewardVideoAds.AdShowQue(OutgoingCallSetting.this);
                        }
                    });
                    alert.setNegativeButton(getResources().getString(R.string.txt_cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> cancle btn click");
                            dialog.dismiss();
                        }
                    });
                    alert.create().show();
                }
            }
        });

        layCircle4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> layCircle4 btn click");
                // Circle 4 follows the same pattern using img_lock2 and img_call2 with clip
                // Sound4.
                if (img_lock2.getVisibility() == View.GONE) {
                    playSounds("Sound4");

                } else {
                    if (AllDataList.list_reward_video_ads.size() != 0)
                        RewardVideoAds.load(OutgoingCallSetting.this);
                    AlertDialog.Builder alert = new AlertDialog.Builder(OutgoingCallSetting.this);
                    alert.setMessage(getResources().getString(R.string.reward_video));
                    alert.setPositiveButton(getResources().getString(R.string.watch_video), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> watch video btn click");
                            RewardVideoAds.setOnCloseListener(new RewardVideoAds.OnCloseListener() {
                                @Override
                                public void onAdsCloseClick() {

                                }

                                @Override
                                public void onAdsEarnedRewardClick() {
                                    // After 3000 ms hides img_lock2, shows img_call2 and plays
                                    // Sound4.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_lock2.setVisibility(View.GONE);
                                            img_call2.setVisibility(View.VISIBLE);
                                            playSounds("Sound4");
                                        }
                                    }, 3000);
                                }
                            });
                            RewardVideoAds.AdShowQue(OutgoingCallSetting.this);
                        }
                    });
                    alert.setNegativeButton(getResources().getString(R.string.txt_cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> cancle btn click");
                            dialog.dismiss();
                        }
                    });
                    alert.create().show();
                }

            }
        });

        layCircle5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> layCircle5 btn click");
                // Circles 5, 6 and 7 have no lock and always play directly.
                playSounds("Sound5");

            }
        });

        layCircle6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> layCircle6 btn click");
                playSounds("Sound6");
            }
        });

        layCircle7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent(OutgoingCallSetting.this.getClass().getSimpleName() + " -> layCircle7 btn click");
                playSounds("Sound7");
            }
        });

    }

    //Sound1= Child
    //Sound2= Death
    //Sound3 = Drunk
    //Sound4 = Monster
    //Sound5 = Squirrel
    //Sound6 = Santa
    //Sound7 = Mature lady

    public void playSounds(String Soundname) {
        // Releases any current clip first, then picks the label, selection ring and raw resource
        // by exact name match. For example, playSounds("Sound3") sets the txt_drunk label, puts
        // border_round on layColor3 and trans on the other six, and loads R.raw.drunk.
        try {
            // Releasing before creating keeps a single player alive, so a fast second tap cuts off
            // the first clip instead of layering two.
            releaseMediaPlayer();
            int soundAddress = 0;


            // Names must match "Sound1" to "Sound7" exactly, case included, for a branch to run.
            if (Soundname.equals("Sound1")) {

                // Each branch gives border_round to exactly one of the seven rings and trans to
                // the rest, so only one voice looks selected.
                tvSelectedVoice.setText(getResources().getString(R.string.txt_boy));
                layColor1.setBackgroundResource(R.drawable.border_round);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);

                soundAddress = R.raw.child;

            } else if (Soundname.equals("Sound2")) {

                tvSelectedVoice.setText(getResources().getString(R.string.txt_death));
                layColor2.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                soundAddress = R.raw.death;

            } else if (Soundname.equals("Sound3")) {

                tvSelectedVoice.setText(getResources().getString(R.string.txt_drunk));
                layColor3.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                soundAddress = R.raw.drunk;

            } else if (Soundname.equals("Sound4")) {

                tvSelectedVoice.setText(getResources().getString(R.string.txt_monster));
                layColor4.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                soundAddress = R.raw.monster;

            } else if (Soundname.equals("Sound5")) {
                tvSelectedVoice.setText(getResources().getString(R.string.txt_squirrel));
                layColor5.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                soundAddress = R.raw.squirrel;

            } else if (Soundname.equals("Sound6")) {
                tvSelectedVoice.setText(getResources().getString(R.string.txt_santa));
                layColor6.setBackgroundResource(R.drawable.border_round);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.trans);
                soundAddress = R.raw.santa;
            } else if (Soundname.equals("Sound7")) {
                // This branch lists layColor6 first but still highlights layColor7, the ring for
                // circle 7.
                tvSelectedVoice.setText(getResources().getString(R.string.txt_mature_lady));
                layColor6.setBackgroundResource(R.drawable.trans);
                layColor1.setBackgroundResource(R.drawable.trans);
                layColor2.setBackgroundResource(R.drawable.trans);
                layColor3.setBackgroundResource(R.drawable.trans);
                layColor4.setBackgroundResource(R.drawable.trans);
                layColor5.setBackgroundResource(R.drawable.trans);
                layColor7.setBackgroundResource(R.drawable.border_round);
                soundAddress = R.raw.maturelady;
            }
            // MediaPlayer.create returns a player that is already prepared, which is why start
            // follows without a prepare call.
            mediaPlayer = MediaPlayer.create(this, soundAddress);
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            YandexMetrica.reportEvent(e.getMessage());
        }

    }

    @Override
    public void onBackPressed() {
        // Logs the move back before releasing audio and queuing the back ad.
        YandexMetrica.getReporter(OutgoingCallSetting.this, "YOUR_APPMETRICA_API_KEY").reportEvent("Back To DuringCallSettingsActivity From " + getClass().getSimpleName());
        // Stops the clip at once so it does not keep playing while the ad shows.
        releaseMediaPlayer();
        // super.onBackPressed is not called, so the usual back behaviour is replaced by the
        // start-and-finish inside the dismiss callback.
        IntertialAds.BackAdShowQue(0,this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                // Opens DuringCallSettingsActivity explicitly and finishes this screen, rather
                // than relying on the back stack to return there.
                Intent intent = new Intent(OutgoingCallSetting.this, DuringCallSettingsActivity.class);
                startActivity(intent);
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
        // The player is released before super.onDestroy so its resources are freed even when the
        // activity closes without going through onBackPressed.
        releaseMediaPlayer();
        super.onDestroy();
    }
}
