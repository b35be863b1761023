/*
 * Splits a constructed BER-TLV value into its child objects in order. Each child is read as a tag,
 * then a length, then a copy of the value bytes, which goes to TlvFactory with the given parent. A
 * truncated header or a length that overruns the data throws, so no partial child is added.
 */
package com.s.parser;

import com.s.data.Bytes;
import com.s.tlv.TlvFactory;
import com.s.tlv.TlvObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads the BER-TLV objects held in the value of a constructed TLV. */
public final class TlvParser {
    private TlvParser() {
    }

    public static List<TlvObject> parseChildren(Bytes value, TlvObject parent) throws Exception {
        byte[] data = value.toByteArray();
        List<TlvObject> children = new ArrayList<>();
        // A one-slot array lets next advance the shared read position.
        int[] pos = {0};
        while (pos[0] < data.length) {
            int first = next(data, pos);
            int tag = first;
            // When the low five bits are all set, the tag has more bytes, and bytes keep appending
            // while their top bit is set, so DF 81 14 gives 0xDF8114.
            if ((first & 0x1F) == 0x1F) {
                int b;
                do {
                    b = next(data, pos);
                    tag = (tag << 8) | b;
                } while ((b & 0x80) != 0);
            }
            int length = next(data, pos);
            // Long form: 0x81 0xC8 gives count 1 and length 200.
            if ((length & 0x80) != 0) {
                int count = length & 0x7F;
                length = 0;
                for (int i = 0; i < count; i++) {
                    length = (length << 8) | next(data, pos);
                }
            }
            if (length > data.length - pos[0]) {
                throw new Exception("Length " + length + " of tag " + Integer.toHexString(tag) + " runs past the end of the data");
            }
            children.add(TlvFactory.createTlv(tag, Arrays.copyOfRange(data, pos[0], pos[0] + length), parent));
            pos[0] += length;
        }
        return children;
    }

    private static int next(byte[] data, int[] pos) throws Exception {
        if (pos[0] >= data.length) {
            throw new Exception("TLV data ends inside a tag or length");
        }
        // Masking returns the byte unsigned, from 0 to 255.
        return data[pos[0]++] & 0xFF;
    }
}
