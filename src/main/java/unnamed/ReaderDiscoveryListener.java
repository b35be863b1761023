/*
 * On each discovery update, takes the first reader in the list, if there is one, and asks the
 * Terminal singleton to connect to it over Bluetooth. The bridge supplies the location id and
 * backs the callback that receives the connect result.
 */
package unnamed;

import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.callable.DiscoveryListener;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.Reader;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Discovery listener that connects over Bluetooth to the first reader found.
 */
public final class ReaderDiscoveryListener implements DiscoveryListener {
    public final StripeTerminalBridge owner;

    public ReaderDiscoveryListener(final StripeTerminalBridge owner) {
        this.owner = owner;
    }

    @Override
    public final void onUpdateDiscoveredReaders(final List<Reader> readers) {
        // firstOrNull gives null for an empty list, so an update with no readers does nothing;
        // each non-empty update issues a connect request.
        Reader reader = CollectionsKt.firstOrNull(readers);
        if(reader != null) {
            final StripeTerminalBridge bridge = this.owner;
            // locationId is read from the bridge at the time of each update, not when the listener
            // is built.
            final ConnectionConfiguration config = new ConnectionConfiguration.BluetoothConnectionConfiguration(bridge.locationId, true, new ReaderEventListener(18));
            Terminal.Companion.getInstance().connectReader(reader, config, new ReaderConnectCallback(bridge));
        }
    }
}
