package com.renrerex.callvoiceconvertboytogirl.basseffect;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSenc;
import com.un4seen.bass.BASS_FX;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * One source file as a BASS stream chain: file, then a reverse stream, then a tempo/pitch stream
 * that carries the DX8 effects. prepareAudio opens the chain for preview; initMediaToSave opens it
 * as a decode stream for saveToFile.
 */
public class DBMediaPlayer {

    private static final float[] EQ_CENTERS = {200f, 1000f, 2500f};

    private final String mPath;
    private int mReverse;
    private int mChannel;
    private int mFxReverb;
    private int mFxFlanger;
    private int mFxEcho;
    private final int[] mFxEQ = new int[EQ_CENTERS.length];
    // Kept for the screens; no caller starts playback, so no completion is reported yet.
    private IDBMediaListener mListener;

    public DBMediaPlayer(String path) {
        mPath = path;
    }

    public boolean prepareAudio() {
        return createChannel(0);
    }

    /**
     * False when the file cannot be opened.
     */
    public boolean initMediaToSave() {
        return createChannel(BASS.BASS_STREAM_DECODE);
    }

    private boolean createChannel(int flags) {
        releaseAudio();
        int stream = BASS.BASS_StreamCreateFile(mPath, 0, 0, BASS.BASS_STREAM_DECODE);
        mReverse = BASS_FX.BASS_FX_ReverseCreate(stream, 2f, BASS.BASS_STREAM_DECODE | BASS_FX.BASS_FX_FREESOURCE);
        mChannel = BASS_FX.BASS_FX_TempoCreate(mReverse, flags | BASS_FX.BASS_FX_FREESOURCE);
        setReverse(false);
        return mChannel != 0;
    }

    public void setOnDBMediaListener(IDBMediaListener listener) {
        mListener = listener;
    }

    public boolean isPlaying() {
        return mChannel != 0 && BASS.BASS_ChannelIsActive(mChannel) == BASS.BASS_ACTIVE_PLAYING;
    }

    public void pauseAudio() {
        if (isPlaying()) {
            BASS.BASS_ChannelPause(mChannel);
        }
    }

    public void releaseAudio() {
        if (mChannel != 0) {
            BASS.BASS_StreamFree(mChannel);
            mChannel = 0;
            mReverse = 0;
        }
    }

    public void setReverse(boolean reverse) {
        BASS.BASS_ChannelSetAttribute(mReverse, BASS_FX.BASS_ATTRIB_REVERSE_DIR,
                reverse ? BASS_FX.BASS_FX_RVS_REVERSE : BASS_FX.BASS_FX_RVS_FORWARD);
    }

    /**
     * @param pitch semitones, 0 keeps the pitch
     */
    public void setAudioPitch(int pitch) {
        BASS.BASS_ChannelSetAttribute(mChannel, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, pitch);
    }

    /**
     * @param rate speed factor, 1 keeps the speed; the pitch stays
     */
    public void setAudioRate(float rate) {
        BASS.BASS_ChannelSetAttribute(mChannel, BASS_FX.BASS_ATTRIB_TEMPO, (rate - 1) * 100);
    }

    /**
     * @param reverb {reverb mix in dB (-96..0), reverb time in ms}, or null for none
     */
    public void setAudioReverb(float[] reverb) {
        BASS.BASS_DX8_REVERB params = null;
        if (reverb != null) {
            params = new BASS.BASS_DX8_REVERB();
            params.fReverbMix = reverb[0];
            params.fReverbTime = reverb[1];
        }
        mFxReverb = setFX(mFxReverb, BASS.BASS_FX_DX8_REVERB, params);
    }

    public void setFlangerEffect(boolean flanger) {
        BASS.BASS_DX8_FLANGER params = new BASS.BASS_DX8_FLANGER();
        params.fWetDryMix = 50;
        params.fFrequency = 5;
        params.fDelay = 4;
        mFxFlanger = setFX(mFxFlanger, BASS.BASS_FX_DX8_FLANGER, flanger ? params : null);
    }

    public void setAudioEcho(boolean echo) {
        BASS.BASS_DX8_ECHO params = new BASS.BASS_DX8_ECHO();
        params.fWetDryMix = 50;
        params.fFeedback = 50;
        params.fLeftDelay = 350;
        params.fRightDelay = 350;
        mFxEcho = setFX(mFxEcho, BASS.BASS_FX_DX8_ECHO, echo ? params : null);
    }

    /**
     * @param eq gains in dB (-15..15) at 200, 1000 and 2500 Hz, or null for none
     */
    public void setAudioEQ(float[] eq) {
        for (int i = 0; i < mFxEQ.length; i++) {
            BASS.BASS_DX8_PARAMEQ params = null;
            if (eq != null) {
                params = new BASS.BASS_DX8_PARAMEQ();
                params.fCenter = EQ_CENTERS[i];
                params.fBandwidth = 12;
                params.fGain = eq[i];
            }
            mFxEQ[i] = setFX(mFxEQ[i], BASS.BASS_FX_DX8_PARAMEQ, params);
        }
    }

    private int setFX(int fx, int type, Object params) {
        if (fx != 0) {
            BASS.BASS_ChannelRemoveFX(mChannel, fx);
        }
        if (params == null) {
            return 0;
        }
        fx = BASS.BASS_ChannelSetFX(mChannel, type, 0);
        BASS.BASS_FXSetParameters(fx, params);
        return fx;
    }

    /**
     * Renders the whole source with the set effects into a 16-bit PCM WAV at path, synchronously.
     * Leaves no file when nothing could be rendered.
     */
    public boolean saveToFile(String path) {
        if (BASSenc.BASS_Encode_Start(mChannel, path, BASSenc.BASS_ENCODE_PCM, null, null) == 0) {
            return false;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(65536);
        long total = 0;
        for (int n; (n = BASS.BASS_ChannelGetData(mChannel, buffer, buffer.capacity())) > 0; ) {
            total += n;
        }
        BASSenc.BASS_Encode_Stop(mChannel);
        if (total == 0) {
            new File(path).delete();
        }
        return total > 0;
    }
}
