/*
 * Shows the output file named by Util.mOutPutFile by its file name and shares it as an audio
 * stream through ACTION_SEND intents, either aimed at one app package or offered through a
 * chooser. On creation it also scans the app's private "funny_voice_changer" folder on a
 * background DBTask, publishing its .mp3 and .wav entries newest first to Util.songsItemArrayList
 * and resetting Util.pos to 0. Back and play wait for an interstitial's dismiss callback before
 * moving on. A rating dialog, the static startLong and onActivityResult's request 444 together
 * decide when the first-time flag in AppPrefs_App becomes "true", which stops the dialog from
 * appearing again.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.renrerex.callvoiceconvertboytogirl.object.SongObject;
import com.renrerex.callvoiceconvertboytogirl.task.DBTask;
import com.renrerex.callvoiceconvertboytogirl.task.IDBTaskListener;
import com.renrerex.callvoiceconvertboytogirl.utils.ApplicationUtils;
import com.renrerex.callvoiceconvertboytogirl.utils.StringUtils;
import com.renrerex.callvoiceconvertboytogirl.utils.Util;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Handles clicks for the home, back and share icons itself; the play button and the dialog buttons
 * get their own anonymous listeners.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    AppPrefs_App appPrefs;

    ImageView btn_back;
    /**
     * Static so that the static showRateDialog and its close listener can reach it; it holds the
     * most recently built dialog.
     */
    private static Dialog dialog;
    private static SharedPreferences prefs;
    private boolean isPlaying;
    /**
     * File form of the output path, passed to FileProvider by the two share branches that build
     * their URI at click time.
     */
    private File outputFile;
    SharedPreferences.Editor edit;

    Uri uri;
    /**
     * Content URI on API levels above M (23), plain file URI below; used by the chooser and
     * package-restricted chooser branches.
     */
    private Uri outputFileUri;
    private ImageView ivFacebook;
    private ImageView ivHome;
    private ImageView ivInsta;
    private ImageView ivMore;
    private ImageView ivWhatsapp;
    /**
     * These timing values are static so that a value set in the dialog's delayed runnable is still
     * there in onActivityResult; startLong and endLong hold whole seconds since the epoch.
     */
    static Long startLong;
    static Long endLong;
    /**
     * Milliseconds between the submit click and the store launch, so about 5000 given the 5 second
     * delay.
     */
    static int timecountermilli;
    private CheckNetworkConnection networkConnectionChecker;

    private static MediaPlayer mPlayer;
    TextView tvVoiceLoation;
    /**
     * Replaced with a fresh list on the background thread each time the folder holds at least one
     * file.
     */
    ArrayList<SongObject> songsItemArrayList1 = new ArrayList<>();

    /**
     * Points the interstitial helper at this activity again each time it returns to the
     * foreground, so ads shown from here use it.
     */
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = ShareActivity.this;
    }

    /**
     * Pauses only when the flag is set and a player exists and is playing; otherwise it does
     * nothing and the flag is left as it is.
     */
    private void pauseAudioPlaying() {
        if (this.isPlaying && mPlayer !=null&& mPlayer.isPlaying()) {
            mPlayer.pause();
            this.isPlaying = false;
        }
    }


    /**
     * super.onBackPressed is never called, so the back key itself never closes the screen;
     * RESULT_OK is set up front, before the ad.
     */
    public void onBackPressed() {
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent("Back To EffectActivity" + " From " + getClass().getSimpleName());
        setResult(RESULT_OK);
        // Back goes to EffectActivity1 only after the interstitial is
        // dismissed, then this screen finishes.
        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                Intent intent = new Intent(ShareActivity.this, EffectActivity1.class);
                startActivity(intent);
                finish();
            }
        });


    }

    /**
     * Every branch returns; the share branches do nothing at all when uri is null.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icHome:
                YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName() + " -> icHome btn click");
                // Home leaves at once with no interstitial, unlike back and play.
                startActivity(new Intent(this, StartScreen.class));
                finish();
                return;
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.ivFacebook:
                YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName() + " -> ivFacebook btn click");
                try {
                    if (this.uri != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        String mimeType;
                        if (this.uri.getPath().endsWith(".mp3")) {
                            mimeType = "audio/mp3";
                        } else {
                            mimeType = "audio/*";
                        }
                        shareIntent.setType(mimeType);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, ("\nLet me recommend you this application\n\n" + getString(R.string.app_name) + "\n\n") + "https://play.google.com/store/apps/details?id=com.renrerex.callvoiceconvertboytogirl\n\n");


                        // getUriForFile throws IllegalArgumentException when the file lies outside
                        // the provider's configured paths; that, like a missing target app, ends
                        // in the catch below and shows the not-installed toast.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                ShareActivity.this, "com.renrerex.callvoiceconvertboytogirl.provider", outputFile));
                        // With a package set and no chooser, startActivity throws
                        // ActivityNotFoundException when that app is absent, which is what the
                        // catch relies on.
                        shareIntent.setPackage("com.facebook.katana");
                        startActivity(shareIntent);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    YandexMetrica.reportEvent(e.getMessage());
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }


            case R.id.ivInsta:
                YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName() + " -> ivInsta btn click");
                try {
                    if (this.uri != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        String mimeType;
                        if (this.uri.getPath().endsWith(".mp3")) {
                            mimeType = "audio/mp3";
                        } else {
                            mimeType = "audio/*";
                        }
                        shareIntent.setType(mimeType);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, ("\nLet me recommend you this application\n\n" + getString(R.string.app_name) + "\n\n") + "https://play.google.com/store/apps/details?id=com.renrerex.callvoiceconvertboytogirl\n\n");

                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                ShareActivity.this, "com.renrerex.callvoiceconvertboytogirl.provider", outputFile));
                        shareIntent.setPackage("com.instagram.android");
                        startActivity(shareIntent);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    YandexMetrica.reportEvent(e.getMessage());
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }


            // Unrestricted chooser using the URI computed in onCreate, with no text extra; unlike
            // the other share branches it has no try block.
            case R.id.ivMore:
                YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName() + " -> ivMore btn click");
                if (this.uri != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    String mimeType;
                    if (this.uri.getPath().endsWith(".mp3")) {
                        mimeType = "audio/mp3";
                    } else {
                        mimeType = "audio/*";
                    }
                    shareIntent.setType(mimeType);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, this.outputFileUri);
                    startActivity(Intent.createChooser(shareIntent, "Share Via"));
                    return;
                }
                return;
            case R.id.ivWhatsapp:
                YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName() + " -> ivWhatsapp btn click");
                try {
                    if (this.uri != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        String mimeType;
                        if (this.uri.getPath().endsWith(".mp3")) {
                            mimeType = "audio/mp3";
                        } else {
                            mimeType = "audio/*";
                        }
                        shareIntent.setType(mimeType);
                        // The package restriction sits on the inner intent, which is then wrapped
                        // in a chooser.
                        shareIntent.setPackage("com.whatsapp");

                        shareIntent.putExtra(Intent.EXTRA_STREAM, this.outputFileUri);
                        startActivity(Intent.createChooser(shareIntent, "Share Via"));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    YandexMetrica.reportEvent(e.getMessage());
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_SHORT).show();
                    return;
                }

            default:
                return;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_share);
        // This replaces the default handler for every thread in the process, not just this screen,
        // and it reports the message before handing the throwable on to the app's first handler.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread thread, Throwable e) {
                YandexMetrica.reportEvent(e.getMessage());
                YandexMetrica.reportError("crash", e.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(thread, e);
            }
        });

        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName());
        this.appPrefs = new AppPrefs_App(ShareActivity.this);
        this.networkConnectionChecker = new CheckNetworkConnection(ShareActivity.this);
        IntertialAds.newContext = ShareActivity.this;

        RelativeLayout rl_native_banner_ad = findViewById(R.id.rl_native_banner_ad);
        new NativeBannerAds(this, rl_native_banner_ad);

        // String.valueOf turns a null Util.mOutPutFile into the text "null", so Uri.parse gets a
        // string in either case.
        this.uri = Uri.parse(String.valueOf(Util.mOutPutFile));
        // The recorded output file, built from the same string as uri.
        this.outputFile = new File(String.valueOf(this.uri));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            this.outputFileUri = FileProvider.getUriForFile(this,
                    "com.renrerex.callvoiceconvertboytogirl.provider", this.outputFile);
        } else {
            this.outputFileUri = Uri.fromFile(this.outputFile);
        }

        ivHome = this.findViewById(R.id.icHome);
        ivMore = this.findViewById(R.id.ivMore);
        ivFacebook = this.findViewById(R.id.ivFacebook);
        ivInsta = this.findViewById(R.id.ivInsta);
        ivWhatsapp = this.findViewById(R.id.ivWhatsapp);
        tvVoiceLoation = this.findViewById(R.id.txt_voicelocation);
        btn_back = findViewById(R.id.btn_back);

        btn_back.setOnClickListener(this);

        // Sets isRating to false on every visit; commit writes synchronously before the dialog
        // check below.
        prefs = getSharedPreferences("RatePref", Context.MODE_PRIVATE);
        edit = prefs.edit();
        edit.putBoolean("isRating", false);
        edit.commit();
        // The dialog appears on each visit until the flag reads "true" (case ignored), which only
        // onActivityResult sets.
        if (!this.appPrefs.getIsFirstTimeLoading().equalsIgnoreCase("true")) {

            showRateDialog(ShareActivity.this, getResources().getDrawable(R.mipmap.ic_logo), getResources().getString(R.string.app_name));

        }
        String fileName = String.valueOf(this.uri);
        // Shows the text after the last slash: ".../funny_voice_changer/rec1.mp3" gives
        // "rec1.mp3"; with no slash, lastIndexOf returns -1, the start is 0 and the whole string
        // shows.
        this.tvVoiceLoation.setText(fileName.substring(fileName.lastIndexOf("/") + 1));
        this.ivHome.setOnClickListener(this);
        this.ivMore.setOnClickListener(this);
        this.ivFacebook.setOnClickListener(this);
        this.ivInsta.setOnClickListener(this);
        this.ivWhatsapp.setOnClickListener(this);

        // Runs asynchronously, so the list may still be loading when the listeners below are
        // attached and the user taps play.
        startGetAllFile();

        this.findViewById(R.id.btn_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TuneDetailAct is opened and this screen finished only from the ad's dismiss
                // callback.
                IntertialAds.AdShowQue(0, ShareActivity.this, "", new IntertialAds.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        Intent intent = new Intent(ShareActivity.this, TuneDetailAct.class);
                        startActivity(intent);
                        finish();
                    }
                });


            }
        });

    }

    /**
     * Without an SD card it returns before the task starts, so neither the shared list nor
     * Util.pos is touched, even though the folder read is in internal storage.
     */
    private void startGetAllFile() {
        if (!ApplicationUtils.hasSDcard()) {
            return;
        }

        DBTask dbTask = new DBTask(new IDBTaskListener() {
            public void onPreExcute() {
            }

            public void onDoInBackground() {
                File recordDir;

                // The folder is under the app's internal files directory and is created on first
                // use.
                recordDir = new File(getFilesDir(), "funny_voice_changer");

                if (!recordDir.exists()) {
                    recordDir.mkdirs();
                }

                // listFiles returns null when the path is not a readable directory; then, or when
                // the folder is empty, the shared list keeps its previous value but pos is still
                // reset below.
                File[] files = recordDir.listFiles();
                if (files != null && files.length > 0) {
                    songsItemArrayList1 = new ArrayList<>();
                    for (final File file : files) {
                        String name = file.getName();
                        if (StringUtils.isEmptyString(name)) {
                            continue;
                        }
                        if (name.endsWith(".mp3") || name.endsWith(".wav")) {

                            // replace strips every occurrence of each extension, so "take.mp3"
                            // gets the title "take"; the date is the file's last-modified time and
                            // the path is absolute.
                            songsItemArrayList1.add(new SongObject(name.replace(".mp3", "").replace(".wav", ""), new Date(file.lastModified()), file.getAbsolutePath(), "0"));

                        }
                    }

                    // newest recordings first
                    Collections.sort(songsItemArrayList1, new Comparator<SongObject>() {
                        @Override
                        public int compare(SongObject lhs, SongObject rhs) {
                            return rhs.getDate().compareTo(lhs.getDate());
                        }
                    });
                    // Assigned whenever the folder has any entries, so a folder holding only other
                    // file types publishes an empty list.
                    Util.songsItemArrayList = songsItemArrayList1;
                }

                Util.pos = 0;

            }

            public void onPostExcute() {
            }
        });
        // DBTask's execute is called with an empty Void array, as it takes no parameters.
        dbTask.execute(new Void[0]);

    }

    /**
     * Releases the static player when the activity is destroyed, even if it was started elsewhere.
     */
    public void onDestroy() {
        super.onDestroy();
        stopAudioPlaying();
    }

    public void onPause() {
        super.onPause();
        pauseAudioPlaying();
    }


    /**
     * With startLong 1000, a return at 1007 gives Diff 7 and sets the flag, while a return at 1005
     * gives 5 and does not; startLong is not cleared, so a later 444 result is measured from the
     * same start.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the store after more than 5 seconds counts as rated
        if (requestCode == 444 && ShareActivity.startLong != null) {
            ShareActivity.endLong = Long.valueOf(System.currentTimeMillis() / 1000);
            // startLong is assigned in the rating dialog's submit handler before rate() issues
            // request 444; a process restarted meanwhile has lost it, and that visit is not timed.
            long Diff = ShareActivity.endLong - ShareActivity.startLong;
            if (Diff > 5) {
                this.appPrefs.setIsFirstTimeLoading("true");
            }
        }
    }

    public void stopAudioPlaying() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        this.isPlaying = false;
    }

    /**
     * Static and driven by the passed Context; setCancelable(false) stops back and outside taps
     * from closing it, leaving submit and the close icon as the only ways out.
     */
    private static void showRateDialog(final Context mContext, Drawable drawable, String title) {
        dialog = new Dialog(mContext, R.style.fulldialog);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.mydialograting1);

        final TextView tvTitle = dialog.findViewById(R.id.dialog_rating_title);
        ImageView ivCancelDialog = dialog.findViewById(R.id.img_closeratedialog);
        // The title is "Rate " followed by the app name passed in from onCreate.
        tvTitle.setText("Rate " + title);

        TextView submit = dialog.findViewById(R.id.dialog_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> dialog_submit btn click");
                // Taken at click time so the delayed runnable can measure how long it waited.
                final long startTime = System.nanoTime();
                // The store opens only after a 5 second pause, posted to the main looper so that
                // the click's thread is not blocked meanwhile.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        try {
                            // nanoTime difference divided by 1,000,000 gives milliseconds, so a 5 s
                            // pause stores about 5000.
                            ShareActivity.timecountermilli = (int) ((System.nanoTime() - startTime) / 1000000);
                            // The store visit is timed from here, as the store opens.
                            ShareActivity.startLong = Long.valueOf(System.currentTimeMillis() / 1000);

                            ShareActivity.rate(mContext);

                        } catch (Exception e) {
                            YandexMetrica.reportEvent(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }, TimeUnit.SECONDS.toMillis(5));

                // The dialog closes at once; the runnable posted above still fires 5 seconds later
                // with the captured context.
                dialog.dismiss();

            }
        });

        // cancel button click of custom layout
        ivCancelDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY").reportEvent(mContext.getClass().getSimpleName() + " -> img_closeratedialog btn click");
                if (dialog != null)
                    dialog.dismiss();
            }
        });

        // Display the dialog
        dialog.show();

    }

    /**
     * Casts the context to AppCompatActivity so the store page can be opened for a result with
     * request code 444; the call in this class passes a ShareActivity.
     */
    public static void rate(Context mContext) {
        Uri uri = Uri
                .parse("market://details?id=" + mContext.getPackageName());
        Intent goMarket = new Intent(Intent.ACTION_VIEW,
                uri);
        // NO_HISTORY keeps the store page out of the back stack. It opens in this task, so its
        // result arrives when the user comes back from the store.
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            ((AppCompatActivity) mContext).startActivityForResult(goMarket, 444);
        } catch (ActivityNotFoundException e) {
            // The web fallback uses plain startActivity, so no 444 result comes back and this path
            // never sets the first-time flag.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + mContext.getPackageName())));


        }
    }
}
