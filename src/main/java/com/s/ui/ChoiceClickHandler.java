package com.s.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Routes a click by type: 0 primary, 1 secondary; 2 and any other value hand the clicked view to
 * the function (the body and action clicks of a ListItemView row).
 */
public final class ChoiceClickHandler implements View.OnClickListener {
    public final int type;

    @org.jetbrains.annotations.NotNull
    public final Function1 function;


    /**
     * The argument order is function then type, the reverse of ClickHandler.
     */
    public ChoiceClickHandler(@org.jetbrains.annotations.NotNull final Function1 function, final int type) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ChoiceScreenBinder.onPrimaryClick(function, view);
                break;
            case 1:
                ChoiceScreenBinder.onSecondaryClick(function, view);
                break;
            case 2:
                function.invoke(view);
                break;

            default:
                function.invoke(view);
                break;
        }
    }
}
