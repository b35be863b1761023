/*
 * Single-method callback that takes an untyped, possibly null result.
 */
package unnamed

/** An activity result handed on untyped; the handler's kind says what it holds. */
fun interface ResultCallback2 {
    fun onResult(input: Any?)
}
