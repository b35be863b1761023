/*
 * Decrypts a stream read in 8-byte blocks with FeistelCipher, using a key schedule built from the
 * given key words, and serves the plaintext through the usual InputStream read methods. fillBuffer
 * loads the next block once the current one is used up, and a one-byte lookahead finds the final
 * block, whose last byte gives the number of padding bytes to drop. Mode 2 chains blocks through
 * an 8-byte IV. When interval is below limit, only the first interval blocks of each limit-block
 * cycle are decrypted and the rest pass through as read. Mark is not supported.
 */
package com.s.ei;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ThrowHelpers;

public class BlockCipherInputStream extends FilterInputStream {
    private final int mode;
    private final int interval;
    private final int limit;
    private final int rounds;
    private int[] key;
    private byte[] buffer;
    private byte[] iv;
    private byte[] prevBlock;
    private int bufferPos;
    private int bufferLimit;
    private KeySchedule keySchedule;
    private int counter = 1;
    /**
     * Integer.MAX_VALUE means the lookahead byte has not been read yet. After that it holds the
     * first byte of the next block, or -1 at the end of input.
     */
    private int nextByte;

    public BlockCipherInputStream(
            InputStream stream,
            int[] keyStream,
            byte[] initialIv,
            int rounds,
            boolean keyFlag,
            int mode
    ) throws IOException {
        this(stream, keyStream, initialIv, rounds, keyFlag, mode, 100, 100);
    }

    public BlockCipherInputStream(
            InputStream stream,
            int[] keyStream,
            byte[] initialIv,
            int rounds,
            boolean keyFlag,
            int mode,
            int interval,
            int limit
    ) throws IOException {
        super(new BufferedInputStream(stream, 4096));
        nextByte = Integer.MAX_VALUE;
        // Rounds are clamped to the range 3..16, so 1 becomes 3 and 20 becomes 16.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        buffer = new byte[8];
        iv = new byte[8];
        prevBlock = new byte[8];
        key = new int[2];
        // Position and limit start at 8, so the first read finds the buffer used up and loads a
        // block.
        bufferPos = 8;
        bufferLimit = 8;
        this.mode = mode;
        // Only mode 2 uses the initial IV, and then it must hold at least 8 bytes.
        if (mode == 2) System.arraycopy(initialIv, 0, iv, 0, 8);
        keySchedule = new KeySchedule(keyStream, this.rounds, true, keyFlag);
        this.interval = interval;
        this.limit = limit;
    }

    private void xorIv() {
        for (int i = 0; i < 8; ++i) buffer[i] ^= iv[i];
    }

    /**
     * Counts from 1 to limit and then wraps back to 1, giving the position in the cycle that
     * decides which blocks are decrypted.
     */
    private void advanceCounter() {
        if (counter < limit) ++counter;
        else counter = 1;
    }

    private int fillBuffer() throws IOException {
        if (nextByte == Integer.MAX_VALUE) nextByte = in.read();

        // A new block is loaded only after the previous one is fully used. A partly read block, or
        // the shortened final block, is left as it is.
        if (bufferPos == 8) {
            buffer[0] = (byte) nextByte;
            if (nextByte < 0) {
                ThrowHelpers.failIllegalState("unexpected block size");
                return 0;
            }
            int input;
            int pos = 1;
            for (; ; ) {
                // The underlying read may return fewer bytes than asked for, so it repeats until 8
                // bytes are in hand or the input ends.
                input = in.read(buffer, pos, 8 - pos);
                if (input > 0) pos += input;
                else break;
                if (pos >= 8) break;
            }

            if (pos < 8) {
                ThrowHelpers.failIllegalState("unexpected block size");
                return 0;
            }
            // Equal interval and limit, such as the default 100 and 100, decrypt every block. With
            // interval 2 and limit 5, blocks 1 and 2 are decrypted, blocks 3 to 5 are returned
            // raw, and the cycle starts again at block 6.
            if (interval == limit) processBlock();
            else {
                if (counter <= interval) processBlock();
                advanceCounter();
            }
            // Reading one byte ahead shows whether this was the last block. If it was, its last
            // byte is the pad count, so a final byte of 3 leaves 5 readable bytes.
            nextByte = in.read();
            bufferPos = 0;
            bufferLimit = nextByte < 0 ? 8 - (buffer[7] & 255) : 8;
        }

        return bufferLimit;
    }

    private void processBlock() {
        // Mode 2 chains blocks: the decrypted block is XORed with the previous ciphertext block.
        if (mode == 2) System.arraycopy(buffer, 0, prevBlock, 0, buffer.length);

        int left = (buffer[0] << 24) & 0xff000000;
        left += (buffer[1] << 16) & 0xff0000;
        left += (buffer[2] << 8) & 0xff00;
        left += buffer[3] & 0xff;
        int right = (buffer[4] << 24) & 0xff000000;
        right += (buffer[5] << 16) & 0xff0000;
        right += (buffer[6] << 8) & 0xff00;
        right += buffer[7] & 0xff;
        // The two halves are read big-endian. The result comes back in key, with element 0 as the
        // new left half and element 1 as the new right half.
        FeistelCipher.process(left, right, false, this.rounds, this.keySchedule.subkeys, this.keySchedule.sBoxes, key);
        left = key[0];
        right = key[1];
        buffer[0] = (byte) (left >> 24);
        buffer[1] = (byte) (left >> 16);
        buffer[2] = (byte) (left >> 8);
        buffer[3] = (byte) left;
        buffer[4] = (byte) (right >> 24);
        buffer[5] = (byte) (right >> 16);
        buffer[6] = (byte) (right >> 8);
        buffer[7] = (byte) right;

        if (mode == 2) {
            xorIv();
            // The saved ciphertext becomes the IV for the next block.
            System.arraycopy(prevBlock, 0, iv, 0, prevBlock.length);
        }
    }

    public int read() throws IOException {
        fillBuffer();
        // Returns the byte as a value from 0 to 255, so -1 can only mean end of stream.
        return bufferPos >= bufferLimit ? -1 : buffer[bufferPos++] & 255;
    }

    public int available() throws IOException {
        fillBuffer();
        return bufferLimit - bufferPos;
    }

    public boolean markSupported() {
        return false;
    }

    public int read(byte[] data, int offset, int length) throws IOException {
        int endOffset = offset + length;

        for (int pos = offset; pos < endOffset; ++pos) {
            fillBuffer();
            // If data runs out after some bytes were copied, the count copied so far is returned,
            // and -1 only when nothing was copied. For example, offset 0 and length 10 with 6
            // bytes left returns 6.
            if (bufferPos >= bufferLimit) return pos == offset ? -1 : length - (endOffset - pos);
            data[pos] = buffer[bufferPos++];
        }

        return length;
    }

    public long skip(long count) throws IOException {
        long skipped;
        // Skipping reads and discards one byte at a time, so skipped bytes are still decrypted,
        // and it stops early at the end of the stream.
        for (skipped = 0L; skipped < count; ++skipped) if (read() == -1) return skipped;
        return skipped;
    }
}
