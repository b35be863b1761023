/*
 * resolve always throws UnsupportedOperationException with the key in its message, so no caller
 * ever gets a value back.
 */
package unnamed;

/**
 * Reads an int through one of the code's hidden helper methods (com.s.dispatch.MethodCache).
 * Those are not decoded here (see the rule on hidden strings), so resolve fails.
 */
public final class IntLookup {
    private IntLookup() {
    }

    public static int resolve(int key) {
        throw new UnsupportedOperationException("hidden value " + key + " is not decoded");
    }
}
