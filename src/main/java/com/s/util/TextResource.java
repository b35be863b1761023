/*
 * Holds a string resource id and its format arguments, and resolves them against a Context when
 * asked.
 */
package com.s.util;

import android.content.Context;

import java.util.Arrays;

/**
 * Represents an object which can be converted into a localized string using the Android
 * [R.string] resources.
 */
public abstract class TextResource {
    private final int resId;
    private final Object[] arguments;


    public TextResource(final int resId, Object... arguments) {
        this.resId = resId;
        this.arguments = arguments;
    }

    @org.jetbrains.annotations.NotNull
    public final String getString(@org.jetbrains.annotations.NotNull final android.content.Context context, Object... arguments) {
        // Resource id 0 skips the lookup entirely. Any other id is resolved with a copy of the
        // passed arguments as its format arguments.
        return resId == 0 ? "" : context.getString(resId, Arrays.copyOf(arguments, arguments.length));
    }

    @org.jetbrains.annotations.NotNull
    public String format(@org.jetbrains.annotations.NotNull final android.content.Context context) {
        Object[] args = this.arguments;
        // Uses the array stored at construction. getArgs returns that same array, so any change
        // made to it shows up here.
        return this.getString(context, Arrays.copyOf(args, args.length));
    }

    public final Object[] getArgs() {
        return this.arguments;
    }
}
