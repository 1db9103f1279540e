/*
 * Wraps one MediaPlayer at a time behind a title and a single button whose icon follows playState.
 * playAudio releases any previous player through kill, then builds a new one. The new player's
 * prepared, completion and error callbacks move playState among PREPARING, PLAYING, PAUSE and STOP
 * and forward each event to the listener, while onClick drives the same states from the button.
 * Call initPlaylist with a listener before anything plays, because the callbacks use the listener
 * without a null check. playAudio takes its entry as an argument, and the stored list is only
 * handed back by getMyPlaylist.
 */
package com.renrerex.jean.jcplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrerex.callvoiceconvertboytogirl.R;
import com.renrerex.jean.jcplayer.JcPlayerManagerListener;
import com.renrerex.jean.jcplayer.general.JcStatus;
import com.renrerex.jean.jcplayer.general.errors.AudioListNullPointerException;
import com.renrerex.jean.jcplayer.model.JcAudio;

import java.io.IOException;
import java.util.List;

/**
 * A playlist player: the current title and a play/pause button. Each playAudio streams its audio
 * through a new MediaPlayer (setDataSource, prepareAsync, start once prepared) and reports to the
 * listener given to initPlaylist.
 */
public class JcPlayerView extends LinearLayout implements View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private final TextView txtTitle;
    private final ImageButton btnPlay;

    private List<JcAudio> playlist;
    private JcPlayerManagerListener listener;
    private MediaPlayer mediaPlayer;
    private JcAudio currentAudio;
    /**
     * Starts as STOP, so a tap before any playAudio does nothing, because currentAudio is still
     * null.
     */
    private JcStatus.PlayState playState = JcStatus.PlayState.STOP;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.jcplayer_view, this);
        txtTitle = findViewById(R.id.jcplayer_title);
        btnPlay = findViewById(R.id.jcplayer_play);
        btnPlay.setOnClickListener(this);
    }

    /**
     * @throws AudioListNullPointerException when playlist is null; an empty list is accepted
     */
    public void initPlaylist(List<JcAudio> playlist, JcPlayerManagerListener listener) {
        if (playlist == null) {
            throw new AudioListNullPointerException();
        }
        // Kept by reference, so later changes by the caller show through getMyPlaylist.
        this.playlist = playlist;
        this.listener = listener;
    }

    public List<JcAudio> getMyPlaylist() {
        return playlist;
    }

    public void playAudio(JcAudio audio) {
        // Frees the previous player first, so only one MediaPlayer exists at a time. kill also
        // resets the button to the play icon.
        kill();
        currentAudio = audio;
        txtTitle.setText(audio.getTitle());
        // In PREPARING, button taps do nothing until onPrepared runs, because onClick handles only
        // PLAYING, PAUSE and STOP.
        playState = JcStatus.PlayState.PREPARING;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            // The path can be a URL or a file path. prepareAsync returns at once, and onPrepared
            // or onError on this view follows later.
            mediaPlayer.setDataSource(audio.getPath());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // The new player stays allocated until the next kill or playAudio.
            playState = JcStatus.PlayState.STOP;
            listener.onJcpError(e);
        }
    }

    /**
     * Releases the MediaPlayer; the listener is not told.
     */
    public void kill() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Set even when there was no player, so kill always leaves the view in STOP.
        playState = JcStatus.PlayState.STOP;
        btnPlay.setImageResource(android.R.drawable.ic_media_play);
    }

    private JcStatus status() {
        // Each report gets a new JcStatus, which carries no fields.
        return new JcStatus();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as preparation ends; there is no separate start step.
        mp.start();
        playState = JcStatus.PlayState.PLAYING;
        btnPlay.setImageResource(android.R.drawable.ic_media_pause);
        // The listener hears onPreparedAudio and then onPlaying for the same start.
        listener.onPreparedAudio(status());
        listener.onPlaying(status());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // currentAudio is kept, so the next tap in STOP replays it through playAudio with a new
        // player.
        playState = JcStatus.PlayState.STOP;
        btnPlay.setImageResource(android.R.drawable.ic_media_play);
        listener.onCompletedAudio();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playState = JcStatus.PlayState.STOP;
        btnPlay.setImageResource(android.R.drawable.ic_media_play);
        // currentAudio is set before prepareAsync, so it is not null whenever this runs.
        listener.onJcpError(new Exception("Cannot play " + currentAudio.getTitle() + " (error " + what + ", " + extra + ")"));
        // Handled, so onCompletion is not called as well.
        return true;
    }

    /**
     * Play/pause: pauses or continues the current audio; once it has ended or failed, plays it again.
     */
    @Override
    public void onClick(View v) {
        // Example: a tap while PLAYING pauses (PAUSE), and the next tap resumes (PLAYING). After
        // onCompletion the state is STOP, and a tap calls playAudio again.
        if (playState == JcStatus.PlayState.PLAYING) {
            mediaPlayer.pause();
            playState = JcStatus.PlayState.PAUSE;
            btnPlay.setImageResource(android.R.drawable.ic_media_play);
            listener.onPaused(status());
        } else if (playState == JcStatus.PlayState.PAUSE) {
            // Calling start on a paused player resumes from where it stopped.
            mediaPlayer.start();
            playState = JcStatus.PlayState.PLAYING;
            btnPlay.setImageResource(android.R.drawable.ic_media_pause);
            listener.onContinueAudio(status());
        } else if (playState == JcStatus.PlayState.STOP && currentAudio != null) {
            playAudio(currentAudio);
        }
    }
}
