// Stand-in for the BASS_FX add-on's Java API (com.un4seen.bass.BASS_FX): tempo/pitch and reverse streams, done with TarsosDSP.
package com.un4seen.bass;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.WaveformSimilarityBasedOverlapAdd;
import be.tarsos.dsp.resample.RateTransposer;

public class BASS_FX {
    public static final int BASS_FX_FREESOURCE = 0x10000;
    public static final int BASS_ATTRIB_TEMPO = 0x10000;
    public static final int BASS_ATTRIB_TEMPO_PITCH = 0x10001;
    public static final int BASS_ATTRIB_REVERSE_DIR = 0x11000;
    public static final int BASS_FX_RVS_REVERSE = -1;
    public static final int BASS_FX_RVS_FORWARD = 1;

    /** Tempo in percent (BASS_ATTRIB_TEMPO) and pitch in semitones (BASS_ATTRIB_TEMPO_PITCH). */
    public static int BASS_FX_TempoCreate(int chan, int flags) {
        BASS.Chan c = create(chan, flags);
        if (c == null) {
            return 0;
        }
        // The stretch runs only on the first read, so tempo and pitch set later do nothing, unlike
        // BASS_FX.
        c.stage = d -> {
            for (int i = 0; i < d.length; i++) {
                d[i] = stretch(d[i], c.freq, c.attr(BASS_ATTRIB_TEMPO), c.attr(BASS_ATTRIB_TEMPO_PITCH));
            }
            return d;
        };
        return BASS.add(c);
    }

    /** Plays its source backwards until BASS_ATTRIB_REVERSE_DIR is set to BASS_FX_RVS_FORWARD. */
    public static int BASS_FX_ReverseCreate(int chan, float dec_block, int flags) {
        // dec_block is ignored, unlike BASS_FX, which uses it as the length in seconds of each
        // block decoded from the source.
        BASS.Chan c = create(chan, flags);
        if (c == null) {
            return 0;
        }
        c.attribs.put(BASS_ATTRIB_REVERSE_DIR, (float) BASS_FX_RVS_REVERSE);
        c.stage = d -> {
            for (int k = 0; k < d.length && c.attr(BASS_ATTRIB_REVERSE_DIR) < 0; k++) {
                for (int i = 0, j = d[k].length - 1; i < j; i++, j--) {
                    float t = d[k][i];
                    d[k][i] = d[k][j];
                    d[k][j] = t;
                }
            }
            return d;
        };
        return BASS.add(c);
    }

    private static BASS.Chan create(int chan, int flags) {
        BASS.Chan src = BASS.streams.get(chan);
        return src == null ? null : new BASS.Chan(src.freq, src.chans, chan, (flags & BASS_FX_FREESOURCE) != 0);
    }

    /**
     * WSOLA time stretch by tempo / pitch, then resampling by 1 / pitch: the length scales by 1 / tempo
     * and the frequencies by pitch.
     */
    static float[] stretch(float[] x, int freq, float tempoPercent, float semitones) {
        if (tempoPercent == 0 && semitones == 0) {
            return x;
        }
        double tempo = 1 + tempoPercent / 100.0, pitch = Math.pow(2, semitones / 12.0);
        WaveformSimilarityBasedOverlapAdd wsola = new WaveformSimilarityBasedOverlapAdd(
                WaveformSimilarityBasedOverlapAdd.Parameters.speechDefaults(tempo / pitch, freq));
        RateTransposer rate = new RateTransposer(1 / pitch);
        int size = wsola.getInputBufferSize(), step = size - wsola.getOverlap();
        float[] out = new float[(int) (x.length / tempo)];
        for (int i = 0, o = 0; o < out.length; i += step) {
            float[] in = new float[size];
            if (i < x.length) {
                System.arraycopy(x, i, in, 0, Math.min(size, x.length - i));
            }
            AudioEvent e = BASS.event(in, freq);
            wsola.process(e);
            rate.process(e);
            float[] y = e.getFloatBuffer();
            System.arraycopy(y, 0, out, o, Math.min(y.length, out.length - o));
            o += y.length;
        }
        return out;
    }
}
