/*
 * Plays one voice effect's output file, lets the user share that file, or saves the effect under a
 * chosen name and then moves on to the share screen. The selected effect, its index, the source
 * audio path and the output file all come from static fields on Util, and the save flow writes a
 * new file back into Util.mOutPutFile. Playback runs through a MediaPlayer that play() creates and
 * stop() releases. Two Handler loops refresh the time label and the seek bar while it plays.
 * Saving runs DBMediaPlayer in a DBTask behind a blocking progress dialog, then waits for an
 * interstitial ad to close before it navigates.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.renrerex.callvoiceconvertboytogirl.basseffect.DBMediaPlayer;
import com.renrerex.callvoiceconvertboytogirl.dataMng.TotalDataManager;
import com.renrerex.callvoiceconvertboytogirl.object.EffectObject;
import com.renrerex.callvoiceconvertboytogirl.soundMng.SoundManager;
import com.renrerex.callvoiceconvertboytogirl.task.DBTask;
import com.renrerex.callvoiceconvertboytogirl.task.IDBCallback;
import com.renrerex.callvoiceconvertboytogirl.task.IDBTaskListener;
import com.renrerex.callvoiceconvertboytogirl.utils.ApplicationUtils;
import com.renrerex.callvoiceconvertboytogirl.utils.StringUtils;
import com.renrerex.callvoiceconvertboytogirl.utils.Util;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.yandex.metrica.IReporter;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TuneDetailAct1 extends DBFragmentActivity implements MediaPlayer.OnCompletionListener {
    /**
     * Source audio path, copied once from Util.KEY_PATH_AUDIO in onCreate; each export reads from
     * it.
     */
    private String mPathAudio;
    /**
     * File name the next export is written under; onShareEffect sets a default and the name dialog
     * may replace it.
     */
    public String mNameExportVoice;
    public DBMediaPlayer mDBMedia;
    public TotalDataManager mTotalMng;
    File path;
    TextView tvRingtoneName;
    EffectObject songsItem;
    ImageView img, ffwd, rew, ivBack, ivPlayPause;
    int pos;
    /**
     * Null whenever no playback is set up: play() creates it, and stop() releases it and sets it
     * back to null.
     */
    MediaPlayer mediaRTPlayer;
    private TextView txtSongStart, txtSongEnd;
    private ArrayList<EffectObject> mListEffectObjects;
    // reposts itself every second while playback is running
    public Handler mHandler = new Handler();
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            // Returning without reposting ends the chain, so the loop stops by itself once the
            // player is gone or paused.
            if (mediaRTPlayer == null || !mediaRTPlayer.isPlaying()) {
                return;
            }

            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_tune_detail1);

        // Installed on every onCreate. It sends the crash message to AppMetrica as both an event
        // and an error, then passes the crash on to the handler saved in YPYApplication, so the
        // usual crash handling still runs.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                YandexMetrica.reportEvent(throwable.getMessage());
                YandexMetrica.reportError("crash", throwable.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(thread, throwable);
            }
        });
        IReporter reporter = YandexMetrica.getReporter(this, "");
        reporter.reportEvent(getClass().getSimpleName());

        // Keeps the output file as it stood when the screen opened; the save flow later points
        // Util.mOutPutFile at a different file.
        path = Util.mOutPutFile;
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        txtSongStart = findViewById(R.id.TxtSongStart);
        txtSongEnd = findViewById(R.id.TxtSongEnd);
        seekMusicBar = findViewById(R.id.SeekBar);
        mTotalMng = TotalDataManager.getInstance();
        mPathAudio = Util.KEY_PATH_AUDIO;
        pos = Util.pos1;
        // Util.pos1 must be a valid index into Util.mListEffectObjects, or this throws before the
        // screen is built.
        songsItem = Util.mListEffectObjects.get(Util.pos1);

        ivBack = findViewById(R.id.iv_back);
        ffwd = findViewById(R.id.ffwd);
        rew = findViewById(R.id.rew);
        img = findViewById(R.id.img);
        ivPlayPause = findViewById(R.id.iv_play_pause);
        tvRingtoneName = findViewById(R.id.tv_ringtone_name);
        tvRingtoneName.setText(songsItem.getName());


        ivPlayPause.setOnClickListener(mediaClickListener);

        findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the download button, this starts the naming-and-save flow in
                // onShareEffect, not a plain share.
                onShareEffect(songsItem);

            }
        });

        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("audio/*");
                // Wraps the current Util.mOutPutFile in a content URI through FileProvider under
                // this authority, so the app chosen from the chooser can read it.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(TuneDetailAct1.this,
                        "com.renrerex.callvoiceconvertboytogirl.provider", Util.mOutPutFile.getAbsoluteFile()));
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });


        // Maps effect indices 0 to 15 to their artwork; for example pos 3 shows img_cave. Any
        // other index leaves the image set in the layout.
        if (pos == 0) {
            img.setImageResource(R.drawable.img_penguin);
        } else if (pos == 1) {
            img.setImageResource(R.drawable.img_santa);
        } else if (pos == 2) {
            img.setImageResource(R.drawable.img_r2d2);
        } else if (pos == 3) {
            img.setImageResource(R.drawable.img_cave);
        } else if (pos == 4) {
            img.setImageResource(R.drawable.img_monster);
        } else if (pos == 5) {
            img.setImageResource(R.drawable.img_nervous);
        } else if (pos == 6) {
            img.setImageResource(R.drawable.img_drunk);
        } else if (pos == 7) {
            img.setImageResource(R.drawable.img_squirrel);
        } else if (pos == 8) {
            img.setImageResource(R.drawable.img_child);
        } else if (pos == 9) {
            img.setImageResource(R.drawable.img_death);
        } else if (pos == 10) {
            img.setImageResource(R.drawable.img_reverse);
        } else if (pos == 11) {
            img.setImageResource(R.drawable.img_alps);
        } else if (pos == 12) {
            img.setImageResource(R.drawable.img_young_girl);
        } else if (pos == 13) {
            img.setImageResource(R.drawable.img_lady);
        } else if (pos == 14) {
            img.setImageResource(R.drawable.img_woman);
        } else if (pos == 15) {
            img.setImageResource(R.drawable.img_child_girl);
        }


        // Stores this activity in the ad helper's static context field; onResume does it again so
        // the field points here after returning from another screen.
        IntertialAds.newContext = TuneDetailAct1.this;
        RelativeLayout rlNativeAd = findViewById(R.id.rl_native_ad);
        ImageView imgNativeAd = findViewById(R.id.img_native);

        new NativeAds(this, rlNativeAd);

    }



    /**
     * Toggles playback: a running player is stopped and released, otherwise play() builds a fresh
     * one from the start of the file.
     */
    View.OnClickListener mediaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mediaRTPlayer != null && mediaRTPlayer.isPlaying()) {
                stop();
            } else {
                play();
            }
        }
    };

    private Handler mediaHandler = new Handler();
    private SeekBar seekMusicBar;

    /**
     * Refreshes the elapsed-time label and the seek bar every 100 ms. Example: 75300 ms gives 1
     * minute, and 75 seconds minus 60 leaves 15, so "01:15". If reading the position throws, for
     * instance because stop() already nulled the player, it returns without reposting, which ends
     * the loop.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            int startTime = 0;
            try {
                startTime = mediaRTPlayer.getCurrentPosition();

            } catch (Exception ex) {
                return;
            }
            txtSongStart.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
            seekMusicBar.setProgress(startTime);
            mediaHandler.postDelayed(this, 100);
        }
    };

    public void play() {
        try {

            // Releases any earlier player and clears both update loops first, so at most one
            // player and one set of loops is ever live.
            stop();
            // The data source is the path string of the shared output file, so it is whatever file
            // Util.mOutPutFile points to at the moment of the call.
            Uri playMedia = Uri.parse(String.valueOf(Util.mOutPutFile));
            mediaRTPlayer = new MediaPlayer();
            mediaRTPlayer.setOnCompletionListener(this);
            mediaRTPlayer.setDataSource(getApplicationContext(), playMedia);
            // When preparation is reported, the seek bar's range is set to the duration in
            // milliseconds, both time labels are filled in, and the position loop and the
            // seek-listener setup are started.
            mediaRTPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    int finalTime = mediaRTPlayer.getDuration();
                    int startTime = mediaRTPlayer.getCurrentPosition();
                    seekMusicBar.setMax(finalTime);
                    // display song duration
                    txtSongEnd.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES
                                    .toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime))));

                    // display song starting time
                    txtSongStart.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                            TimeUnit.MILLISECONDS.toSeconds((long) startTime)
                                    - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));
                    seekMusicBar.setProgress(startTime);
                    mediaHandler.postDelayed(UpdateSongTime, 100);
                    mediaHandler.post(UpdateSlider);

                }
            });
            // Synchronous prepare; a missing or unreadable file throws here and ends in the
            // failure toast below.
            mediaRTPlayer.prepare();

            mediaRTPlayer.getDuration();

            mediaRTPlayer.start();


            int duration = mediaRTPlayer.getDuration();
            String DurationText = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes((long) duration),
                    TimeUnit.MILLISECONDS.toSeconds((long) duration) - TimeUnit.MINUTES
                            .toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) duration)));

            // Restarts the one-second mUpdateTimeTask chain, removing any pending copy first so
            // two chains never run side by side.
            updateProgressBar();
            ivPlayPause.setImageResource(R.drawable.ic_pause);


        } catch (Exception e) {
            // Any exception while setting up or starting playback is shown only as this short
            // failure message; the play icon is not switched to pause.
            Toast.makeText(this, getResources().getString(R.string.alert_title_failure), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Safe to call repeatedly: with no player it only clears the pending loops and resets the
     * icon, which is why play(), onPause and onCompletion can all call it.
     */
    public void stop() {
        if (mediaRTPlayer != null) {
            mediaRTPlayer.stop();
            mediaRTPlayer.release();
            mediaRTPlayer = null;
        }
        mHandler.removeCallbacks(mUpdateTimeTask);
        mediaHandler.removeCallbacks(UpdateSongTime);
        ivPlayPause.setImageResource(R.drawable.ic_play);


    }

    public void updateProgressBar() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (mediaRTPlayer != null) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            stop();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback never continues once the screen is no longer in the foreground.
        stop();
    }


    // region showPopup enter name
    private void showDialogEnterName(final IDBCallback mDCallback) {
        final Dialog dialog = new Dialog(this, R.style.fulldialog);
        dialog.setContentView(R.layout.dialog_enter_name);
        dialog.setCancelable(true);

        final EditText mEdName = dialog.findViewById(R.id.mEdName);
        dialog.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IReporter reporter = YandexMetrica.getReporter(TuneDetailAct1.this, "");
                reporter.reportEvent(TuneDetailAct1.this.getClass().getSimpleName() + " -> ok btn click");
                ApplicationUtils.hiddenVirtualKeyboard(TuneDetailAct1.this, mEdName);
                String name = mEdName.getText().toString();
                if (!StringUtils.isEmptyString(name)) {
                    if (StringUtils.isContainsSpecialCharacter(name)) {
                        Toast.makeText(TuneDetailAct1.this, getResources().getString(R.string.info_your_name_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mNameExportVoice = name + ".wav";
                }

                if (mDCallback != null) {
                    mDCallback.onAction();
                }
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IReporter reporter = YandexMetrica.getReporter(TuneDetailAct1.this, "");
                reporter.reportEvent(TuneDetailAct1.this.getClass().getSimpleName() + " -> skip btn click");
                if (mDCallback != null) {
                    mDCallback.onAction();
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }


    // to save audio
    public void onShareEffect(final EffectObject mEffectObject) {
        SoundManager.getInstance().play(this, R.raw.click);
        // Default name from the current Unix time in whole seconds; for example 1234567 ms gives
        // "voice_1234.wav".
        mNameExportVoice = String.format("voice_%1$s.wav", String.valueOf(System.currentTimeMillis() / 1000));
        showDialogEnterName(new IDBCallback() {

            @Override
            public void onAction() {
                startSaveEffect(mEffectObject, new IDBCallback() {
                    @Override
                    public void onAction() {

                        // The share screen gets the user-named file just saved in filesDir.
                        Util.mOutPutFile = new File(getOutputDir(), mNameExportVoice);

                        // If the export wrote no regular file, for example because initMediaToSave
                        // failed, nothing else happens and the user stays on this screen.
                        if (Util.mOutPutFile.exists() && Util.mOutPutFile.isFile()) {

                            IntertialAds.AdShowQue(0, TuneDetailAct1.this, "", new IntertialAds.OnAdsListener() {
                                @Override
                                public void onAddDismissListener() {
                                    Intent intent = new Intent(TuneDetailAct1.this, ShareActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                        }

                    }
                });
            }
        });
    }


    //get folder to save file
    private String getOutputDir() {
        // A folder under the app's internal files directory. It is created on first use, and a
        // failure to create it is not checked here.
        File mOutputDir = new File(getFilesDir(), "funny_voice_changer");
        if (!mOutputDir.exists()) {
            mOutputDir.mkdirs();
            mOutputDir.mkdir();
        }
        return mOutputDir.getAbsolutePath();
    }


    // save file when it used
    public void startSaveEffect(final EffectObject mEffectObject, final IDBCallback mCBack) {
        // The target path is fixed now from mNameExportVoice, before the background work starts.
        final File mTempOutPutFile = new File(getOutputDir(), mNameExportVoice);
        final DBMediaPlayer mDBExportMedia = new DBMediaPlayer(mPathAudio);
        // The dialog cannot be cancelled, so the user cannot act again until onPostExcute
        // dismisses it.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        String mContent = getResources().getString(R.string.info_loading);
        pd.setMessage(mContent);
        pd.show();
        new DBTask(new IDBTaskListener() {
            @Override
            public void onPreExcute() {
            }

            @Override
            public void onDoInBackground() {
                if (mDBExportMedia != null) {
                    // The effect settings are applied only after the export player initialises,
                    // and the file is written only then. On failure the callback still runs, and
                    // onShareEffect's file check stops the flow.
                    if (mDBExportMedia.initMediaToSave()) {
                        // Every setting is copied from the EffectObject before saveToFile, so the
                        // saved audio uses the same reverse, pitch, rate, reverb, flanger, echo
                        // and EQ values as that effect.
                        mDBExportMedia.setReverse(mEffectObject.isReverse());
                        mDBExportMedia.setAudioPitch(mEffectObject.getPitch());
                        mDBExportMedia.setAudioRate(mEffectObject.getRate());
                        mDBExportMedia.setAudioReverb(mEffectObject.getReverb());
                        mDBExportMedia.setFlangerEffect(mEffectObject.isFlanger());
                        mDBExportMedia.setAudioEcho(mEffectObject.isEcho());
                        mDBExportMedia.setAudioEQ(mEffectObject.getEq());
                        mDBExportMedia.saveToFile(mTempOutPutFile.getAbsolutePath());
                        mDBExportMedia.releaseAudio();
                    }
                }
            }

            @Override
            public void onPostExcute() {
                // The progress dialog is dismissed before the callback, whether or not a file was
                // written.
                pd.dismiss();
                if (mCBack != null) {
                    mCBack.onAction();
                }
            }

        }).execute();
    }

    @Override
    public void onBackPressed() {
        IReporter reporter = YandexMetrica.getReporter(TuneDetailAct1.this, "");
        reporter.reportEvent("Back To StartScreen From " + getClass().getSimpleName());

        IntertialAds.BackAdShowQue(0, TuneDetailAct1.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                Intent intent = new Intent(TuneDetailAct1.this, EffectActivity1.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = TuneDetailAct1.this;

    }


    /**
     * Posted once per prepared player to attach the seek listener. Only changes made by the user
     * seek the player, so UpdateSongTime's own setProgress calls never cause a seek.
     */
    private Runnable UpdateSlider = new Runnable() {
        @Override
        public void run() {
            seekMusicBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mediaRTPlayer != null) {
                        if (fromUser) {
                            mediaRTPlayer.seekTo(progress);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    };

}
