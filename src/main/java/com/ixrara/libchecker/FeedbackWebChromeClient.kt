package com.ixrara.libchecker

import android.content.ActivityNotFoundException
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.belrevio.everylinks.ui.feedback.FeedbackActivity

/**
 * Opens a file chooser for the feedback page's upload fields; FeedbackActivity.onActivityResult
 * answers the page through filePathCallback.
 */
class FeedbackWebChromeClient(private val activity: FeedbackActivity) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A request still pending is answered with nothing before the new one takes its place.
        activity.filePathCallback?.onReceiveValue(null)
        activity.filePathCallback = filePathCallback
        val intent = fileChooserParams?.createIntent() ?: return false
        return try {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, activity.fileChooserRequestCode)
            true
        } catch (e: ActivityNotFoundException) {
            activity.filePathCallback = null
            false
        }
    }
}
