/*
 * Lists the device's audio files in a RecyclerView, lets the user pick one, and hands its path to
 * the effect screen after an interstitial ad. onCreate checks the external storage state first.
 * Only a mounted volume leads to getAllAudioFromDevice and the adapter; any other state shows a
 * blocking dialog that ends the screen. A tap reaches startEffect through the adapter listener,
 * which stores the path in the static Util.KEY_PATH_AUDIO before EffectActivity1 starts.
 * searchAudio is a separate MediaStore search that merges external and internal results into one
 * cursor.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrerex.callvoiceconvertboytogirl.adapter.MusicListAdapter;
import com.renrerex.callvoiceconvertboytogirl.model.AudioModel;
import com.renrerex.callvoiceconvertboytogirl.utils.Util;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.yandex.metrica.YandexMetrica;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MusicListClass extends AppCompatActivity {


    /**
     * When true, searchAudio matches every _DATA path instead of only the supported extensions.
     * onCreate sets it to false.
     */
    private boolean allAudioFormats;
    /**
     * Projection for queryExternal. It matches INTERNAL_COLUMNS column for column, so rows in the
     * MergeCursor built by searchAudio share one layout whichever table they came from.
     */
    private static final String[] EXTERNAL_COLUMNS = new String[]{
            BaseColumns._ID,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_MUSIC};

    private MusicListAdapter musicListAdapter;
    RecyclerView recyclerView;
    TextView txt_title;
    private CheckNetworkConnection networkConnectionChecker;

    /**
     * Formats milliseconds as whole minutes plus leftover seconds, each zero padded to two digits.
     * For 125000 ms this is 2 minutes and 125 - 120 = 5 seconds, giving "02:05". Minutes are not
     * wrapped into hours, so 6000000 ms gives "100:00".
     */
    public static String formatTimeUnit(long time) throws ParseException {


        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(time), TimeUnit.MILLISECONDS.toSeconds(time) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
    }

    private static final String[] INTERNAL_COLUMNS = new String[]{
            BaseColumns._ID,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.IS_MUSIC};
    static {
        String.valueOf(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        String.valueOf(MediaStore.Audio.Media.INTERNAL_CONTENT_URI);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Called before setContentView, so whatever it changes is in place when the layout is
        // inflated.
        PopUpClick.changeLanguage(MusicListClass.this, new AppPrefs(MusicListClass.this).getLanguage());

        setContentView(R.layout.activity_class_music_list);

        // Replaces the handler for the whole process, not just this screen. It reports the message,
        // then hands the throwable on to the handler the app started with.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                YandexMetrica.reportEvent(ex.getMessage());
                YandexMetrica.reportError("crash", ex.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(thread, ex);
            }
        });

        // Logs one event each time the screen is created, named by the simple class name.
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName());

        txt_title = findViewById(R.id.txt_title);

        RelativeLayout rl_native_banner_ad=findViewById( R.id.rl_native_banner_ad);
        new NativeBannerAds(this,rl_native_banner_ad);

        // A static field shared with the ad code. It is set here and again in onResume, so it
        // points at this activity whenever the activity comes back to the front.
        IntertialAds.newContext=MusicListClass.this;
        networkConnectionChecker = new CheckNetworkConnection(this);
        allAudioFormats = false;


        // The list is built only when storage is MEDIA_MOUNTED. Read-only, shared or any other
        // state shows a dialog instead, and leaves recyclerView and the adapter null.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {

            showErrorDialog(getResources().getText(R.string.sdcard_readonly));

        } else if (status.equals(Environment.MEDIA_SHARED)) {

            showErrorDialog(getResources().getText(R.string.sdcard_shared));

        } else if (status.equals(Environment.MEDIA_MOUNTED)) {

            recyclerView = findViewById(R.id.listmusic);

              // The list is loaded synchronously on the main thread before the adapter is built.
              // The listener forwards the adapter's list and the tapped position to startEffect.
              musicListAdapter = new MusicListAdapter(MusicListClass.this, getAllAudioFromDevice(MusicListClass.this), new MusicListAdapter.OnMusicListener() {
                @Override
                public void onMusicClick(List<AudioModel> audioModelList, int position) {
                    startEffect(audioModelList,position);
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(MusicListClass.this));
            recyclerView.setAdapter(musicListAdapter);

        } else {

            showErrorDialog(getResources().getText(R.string.no_sdcard));
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, so the on-screen back button also
                // shows the ad before leaving.
                onBackPressed();
            }
        });

        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.OpenPopUp(MusicListClass.this,view,MusicListClass.this.getResources().getString(R.string.app_name),new AppPrefs(MusicListClass.this), "com.renrerex.callvoiceconvertboytogirl");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext=MusicListClass.this;
    }

    /**
     * position must be a valid index into audioModelList. The path is stored before the ad is
     * queued. EffectActivity1 starts only from the dismiss callback, after which this screen
     * finishes.
     */
    private void startEffect(List<AudioModel> audioModelList, int position) {
        Util.Counter=2;
        Util.KEY_PATH_AUDIO=audioModelList.get(position).getaPath();

        IntertialAds.AdShowQue(0, MusicListClass.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {

                startActivity(new Intent(MusicListClass.this, EffectActivity1.class));
                finish();

            }
        });
    }

    private void showErrorDialog(CharSequence message) {
        // setCancelable(false) means back presses and outside taps cannot close the dialog. Only
        // OK closes it, and that finishes the activity, since the list was never built.
        new AlertDialog.Builder(this).setTitle(getResources().getText(R.string.alert_title_failure)).setMessage(message)
                .setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        finish();
                    }

                }).setCancelable(false).show();
    }

    public List<AudioModel> getAllAudioFromDevice(final Context context) {

        final List<AudioModel> tempAudioList = new ArrayList<>();



        // Reads only the external volume, newest first by date_added. The column order here fixes
        // the indexes 0 to 6 read below, so changing one means changing the other.
        Cursor c = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Audio.AudioColumns._ID,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.ARTIST,
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION
        }, null, null, "date_added DESC ");

        // A null cursor or a query with no rows gives an empty list. Duration is kept as the raw
        // MediaStore string, in milliseconds.
        if (c != null && c.moveToFirst()) {
            do {
                String id = c.getString(0);
                String path = c.getString(1);
                String artist = c.getString(2);
                String title = c.getString(3);
                String album = c.getString(4);
                String albumId = c.getString(5);
                String duration = c.getString(6);

                tempAudioList.add(new AudioModel(id, path, title, album, duration));

            } while (c.moveToNext());
        }
        // Closed once every row has been copied, because the returned list holds plain strings
        // rather than the cursor.
        if (c != null) c.close();

        return tempAudioList;
    }


    /**
     * Runs the same ad-then-EffectActivity1 sequence as startEffect but leaves Util.KEY_PATH_AUDIO
     * unchanged, so the effect screen sees whichever path was stored last.
     */
    public void showInterstitialAd() {

        Util.Counter=2;

        IntertialAds.AdShowQue(0, MusicListClass.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {

                startActivity(new Intent(MusicListClass.this, EffectActivity1.class));
                finish();

            }
        });


    }

    private Cursor queryInternal(String selection, String[] selectionArgs) {
        // Both query helpers sort by title_key and use managedQuery, so the activity manages the
        // cursor across its lifecycle.
        return managedQuery(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, INTERNAL_COLUMNS, selection, selectionArgs, "title_key");
    }

    private Cursor queryExternal(String selection, String[] selectionArgs) {
        return managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, EXTERNAL_COLUMNS, selection, selectionArgs, "title_key");
    }

    // Queries external and internal audio matching the supported extensions (or any file)
    // and, when given, the filter on title, artist or album.
    public Cursor searchAudio(String filter) {
        ArrayList<String> selectionArgs = new ArrayList<>();
        // With allAudioFormats set, the single placeholder gets "%", which LIKE matches against
        // any path.
        String selection = "(_DATA LIKE ?)";
        if (allAudioFormats) {
            try {
                selectionArgs.add("%");
            } catch (Exception e) {
                YandexMetrica.reportEvent(e.getMessage());
                e.printStackTrace();
            }
        } else {
            try {
                String[] supportedExtensions = SoundFile.getSupportedExtensions();
                int length = supportedExtensions.length;
                // Builds one (_DATA LIKE ?) term per extension, joined by OR, and adds the
                // matching "%.ext" argument in the same order. For mp3 and wav this gives "((_DATA
                // LIKE ?) OR (_DATA LIKE ?)" with args "%.mp3" and "%.wav". The length check skips
                // OR before the first term, because only "(" is there yet.
                String extensionClause = "(";
                for (int i = 0; i < length; i++) {
                    try {
                        String extension = supportedExtensions[i];
                        try {
                            selectionArgs.add("%." + extension);
                            if (extensionClause.length() > 1) {
                                extensionClause = new StringBuilder(extensionClause).append(" OR ").toString();
                            }
                            extensionClause = new StringBuilder(extensionClause).append("(_DATA LIKE ?)").toString();
                        } catch (Exception e) {
                            YandexMetrica.reportEvent(e.getMessage());
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // Any exception here ends the search early. The message is reported, and a
                        // merged cursor is returned from the clause and arguments gathered so far
                        // plus the three text-filter patterns.
                        YandexMetrica.reportEvent(e.getMessage());
                        e.printStackTrace();
                        String pattern = "%" + filter + "%";
                        String fallbackSelection = "(" + extensionClause + " AND ((TITLE LIKE ?) OR (ARTIST LIKE ?) OR (ALBUM LIKE ?)))";
                        selectionArgs.add(pattern);
                        selectionArgs.add(pattern);
                        selectionArgs.add(pattern);
                        String[] args = selectionArgs.toArray(new String[selectionArgs.size()]);
                        MergeCursor cursor = new MergeCursor(new Cursor[]{queryExternal(fallbackSelection, args), queryInternal(fallbackSelection, args)});
                        startManagingCursor(cursor);
                        return cursor;
                    }
                }
                // Closes the clause and excludes paths containing espeak-data/scratch. For mp3 and
                // wav the result is "(((_DATA LIKE ?) OR (_DATA LIKE ?))) AND (_DATA NOT LIKE ?)",
                // with the exclusion pattern as the third argument.
                selection = "(" + new StringBuilder(extensionClause).append(")").toString() + ") AND (_DATA NOT LIKE ?)";
                try {
                    selectionArgs.add("%espeak-data/scratch%");
                } catch (Exception e) {
                    YandexMetrica.reportEvent(e.getMessage());
                    e.printStackTrace();
                    String pattern = "%" + filter + "%";
                    String fallbackSelection = "(" + selection + " AND ((TITLE LIKE ?) OR (ARTIST LIKE ?) OR (ALBUM LIKE ?)))";
                    selectionArgs.add(pattern);
                    selectionArgs.add(pattern);
                    selectionArgs.add(pattern);
                    String[] args = selectionArgs.toArray(new String[selectionArgs.size()]);
                    MergeCursor cursor = new MergeCursor(new Cursor[]{queryExternal(fallbackSelection, args), queryInternal(fallbackSelection, args)});
                    startManagingCursor(cursor);
                    return cursor;
                }
            } catch (Exception e) {
                YandexMetrica.reportEvent(e.getMessage());
                e.printStackTrace();
                String pattern = "%" + filter + "%";
                String fallbackSelection = new StringBuilder().append("(").append("(")
                        .append(" AND ((TITLE LIKE ?) OR (ARTIST LIKE ?) OR (ALBUM LIKE ?)))").toString();
                selectionArgs.add(pattern);
                selectionArgs.add(pattern);
                selectionArgs.add(pattern);
                String[] args = selectionArgs.toArray(new String[selectionArgs.size()]);
                MergeCursor cursor = new MergeCursor(new Cursor[]{queryExternal(fallbackSelection, args), queryInternal(fallbackSelection, args)});
                startManagingCursor(cursor);
                return cursor;
            }
        }
        // The filter wraps the existing selection only when it is non-null and non-empty. Its
        // three placeholders come after every path argument, matching the order of ? in the
        // string. A filter of "love" adds "%love%" three times, tested against title, artist and
        // album.
        if (filter != null && filter.length() > 0) {
            String pattern = "%" + filter + "%";
            selection = "(" + selection + " AND ((TITLE LIKE ?) OR (ARTIST LIKE ?) OR (ALBUM LIKE ?)))";
            selectionArgs.add(pattern);
            selectionArgs.add(pattern);
            selectionArgs.add(pattern);
        }
        String[] args = selectionArgs.toArray(new String[selectionArgs.size()]);
        // External rows come first, then internal ones. Each part is sorted by title_key on its
        // own, so the merged result is not one sorted list.
        MergeCursor cursor = new MergeCursor(new Cursor[]{queryExternal(selection, args), queryInternal(selection, args)});
        startManagingCursor(cursor);
        return cursor;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Leaving happens only in the dismiss callback, which
        // opens GetStartActivity and finishes this screen.
        IntertialAds.BackAdShowQue(0, MusicListClass.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {

                startActivity(new Intent(MusicListClass.this, GetStartActivity.class));
                finish();

            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
