package unnamed;

import com.s.callback.Action;
import com.s.ku.BodyView;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * The static helpers never return; each one always throws. kind chooses which click handler
 * onItemClick calls.
 */
public final class ThrowHelpers implements Action, BodyView.LinkClickListener, com.s.ku.ItemListView.ItemClickListener  {

    public final int kind;

    public ThrowHelpers(final int kind) {
        this.kind = kind;
    }

    public static void failAssertion() {
        throw new AssertionError();
    }

    public static void failIndexOutOfBounds(final int ch, final int index) {
        // ch is printed as a character, so 65 at index 3 gives "Failed writing A at index 3".
        String string = "Failed writing " + (char) ch + " at index " + index;
        throw new ArrayIndexOutOfBoundsException(string);
    }

    public static void failIllegalArgumentWithValues(final int count, final Object src, final Object dest, final String prefix) {
        // Pieces are joined without separators in the order prefix, src, dest, count, so ("x=", 1,
        // 2, 3) gives "x=123".
        String str = new StringBuilder(prefix).append(src).append(dest).append(count).toString();
        throw new IllegalArgumentException(str);
    }

    public static void failIllegalStateWithCount(final int limit, final String message) {
        String str = new StringBuilder(message).append(limit).toString();
        throw new IllegalStateException(str);
    }

    public static void failIllegalStateWith(Object message) {
        throw new IllegalStateException(message.toString());
    }

    /**
     * The message is prefix followed directly by detail.
     */
    public static void failIo(final Object detail, final String prefix) throws IOException {
        String str = new StringBuilder(prefix).append(detail).toString();
        throw new IOException(str);
    }

    public static void failNoSuchElement(final String s) {
        throw new NoSuchElementException(s);
    }

    /**
     * Appends to the caller's builder, so that builder is changed before the throw.
     */
    public static void failIllegalArgumentAppend(final StringBuilder message, final int value) {
          message.append(value);
          String str = message.toString();
          throw new IllegalArgumentException(str);
    }

    /**
     * For example, a builder holding "5" with a minimum of 10 gives "5 is less than minimum 10."
     */
    public static void failLessThanMinimum(final StringBuilder message, final Object minimum) {
        message.append(" is less than minimum ");
        message.append(minimum);
        message.append('.');
        String str = message.toString();
        throw new IllegalArgumentException(str);
    }

    public static void failRuntime(final Throwable throwable) {
        throw new RuntimeException(throwable);
    }

    public static void failRuntimeWithCause(final Throwable e, final Object key, final String prefix) {
          // Keeps e as the cause; the message is prefix followed by key.
          String str = new StringBuilder(prefix).append(key).toString();
          throw new RuntimeException(str, e);
    }

    public static void failNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Same join order as failIllegalArgumentWithValues: prefix, src, dest, count.
     */
    public static void failIllegalArgumentWithMessage(final int count, final Object src, final Object dest, final String prefix) {
        final String str = new StringBuilder(prefix).append(src).append(dest).append(count).toString();
        throw new IllegalArgumentException(str);
    }

    public static void failGeneralSecurity(final String str) throws GeneralSecurityException {
        throw new GeneralSecurityException(str);
    }

    public static void failNullPointer(final String s) {
        throw new NullPointerException(s);
    }

    public static void failIllegalState(final String s) {
        throw new IllegalStateException(s);
    }

    @Override
    public void apply() {
        // Nothing to run.
    }

    @Override
    public void onItemClick(com.s.ku.ItemListView.Item item, int position) {
        // Only kind 18 uses the list's own handler; every other kind goes to its adapter's handler.
        switch (this.kind) {
            case 18:
                // ItemListView's default listener ignores the click.
                return;
            default:
                // ItemAdapter's default listener ignores the click.
                return;
        }

    }

    @Override
    public void onLinkClicked(int index, String value) {
        // BodyView's default listener (notifyLinkClicked) ignores link clicks.
    }
}
