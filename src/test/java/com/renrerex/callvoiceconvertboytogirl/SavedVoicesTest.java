/*
 * Builds a folder of saved recordings under the app's files directory, three 10 ms silent files
 * with spaced modification times plus a text file, and a render in the cache, then drives
 * ShareActivity, TuneDetailAct and GalleryActivity over them offline. openShare opens the share
 * screen and follows until the static Util.songsItemArrayList is filled; setUp nulls it and zeroes
 * Util.Counter so every test starts from the same shared state. Started intents come off the
 * shadow application's queue, dialogs through ShadowDialog, and the main looper is idled by hand
 * where the code posts delayed work.
 */
package com.renrerex.callvoiceconvertboytogirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;


import com.renrerex.callvoiceconvertboytogirl.utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** ShareActivity, TuneDetailAct and GalleryActivity over the saved recordings. */
@RunWith(RobolectricTestRunner.class)
public class SavedVoicesTest {

    /**
     * Share intents carry content URIs under this FileProvider authority; the segment after it
     * names the provider root, cache_voices or saved_voices.
     */
    private static final String PROVIDER = "content://com.renrerex.callvoiceconvertboytogirl.provider/";
    private AppHost host;
    private File saved;

    @Before
    public void setUp() throws IOException {
        // Offline, so the screens run without the panel.
        host = new AppHost(false);
        // Marked mounted so external-storage checks in the screens treat storage as usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The field is static, so a list left by another test would meet openShare's condition at
        // once.
        Util.songsItemArrayList = null;
        Util.Counter = 0;
        saved = new File(AppHost.app().getFilesDir(), "funny_voice_changer");
        // Times 300 s apart fix the order beta, gamma, alpha from newest to oldest.
        wav(new File(saved, "alpha.wav"), 1_700_000_000_000L); // oldest
        wav(new File(saved, "gamma.mp3"), 1_700_000_300_000L);
        wav(new File(saved, "beta.wav"), 1_700_000_600_000L); // newest
        // Neither .wav nor .mp3, so it must never be listed, and it is the one file left at the
        // end of the gallery test.
        new File(saved, "notes.txt").createNewFile();
        // The render that TuneDetailAct1 hands on.
        Util.mOutPutFile = wav(new File(AppHost.app().getCacheDir(), "funny_voice_changer/voice_12.wav"), 0);
    }

    /** 10 ms of silence, last modified at the given time (0 keeps it). */
    private static File wav(File f, long modified) throws IOException {
        // The zeroed samples are the silence.
        TestAudio.wav(f, new short[441]);
        if (modified > 0) f.setLastModified(modified);
        return f;
    }

