/*
 * DEFAULT is the same map object as WebViewHeaders', holding X-Pos-Shell: android.
 */
package unnamed

/** Headers of the app's own loads of the embedded index. */
object RequestHeaders {
    @JvmField
    val DEFAULT: Map<String, String> = WebViewHeaders.additionalHeaders
}
