/*
 * Runs the app's screens under Robolectric on a generated half-second tone: the device music list,
 * the effects screen that renders a voice, the detail screen that plays, seeks, shares and saves
 * it, and the reward-video lock. setUp writes the tone and puts its path in Util.KEY_PATH_AUDIO,
 * so effects opened directly use it. Each render is checked through Util.mOutPutFile and the
 * funny_voice_changer folders under the cache and files directories. Waits go through host.follow
 * with a predicate and a limit.
 */
package com.renrerex.callvoiceconvertboytogirl;

import static org.junit.Assert.*;
import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.*;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.renrerex.callvoiceconvertboytogirl.utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/** Device audio list, effect render (with the reward lock), detail screen and save. */
@RunWith(RobolectricTestRunner.class)
public class VoiceFlowTest {

    /**
     * Static because the Media provider is created by Robolectric, not by the test, and has no
     * other way to reach the file.
     */
    static File source;
    AppHost host;

    /** The host's MediaStore: one audio row pointing at the test's WAV, columns as asked. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns exactly one row whatever the selection. _data points at the test WAV, title is
         * "Tone", and every other requested column reads "1000".
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // The cursor is built from the caller's projection, so the columns always match what
            // the list code asks for.
            MatrixCursor c = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = projection[i].equals("_data") ? source.getAbsolutePath() : projection[i].equals("title") ? "Tone" : "1000";
            }
            c.addRow(row);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        host = new AppHost(false);
        // The external storage state is forced to mounted before any screen is opened.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        short[] tone = new short[22050]; // half a second of a 220 Hz tone
        for (int i = 0; i < tone.length; i++) {
            // Amplitude 12000 keeps the samples well within the 16-bit range, and each 220 Hz
            // cycle crosses zero twice.
            tone[i] = (short) (12000 * Math.sin(2 * Math.PI * 220 * i / TestAudio.RATE));
        }
        source = TestAudio.wav(new File(AppHost.app().getFilesDir(), "tone.wav"), tone);
        // Screens opened without a music-list tap take their source from this static path.
        Util.KEY_PATH_AUDIO = source.getAbsolutePath();
    }

    @Test
    public void musicListRowOpensEffectsOnThatFile() {
        // Registers the provider under the authority "media", so MediaStore queries made by the
        // list reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        host.open(new Intent(AppHost.app(), MusicListClass.class));
        RecyclerView list = host.current.findViewById(R.id.listmusic);
        host.follow(a -> list.getChildCount() == 1, 5000);
        View row = list.getChildAt(0);
        assertEquals("Tone", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        // Cleared so the path the effects screen receives can only come from the tapped row, not
        // from setUp.
        Util.KEY_PATH_AUDIO = null;
        row.findViewById(R.id.card_view_item).performClick();
        EffectActivity1 effects = (EffectActivity1) host.follow(EffectActivity1.class::isInstance, 20000);
        assertEquals(source.getAbsolutePath(), effects.mPathAudio);
    }

    @Test
    public void penguinRendersAHigherVoiceAndOpensTheDetail() throws Exception {
        EffectActivity1 effects = openEffects();
        // The effects screen loads the sixteen effects that DBMediaPlayerTest checks in
        // effects.dat.
        assertEquals(16, Util.mListEffectObjects.size());
        TuneDetailAct1 detail = (TuneDetailAct1) render(effects, R.id.rel_penguin);
        File out = Util.mOutPutFile;
        // Renders land in the cache's funny_voice_changer folder under a voice_<digits>.wav name.
        assertEquals(dir(AppHost.app().getCacheDir()), out.getParentFile());
        assertTrue(out.getName().matches("voice_\\d+\\.wav"));
        assertEquals("Penguin", text(detail, R.id.tv_ringtone_name));
        // The source tone gives 0.5 s × 220 Hz × 2 = 220 crossings over 22050 frames, about 440
        // per second. A raised pitch must exceed about 616 per second.
        double before = crossingRate(source), after = crossingRate(out);
        assertTrue("zero-crossing rate " + before + " -> " + after, after > before * 1.4);
    }

    @Test
    public void detailPlaysSeeksSharesAndSavesUnderTheGivenName() {
        TuneDetailAct1 detail = (TuneDetailAct1) render(openEffects(), R.id.rel_penguin);
        File render = Util.mOutPutFile;
        ImageView playPause = detail.findViewById(R.id.iv_play_pause);
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:01", text(detail, R.id.TxtSongEnd));
        assertEquals("00:00", text(detail, R.id.TxtSongStart));
        assertEquals(R.drawable.ic_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        SeekBar bar = detail.findViewById(R.id.SeekBar);
        // Calls the seek listener directly with fromUser true, as a user drag would, then idles so
        // the seek takes effect.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 600, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.mediaRTPlayer.getCurrentPosition() >= 600);
        // A second tap stops playback, and the detail screen drops its player to null.
        playPause.performClick();
        assertNull(detail.mediaRTPlayer);
        assertEquals(R.drawable.ic_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        detail.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Sharing goes through a content URI under the cache_voices path of the app's provider,
        // not a file path.
        assertEquals("content://com.renrerex.callvoiceconvertboytogirl.provider/cache_voices/" + render.getName(), stream.toString());

        Dialog name = download(detail, "my_voice");
        ShareActivity share = (ShareActivity) host.follow(ShareActivity.class::isInstance, 20000);
        // Saving copies the render into the files directory's funny_voice_changer folder as the
        // typed name plus .wav.
        File saved = new File(dir(AppHost.app().getFilesDir()), "my_voice.wav");
        assertEquals(saved, Util.mOutPutFile);
        assertTrue(saved.isFile());
        assertEquals("my_voice.wav", text(share, R.id.txt_voicelocation));
    }

    @Test
    public void nameWithSpecialCharactersIsRefusedAndEmptyKeepsTheDefault() {
        TuneDetailAct1 detail = (TuneDetailAct1) render(openEffects(), R.id.rel_penguin);
        File dir = dir(AppHost.app().getFilesDir());
        // A name with / and ? is refused with a toast, the dialog stays open and nothing is
        // written.
        Dialog name = download(detail, "my/voice?");
        assertEquals(detail.getString(R.string.info_your_name_error), ShadowToast.getTextOfLatestToast());
        assertTrue(name.isShowing());
        assertTrue(dir.list() == null || dir.list().length == 0);

        ((EditText) name.findViewById(R.id.mEdName)).setText("");
        name.findViewById(R.id.txt_ok).performClick();
        host.follow(ShareActivity.class::isInstance, 20000);
        assertEquals(dir, Util.mOutPutFile.getParentFile());
        assertTrue(Util.mOutPutFile.getName().matches("voice_\\d+\\.wav"));
        assertTrue(Util.mOutPutFile.isFile());
    }

    @Test
    public void lockedEffectGrantsOnTheThirdFailedRewardVideo() {
        EffectActivity1 effects = openEffects();
        View lock = effects.findViewById(R.id.img_lock);
        // The first two reward attempts each show the "unable" dialog with a review button. The
        // lock stays visible and b_santa stays false until the OK tap dismisses it.
        for (int attempt = 1; attempt <= 2; attempt++) {
            watchVideo(effects, R.id.rel_santa);
            Dialog unable = ShadowDialog.getLatestDialog();
            View ok = unable.findViewById(com.ralrirex.app_advertise.R.id.review);
            assertNotNull("attempt " + attempt + " shows the unable dialog", ok);
            assertTrue(unable.isShowing());
            assertEquals(View.VISIBLE, lock.getVisibility());
            assertFalse(YPYApplication.b_santa);
            ok.performClick();
        }
        // The third attempt unlocks: its latest dialog has no review button, the lock hides,
        // b_santa turns true and the Santa Claus render opens.
        watchVideo(effects, R.id.rel_santa);
        assertNull(ShadowDialog.getLatestDialog().findViewById(com.ralrirex.app_advertise.R.id.review));
        assertEquals(View.GONE, lock.getVisibility());
        assertTrue(YPYApplication.b_santa);
        TuneDetailAct1 detail = (TuneDetailAct1) host.follow(TuneDetailAct1.class::isInstance, 20000);
        assertEquals("Santa Claus", text(detail, R.id.tv_ringtone_name));
        assertTrue(Util.mOutPutFile.isFile());
    }

    @Test
    public void unreadableSourceWritesNothingAndStays() throws Exception {
        File notes = new File(AppHost.app().getFilesDir(), "notes.wav");
        // The file has a .wav name but its bytes are plain text, so the render must fail.
        Files.write(notes.toPath(), "not audio".getBytes(US_ASCII));
        Util.KEY_PATH_AUDIO = notes.getAbsolutePath();
        EffectActivity1 effects = openEffects();
        effects.findViewById(R.id.rel_penguin).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits for the progress dialog shown by the tap to close, which marks the end of the
        // render attempt.
        host.follow(a -> !progress.isShowing(), 20000);
        // A failed render must leave the effects screen in front and the cache folder empty.
        assertSame(effects, host.current);
        File[] written = dir(AppHost.app().getCacheDir()).listFiles();
        assertTrue(written == null || written.length == 0);
    }

    /**
     * Both the render and save folders are named funny_voice_changer under their base directory.
     */
    private static File dir(File base) {
        return new File(base, "funny_voice_changer");
    }

