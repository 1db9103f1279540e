// Stand-in for the BASS audio library's Java API (com.un4seen.bass.BASS): decode streams and DX8 effects in plain Java.
package com.un4seen.bass;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.UnaryOperator;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.effects.DelayEffect;
import be.tarsos.dsp.effects.FlangerEffect;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.util.BiQuadFilter;
import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

public class BASS {
    public static final int BASS_STREAM_DECODE = 0x200000;
    public static final int BASS_ACTIVE_STOPPED = 0;
    public static final int BASS_ACTIVE_PLAYING = 1;
    public static final int BASS_FX_DX8_ECHO = 3;
    public static final int BASS_FX_DX8_FLANGER = 4;
    public static final int BASS_FX_DX8_PARAMEQ = 7;
    public static final int BASS_FX_DX8_REVERB = 8;

    public static class BASS_DX8_ECHO {
        public float fWetDryMix, fFeedback, fLeftDelay, fRightDelay;
    }

    public static class BASS_DX8_FLANGER {
        public float fWetDryMix, fFrequency, fDelay;
    }

    public static class BASS_DX8_PARAMEQ {
        public float fCenter, fBandwidth, fGain;
    }

    public static class BASS_DX8_REVERB {
        public float fReverbMix, fReverbTime;
    }

    static final AtomicInteger next = new AtomicInteger(1);
    static final Map<Integer, Chan> streams = new ConcurrentHashMap<>();
    // FX and encoder handles, mapped to the channel they belong to.
    static final Map<Integer, Chan> owners = new ConcurrentHashMap<>();
    private static final Set<Integer> plugins = ConcurrentHashMap.newKeySet();

    /** A stream: a decoded file, or a stage over a source stream, rendered whole on the first read. */
    static class Chan {
        final int freq, chans, src;
        final boolean freeSource;
        String file;
        UnaryOperator<float[][]> stage = d -> d;
        final Map<Integer, Float> attribs = new HashMap<>();
        final Map<Integer, Object> fx = new LinkedHashMap<>();
        byte[] data;
        int pos;
        RandomAccessFile enc;

        Chan(int freq, int chans, int src, boolean freeSource) {
            this.freq = freq;
            this.chans = chans;
            this.src = src;
            this.freeSource = freeSource;
        }

        float attr(int attrib) {
            return attribs.getOrDefault(attrib, 0f);
        }

        float[][] render() throws Exception {
            float[][] d;
            if (file != null) {
                byte[] b = decode(file, false).data();
                d = new float[chans][b.length / 2 / chans];
                for (int i = 0; i < d[0].length * chans; i++) {
                    d[i % chans][i / chans] = (short) ((b[2 * i] & 0xff) | (b[2 * i + 1] << 8)) / 32768f;
                }
            } else {
                d = streams.get(src).render();
            }
            d = stage.apply(d);
            for (Object p : fx.values()) {
                for (int c = 0; c < d.length; c++) {
                    applyFX(p, d[c], c, freq);
                }
            }
            return d;
        }
    }

    record Pcm(int freq, int chans, byte[] data) {
    }

    public static boolean BASS_Init(int device, int freq, int flags) {
        // Opens no output device and ignores every argument, unlike BASS, which initializes the
        // given device; channels here can only be decoded.
        return true;
    }

    public static boolean BASS_Free() {
        return true;
    }

    public static int BASS_PluginLoad(String file, int flags) {
        // Only checks that the file exists and loads no code, unlike BASS, which loads the plugin
        // library; MP3 decoding here works with or without a plugin.
        if (!new File(file).isFile()) {
            return 0;
        }
        int h = next.getAndIncrement();
        plugins.add(h);
        return h;
    }

    public static boolean BASS_PluginFree(int handle) {
        if (handle == 0) {
            plugins.clear();
            return true;
        }
        return plugins.remove(handle);
    }

