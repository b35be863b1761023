/*
 * Builds TlvObject instances for a tag. Unregistered tags get a plain object, while registered
 * tags are routed by their TagConfig kind to a linked builder, a plain builder or a boolean-valued
 * subclass. The kind's switch index comes from reflection: an Enum method whose name decodeString
 * produces from the shared char table is invoked on the kind, and the result is mapped through
 * KindSwitch. decodeString in turn resolves per-character transforms through MethodCache. The
 * static initialiser fills the table before creating both builders, and every failure is rethrown
 * unchecked through sneakyThrow.
 */
package com.s.tlv;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class TlvFactory {
    /**
     * Source characters for decodeString; set by initDecodeTable during class initialisation and
     * read on every decode.
     */
    private static char[] table;
    /**
     * Also backs tagList, which copies the keys of its byTag map.
     */
    private static final com.s.builder.LinkedTlvBuilder linkedFactory;
    private static final com.s.builder.PlainTlvBuilder plainFactory;

    static {
        // Runs first so the table exists before any factory call can decode a method name.
        initDecodeTable();
        linkedFactory = new com.s.builder.LinkedTlvBuilder();
        plainFactory = new com.s.builder.PlainTlvBuilder();
    }

    private TlvFactory() {
    }

    /**
     * The null array goes through the same registry and kind routing as real data.
     */
    public static TlvObject createEmpty(int tag) {
        return createTlv(tag, (byte[]) null, null);
    }

    public static TlvObject createTlv(int tag, byte[] bytes) {
        return createTlv(tag, bytes, null);
    }

    public static TlvObject createTlv(int tag, com.s.data.Bytes data) {
        return createTlv(tag, data, null);
    }

    /**
     * Converts data to a byte array first, so data must be non-null; the byte-array overload does
     * all the routing.
     */
    public static TlvObject createTlv(int tag, com.s.data.Bytes data, TlvObject holderTemplate) {
        return createTlv(tag, data.toByteArray(), holderTemplate);
    }

    /**
     * Unregistered tags go straight to a TlvObject with a synthesized UNKNOWN config, keeping the
     * holder when one is given. Registered tags route on KindSwitch: PRIMITIVE_LIST goes to the
     * linked builder with the holder, PRIMITIVE_SET goes to the plain builder, which gets no
     * holder, and any other kind falls back as an unregistered tag does. Both builders receive the
     * Bytes that Bytes.dispatch returns for the raw array.
     */
    public static TlvObject createTlv(int tag, byte[] data, TlvObject holderTemplate) {
        try {
            if (TagRegistry.lookup(tag) == null) {
                if (holderTemplate == null) {
                    return new TlvObject(tag, com.s.data.Bytes.wrap(data));
                }
                return new TlvObject(tag, com.s.data.Bytes.wrap(data), holderTemplate);
            }
            // The registry is queried a second time here; only the earlier lookup is checked for
            // null.
            TagConfig.Kind kind = TagRegistry.lookup(tag).getKind();
            int index;
            try {
                int[] params = {};
                Object[] out = new Object[1];
                // The decoded name comes back through out[0] and is invoked on the kind with no
                // arguments; the Integer it returns indexes KindSwitch.MAP.
                decodeString(params, false, "", out);
                index = (Integer) Enum.class.getMethod((String) out[0], null).invoke(kind, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // MAP is filled by ordinal, and any index whose entry stayed 0 goes to the default
            // branch.
            switch (KindSwitch.MAP[index]) {
                case 1: {
                    Object[] args = {data};
                    return linkedFactory.build(tag, (com.s.data.Bytes) com.s.data.Bytes.dispatch(Defaults.value(), Defaults.value(), Defaults.value(), args, -565417756, 565417756, Defaults.value()), holderTemplate);
                }
                case 2: {
                    Object[] args = {data};
                    return plainFactory.build(tag, (com.s.data.Bytes) com.s.data.Bytes.dispatch(Defaults.value(), Defaults.value(), Defaults.value(), args, -565417756, 565417756, Defaults.value()));
                }
                default:
                    if (holderTemplate == null) {
                        return new TlvObject(tag, com.s.data.Bytes.wrap(data));
                    }
                    return new TlvObject(tag, com.s.data.Bytes.wrap(data), holderTemplate);
            }
        } catch (Throwable t) {
            // Checked throwables leave this method without being declared or wrapped.
            throw sneakyThrow(t);
        }
    }

    // Maps a tag kind's ordinal to the branch taken by the factory methods.
    private static final class KindSwitch {
        /**
         * Sized to the number of Kind constants so every ordinal is in range; entries default to
         * 0, which every switch here treats as the fallback.
         */
        static final int[] MAP = new int[TagConfig.Kind.values().length];

        private KindSwitch() {
        }

        static {
            // Each assignment is guarded separately, so a constant that is missing at run time
            // leaves only its own entry at 0.
            try {
                MAP[TagConfig.Kind.PRIMITIVE_LIST.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                MAP[TagConfig.Kind.PRIMITIVE_SET.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {
            }
        }
    }

    /**
     * Uses the same reflective kind lookup as createTlv but has no unregistered-tag branch, so
     * TagRegistry.lookup must return non-null for the tag. PRIMITIVE_LIST and unmatched kinds give
     * a ConfiguredTlv. PRIMITIVE_SET gives MessageHoldTime or HoldTimeValue for two specific tags
     * and a ConfiguredTlv otherwise.
     */
    public static TlvObject createConfigured(int tag, boolean isConfigured) {
        try {
            TagConfig.Kind kind = TagRegistry.lookup(tag).getKind();
            int index;
            try {
                int[] params = {};
                Object[] out = new Object[1];
                decodeString(params, false, "", out);
                index = (Integer) Enum.class.getMethod((String) out[0], null).invoke(kind, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            switch (KindSwitch.MAP[index]) {
                case 1:
                    return new ConfiguredTlv(tag, isConfigured);
                case 2:
                    // Only these two tag values get dedicated subclasses, whose constructors take
                    // the flag but no tag.
                    switch (tag) {
                        case -16777213:
                            return new MessageHoldTime(isConfigured);
                        case -16777212:
                            return new HoldTimeValue(isConfigured);
                        default:
                            return new ConfiguredTlv(tag, isConfigured);
                    }
                default:
                    return new ConfiguredTlv(tag, isConfigured);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Public and can be run again; each call replaces the table that later decodes read.
     */
    public static void initDecodeTable() {
        table = new char[]{};
    }

    /**
     * Returns a fresh list, so callers can modify it without touching the builder's map; its order
     * follows byTag's key iteration.
     */
    public static List<Integer> tagList() {
        return new ArrayList<>(linkedFactory.byTag.keySet());
    }

    /**
     * Builds a string from table in stages. It optionally maps every table char through a
     * reflectively resolved one-argument method, then copies params[1] chars starting at
     * params[0]. It then optionally transforms each char through mask-selected methods, rotates
     * left by params[3], optionally reverses, and subtracts params[2] from each char. The result
     * goes into out[0], and any failure is rethrown, unwrapped to its cause when present.
     */
    private static void decodeString(int[] params, boolean reverse, String mask, Object[] out) {
        try {
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            com.s.decode.Cursor cursor = new com.s.decode.Cursor();
            // params must hold at least four entries, read as offset, length, shift and rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = table;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // Each char is passed as an int to the method cached under one key. On a cache
                // miss, MethodCache.resolve builds that method from arguments partly computed by
                // platform calls. Any failure jumps past the remaining stages to the rethrow at
                // the end.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int i = 0; i < sourceLength; i++) {
                        char ch = source[i];
                        char result;
                        try {
                            Object[] args = {(int) ch};
                            Object method = com.s.dispatch.MethodCache.lookup(-459625831);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                method = com.s.dispatch.MethodCache.resolve(48678
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) View.resolveSizeAndState(0, 0, 0),
                                        25 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), -564208132, false,
                                        "", new Class[]{intType});
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = result;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // offset plus length must lie within the table as mapped above, or arraycopy
                // throws.
                System.arraycopy(source, offset, chars, 0, length);
                // Each position is transformed by one of two methods, chosen by whether its mask
                // byte equals 1. Both take the current char and the previously produced char,
                // which starts as NUL, so the mask needs at least length bytes.
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (true) {
                        int i = cursor.index;
                        if (i >= length) {
                            chars = masked;
                            break;
                        }
                        if (maskBytes[i] == 1) {
                            char current = chars[i];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = com.s.dispatch.MethodCache.lookup(1321014358);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = com.s.dispatch.MethodCache.resolve(4459 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) (28748 - Color.argb(0, 0, 0, 0)),
                                            57 - ExpandableListView.getPackedPositionType(0L), 1954112307, false, "",
                                            new Class[]{intType, intType});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[i] = result;
                        } else {
                            char current = chars[i];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = com.s.dispatch.MethodCache.lookup(1240463037);
                                if (method == null) {
                                    int first = View.resolveSize(0, 0) + 23665;
                                    char second = (char) TextUtils.indexOf("", "");
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    method = com.s.dispatch.MethodCache.resolve(first, second,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 18, 1932231128, false, "",
                                            new Class[]{intType, intType});
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[i] = result;
                        }
                        // The char just produced becomes the previous char for the next position,
                        // chaining each result to the one before it.
                        previous = masked[cursor.index];
                        // Nothing else in this loop advances cursor.index, so the loop ends only
                        // if this call, which receives the cursor twice, moves the index to length
                        // or beyond.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = com.s.dispatch.MethodCache.lookup(-1877123639);
                            if (method == null) {
                                method = com.s.dispatch.MethodCache.resolve(View.MeasureSpec.getSize(0) + 27096,
                                        (char) View.getDefaultSize(0, 0),
                                        18 - (ViewConfiguration.getJumpTapTimeout() >> 16), -1428608340, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation places: with length 5, rotation 2 and "abcde", split is
                // 3, chars[3..4] becomes "ab" and chars[0..2] becomes "cde", giving "cdeab".
                // rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Fills a new array from the end, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int i = cursor.index;
                        if (i >= length) {
                            break;
                        }
                        reversed[i] = chars[length - i - 1];
                        i++;
                        cursor.index = i;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char, so 'd' with shift 3 becomes 'a'; results
                // below zero wrap around within the char range.
                if (shift > 0) {
                    cursor.index = 0;
                    while (true) {
                        int i = cursor.index;
                        if (i >= length) {
                            break;
                        }
                        chars[i] -= params[2];
                        i++;
                        cursor.index = i;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only by a break after a reflective failure; the cause is thrown when
            // present, matching the callers' unwrapping.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
