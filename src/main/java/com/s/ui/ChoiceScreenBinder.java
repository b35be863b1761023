/*
 * Fills a choice screen: a help link, a help description, a button caption, a title, and two
 * action buttons that each carry an icon and a message. Clicks are wrapped in ClickHandler and
 * ChoiceClickHandler objects, which call the public static forwarders here, and those reach the
 * private handlers. The primary button reports ChoiceOption.Primary to onButtonClicked and the
 * secondary button reports ChoiceOption.Secondary. Accessibility focus moves to focusTarget last,
 * after all text is set.
 */
package com.s.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.s.databinding.ChoiceScreenBinding;
import com.s.util.ViewUtils;
import com.s.ku.SecondaryButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ButtonRunnable;

public final class ChoiceScreenBinder {

    private static void handlePrimaryClick(final Function1 onButtonClicked, View v) {
        onButtonClicked.invoke(ChoiceOption.Primary.INSTANCE);
    }

    private static void handleSecondaryClick(final Function1 onButtonClicked, View v) {
        onButtonClicked.invoke(ChoiceOption.Secondary.INSTANCE);
    }

    private static void handleHelpClick(final Function0 onHelpClicked, View v) {
        onHelpClicked.invoke();
    }

    public static void bind(
            final ChoiceScreenBinding binding,
            final ScreenTexts.Message message,
            final ScreenTexts.Message scanFailedExtraMessage,
            final int idleIconRes,
            final int errorIconRes,
            final ScreenTexts.ButtonText buttonText,
            final ScreenTexts.HelpDescription helpButtonContentDescription,
            final ScreenTexts.Title title,
            final boolean showHelpLinkButton,
            final Function0<Unit> onHelpClicked,
            final Function1<? super ChoiceOption, Unit> onButtonClicked
    ) {
        // ClickHandler type 0 routes a help-link click through onHelpClick to onHelpClicked.
        binding.helpLink.button.setOnClickListener(new ClickHandler(0, onHelpClicked));

        // INVISIBLE keeps the link's space in the layout, so the surrounding views do not shift
        // when it is hidden.
        binding.helpLink.getRoot().setVisibility(showHelpLinkButton ? View.VISIBLE : View.INVISIBLE);

        binding.helpDescriptionText.setText(
                helpButtonContentDescription.format(binding.getRoot().getContext())
        );
        binding.buttonText.setText(
                buttonText.format(binding.getRoot().getContext())
        );
        binding.titleText.setText(
                title.format(binding.getRoot().getContext())
        );

        // The primary button pairs the idle icon with message, and the secondary button below
        // pairs the error icon with the scan-failed message.
        SecondaryButton primaryView = binding.primaryButton;
        bindActionButton(
                primaryView,
                idleIconRes,
                message.format(binding.getRoot().getContext())
        );
        primaryView.setOnClickListener(new ChoiceClickHandler(onButtonClicked, 0));

        SecondaryButton secondaryView = binding.secondaryButton;
        bindActionButton(
                secondaryView,
                errorIconRes,
                scanFailedExtraMessage.format(binding.getRoot().getContext())
        );
        secondaryView.setOnClickListener(new ChoiceClickHandler(onButtonClicked, 1));

        ViewUtils.requestFocusAndAnnounce(binding.focusTarget);
    }

    private static void clearIconTint(final MaterialButton view) {
        view.setIconTint(null);
    }

    private static void bindActionButton(
            final SecondaryButton view,
            final int iconRes,
            final String text
    ) {
        // Leading and trailing whitespace in the formatted text is removed before it is shown.
        view.setText(kotlin.text.StringsKt.trim(text).toString());

        final float density = view.getContext().getResources().getDisplayMetrics().density;
        // The icon size is 32dp in pixels, truncated; for example, density 2.75 gives 88.
        final int iconSizePx = (int) (32 * density);

        final MaterialButton button = view.getButton();
        button.setIconSize(iconSizePx);
        button.setIconGravity(MaterialButton.ICON_GRAVITY_START);
        // The end padding grows by the icon size plus 12dp. At density 2.0 that is 64 + 24 = 88 px
        // on top of the current value. It grows once: a rebind finds the icon already set.
        if (button.getIcon() == null) {
            button.setPaddingRelative(
                    button.getPaddingStart(),
                    button.getPaddingTop(),
                    button.getPaddingEnd() + iconSizePx + (int) (12 * density),
                    button.getPaddingBottom()
            );
        }
        // New FrameLayout params make the button match its parent's width and wrap its height, and
        // they drop any margins the earlier params carried.
        button.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // The icon is set only after the padding check, so that check can see an icon only from an
        // earlier bind.
        button.setIcon(ContextCompat.getDrawable(button.getContext(), iconRes));
        // The runnable is queued on the button's message queue, so it runs after this bind has
        // returned.
        button.post(new ButtonRunnable(button, 1));
    }

    /**
     * The public forwarders below let ClickHandler and ChoiceClickHandler reach this class's
     * private handlers.
     */
    public static void onHelpClick(Function0 onHelpClicked, View view) {
        handleHelpClick(onHelpClicked, view);
    }

    /**
     * Removes any icon tint from the button.
     */
    public static void bindIconTint(MaterialButton materialButton) {
        clearIconTint(materialButton);
    }

    public static void onSecondaryClick(Function1 onButtonClicked, View view) {
        handleSecondaryClick(onButtonClicked, view);
    }

    public static void onPrimaryClick(Function1 onButtonClicked, View view) {
        handlePrimaryClick(onButtonClicked, view);
    }
}
