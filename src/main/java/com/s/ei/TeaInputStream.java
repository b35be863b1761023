/*
 * Decrypts a stream in 8-byte blocks with a TEA-style round function and serves the plaintext
 * through the InputStream read methods. Its four key words are derived from two key ints, either
 * through the constant or through the type value. Blocks are loaded once the current one is used
 * up, and a one-byte lookahead marks the final block, whose last byte gives the padding to drop.
 * An interval and limit cycle decides which blocks are decrypted. Mode 3 chains blocks through an
 * 8-byte IV, while other modes decrypt each block on its own.
 */
package com.s.ei;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.RoundMath;
import unnamed.ThrowHelpers;

public class TeaInputStream extends FilterInputStream {
    private static final short goldenRatio;
    private final int mode;
    private final int interval;
    private final int limit;
    private int pendingByte;
    private int counter;
    private int keyLow;
    private int keyMix;
    private int keyHigh;
    private int keySum;
    private byte[] buffer;
    private byte[] iv;
    private byte[] prevBlock;
    private int bufferPos;
    private int bufferLimit;
    private int rounds;

    static {
        double d = Math.sqrt(5.0) - 1.0;
        // (sqrt(5) - 1) times 2^15 is about 40503, which does not fit in a short and wraps to
        // -25033; every use below sees that negative value.
        goldenRatio = (short) (int) (Math.pow(2.0, 15.0) * d);
    }

    public TeaInputStream(InputStream stream, int[] keyStream, int keyType, byte[] iv, int rounds, int mode) throws IOException {
        this(stream, keyStream, keyType, iv, rounds, mode, 100, 100);
    }

    public TeaInputStream(InputStream stream, int[] keyStream, int keyType, byte[] iv, int rounds, int mode, int interval, int limit) throws IOException {
        super(new BufferedInputStream(stream, 4096));
        this.pendingByte = Integer.MAX_VALUE;
        this.counter = 1;
        this.buffer = new byte[8];
        this.iv = new byte[8];
        this.prevBlock = new byte[8];
        this.bufferPos = 8;
        this.bufferLimit = 8;
        // Rounds are clamped to the range 5..16, so 2 becomes 5.
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        if (mode == 3) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }

