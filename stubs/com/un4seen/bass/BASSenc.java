// Stand-in for the BASSenc add-on's Java API (com.un4seen.bass.BASSenc): BASS_ENCODE_PCM writes a 16-bit PCM WAV file.
package com.un4seen.bass;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class BASSenc {
    public static final int BASS_ENCODE_PCM = 64;

    public interface ENCODEPROC {
        void ENCODEPROC(int handle, int channel, ByteBuffer buffer, int length, Object user);
    }

    /** With BASS_ENCODE_PCM, cmdline is the WAV file to write; the data read from the channel goes into it. */
    public static int BASS_Encode_Start(int handle, String cmdline, int flags, ENCODEPROC proc, Object user) {
        BASS.Chan c = BASS.streams.get(handle);
        if (c == null || (flags & BASS_ENCODE_PCM) == 0) {
            return 0;
        }
        try {
            c.enc = new RandomAccessFile(cmdline, "rw");
            c.enc.setLength(0);
            c.enc.write(new byte[44]);
        } catch (Exception e) {
            return 0;
        }
        int h = BASS.next.getAndIncrement();
        BASS.owners.put(h, c);
        return h;
    }

    /** Takes the encoder or its channel; writes the WAV header's sizes, closes the file and drops the encoder's handle. */
    public static boolean BASS_Encode_Stop(int handle) {
        BASS.Chan c = BASS.streams.containsKey(handle) ? BASS.streams.get(handle) : BASS.owners.get(handle);
        if (c == null || c.enc == null) {
            return false;
        }
        BASS.owners.entrySet().removeIf(e -> e.getValue() == c && !c.fx.containsKey(e.getKey()));
        try (RandomAccessFile f = c.enc) {
            c.enc = null;
            int len = (int) f.length() - 44;
            ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + len).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                    .putInt(16).putShort((short) 1).putShort((short) c.chans).putInt(c.freq).putInt(c.freq * c.chans * 2)
                    .putShort((short) (c.chans * 2)).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(len);
            f.seek(0);
            f.write(h.array());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
