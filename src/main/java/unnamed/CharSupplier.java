/*
 * Supplies a default TLV value chosen by kind: 4 gives ApplicationPreferredName's default, and any
 * other number, e.g. 0, gives ApplicationLabel's. The value is fetched again on every get call,
 * not cached.
 */
package unnamed;

import java.util.function.Supplier;

import com.s.tlv.ApplicationLabel;
import com.s.tlv.ApplicationPreferredName;

/** Merged lambdas that supply one character of a default TLV value; kind chooses whose. */
public final class CharSupplier implements Supplier<String> {
    private final int kind;

    public CharSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public String get() {
        switch (kind) {
            case 4:
                return ApplicationPreferredName.getDefaultValue();
            default:
                return ApplicationLabel.getDefaultValue();
        }
    }
}
