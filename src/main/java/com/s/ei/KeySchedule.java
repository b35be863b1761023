package com.s.ei;

/**
 * The subkeys and S-boxes of BlockCipherInputStream, which decrypts the code's hidden resources.
 * By the rule on hidden resources no working decryption is written: the schedule is not made.
 */
public class KeySchedule {
    public int[] subkeys;
    public int[][] sBoxes;

    public KeySchedule(int[] keyStream, int rounds, boolean flag, boolean keyFlag) {
        throw new UnsupportedOperationException("hidden resources are not decrypted");
    }
}
