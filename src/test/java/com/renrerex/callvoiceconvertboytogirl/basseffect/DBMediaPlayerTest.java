/*
 * Renders audio files through DBMediaPlayer's save path with one effect at a time and reads the
 * resulting WAV back as samples. It checks that a neutral render is bit-exact, that pitch moves
 * the zero-crossing count, that rate changes length, and that reverse mirrors the samples. It also
 * checks that an MP3 source decodes to the expected length, and that effects.dat parses into the
 * sixteen effects in the order their rows are clicked.
 */
package com.renrerex.callvoiceconvertboytogirl.basseffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrerex.callvoiceconvertboytogirl.dataMng.JsonParsingUtils;
import com.renrerex.callvoiceconvertboytogirl.object.EffectObject;

import com.renrerex.callvoiceconvertboytogirl.TestAudio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class DBMediaPlayerTest {

    private static final int FREQ = TestAudio.RATE;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pitchRateAndReverseRenderWav() throws Exception {
        // One second of a 440 Hz tone that fades in, so reversing is visible.
        short[] tone = new short[FREQ];
        for (int i = 0; i < tone.length; i++) {
            // The amplitude ramps linearly from 0 to almost 20000 over the second, so a reversed
            // render differs from the original.
            tone[i] = (short) (20000.0 * i / tone.length * Math.sin(2 * Math.PI * 440 * i / FREQ));
        }
        File src = TestAudio.wav(tmp.newFile("tone.wav"), tone);

        short[] plain = render(src, 0, 1f, false);
        // Pitch 0, rate 1 and no effects must give the source samples exactly.
        assertArrayEquals(tone, plain);

        // Pitch is in semitones: +12 is an octave, so the length stays the same and the
        // zero-crossing ratio should be near 2. For 440 Hz over one second, that is about 880
        // crossings rising to about 1760.
        short[] high = render(src, 12, 1f, false);
        assertEquals(tone.length, high.length);
        double ratio = (double) zeroCrossings(high) / zeroCrossings(tone);
        assertTrue("octave up gave ratio " + ratio, ratio > 1.8 && ratio < 2.2);
        short[] low = render(src, -5, 1f, false);
        // -5 semitones scales frequency by 2^(-5/12), about 0.749, so crossings fall below 80
        // percent.
        assertTrue(zeroCrossings(low) < zeroCrossings(tone) * 0.8);

        // Rate 2 halves the length to 22050 frames, give or take one. About 880 crossings drop to
        // about 440, with a tolerance of 5 percent of the original count.
        short[] fast = render(src, 0, 2f, false);
        assertEquals(tone.length / 2, fast.length, 1);
        assertEquals(zeroCrossings(tone) / 2.0, zeroCrossings(fast), zeroCrossings(tone) * 0.05);

        short[] reversed = render(src, 0, 1f, true);
        for (int i = 0; i < tone.length; i++) {
            assertEquals(tone[tone.length - 1 - i], reversed[i]);
        }
    }

    @Test
    public void mp3SourceIsDecoded() throws Exception {
        // Ten silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono): 1152 samples each.
        byte[] mp3 = new byte[417 * 10];
        for (int f = 0; f < 10; f++) {
            mp3[f * 417] = (byte) 0xFF;
            mp3[f * 417 + 1] = (byte) 0xFB;
            mp3[f * 417 + 2] = (byte) 0x90;
            mp3[f * 417 + 3] = (byte) 0xC0;
        }
        File src = tmp.newFile("silence.mp3");
        Files.write(src.toPath(), mp3);
        // Ten frames of 1152 samples each decode to 11520 samples. Pitch 3 must not change the
        // length.
        assertEquals(10 * 1152, render(src, 3, 1f, false).length);
    }

    @Test
    public void effectsFileHasSixteenEffectsInClickOrder() throws Exception {
        // The path is relative to the working directory, so this needs the app module as the
        // current directory.
        String json = new String(Files.readAllBytes(new File("src/main/assets/effects.dat").toPath()), StandardCharsets.UTF_8);
        ArrayList<EffectObject> effects = JsonParsingUtils.parsingListEffectObject(json);
        assertNotNull(effects);
        assertEquals(16, effects.size());
        for (int i = 0; i < effects.size(); i++) {
            // Index 10 is the only effect with reverse set.
            assertEquals("index " + i, i == 10, effects.get(i).isReverse());
        }
        assertEquals("Penguin", effects.get(0).getName());
        assertTrue(effects.get(0).getPitch() > 0 && effects.get(4).getPitch() < 0);
        assertTrue(effects.get(2).isFlanger() && effects.get(11).isEcho() && effects.get(3).getReverb() != null);
        // Malformed JSON must give null or an empty list rather than throw, and null input gives
        // null.
        ArrayList<EffectObject> bad = JsonParsingUtils.parsingListEffectObject("{oops");
        assertTrue(bad == null || bad.isEmpty());
        assertTrue(JsonParsingUtils.parsingListEffectObject(null) == null);
    }

    /**
     * Calls initMediaToSave first, then sets every effect explicitly so defaults don't leak in,
     * saves, and releases the player. The header is checked as PCM format 1, 16 bits, a RIFF size
     * of the length minus 8 and a data size of the length minus 44. Only the first channel of each
     * frame is returned.
     */
    private short[] render(File src, int pitch, float rate, boolean reverse) throws Exception {
        DBMediaPlayer player = new DBMediaPlayer(src.getPath());
        assertTrue(player.initMediaToSave());
        player.setReverse(reverse);
        player.setAudioPitch(pitch);
        player.setAudioRate(rate);
        player.setAudioReverb(null);
        player.setFlangerEffect(false);
        player.setAudioEcho(false);
        player.setAudioEQ(null);
        File out = new File(tmp.getRoot(), "render.wav");
        assertTrue(player.saveToFile(out.getPath()));
        player.releaseAudio();
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(out.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav.array(), 0, 4, StandardCharsets.US_ASCII));
        assertEquals(wav.capacity() - 8, wav.getInt(4));
        assertEquals(1, wav.getShort(20));
        assertEquals(16, wav.getShort(34));
        assertEquals(wav.capacity() - 44, wav.getInt(40));
        short[] samples = new short[(wav.capacity() - 44) / 2 / wav.getShort(22)];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = wav.getShort(44 + 2 * i * wav.getShort(22));
        }
        return samples;
    }

    /**
     * Counts sign changes between neighbours, with zero treated as non-negative. Pure tones give
     * two per cycle.
     */
    private static int zeroCrossings(short[] s) {
        int n = 0;
        for (int i = 1; i < s.length; i++) {
            if ((s[i - 1] < 0) != (s[i] < 0)) {
                n++;
            }
        }
        return n;
    }
}
