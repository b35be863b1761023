package unnamed

import com.stripe.stripeterminal.external.callable.ReaderListener

/** Listener of the connected reader's events; the app acts on none of them. */
class ReaderEventListener(private val kind: Int) : ReaderListener
