/*
 * Formats a tint's default colour as a hex string for a screen reader's description.
 */
package com.s.payment;

import android.content.res.ColorStateList;

import java.util.Locale;

/**
 * Content descriptions for tints, so that a screen reader can tell icon backgrounds apart.
 */
final class ColorDescriptions {
    private ColorDescriptions() {
    }

    /** The default color of the list as #RRGGBB, with the alpha in front when it is not opaque. */
    static String describe(final ColorStateList colors) {
        int color = colors.getDefaultColor();
        // >>> 24 reads the alpha unsigned, so 0xFFFF0000 gives #FF0000 and 0x80FF0000 gives
        // #80FF0000.
        return (color >>> 24) == 0xFF
                ? String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF)
                : String.format(Locale.ROOT, "#%08X", color);
    }
}
