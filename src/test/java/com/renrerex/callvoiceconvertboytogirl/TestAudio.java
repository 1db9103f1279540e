/*
 * Writes a 44-byte canonical WAV header followed by little-endian samples in a single write,
 * producing a file the tests pass to the app or to the renderer.
 */
package com.renrerex.callvoiceconvertboytogirl;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Writes the small recordings the tests feed the app: 16-bit mono PCM WAV at 44100 Hz. */
public class TestAudio {
    public static final int RATE = 44100;

    public static File wav(File file, short[] samples) throws IOException {
        // Creates any missing parent folders so the write below can succeed.
        file.getParentFile().mkdirs();
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF size is 36 plus the data bytes, which is the file length minus its first 8 bytes.
        // Byte rate RATE*2 and block align 2 fit one 16-bit channel. For 22050 samples the data is
        // 44100 bytes, the RIFF size 44136 and the file 44144 bytes.
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples.length * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples.length * 2);
        for (short s : samples) {
            b.putShort(s);
        }
        Files.write(file.toPath(), b.array());
        return file;
    }
}
