/*
 * One header, X-Pos-Shell: android, in a read-only map.
 */
package unnamed

/** Headers that tell the web app it runs inside the Android shell. */
object WebViewHeaders {
    @JvmField
    val additionalHeaders: Map<String, String> = mapOf("X-Pos-Shell" to "android")
}
