/*
 * fail throws ConnectException; its Nothing return type lets callers use it where a value is
 * expected.
 */
package unnamed

import java.net.ConnectException

object Checks {
    /** Fails the call in progress with a connection failure carrying [message]. */
    @JvmStatic
    fun fail(message: String): Nothing = throw ConnectException(message)
}
