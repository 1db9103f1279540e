/*
 * Lists the .mp3 and .wav recordings stored in the app's private "funny_voice_changer" folder,
 * newest first, and lets the user share or delete each one from a dialog. onCreate builds the
 * screen, starts the BASS audio library and launches a DBTask: its background step fills
 * mListSongObjects, and its finishing step shows either that list or the empty-state image. The
 * same list is held by the adapter, published as Util.songsItemArrayList, and changed by the
 * delete handler and the playback reset code. On back, Util.Counter picks which screen opens once
 * the interstitial callback fires, and onDestroy frees the player and the audio library.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.renrerex.callvoiceconvertboytogirl.adapter.GalleryAdapter;
import com.renrerex.callvoiceconvertboytogirl.basseffect.DBMediaPlayer;
import com.renrerex.callvoiceconvertboytogirl.basseffect.IDBMediaListener;
import com.renrerex.callvoiceconvertboytogirl.object.SongObject;
import com.renrerex.callvoiceconvertboytogirl.soundMng.SoundManager;
import com.renrerex.callvoiceconvertboytogirl.task.DBTask;
import com.renrerex.callvoiceconvertboytogirl.task.IDBTaskListener;
import com.renrerex.callvoiceconvertboytogirl.utils.ApplicationUtils;
import com.renrerex.callvoiceconvertboytogirl.utils.StringUtils;
import com.renrerex.callvoiceconvertboytogirl.utils.Util;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.un4seen.bass.BASS;
import com.yandex.metrica.IReporter;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * Implements GalleryAdapter.OnGalleryListener so the adapter can send a row's share action back
 * here through onShareEffect.
 */
public class GalleryActivity extends DBFragmentActivity implements View.OnClickListener, GalleryAdapter.OnGalleryListener {

    ImageView imgBack;
    private TextView mTvHeader;
    public ImageView mImgNoResult;
    public ListView mListViewGallery;
    public GalleryAdapter mGalleryAdapter;
    public ArrayList<SongObject> mListSongObjects;
    private CheckNetworkConnection networkConnectionChecker;
    /**
     * True while BASS has been started by this activity; it keeps onInitAudioDevice from calling
     * BASS_Init twice and goes back to false if init fails.
     */
    private boolean isInit;
    /**
     * Player for the selected song; createDBMedia replaces it, resetStateAudio pauses it and
     * onDestroy releases it.
     */
    private DBMediaPlayer mDBMedia;
    Dialog dialog;
    /**
     * Holds the URI most recently put into a share intent by shareFile.
     */
    Uri uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The language is applied before setContentView, so it is in place before the layout's
        // views and strings are inflated.
        PopUpClick.changeLanguage(GalleryActivity.this, new AppPrefs(GalleryActivity.this).getLanguage());
        setContentView(R.layout.activity_gallery);
        networkConnectionChecker = new CheckNetworkConnection(this);

        // Also set again in onResume, so this static field points back at this activity after
        // another screen has replaced it.
        IntertialAds.newContext = this;

