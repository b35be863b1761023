/*
 * Reads single values from a view's XML attributes, using a Context and an optional AttributeSet.
 * Each getter obtains a fresh TypedArray with no default style attribute or style resource, reads
 * one entry, recycles the array and returns the value. The calls share no state beyond the two
 * fields, so they can come in any order. Getters taking an int[] read the entry at an index of
 * that array, and those taking one attribute id wrap it in a one-element array and read index 0.
 * The static $default helpers supply the third argument when the mask has bit 4 set, following
 * Kotlin's default-argument convention.
 */
package com.s.ku;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import kotlin.collections.CollectionsKt;

public final class StyleAttributes {
    private final Context context;
    private final AttributeSet attributeSet;

    /**
     * For example, mask 4 turns defaultValue into 0, so an unset attribute reads as resource id 0.
     * The marker argument is never read.
     */
    public static int getResourceId$default(StyleAttributes attributes, int[] attrs, int attrIndex, int defaultValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            defaultValue = 0;
        }
        return attributes.getResourceId(attrs, attrIndex, defaultValue);
    }

    /**
     * Same pattern as above: mask bit 4 replaces defaultValue with 0 pixels before delegating.
     */
    public static int getDimensionPixelOffset$default(StyleAttributes attributes, int[] attrs, int attrIndex, int defaultValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            defaultValue = 0;
        }
        return attributes.getDimensionPixelOffset(attrs, attrIndex, defaultValue);
    }


    public final float getFloat(@org.jetbrains.annotations.NotNull final int[] attrs, final int index, final float defaultValue) {
        // With no default style, only the attribute set and the context's theme supply values. The
        // array is recycled right after the single read, so it must not be used afterwards.
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, attrs, 0, 0);

        float value = array.getFloat(index, defaultValue);
        array.recycle();
        return value;
    }

    /**
     * The value always sits at index 0, because the array built here holds only attrId.
     */
    public final boolean getBooleanAttribute(@androidx.annotation.AttrRes final int attrId, final boolean defaultValue) {
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, new int[]{attrId}, 0, 0);

        boolean value = array.getBoolean(0, defaultValue);
        array.recycle();

        return value;
    }

    /**
     * The default comes back when the attribute is unset or is not a resource reference.
     */
    public final int getResourceId(@org.jetbrains.annotations.NotNull final int[] attrs, final int index, @androidx.annotation.AttrRes final int defaultValue) {
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, attrs, 0, 0);

        int value = array.getResourceId(index, defaultValue);
        array.recycle();
        return value;
    }

    /**
     * A dimension is converted to whole pixels by truncation; for example, 3.5dp at density 1.5 is
     * 5.25, which gives 5.
     */
    public final int getDimensionPixelOffset(@org.jetbrains.annotations.NotNull final int[] attrs, final int index, final int defaultValue) {
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, attrs, 0, 0);

        int value = array.getDimensionPixelOffset(index, defaultValue);
        array.recycle();
        return value;
    }

    /**
     * Falls back to defaultValue when the attribute is unset or outside the ThemeColor range.
     */
    public final ThemeColor getVariantOrDefault(@org.jetbrains.annotations.NotNull final int[] attrs, final int index, @org.jetbrains.annotations.NotNull final ThemeColor defaultValue) {
        ThemeColor value = this.getVariant(attrs, index);
        return value == null ? defaultValue : value;
    }

    /**
     * Same as getResourceId$default, except it delegates to getResourceReference, which performs
     * the identical read.
     */
    public static int getResourceReference$default(StyleAttributes attributes, int[] attrs, int attrIndex, int defaultValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            defaultValue = 0;
        }
        return attributes.getResourceReference(attrs, attrIndex, defaultValue);
    }

    /**
     * Mask bit 4 makes the default false.
     */
    public static boolean getBoolean$default(StyleAttributes attributes, int[] attrs, int attrIndex, boolean defaultValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            defaultValue = false;
        }
        return attributes.getBoolean(attrs, attrIndex, defaultValue);
    }

    // The attribute holds the ordinal of a ThemeColor entry; out-of-range values yield null.
    public final ThemeColor getVariant(@org.jetbrains.annotations.NotNull final int[] attrs, final int index) {
        // An unset attribute gives -1, which getOrNull also maps to null. Only
        // the entries' ordinals resolve.
        int ordinal = this.getIntAttribute(attrs, index, -1);

        // The cast is needed because getOrNull returns an untyped element. An ordinal at or past
        // the entry count, such as 5 with three entries, also yields null.
        return (ThemeColor) CollectionsKt.getOrNull(ThemeColor.getEntries(), ordinal);
    }

    /**
     * Unlike getDimensionPixelOffset, getDimensionPixelSize rounds the value and keeps a nonzero
     * dimension at least one pixel.
     */
    public final int getDimensionPixelSizeAttribute(@androidx.annotation.AttrRes final int attrId, final int defaultValue) {
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, new int[]{attrId}, 0, 0);

        int value = array.getDimensionPixelSize(0, defaultValue);
        array.recycle();
        return value;
    }

    /**
     * Mask bit 4 makes the default -1, the same value that getVariant passes in directly.
     */
    public static int getIntAttribute$default(StyleAttributes attributes, int[] attrs, int attrIndex, int defaultValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            defaultValue = -1;
        }
        return attributes.getIntAttribute(attrs, attrIndex, defaultValue);
    }

    /**
     * getInt returns the attribute's integer value, including enum and flag values, or
     * defaultValue when the attribute is unset.
     */
    public final int getIntAttribute(@org.jetbrains.annotations.NotNull final int[] attrs, final int index, final int defaultValue) {
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, attrs, 0, 0);

        int value = array.getInt(index, defaultValue);
        array.recycle();
        return value;
    }


    /**
     * The attribute set may be null; the getters then see only the theme's values.
     */
    public StyleAttributes(@org.jetbrains.annotations.NotNull final Context context, @org.jetbrains.annotations.Nullable final AttributeSet attrs) {
        this.context = context;
        this.attributeSet = attrs;
    }

    /**
     * Returns null when the attribute is unset, since there is no default to fall back on.
     */
    public final CharSequence getTextAttribute(@androidx.annotation.AttrRes final int attrId) {
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, new int[]{attrId}, 0, 0);

        CharSequence text = array.getText(0);
        array.recycle();

        return text;
    }

    public final boolean getBoolean(@org.jetbrains.annotations.NotNull final int[] attrs, final int index, final boolean defaultValue) {
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, attrs, 0, 0);

        boolean value = array.getBoolean(index, defaultValue);
        array.recycle();
        return value;
    }

    /**
     * Returns 0 when the attribute is unset or is not a resource reference.
     */
    public final int getResourceIdAttribute(@androidx.annotation.AttrRes final int attrId) {
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, new int[]{attrId}, 0, 0);

        int resourceId = array.getResourceId(0, 0);
        array.recycle();

        return resourceId;
    }

    public final int getResourceReference(@org.jetbrains.annotations.NotNull final int[] attrs, final int index, @androidx.annotation.AttrRes final int defaultValue) {
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, attrs, 0, 0);

        int value = array.getResourceId(index, defaultValue);
        array.recycle();
        return value;
    }

    /**
     * Performs the same read as getIntAttribute, for a single attribute id at index 0.
     */
    public final int getIntAttributeValue(@androidx.annotation.AttrRes final int attrId, final int defaultValue) {
        TypedArray array = this.context.obtainStyledAttributes(this.attributeSet, new int[]{attrId}, 0, 0);

        int intValue = array.getInt(0, defaultValue);
        array.recycle();

        return intValue;
    }
}
