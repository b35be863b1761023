/*
 * Passes the connect result to the bridge. A connected reader goes to onReaderConnected, and a
 * failure goes to sendError with code "reader_connect_failed" and the exception's message.
 */
package unnamed

import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException

/** Reports the outcome of connecting the discovered reader to the page. */
class ReaderConnectCallback(private val bridge: StripeTerminalBridge) : ReaderCallback {
    override fun onSuccess(reader: Reader) = bridge.onReaderConnected(reader)

    override fun onFailure(e: TerminalException) = bridge.sendError("reader_connect_failed", e.message)
}
