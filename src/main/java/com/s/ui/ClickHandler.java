/*
 * Routes a click by type to a no-argument callback. Type 0 goes through
 * ChoiceScreenBinder.onHelpClick, and 1 or any other value goes through ViewUtils.onCloseClick.
 * Both paths end by invoking the function.
 */
package com.s.ui;

import android.view.View;

import com.s.util.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class ClickHandler implements View.OnClickListener {
    public final int type;

    @org.jetbrains.annotations.NotNull
    public final Function0 function;


    public ClickHandler(final int type, @org.jetbrains.annotations.NotNull final Function0 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ChoiceScreenBinder.onHelpClick(function, view);
                break;

            default:
                ViewUtils.onCloseClick(function, view);
                break;
        }
    }
}