    public static int BASS_StreamCreateFile(String file, long offset, long length, int flags) {
        try {
            Pcm head = decode(file, true);
            if (head == null) {
                return 0;
            }
            // Offset, length and flags are ignored and the whole file is decoded, unlike BASS,
            // which honours the offset and length and makes a playable channel without
            // BASS_STREAM_DECODE.
            Chan c = new Chan(head.freq(), head.chans(), 0, false);
            c.file = file;
            return add(c);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean BASS_StreamFree(int handle) {
        Chan c = streams.remove(handle);
        if (c == null) {
            return false;
        }
        c.fx.keySet().forEach(owners::remove);
        if (c.freeSource) {
            BASS_StreamFree(c.src);
        }
        return true;
    }

    public static boolean BASS_ChannelSetAttribute(int handle, int attrib, float value) {
        Chan c = streams.get(handle);
        if (c == null) {
            return false;
        }
        c.attribs.put(attrib, value);
        return true;
    }

    // Nothing is ever played here (there is no output device), so every channel is stopped.
    public static int BASS_ChannelIsActive(int handle) {
        return BASS_ACTIVE_STOPPED;
    }

    public static boolean BASS_ChannelPause(int handle) {
        return false;
    }

    public static int BASS_ChannelSetFX(int handle, int type, int priority) {
        Chan c = streams.get(handle);
        if (c == null) {
            return 0;
        }
        // Type and priority are ignored, unlike BASS: effects run in the order they were added,
        // and each effect's kind comes from the parameter class later given to
        // BASS_FXSetParameters.
        int h = next.getAndIncrement();
        c.fx.put(h, null);
        owners.put(h, c);
        return h;
    }

    public static boolean BASS_ChannelRemoveFX(int handle, int fx) {
        Chan c = streams.get(handle);
        if (c == null || !c.fx.containsKey(fx)) {
            return false;
        }
        c.fx.remove(fx);
        owners.remove(fx);
        return true;
    }

    public static boolean BASS_FXSetParameters(int handle, Object params) {
        Chan c = owners.get(handle);
        if (c == null || !c.fx.containsKey(handle)) {
            return false;
        }
        c.fx.put(handle, params);
        return true;
    }

    /** Reads 16-bit interleaved sample data; -1 at the end or on error. An encoder on the channel gets the same data. */
    public static int BASS_ChannelGetData(int handle, ByteBuffer buffer, int length) {
        Chan c = streams.get(handle);
        if (c == null) {
            return -1;
        }
        try {
            // The channel is rendered once and cached, so attribute and effect changes after the
            // first read are lost, unlike BASS, which applies them to the data that follows.
            if (c.data == null) {
                float[][] d = c.render();
                c.data = new byte[d[0].length * c.chans * 2];
                for (int i = 0; i < d[0].length * c.chans; i++) {
                    int s = Math.max(-32768, Math.min(32767, Math.round(d[i % c.chans][i / c.chans] * 32768)));
                    c.data[2 * i] = (byte) s;
                    c.data[2 * i + 1] = (byte) (s >> 8);
                }
            }
            int n = Math.min(length, c.data.length - c.pos) / (2 * c.chans) * (2 * c.chans);
            if (n <= 0) {
                return -1;
            }
            buffer.put(0, c.data, c.pos, n);
            if (c.enc != null) {
                c.enc.write(c.data, c.pos, n);
            }
            c.pos += n;
            return n;
        } catch (Exception e) {
            c.data = new byte[0];
            return -1;
        }
    }

    static int add(Chan c) {
        int h = next.getAndIncrement();
        streams.put(h, c);
        return h;
    }

    static AudioEvent event(float[] x, int freq) {
        AudioEvent e = new AudioEvent(new TarsosDSPAudioFormat(freq, 16, 1, true, false));
        e.setFloatBuffer(x);
        return e;
    }

    /** Decodes a file that javax.sound reads (WAV, AIFF, AU) or else an MP3 to 16-bit little-endian PCM; head reads only the format. */
    static Pcm decode(String file, boolean head) throws Exception {
        try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(file))) {
            AudioFormat f = in.getFormat();
            AudioFormat pcm = new AudioFormat(f.getSampleRate(), 16, f.getChannels(), true, false);
            return new Pcm((int) f.getSampleRate(), f.getChannels(), head ? null : AudioSystem.getAudioInputStream(pcm, in).readAllBytes());
        } catch (UnsupportedAudioFileException e) {
            Bitstream bs = new Bitstream(new BufferedInputStream(new FileInputStream(file)));
            Decoder decoder = new Decoder();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int freq = 0, chans = 0;
            for (Header h; (h = bs.readFrame()) != null; bs.closeFrame()) {
                SampleBuffer sb = (SampleBuffer) decoder.decodeFrame(h, bs);
                freq = sb.getSampleFrequency();
                chans = sb.getChannelCount();
                for (int i = 0; i < sb.getBufferLength(); i++) {
                    out.write(sb.getBuffer()[i]);
                    out.write(sb.getBuffer()[i] >> 8);
                }
                if (head) {
                    break;
                }
            }
            bs.close();
            return freq == 0 ? null : new Pcm(freq, chans, out.toByteArray());
        }
    }

    /** One DX8 effect on one channel's samples, in place. */
    static void applyFX(Object p, float[] x, int c, int freq) {
        if (p instanceof BASS_DX8_ECHO q) {
            float[] y = x.clone();
            new DelayEffect((c == 1 ? q.fRightDelay : q.fLeftDelay) / 1000.0, q.fFeedback / 100.0, freq).process(event(y, freq));
            for (int i = 0; i < x.length; i++) {
                x[i] += q.fWetDryMix / 100 * (y[i] - x[i]);
            }
        } else if (p instanceof BASS_DX8_FLANGER q) {
            new FlangerEffect(q.fDelay / 1000.0, q.fWetDryMix / 100.0, freq, q.fFrequency).process(event(x, freq));
        } else if (p instanceof BASS_DX8_REVERB q) {
            // Four parallel feedback delays (a Schroeder comb bank) decaying by 60 dB over the reverb time.
            float[] wet = new float[x.length];
            for (double ms : new double[]{29.7, 37.1, 41.1, 43.7}) {
                float[] y = x.clone();
                new DelayEffect(ms / 1000, Math.pow(10, -3 * ms / q.fReverbTime), freq).process(event(y, freq));
                for (int i = 0; i < x.length; i++) {
                    wet[i] += (y[i] - x[i]) / 4;
                }
            }
            float gain = (float) Math.pow(10, q.fReverbMix / 20);
            for (int i = 0; i < x.length; i++) {
                x[i] += gain * wet[i];
            }
        } else if (p instanceof BASS_DX8_PARAMEQ q && x.length > 2) {
            // Peaking biquad; BiQuadFilter runs it forwards and backwards, so each pass takes half the gain.
            double a = Math.pow(10, q.fGain / 80), w = 2 * Math.PI * q.fCenter / freq;
            double alpha = Math.sin(w) * Math.sinh(Math.log(2) / 2 * q.fBandwidth / 12 * w / Math.sin(w));
            double a0 = 1 + alpha / a;
            new BiQuadFilter((1 + alpha * a) / a0, -2 * Math.cos(w) / a0, (1 - alpha * a) / a0,
                    -2 * Math.cos(w) / a0, (1 - alpha / a) / a0).doFiltering(x, new float[x.length]);
        }
    }
}