    private static Intent started() {
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    private static String stream(Intent send) {
        // String.valueOf turns a missing stream into "null", so an absent extra fails the
        // comparison instead of throwing.
        return String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity openShare() {
        host.open(new Intent(AppHost.app(), ShareActivity.class));
        // The condition waits for the static list, filled off the main thread; follow then also
        // waits for the screen to settle.
        return host.follow(a -> Util.songsItemArrayList != null, 10000);
    }

    @Test
    public void shareShowsTheFileRatesSharesAndGoesHome() {
        Activity share = openShare();
        // Only the file name of Util.mOutPutFile is shown.
        assertEquals("voice_12.wav", text(share, R.id.txt_voicelocation));
        // The share screen opens its rate dialog on start.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Rate " + share.getString(R.string.app_name), ((TextView) rate.findViewById(R.id.dialog_rating_title)).getText().toString());
        rate.findViewById(R.id.img_closeratedialog).performClick();
        assertFalse(rate.isShowing());

        // The render in the cache directory maps to the cache_voices root.
        String uri = PROVIDER + "cache_voices/voice_12.wav";
        int[] ids = {R.id.ivFacebook, R.id.ivInsta, R.id.ivWhatsapp, R.id.ivMore};
        // For "more" no package is set, so any app may answer.
        String[] pkgs = {"com.facebook.katana", "com.instagram.android", "com.whatsapp", null};
        for (int i = 0; i < ids.length; i++) {
            share.findViewById(ids[i]).performClick();
            Intent send = started();
            if (i >= 2) { // WhatsApp and more go through a chooser
                assertEquals(Intent.ACTION_CHOOSER, send.getAction());
                send = send.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("audio/*", send.getType());
            assertEquals(pkgs[i], send.getPackage());
            assertEquals(uri, stream(send));
        }
        // Home goes to the start screen and finishes the share screen.
        assertTrue(host.clickTo(R.id.icHome, StartScreen.class) instanceof StartScreen);
        assertTrue(share.isFinishing());
    }

    /**
     * Submit pauses 5 s without blocking the main thread, then opens the store (request 444); the
     * stay counts in whole seconds of real time from the store's opening, and only more than 5
     * marks the app rated for good.
     */
    @Test
    public void rateDialogStaysUntilAStoreVisitOfMoreThanFiveSeconds() {
        // Two rounds: a 4 s stay must keep the dialog for the next opening, while a 7 s stay must
        // not.
        for (int stay : new int[] {4, 7}) {
            Activity share = openShare();
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue("stay " + stay, rate.isShowing());
            long clicked = System.currentTimeMillis();
            rate.findViewById(R.id.dialog_submit).performClick();
            // Wall-clock time, so a 5 s sleep on the main thread would show up here.
            assertTrue(System.currentTimeMillis() - clicked < 2000);
            assertFalse(rate.isShowing());
            // Nothing is started before the 5 s of looper time have passed.
            assertNull(shadowOf(share).getNextStartedActivityForResult());
            // Moves the looper clock so the delayed store start runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            IntentForResult store = shadowOf(share).getNextStartedActivityForResult();
            assertEquals(Uri.parse("market://details?id=" + share.getPackageName()), store.intent.getData());
            // The store visit began this many seconds ago (4 or 5 by the time it returns, or 7 or 8).
            ShareActivity.startLong = System.currentTimeMillis() / 1000 - stay;
            // The canceled result is what returning from the store delivers, and the screen
            // measures the stay at that moment.
            shadowOf(share).receiveResult(store.intent, Activity.RESULT_CANCELED, null);
            // Reset so the next round and the final check see only dialogs from the next opening.
            ShadowDialog.reset();
        }
        openShare();
        // After the 7 s stay, opening the share screen shows no rate dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tunePlaysSteppingThroughTheSavedListAndGoesBackToGallery() {
        openShare();
        // The play button opens the player at the first entry of the saved list, the newest.
        TuneDetailAct tune = (TuneDetailAct) host.clickTo(R.id.btn_play, TuneDetailAct.class);
        assertEquals("beta", text(tune, R.id.tv_ringtone_name));
        View rew = tune.findViewById(R.id.rew), ffwd = tune.findViewById(R.id.ffwd);
        rew.performClick(); // at the first: stays
        assertEquals("beta", text(tune, R.id.tv_ringtone_name));
        // Three steps forward from beta: gamma, alpha, then alpha again at the end.
        ffwd.performClick();
        ffwd.performClick();
        ffwd.performClick(); // at the last: stays
        assertEquals("alpha", text(tune, R.id.tv_ringtone_name));
        rew.performClick();
        assertEquals("gamma", text(tune, R.id.tv_ringtone_name));

        MediaPlayer player = tune.mediaRTPlayer;
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(tune, Uri.parse(new File(saved, "gamma.mp3").getPath())), shadowOf(player).getDataSource());
        // The visualizer must follow the audio session of the player that is playing.
        assertEquals(player.getAudioSessionId(), (int) ReflectionHelpers.getField(tune.visualizer, "audioSessionId"));
        ImageView playPause = tune.findViewById(R.id.iv_play_pause);
        // While the clip plays, the button shows the pause icon.
        assertEquals(R.drawable.pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        SeekBar seek = tune.findViewById(R.id.SeekBar);
        assertEquals(1000, seek.getMax());
        int before = seek.getProgress();
        // With max 1000 each step moves 50, so eight steps move the bar 400, and the player must
        // have seeked at least that far.
        for (int i = 0; i < 8; i++) { // a user's drag: 8 steps of max/20
            seek.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        // Runs what the seek change posted before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(before + " -> " + player.getCurrentPosition(), player.getCurrentPosition() >= before + 400);

        playPause.performClick();
        // Pausing leaves no player behind, not a paused one.
        assertNull(tune.mediaRTPlayer);
        assertEquals(R.drawable.play, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        tune.findViewById(R.id.iv_back).performClick();
        host.follow(GalleryActivity.class::isInstance, 20000);
        // Coming back from the player leaves the counter at 1.
        assertEquals(1, Util.Counter);
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // getChildCount counts only the rows laid out on screen, which here is every row.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_song_name)).getText().toString());
        }
        return out;
    }

    private Dialog rowDialog(ListView list, int row) {
        // Tapping a row opens its action dialog, read back as the latest dialog.
        list.getChildAt(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void delete(ListView list, int row) {
        // Counted before the click so follow waits until the list has been redrawn one row
        // shorter.
        int left = list.getChildCount() - 1;
        rowDialog(list, row).findViewById(R.id.btn_dlt).performClick();
        host.follow(a -> list.getChildCount() == left, 5000);
    }

    @Test
    public void galleryListsNewestFirstSharesAndDeletesDownToNoResult() {
        host.open(new Intent(AppHost.app(), StartScreen.class));
        host.clickTo(R.id.btn_more, GalleryActivity.class);
        // Waits for three rows, since the gallery fills the list after it opens.
        Activity gallery = host.follow(a -> ((ListView) a.findViewById(R.id.list_voices)).getChildCount() == 3, 10000);
        ListView list = gallery.findViewById(R.id.list_voices);
        View noResult = gallery.findViewById(R.id.tv_no_result);
        // Newest first, and notes.txt is not listed.
        assertEquals(List.of("beta", "gamma", "alpha"), rows(list));
        assertEquals(View.GONE, noResult.getVisibility());

        Dialog dialog = rowDialog(list, 1);
        assertEquals("gamma", ((TextView) dialog.findViewById(R.id.tv_name_effect)).getText().toString());
        dialog.findViewById(R.id.btn_share1).performClick();
        assertFalse(dialog.isShowing());
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/mp3", send.getType());
        assertEquals(PROVIDER + "saved_voices/gamma.mp3", stream(send));

        delete(list, 1);
        assertFalse(new File(saved, "gamma.mp3").exists());
        assertEquals(List.of("beta", "alpha"), rows(list));
        // While rows remain, the empty label is INVISIBLE, not GONE as it was before any delete.
        assertEquals(View.INVISIBLE, noResult.getVisibility());
        delete(list, 0);
        delete(list, 0);
        // Only the text file is left, so each delete removed its recording from disk.
        assertEquals(List.of("notes.txt"), List.of(saved.list()));
        assertEquals(View.VISIBLE, noResult.getVisibility());

        gallery.onBackPressed();
        assertTrue(host.follow(StartScreen.class::isInstance, 20000) instanceof StartScreen);
        // Going back to the start screen sets the counter back to 0.
        assertEquals(0, Util.Counter);
    }

    /** A folder with no .wav/.mp3 shows tv_no_result in place of the list. */
    @Test
    public void galleryWithoutRecordingsShowsNoResult() {
        // Leaves only notes.txt in the folder.
        for (String name : new String[] {"alpha.wav", "gamma.mp3", "beta.wav"}) new File(saved, name).delete();
        Activity gallery = host.open(new Intent(AppHost.app(), GalleryActivity.class));
        // Waits for the dialog the gallery shows on opening to close before reading its views.
        host.follow(a -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.tv_no_result).getVisibility());
        // With nothing to list, the list is GONE rather than merely empty.
        assertEquals(View.GONE, gallery.findViewById(R.id.list_voices).getVisibility());
    }
}
