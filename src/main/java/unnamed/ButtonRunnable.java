/*
 * A Runnable that holds a button and a type, both fixed at construction; when run, it hands the
 * button to ChoiceScreenBinder.bindIconTint.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.s.ui.ChoiceScreenBinder;

/**
 * A job posted to a button's message queue. Type 1, the one the choice screen posts, clears the
 * icon tint once the icon is in place.
 */
public final class ButtonRunnable implements Runnable {
    public final MaterialButton button;
    public final int type;

    public ButtonRunnable(final MaterialButton button, final int type) {
        this.button = button;
        this.type = type;
    }

    @Override
    public void run() {
        ChoiceScreenBinder.bindIconTint(button);
    }
}