        // keyStream[0] becomes the high 32 bits and keyStream[1] the low 32 bits. The masks stop a
        // negative low word from sign-extending over the high word.
        this.initState(((long) keyStream[0] & 4294967295L) << 32 | (long) keyStream[1] & 4294967295L, keyType);
        this.interval = interval;
        this.limit = limit;
    }

    private void unpackKey(long key) {
        this.keyLow = (int) key;
        // The arithmetic shift keeps the sign, and keyMix takes the upper 32 bits of the 64-bit
        // product of the constant and the shifted key.
        long temp = key >> 3;
        this.keyMix = (int) ((long) goldenRatio * temp >> 32);
        this.keyHigh = (int) (key >> 32);
        // keySum keeps only the low 32 bits of the sum.
        this.keySum = (int) (temp + (long) goldenRatio);
    }

    private void initState(long key, int type) {
        if (type == 0) {
            this.unpackKey(key);
        } else {
            this.keyLow = (int) key;
            // For any nonzero type, keyMix and keyHigh come from multiplying and XORing the low
            // key word with type, and the high word becomes keySum directly.
            this.keyMix = this.keyLow * type;
            this.keyHigh = this.keyLow ^ type;
            this.keySum = (int) (key >> 32);
        }
    }

    private void advanceCounter() {
        if (this.counter < this.limit) {
            ++this.counter;
        } else {
            this.counter = 1;
        }

    }

    private void xorIv() {
        for (int i = 0; i < 8; ++i) {
            this.buffer[i] ^= this.iv[i];
        }

    }

    private void processBlock() {
        // Mode 3 chains blocks: the decrypted block is XORed with the previous ciphertext block.
        if (this.mode == 3) {
            System.arraycopy(this.buffer, 0, this.prevBlock, 0, this.buffer.length);
        }

        int left = this.buffer[0] << 24 & -16777216;
        left += this.buffer[1] << 16 & 16711680;
        left += this.buffer[2] << 8 & '\uff00';
        left += this.buffer[3] & 255;
        int right = this.buffer[4] << 24 & -16777216;
        right += this.buffer[5] << 16 & 16711680;
        right += this.buffer[6] << 8 & '\uff00';
        right += this.buffer[7] & 255;

        for (int i = 0; i < this.rounds; ++i) {
            // Each round subtracts first from right and then from left. Each step shifts the other
            // half both ways, adds two key words (keyHigh and keySum for right, keyLow and keyMix
            // for left) and XORs the result with RoundMath.mix for that round.
            right -= RoundMath.mix(this.rounds, i, goldenRatio, left) ^ ((left << 4) + this.keyHigh ^ (left >>> 5) + this.keySum);
            left -= RoundMath.mix(this.rounds, i, goldenRatio, right) ^ ((right << 4) + this.keyLow ^ (right >>> 5) + this.keyMix);
        }

        this.buffer[0] = (byte) (left >> 24);
        this.buffer[1] = (byte) (left >> 16);
        this.buffer[2] = (byte) (left >> 8);
        this.buffer[3] = (byte) left;
        this.buffer[4] = (byte) (right >> 24);
        this.buffer[5] = (byte) (right >> 16);
        this.buffer[6] = (byte) (right >> 8);
        this.buffer[7] = (byte) right;
        if (this.mode == 3) {
            this.xorIv();
            // The saved ciphertext becomes the IV for the next block.
            System.arraycopy(this.prevBlock, 0, this.iv, 0, this.prevBlock.length);
        }

    }

    private int fillBuffer() throws IOException {
        if (this.pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = this.in.read();
        }

        if (this.bufferPos == 8) {
            this.buffer[0] = (byte) this.pendingByte;
            if (this.pendingByte < 0) {
                ThrowHelpers.failIllegalState("unexpected block size");
                return 0;
            }

            int read;
            int pos=1;
            // Short reads are repeated until 8 bytes are buffered. A zero or negative count ends
            // the loop, and the block is then rejected as incomplete.
            do {
                read = this.in.read(this.buffer, pos, 8 - pos);
                if (read <= 0) {
                    break;
                }

                pos += read;
            } while (pos < 8);

            if (pos < 8) {
                ThrowHelpers.failIllegalState("unexpected block size");
                return 0;
            }

            // Equal interval and limit decrypt every block. Otherwise only blocks whose counter is
            // at most interval are decrypted, and the counter advances after every block.
            if (this.interval == this.limit) {
                this.processBlock();
            } else {
                if (this.counter <= this.interval) {
                    this.processBlock();
                }

                this.advanceCounter();
            }

            this.pendingByte = this.in.read();
            this.bufferPos = 0;
            // The lookahead marks the final block, and its last byte is the pad count, so 8 minus
            // that value bytes are readable.
            this.bufferLimit = this.pendingByte < 0 ? 8 - (this.buffer[7] & 255) : 8;
        }

        return this.bufferLimit;
    }

    public int read() throws IOException {
        this.fillBuffer();
        return this.bufferPos >= this.bufferLimit ? -1 : this.buffer[this.bufferPos++] & 255;
    }

    public int available() throws IOException {
        this.fillBuffer();
        return this.bufferLimit - this.bufferPos;
    }

    public boolean markSupported() {
        return false;
    }

    public int read(byte[] data, int offset, int length) throws IOException {
        int endOffset = offset + length;

        for (int pos = offset; pos < endOffset; ++pos) {
            this.fillBuffer();
            if (this.bufferPos >= this.bufferLimit) {
                // Returns the number of bytes copied so far, or -1 if nothing was copied.
                return pos == offset ? -1 : length - (endOffset - pos);
            }

            data[pos] = this.buffer[this.bufferPos++];
        }

        return length;
    }

    public long skip(long count) throws IOException {
        long skipped;
        // Stops at the end of the stream, and every skipped byte is still decrypted.
        for (skipped = 0L; skipped < count && this.read() != -1; ++skipped) {
        }

        return skipped;
    }
}
