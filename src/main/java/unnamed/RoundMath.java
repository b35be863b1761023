/*
 * mix always throws UnsupportedOperationException whatever its arguments, so any caller fails on
 * its first call.
 */
package unnamed;

/**
 * The per-round term of com.s.ei.TeaInputStream, which decrypts the code's hidden resources.
 * By the rule on hidden resources no working decryption is written: mix fails.
 */
public final class RoundMath {
    private RoundMath() {
    }

    public static int mix(int rounds, int round, short delta, int value) {
        throw new UnsupportedOperationException("hidden resources are not decrypted");
    }
}
