/*
 * Exercises the voice-profile screens against the panel AppHost serves. ProfileScreen loads
 * profiles into a grid and a favourites row, and a tapped profile opens ScreenProfileVideo with
 * its audio list. Tapping an entry plays its URL in the jcplayer view. Robolectric's
 * ShadowMediaPlayer records the created players and fakes data-source and playback failures. The
 * failures must surface as toasts. A missing panel root must leave the loading shimmer up.
 */
package com.renrerex.voice_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrerex.callvoiceconvertboytogirl.AppHost;
import com.renrerex.callvoiceconvertboytogirl.GetStartActivity;
import com.renrerex.callvoiceconvertboytogirl.R;
import com.renrerex.voice_profile.Model.Model_Video;
import com.renrerex.voice_profile.Rest.Util;
import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/** The panel's voice profiles, and a profile's audio as a playlist. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    /**
     * Audio entries play from this base plus the file name, and the checks compare against that
     * exact URL.
     */
    private static final String AUDIO = "https://panel.example/base/audio/";

    /** The grid holds every served profile, the favourites row only those marked "1"; a tap plays. */
    @Test
    public void profilesFromThePanelOpenAProfilesAudioPlaylist() {
        AppHost host = new AppHost(true);
        host.launch();
        host.clickTo(R.id.btn_start, GetStartActivity.class);
        host.clickTo(R.id.btn_voice_profiles, ProfileScreen.class);
        // Waits for both adapters to fill: 3 profiles in the grid and 2 favourites.
        ProfileScreen profiles = (ProfileScreen) host.follow(a -> a instanceof ProfileScreen
                && rows(a, R.id.recycleView1) == 3 && rows(a, R.id.recycleView) == 2, 20000);

        // The shimmer placeholder hides once the profiles have arrived.
        assertEquals(View.GONE, profiles.findViewById(com.ralrirex.app_advertise.R.id.shimmer_view_container).getVisibility());
        // TreeSets compare the names without regard to row order.
        assertEquals(new TreeSet<>(Arrays.asList("Cute Girl", "Old Man", "Robot")), new TreeSet<>(names(profiles, R.id.recycleView1)));
        assertEquals(new TreeSet<>(Arrays.asList("Cute Girl", "Robot")), new TreeSet<>(names(profiles, R.id.recycleView)));

        List<MediaPlayer> created = new ArrayList<>();
        // Records every MediaPlayer created from here on, so the one made by the tap can be
        // inspected as the last in the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
        holderNamed(profiles, R.id.recycleView1, "Cute Girl").performClick();
        ScreenProfileVideo video = (ScreenProfileVideo) host.follow(ScreenProfileVideo.class::isInstance, 20000);
        assertEquals(Arrays.asList("girl_1.wav", "girl_2.wav"), names(video, R.id.rpvideos));

        View player = video.findViewById(R.id.jcplayer);
        // The player view stays hidden until an entry is tapped.
        assertEquals(View.GONE, player.getVisibility());
        holderNamed(video, R.id.rpvideos, "girl_2.wav").performClick();
        idle();
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals("girl_2.wav", ((TextView) video.findViewById(R.id.jcplayer_title)).getText().toString());
        ShadowMediaPlayer playing = shadowOf(created.get(created.size() - 1));
        assertEquals(DataSource.toDataSource(AUDIO + "girl_2.wav"), playing.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, playing.getState());
    }

    /** Both ways an audio can fail, at its data source and while playing, reach the user as a toast. */
    @Test
    public void anAudioThatFailsToPlayShowsItsErrorAsAToast() {
        AppHost host = new AppHost(false);
        String gone = AUDIO + "gone.wav";
        String broken = AUDIO + "broken.wav";
        // Seeds the static audio list directly with no panel, so the screen lists exactly these
        // two URLs.
        Util.videolist = new ArrayList<>();
        for (String url : new String[] {gone, broken}) {
            Model_Video v = new Model_Video();
            v.setVideoUrl(url);
            Util.videolist.add(v);
        }
        // setDataSource on the gone URL throws an IOException, and the toast is expected to show
        // its message unchanged.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone), new IOException("Not found: gone.wav"));
        // 1000 ms of audio with no preparation delay; the broken one reports an IO error 10 ms
        // into playback.
        MediaInfo fails = new MediaInfo(1000, 0);
        fails.scheduleErrorAtOffset(10, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        // Every other data source gets a healthy 1000 ms MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> ds.equals(DataSource.toDataSource(broken)) ? fails : new MediaInfo(1000, 0));

        Activity video = host.open(new Intent(AppHost.app(), ScreenProfileVideo.class));
        holderNamed(video, R.id.rpvideos, "gone.wav").performClick();
        idle();
        assertEquals("Not found: gone.wav", ShadowToast.getTextOfLatestToast());

        holderNamed(video, R.id.rpvideos, "broken.wav").performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Cannot play broken.wav"));
    }

    /** A panel that answers with an error status leaves the placeholder up, and the screen runs on. */
    @Test
    public void anErrorStatusFromThePanelKeepsThePlaceholder() throws IOException {
        AppHost host = new AppHost(true);
        String root = System.getProperty("panel.root");
        // Points the panel at an empty temporary folder, so its requests find nothing. The old
        // value is restored in finally.
        System.setProperty("panel.root", Files.createTempDirectory("empty").toString());
        try {
            Activity profiles = host.open(new Intent(AppHost.app(), ProfileScreen.class));
            // Waits until the events recorded under that key include an HTTP 404 from the panel
            // request.
            host.follow(a -> YandexMetrica.getEvents("YOUR_APPMETRICA_API_KEY").contains("HTTP 404"), 20000);
            assertEquals(View.VISIBLE, profiles.findViewById(com.ralrirex.app_advertise.R.id.shimmer_view_container).getVisibility());
            // -1 means the grid never received an adapter.
            assertEquals(-1, rows(profiles, R.id.recycleView1));
        } finally {
            System.setProperty("panel.root", root);
        }
    }

    /** Runs what is due now, then 100 ms of playback. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // The extra 100 ms lets scheduled playback events, such as the error at 10 ms, fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int rows(Activity a, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        // Returns -1 when no adapter is set, so callers can tell that apart from an empty list.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The names the list shows, in row order. */
    private static List<String> names(Activity a, int list) {
        RecyclerView view = a.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            // Only rows with a bound view holder can be read, so the list must already be laid
            // out.
            out.addAll(AppHost.texts(view.findViewHolderForAdapterPosition(i).itemView));
        }
        return out;
    }

    private static View holderNamed(Activity a, int list, String name) {
        RecyclerView view = a.findViewById(list);
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            View row = view.findViewHolderForAdapterPosition(i).itemView;
            if (AppHost.texts(row).contains(name)) {
                return row;
            }
        }
        // Fails the test with the missing name rather than returning null.
        throw new AssertionError(name + " not in the list");
    }
}
