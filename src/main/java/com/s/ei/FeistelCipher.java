/*
 * Runs a Feistel network over two 32-bit halves using a subkey array and four byte-indexed lookup
 * tables, and writes the result with the halves swapped into a two-element output array. For
 * decryption the subkey array is reversed in place for the length of the call and restored before
 * returning, so one array serves both directions.
 */
package com.s.ei;

public class FeistelCipher {
    private static void reverse(int[] value) {
        for (int i = 0; i < value.length / 2; ++i) {
            int temp = value[i];
            value[i] = value[value.length - i - 1];
            value[value.length - i - 1] = temp;
        }

    }

    private static int round(int value, int[][] table) {
        // Each byte of the value indexes one table. The first two lookups are added, the sum is
        // XORed with the third and then added to the fourth, all with 32-bit wraparound.
        return (table[0][value >>> 24 & 255] + table[1][value >>> 16 & 255] ^ table[2][value >>> 8 & 255]) + table[3][value & 255];
    }

    // When not encrypting, the subkeys are applied in reverse order.
    public static void process(int left, int right, boolean encrypt, int rounds, int[] pBox, int[][] sBox, int[] output) {
        if (!encrypt) {
            reverse(pBox);
        }

        // Each round mixes the left half with the next subkey and swaps the halves. Afterwards the
        // last two entries of the subkey array are XORed in as a final step.
        for (int i = 0; i < rounds; ++i) {
            int temp = left ^ pBox[i];
            left = right ^ round(temp, sBox);
            right = temp;
        }

        left ^= pBox[pBox.length - 2];
        right ^= pBox[pBox.length - 1];
        if (!encrypt) {
            reverse(pBox);
        }

        output[0] = right;
        output[1] = left;
    }
}
