/*
 * Carries one flag, fixed at construction, for reading card data.
 */
package unnamed;

/**
 * Whether the kernel reads card data in a transaction.
 */
public final class CardDataOptions {
    public final boolean enabled;

    public CardDataOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