    private static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the effects screen has created its mDBMedia player, because effect rows are only
     * usable after that.
     */
    private EffectActivity1 openEffects() {
        host.open(new Intent(AppHost.app(), EffectActivity1.class));
        // The predicate casts to EffectActivity1, so the activity current during the wait is
        // assumed to be that screen.
        return (EffectActivity1) host.follow(a -> ((EffectActivity1) a).mDBMedia != null, 20000);
    }

    private Activity render(EffectActivity1 effects, int row) {
        effects.findViewById(row).performClick();
        return host.follow(TuneDetailAct1.class::isInstance, 20000);
    }

    /**
     * Taps an effect row, checks that the reward-video question is asked, accepts it, then runs
     * the queued main-looper work.
     */
    private static void watchVideo(EffectActivity1 effects, int row) {
        effects.findViewById(row).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(effects.getString(R.string.reward_video), shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the save dialog, types the name and confirms. The dialog is returned so callers can
     * check whether it stayed open.
     */
    private static Dialog download(TuneDetailAct1 detail, String text) {
        detail.findViewById(R.id.iv_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEdName)).setText(text);
        dialog.findViewById(R.id.txt_ok).performClick();
        return dialog;
    }

    /** Zero crossings per second of the first channel of a 16-bit PCM WAV. */
    private static double crossingRate(File wav) throws Exception {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int channels = b.getShort(22), rate = b.getInt(24), frames = (b.capacity() - 44) / 2 / channels, n = 0;
        for (int i = 1; i < frames; i++) {
            if ((b.getShort(44 + 2 * (i - 1) * channels) < 0) != (b.getShort(44 + 2 * i * channels) < 0)) {
                n++;
            }
        }
        return (double) n * rate / frames;
    }
}
