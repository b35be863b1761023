/*
 * Checks that the reader discovery listener connects to the first reader it is given, at the
 * bridge's locationId, and reports the reader and location back to the page.
 */
package unnamed

import com.raltenex.app.awaitMessage
import com.raltenex.app.launchApp
import com.stripe.stripeterminal.external.models.Reader
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderDiscoveryListenerTest {
    @Test
    fun discoveryConnectsFirstReaderAtBridgeLocation() {
        val activity = launchApp()
        val bridge = activity.stripeTerminalBridge
        bridge.locationId = "tml_9"
        // Only R-1, the first reader in the list, is connected, and R-2 is ignored.
        ReaderDiscoveryListener(bridge).onUpdateDiscoveredReaders(listOf(Reader("R-1"), Reader("R-2")))
        val message = awaitMessage(activity, "reader")
        // The message is passed as the failure text, so a mismatch shows what was actually sent.
        assertTrue(message, message.contains(""""ok":true,"reader":"R-1","locationId":"tml_9""""))
    }
}
