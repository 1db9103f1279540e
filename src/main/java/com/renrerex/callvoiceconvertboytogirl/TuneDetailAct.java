/*
 * Playback screen for the recordings in the app's private "funny_voice_changer" folder. On create
 * it rebuilds the shared Util.songsItemArrayList from the .mp3 and .wav files found there, newest
 * first, and shows the entry at Util.pos. The play, next and previous buttons all go through play
 * and stop. play builds a fresh MediaPlayer each time, and stop releases it and nulls the field.
 * mHandler carries mUpdateTimeTask; mediaHandler carries UpdateSongTime, which refreshes the time
 * label and seek bar every 100 ms, and UpdateSlider, which lets drags on the bar seek. Pausing the
 * screen stops playback.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrerex.callvoiceconvertboytogirl.object.SongObject;
import com.renrerex.callvoiceconvertboytogirl.task.DBTask;
import com.renrerex.callvoiceconvertboytogirl.task.IDBTaskListener;
import com.renrerex.callvoiceconvertboytogirl.utils.ApplicationUtils;
import com.renrerex.callvoiceconvertboytogirl.utils.StringUtils;
import com.renrerex.callvoiceconvertboytogirl.utils.Util;
import com.gauravk.audiovisualizer.visualizer.CircleLineVisualizer;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TuneDetailAct extends AppCompatActivity implements MediaPlayer.OnCompletionListener {
    CircleLineVisualizer visualizer;
    private TextView txtSongStart, txtSongEnd;

    private SeekBar seekMusicBar;

    public Handler mHandler = new Handler();

    ImageView ffwd, rew;
    TextView tvRingtoneName;
    ImageView ivPlayPause, ivBack;
    MediaPlayer mediaRTPlayer;
    int pos;

    SongObject songsItem;
    /**
     * Does no UI work; it reschedules itself every 1000 ms only while the player reports playing,
     * and stop and updateProgressBar clear it from mHandler.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (mediaRTPlayer != null && mediaRTPlayer.isPlaying()) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Pausing is a full stop: stop releases the player, so the next tap builds a new one through
     * play and the track starts again from 0 ms.
     */
    View.OnClickListener mediaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mediaRTPlayer != null && mediaRTPlayer.isPlaying()) {
                stop();
            } else {
                play(songsItem);
            }

        }
    };
    /**
     * Filled by startGetAllFile and then published as Util.songsItemArrayList; each reload makes a
     * new list.
     */
    ArrayList<SongObject> songsItemArrayList1 = new ArrayList<>();

    private Handler mediaHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_tune_detail);
        // Same process-wide crash hook as the start screen: it replaces whatever default handler
        // is current, reports the message, then passes the exception to the app's stored handler
        // when one exists.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                YandexMetrica.reportEvent(ex.getMessage());
                YandexMetrica.reportError("crash", ex.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(thread, ex);
            }
        });
        YandexMetrica.getReporter(TuneDetailAct.this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName());

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        txtSongStart = findViewById(R.id.TxtSongStart);
        txtSongEnd = findViewById(R.id.TxtSongEnd);
        seekMusicBar = findViewById(R.id.SeekBar);
        startGetAllFile();

        // The index and list are the shared ones in Util, so the track shown is whatever entry
        // Util.pos points at when this line runs.
        pos = Util.pos;
        songsItem = Util.songsItemArrayList.get(pos);
        ivBack = findViewById(R.id.iv_back);
        visualizer = findViewById(R.id.visualizer);
        ffwd = findViewById(R.id.ffwd);
        rew = findViewById(R.id.rew);
        ivPlayPause = findViewById(R.id.iv_play_pause);
        tvRingtoneName = findViewById(R.id.tv_ringtone_name);
        tvRingtoneName.setText(songsItem.getName());
        visualizer.setDrawLine(true);
        ivPlayPause.setOnClickListener(mediaClickListener);
        ffwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next stops at the last entry: with 3 items and pos 2, size − 1 equals pos and
                // the tap does nothing.
                if (Util.songsItemArrayList.size() - 1 != pos) {
                    pos++;
                    songsItem = Util.songsItemArrayList.get(pos);
                    tvRingtoneName.setText(songsItem.getName());
                    play(songsItem);
                }
            }
        });
        rew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous likewise does nothing at index 0.
                if (pos > 0) {
                    pos--;
                    songsItem = Util.songsItemArrayList.get(pos);
                    tvRingtoneName.setText(songsItem.getName());
                    play(Util.songsItemArrayList.get(pos));
                }
            }
        });
        IntertialAds.newContext = TuneDetailAct.this;
        RelativeLayout nativeAdFluid =  findViewById(R.id.rl_native_ad);
        ImageView imgNative = findViewById(R.id.img_native);
        new NativeAds(TuneDetailAct.this,nativeAdFluid);


    }

    private void startGetAllFile() {
        // When ApplicationUtils.hasSDcard() is false it returns at once, leaving Util's list and
        // index as they were.
        if (!ApplicationUtils.hasSDcard()) {
            return;
        }
        new DBTask(new IDBTaskListener() {

            @Override
            public void onPreExcute() {

            }

            @Override
            public void onPostExcute() {

            }

            @Override
            public void onDoInBackground() {
                // The folder is created when missing, so on a first run listFiles gives an empty
                // array and the shared list is left unchanged.
                File f = new File(TuneDetailAct.this.getFilesDir(), "funny_voice_changer");
                if (!f.exists()) {
                    f.mkdirs();
                }
                File[] allRingFiles = f.listFiles();
                if (allRingFiles == null || allRingFiles.length <= 0) {
                } else {
                    songsItemArrayList1 = new ArrayList<>();
                    for (File ringFile : allRingFiles) {
                        String name = ringFile.getName();
                        if (!StringUtils.isEmptyString(name)) {
                            // replace removes ".mp3" and ".wav" literally, anywhere in the name.
                            if (name.endsWith(".mp3") || name.endsWith(".wav")) {
                                songsItemArrayList1.add(new SongObject(name.replace(".mp3", "").replace(".wav", ""), new Date(ringFile.lastModified()), ringFile.getAbsolutePath(), "0"));
                            }
                        }
                    }
                    // The comparator puts t1 before object, giving descending modification dates:
                    // a file modified later sorts ahead of an earlier one, so index 0 is the
                    // newest recording.
                    Collections.sort(songsItemArrayList1, new Comparator<SongObject>() {
                        public int compare(SongObject object, SongObject t1) {
                            return t1.getDate().compareTo(object.getDate());
                        }
                    });

                    Util.songsItemArrayList = songsItemArrayList1;
                }
                // The shared index goes back to 0 whether or not files were found.
                Util.pos = 0;
            }
        }).execute();
    }


    public void play(SongObject song) {
        // stop runs first, so only one MediaPlayer exists at a time. Setup is synchronous through
        // prepare. Any exception on the way ends the call silently, and because the pause icon is
        // set only as the last step, a failed start leaves the play icon that stop showed.
        try {
            stop();
            String path = song.getPath();

            Uri myUri1 = Uri.parse(path);
            mediaRTPlayer = new MediaPlayer();
            mediaRTPlayer.setOnCompletionListener(this);
            mediaRTPlayer.setDataSource(getApplicationContext(), myUri1);
            mediaRTPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Example: a 125000 ms track gives toMinutes 2 and toSeconds 125 − 120 = 5, so
                    // the end label reads "02:05 " with a trailing space.
                    int duration = mediaRTPlayer.getDuration();
                    int currentDuration = mediaRTPlayer.getCurrentPosition();
                    seekMusicBar.setMax(duration);
                    // set updatetime in TextView
                    txtSongEnd.setText(String.format("%02d:%02d ", TimeUnit.MILLISECONDS.toMinutes((long) duration),
                            TimeUnit.MILLISECONDS.toSeconds((long) duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) duration))));
                    txtSongStart.setText(String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes((long) currentDuration),
                            TimeUnit.MILLISECONDS.toSeconds((long) currentDuration) - TimeUnit.MINUTES
                                    .toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) currentDuration))));
                    seekMusicBar.setProgress(currentDuration);
                    // Both runnables go on mediaHandler: UpdateSongTime starts its 100 ms loop,
                    // and UpdateSlider attaches the seek listener once per prepared track.
                    mediaHandler.postDelayed(UpdateSongTime, 100);
                    mediaHandler.post(UpdateSlider);
                }
            });
            mediaRTPlayer.prepare();

            int duration = mediaRTPlayer.getDuration();
            mediaRTPlayer.start();
            String milliSeconds = String.format("%02d : %02d",
                    TimeUnit.MILLISECONDS.toMinutes((long) duration),
                    TimeUnit.MILLISECONDS.toSeconds((long) duration) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) duration))
            );
            updateProgressBar();
            // The visualizer is bound to this player's audio session; a returned -1 leaves it as
            // it was.
            int sessionId = mediaRTPlayer.getAudioSessionId();
            if (sessionId != -1) {
                visualizer.setAudioSessionId(sessionId);
            }
            ivPlayPause.setImageResource(R.drawable.pause);
        } catch (Exception e) {
        }
    }

    /**
     * Works when no player exists. It always cancels mUpdateTimeTask and UpdateSongTime and shows
     * the play icon.
     */
    public void stop() {
        if (mediaRTPlayer != null) {
            mediaRTPlayer.stop();
            mediaRTPlayer.release();
            mediaRTPlayer = null;
        }
        mHandler.removeCallbacks(mUpdateTimeTask);
        mediaHandler.removeCallbacks(UpdateSongTime);
        ivPlayPause.setImageResource(R.drawable.play);

    }

    public void updateProgressBar() {
        // Removing before posting keeps at most one queued copy of mUpdateTimeTask, however often
        // this is called.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The null check makes this a no-op once stop has already run; at the end of a track,
        // playback does not move on to the next entry.
        if (mediaRTPlayer != null) {
            mHandler.removeCallbacks(mUpdateTimeTask);
            stop();
        }
    }

    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            int startTime = 0;
            // After stop, mediaRTPlayer is null, so the lookup throws and the return ends the loop
            // without reposting; stop also removes any queued copy.
            try {
                startTime = mediaRTPlayer.getCurrentPosition();
            } catch (Exception e) {
                return;
            }

            // Example: 61500 ms gives 1 minute and 61 − 60 = 1 second, shown as "01:01".
            txtSongStart.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) - TimeUnit.MINUTES
                            .toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime))));

            // The position and the seek bar's max, set to the duration in the prepared listener,
            // are both in milliseconds, so the bar tracks the track directly.
            seekMusicBar.setProgress(startTime);
            mediaHandler.postDelayed(this, 100);
        }
    };

    /**
     * This only attaches the listener. The fromUser flag keeps the setProgress calls from
     * UpdateSongTime from seeking the player.
     */
    private Runnable UpdateSlider = new Runnable() {
        @Override
        public void run() {
            seekMusicBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (mediaRTPlayer != null && fromUser) {
                        mediaRTPlayer.seekTo(progress);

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

    @Override
    public void onPause() {
        super.onPause();
        // Returning later leaves the play icon showing; nothing restarts playback on resume.
        stop();
    }

    @Override
    public void onBackPressed() {
        // super is not called; this screen finishes only after the back interstitial is dismissed
        // and GalleryActivity has been started.
        YandexMetrica.getReporter(TuneDetailAct.this, "YOUR_APPMETRICA_API_KEY").reportEvent("Back To StartScreen From " + getClass().getSimpleName());
        // Counter is set to 1 before the ad queue call, the same value StartScreen sets before
        // opening the gallery.
        Util.Counter = 1;
        IntertialAds.BackAdShowQue(0, TuneDetailAct.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                Intent i = new Intent(TuneDetailAct.this, GalleryActivity.class);
                TuneDetailAct.this.startActivity(i);
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reclaims the static ad context, which other screens overwrite.
        IntertialAds.newContext = TuneDetailAct.this;
    }
}
