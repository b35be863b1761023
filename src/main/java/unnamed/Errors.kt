package unnamed

/**
 * fail throws IllegalArgumentException; report only logs a warning tagged "Errors" and returns, so
 * the caller's fallback runs.
 */
object Errors {
    /** Fails a call whose arguments break a requirement, with [message]. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /** Logs a fault that the caller recovers from (it goes on with a fallback), with [message]. */
    @JvmStatic
    fun report(message: String) {
        android.util.Log.w("Errors", message)
    }
}
