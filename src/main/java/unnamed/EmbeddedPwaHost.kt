/*
 * Links the app's web host to the bundled assets. start checks that the index can be opened,
 * toAssetUri rewrites app-host URLs onto the asset host, isPassthrough marks API calls, and
 * onPageLoaded sets the activity's ready flag before running its follow-up task.
 */
package unnamed

import android.net.Uri
import android.webkit.WebView
import com.raltenex.app.MainActivity

/**
 * The web app embedded in the app's assets: maps its URLs to the asset host and reports its page
 * loads to the activity.
 */
class EmbeddedPwaHost(private val activity: MainActivity, private val index: String = "index.html") {
    /** Checks that the embedded web app's index ships; throws when it can't be read. */
    fun start() = activity.assets.open(index).close()

    fun onPageLoaded(view: WebView) {
        // Set before the task runs, so the task already sees the page as ready.
        activity.isPageReady = true
        MainActivityTask(activity, 2).run()
    }

    companion object {
        const val APP_HOST = "pos.app.example"
        const val ASSET_HOST = "appassets.androidplatform.net"
        const val INDEX_URL = "https://$ASSET_HOST/index.html"

        /** The web app's API calls go to the network as they are. */
        @JvmStatic
        fun isPassthrough(uri: Uri): Boolean =
            APP_HOST.equals(uri.host, true) && uri.path.orEmpty().startsWith("/api/")

        /** The asset URL of a web-app URL, or null for any other URL. */
        @JvmStatic
        fun toAssetUri(uri: Uri): Uri? {
            if (!APP_HOST.equals(uri.host, true)) return null
            // E.g. path /js/app.js with a query keeps both, now on the asset host over https; a
            // path of "/" or none becomes /index.html. /api/ paths are rewritten too, and only
            // isPassthrough tells them apart.
            val path = uri.path?.takeIf { it.length > 1 } ?: "/$INDEX"
            return uri.buildUpon().scheme("https").authority(ASSET_HOST).path(path).build()
        }

        fun isAppUrl(uri: Uri): Boolean = APP_HOST.equals(uri.host, true) || ASSET_HOST.equals(uri.host, true)

        private const val INDEX = "index.html"
    }
}