        // Replaces the handler for the whole process. Any uncaught exception on any thread is
        // reported to AppMetrica and then passed to YPYApplication.defaultHandler when that is
        // set, so the usual crash handling still runs.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                YandexMetrica.reportEvent(throwable.getMessage());
                YandexMetrica.reportError("crash", throwable.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(thread, throwable);
            }
        });

        IReporter reporter = YandexMetrica.getReporter(this, "YOUR_YANDEX_API_KEY");
        reporter.reportEvent(this.getClass().getSimpleName());

        mListViewGallery = findViewById(R.id.list_voices);
        mTvHeader = findViewById(R.id.tv_header);
        mImgNoResult = findViewById(R.id.tv_no_result);
        imgBack = findViewById(R.id.imgBack);
        RelativeLayout rl_native_banner_ad = findViewById(R.id.rl_native_banner_ad);
        new NativeBannerAds(this, rl_native_banner_ad);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setUpBlurLayout();

        // The audio library is started before the file scan, and onDestroy frees it.
        onInitAudioDevice();

        startGetAllFile();

        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.getReporter(GalleryActivity.this, "YOUR_YANDEX_API_KEY")
                        .reportEvent(GalleryActivity.this.getClass().getSimpleName() + " -> ic_menu btn click");
                PopUpClick.OpenPopUp(GalleryActivity.this, view, getResources().getString(R.string.app_name), new AppPrefs(GalleryActivity.this), "com.renrerex.callvoiceconvertboytogirl");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = this;
    }

    /**
     * With no SD card, the empty image is shown and no task starts. Otherwise a progress dialog
     * that cannot be cancelled blocks the screen until onPostExcute dismisses it.
     */
    private void startGetAllFile() {
        if (!ApplicationUtils.hasSDcard()) {
            mImgNoResult.setVisibility(View.VISIBLE);
            mListViewGallery.setVisibility(View.GONE);
            return;
        }
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage(getResources().getString(R.string.info_loading));
        pd.show();
        DBTask task = new DBTask(new IDBTaskListener() {

            @Override
            public void onPreExcute() {

            }

            @Override
            public void onPostExcute() {
                pd.dismiss();
                // A null list means the folder had no files. Returning here skips creating an
                // adapter, so mGalleryAdapter is left as it was.
                if (mListSongObjects == null || mListSongObjects.size() == 0) {
                    mImgNoResult.setVisibility(View.VISIBLE);
                    mListViewGallery.setVisibility(View.GONE);
                    return;

                } else {
                    mImgNoResult.setVisibility(View.GONE);
                    mListViewGallery.setVisibility(View.VISIBLE);
                }
                // The adapter gets this same list object, so later removals from mListSongObjects
                // show up after notifyDataSetChanged.
                mGalleryAdapter = new GalleryAdapter(GalleryActivity.this, mListSongObjects, mTypefaceAvenir);
                mGalleryAdapter.setOnGalleryListener(GalleryActivity.this);
                mListViewGallery.setAdapter(mGalleryAdapter);
            }

            @Override
            public void onDoInBackground() {

                // The folder lives in internal app storage and is created if it is missing.
                // listFiles can still return null, which is checked next.
                File Root = new File(getFilesDir(), "funny_voice_changer");

                if (!Root.exists())
                    Root.mkdirs();

                File[] listFiles = Root.listFiles();

                // For an empty folder the list is never assigned and stays null. onPostExcute
                // treats null the same as empty.
                if (listFiles != null && listFiles.length > 0) {
                    mListSongObjects = new ArrayList<>();
                    SongObject mSongObject;
                    for (File file1 : listFiles) {
                        String name = file1.getName();
                        // The match is case-sensitive: "take.mp3" is listed, "take.MP3" is
                        // skipped.
                        if (!StringUtils.isEmptyString(name) && (name.endsWith(".mp3") || name.endsWith(".wav"))) {
                            // The display name drops every ".mp3" and ".wav" in the name. For
                            // example, "voice.wav" becomes "voice" and "a.mp3.wav" becomes "a".
                            mSongObject = new SongObject(name.replace(".mp3", "").replace(".wav", ""),
                                    new Date(file1.lastModified()), file1.getAbsolutePath(), "0");
                            mListSongObjects.add(mSongObject);
                        }

                    }
                    // The comparison runs o2 against o1, which sorts by lastModified in descending
                    // order, so the most recently written file is first.
                    Collections.sort(mListSongObjects, new Comparator<SongObject>() {
                        @Override
                        public int compare(SongObject o1, SongObject o2) {
                            return o2.getDate().compareTo(o1.getDate());
                        }
                    });

                    // The shared static list is set only when the folder contained files.
                    Util.songsItemArrayList = mListSongObjects;
                }
            }
        });
        task.execute();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroy() {
        // The player is released before BASS_PluginFree and BASS_Free tear down the library that
        // its audio runs on.
        if (mDBMedia != null) {
            mDBMedia.releaseAudio();
        }
        if (mListSongObjects != null) {
            mListSongObjects.clear();
            mListSongObjects = null;
        }
        // A handle of 0 tells BASS_PluginFree to unload every loaded plugin, including bass_fx,
        // before BASS_Free shuts the library down.
        BASS.BASS_PluginFree(0);
        BASS.BASS_Free();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDBMedia != null) {
            resetStateAudio();
        }
    }

    /**
     * Reset state audio
     */
    private void resetStateAudio() {

        // Clears the playing flag on every row and refreshes the list so no row still shows as
        // playing, then pauses the player if it is running.
        for (SongObject mSongObject : mListSongObjects) {
            mSongObject.setPlaying(false);
        }
        if (mGalleryAdapter != null) {
            mGalleryAdapter.notifyDataSetChanged();
        }
        if (mDBMedia != null && mDBMedia.isPlaying()) {
            mDBMedia.pauseAudio();
        }
    }

    /**
     * Call function init audio library
     */
    public void onInitAudioDevice() {
        if (!isInit) {
            isInit = true;
            // Uses the default output device (-1) at 44100 Hz with no flags. On failure, isInit is
            // reset so a later call can retry, and the effects plugin is not loaded.
            if (!BASS.BASS_Init(-1, 44100, 0)) {
                isInit = false;
                return;
            }
            // Loads the bass_fx plugin from the app's native library directory.
            BASS.BASS_PluginLoad(getApplicationInfo().nativeLibraryDir + "/libbass_fx.so", 0);
        }
    }

    /**
     * Create main audio play
     */
    private void createDBMedia(SongObject mSongObject) {
        // A song with an empty path returns at once and leaves any current player as it is.
        if (StringUtils.isEmptyString(mSongObject.getPath())) {
            return;
        }
        // The previous player is released before a new one is built, so only one player is open at
        // a time.
        if (mDBMedia != null) {
            mDBMedia.releaseAudio();
            mDBMedia = null;
        }
        mDBMedia = new DBMediaPlayer(mSongObject.getPath());
        mDBMedia.prepareAudio();
        mDBMedia.setReverse(false);
        mDBMedia.setOnDBMediaListener(new IDBMediaListener() {

            public void onMediaError() {

            }

            @Override
            public void onMediaCompletion() {
                // When playback completes, every row's playing flag is cleared so the list stops
                // showing a playing state.
                for (SongObject mSongObject1 : mListSongObjects) {
                    mSongObject1.setPlaying(false);
                }
                mGalleryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The dialog is kept in a field so its button handlers can dismiss or cancel it.
     */
    public void showDialog(final SongObject mSongObject) {

        dialog = new Dialog(this, R.style.fulldialog);
        dialog.setContentView(R.layout.custom_dialogbox_otp);
        dialog.setCancelable(true);
        TextView tv_name_effect = dialog.findViewById(R.id.tv_name_effect);
        tv_name_effect.setText(mSongObject.getName());

        dialog.findViewById(R.id.btn_share1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(GalleryActivity.this, "YOUR_YANDEX_API_KEY")
                        .reportEvent(GalleryActivity.this.getClass().getSimpleName() + " -> btn_share1 btn click");
                shareFile(mSongObject);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_dlt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(GalleryActivity.this, "YOUR_YANDEX_API_KEY")
                        .reportEvent(GalleryActivity.this.getClass().getSimpleName() + " -> btn_dlt btn click");
                // The file is deleted only if it exists and is a regular file. The row is removed
                // from the list whatever delete returns.
                File f = new File(mSongObject.getPath());
                if (f.exists()) {
                    if (f.isFile()) {
                        f.delete();
                    }
                }
                // This removes the song from the list that the adapter also holds, so the refresh
                // below drops its row.
                mListSongObjects.remove(mSongObject);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the list becomes empty, the empty image is shown but the list view
                        // stays visible. Non-empty makes the image INVISIBLE, not GONE.
                        mImgNoResult.setVisibility((mListSongObjects == null || mListSongObjects.size() == 0) ? View.VISIBLE : View.INVISIBLE);
                        if (mGalleryAdapter != null) {
                            mGalleryAdapter.notifyDataSetChanged();
                        }
                    }
                });

                dialog.cancel();
            }
        });

        dialog.show();

    }

    public void shareFile(SongObject mSongObject) {
        File file = new File(mSongObject.getPath());
        if (file.exists()) {
            if (file.isFile()) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(mSongObject.getPath().endsWith(".mp3") ? "audio/mp3" : "audio/*");
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    uri = FileProvider.getUriForFile(this, "com.renrerex.callvoiceconvertboytogirl.provider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share Via"));
            }
        }
    }

    @Override
    public void onShareEffect(SongObject mSongObject) {
        // Plays the click sound, stops any playback so no row stays marked as playing, and then
        // opens the share/delete dialog.
        SoundManager.getInstance().play(this, R.raw.click);

        resetStateAudio();

        showDialog(mSongObject);

    }

    @Override
    public void onBackPressed() {
        // When Util.Counter is 1, back leads to StartScreen; any other value leads to
        // EffectActivity1. Both paths reset the counter to 0 first. The new screen opens and this
        // one finishes only inside the ad's dismiss callback.
        if (Util.Counter == 1) {
            Util.Counter = 0;
            YandexMetrica.getReporter(GalleryActivity.this, "YOUR_YANDEX_API_KEY")
                    .reportEvent("Back To StartScreen From " + GalleryActivity.this.getClass().getSimpleName());

            IntertialAds.BackAdShowQue(0, GalleryActivity.this, "", new IntertialAds.OnAdsListener() {
                @Override
                public void onAddDismissListener() {
                    Intent intent = new Intent(GalleryActivity.this, StartScreen.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            YandexMetrica.getReporter(GalleryActivity.this, "YOUR_YANDEX_API_KEY")
                    .reportEvent("Back To EffectActivity From " + GalleryActivity.this.getClass().getSimpleName());
            Util.Counter = 0;
            IntertialAds.BackAdShowQue(0, GalleryActivity.this, "", new IntertialAds.OnAdsListener() {
                @Override
                public void onAddDismissListener() {
                    Intent intent = new Intent(GalleryActivity.this, EffectActivity1.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
