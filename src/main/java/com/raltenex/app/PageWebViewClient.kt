package com.raltenex.app

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.MainActivityTask

/** Client of the remote fallback page: other links go through the activity. */
class PageWebViewClient(private val activity: MainActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        MainActivity.handleUrl(activity, request.url, request.isForMainFrame)

    override fun onPageFinished(view: WebView, url: String?) {
        activity.isPageReady = true
        MainActivityTask(activity, 2).run()
    }
}
