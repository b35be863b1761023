/*
 * Small view helpers: moving accessibility focus to a view, showing or hiding a close button with
 * its callback, and turning a drawable resource into a bitmap-backed Icon. setupCloseButton wires
 * clicks through ClickHandler type 1. That handler calls onCloseClick here, which goes through the
 * private handler that invokes the callback.
 */
package com.s.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.content.ContextCompat;

import com.s.ui.ClickHandler;
import com.s.ku.ImageButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.Errors;

public final class ViewUtils {

    public static final void requestFocusAndAnnounce(final View view) {
        // This moves a screen reader's focus, not input focus, so the view is read aloud without
        // taking keyboard focus.
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }

    private static void handleCloseClick(final Function0 onCloseClick, View v) {
        onCloseClick.invoke();
    }

    public static void setupCloseButton(
            final ImageButtonView button,
            final boolean showCloseButton,
            final Function0<Unit> onCloseClick
    ) {
        if (showCloseButton) {
            button.setVisibility(View.VISIBLE);
            // Type 1 sends clicks through onCloseClick, which invokes the callback with no
            // arguments.
            button.setOnClickListener(new ClickHandler(1, onCloseClick));
        } else {
            // The hidden button takes no layout space. Its listener is also
            // removed, so it holds no callback.
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
        }
    }

    public static final Icon toIcon(@org.jetbrains.annotations.NotNull final Context context, @androidx.annotation.DrawableRes final int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            // A null drawable yields a null Icon.
            return null;
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

                // A BitmapDrawable with no bitmap is reported and yields null.
                if (bitmapDrawable.getBitmap() == null) {
                    Errors.report("bitmap is null");
                    return null;
                } else if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                    bitmap = bitmapDrawable.getBitmap();
                } else {
                    bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                }
            } else {
                // Draw into a bitmap of the intrinsic size, then restore the original bounds.
                Rect bounds = drawable.getBounds();
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                // ARGB_8888 keeps the transparency of whatever the drawable draws.
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                drawable.draw(new Canvas(bitmap));
                drawable.setBounds(left, top, right, bottom);
            }

            // Every non-null result wraps a bitmap, whether reused, scaled or drawn.
            return Icon.createWithBitmap(bitmap);
        }
    }

    /**
     * ClickHandler's default branch enters here.
     */
    public static void onCloseClick(Function0 onCloseClick, View view) {
        handleCloseClick(onCloseClick, view);
    }
}
