/*
 * Tints an ImageView's drawable with a text color and an optional background color. A
 * LayerDrawable gets a tint per layer, and any other drawable is tinted through the view.
 * setIconAndTextColor turns nullable packed colors into ColorStateLists and passes them to
 * setIconAndTextTint.
 */
package com.s.ku;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

public final class ImageTints {
    // A single-layer drawable takes the text color; a two-layer one takes the background tint below and the text color on top.
    public static final void setIconAndTextTint(final ImageView view, ColorStateList textColor, ColorStateList backgroundTintColor) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            // A layer count other than 1 or 2 gets no tint change, but its layers are still
            // invalidated below.
            if (layers.getNumberOfLayers() == 1) {
                layers.getDrawable(0).setTintList(textColor);

            } else if (layers.getNumberOfLayers() == 2) {
                layers.getDrawable(0).setTintList(backgroundTintColor);
                layers.getDrawable(1).setTintList(textColor);
            }

            // Each layer is invalidated so that the new tints are redrawn.
            int layerCount = layers.getNumberOfLayers();
            for (int i = 0; i < layerCount; ++i) {
                layers.invalidateDrawable(layers.getDrawable(i));
            }
        } else {
            // A plain drawable is tinted only through the view, so backgroundTintColor has no
            // effect on this path.
            view.setImageTintList(textColor);
        }
    }

    public static final void setIconAndTextColor(@org.jetbrains.annotations.NotNull final ImageView view, @org.jetbrains.annotations.Nullable @androidx.annotation.ColorInt final Integer textColor, @org.jetbrains.annotations.Nullable @androidx.annotation.ColorInt final Integer backgroundTintColor) {
        // A null color becomes a null tint list, which removes that tint rather than keeping the
        // old one.
        ColorStateList textTint = textColor != null ? ColorStateList.valueOf(textColor) : null;
        ColorStateList backgroundTint = backgroundTintColor != null ? ColorStateList.valueOf(backgroundTintColor) : null;
        setIconAndTextTint(view, textTint, backgroundTint);
    }
}
