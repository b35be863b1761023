/*
 * Answers WebView requests from the app's assets. It guesses the MIME type from the file name and
 * returns an empty 404 response when the asset can't be opened.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse
import java.io.IOException
import java.net.URLConnection

/** Serves a URL's path from the app's assets, or a 404 when no such asset ships. */
class AssetResponseLoader(private val context: Context) {
    fun loadResponse(uri: Uri): WebResourceResponse {
        // E.g. "/js/app.js" opens "js/app.js", while "/" or no path at all opens "index.html".
        val path = uri.path.orEmpty().trimStart('/').ifEmpty { "index.html" }
        val mime = URLConnection.guessContentTypeFromName(path) ?: "application/octet-stream"
        return try {
            WebResourceResponse(mime, "utf-8", context.assets.open(path))
        } catch (e: IOException) {
            WebResourceResponse(mime, "utf-8", 404, "Not Found", emptyMap(), null)
        }
    }
}
