package com.raltenex.app

import android.net.Uri
import android.webkit.ValueCallback

/** The page's pending file chooser: answered once, with the chosen file or none. */
class FileChooserCallback(private val activity: MainActivity, private val callback: ValueCallback<Array<Uri>>) {
    fun deliver(uri: Uri?) {
        activity.uriCallback = null
        callback.onReceiveValue(uri?.let { arrayOf(it) })
    }
}
