package com.belrevio.everylinks.ui.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import com.ixrara.libchecker.BaseBindingActivity
import com.ixrara.libchecker.FeedbackWebChromeClient
import com.ixrara.libchecker.FeedbackWebViewClient
import com.ixrara.libchecker.SharedViewModel
import com.ixrara.libchecker.ToolbarHelper
import com.blankj.utilcode.util.LogUtils
import com.belrevio.everylinks.databinding.ActivityFeedbackBinding

class FeedbackActivity:BaseBindingActivity<ActivityFeedbackBinding>() {
    //文件
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    val fileChooserRequestCode = 0x2710
    override fun initView() {
        binding.apply {
            ToolbarHelper.setup(toolBar)
            layoutToolbarBack.setOnClickListener { finish() }

            val userInfo = getViewModel(SharedViewModel::class.java).userInfo.value

            val uid = userInfo?.id
            val phone = userInfo?.phone ?: ""
            // Masks the middle digits, so 13812345678 becomes 138****5678. A phone shorter than 7
            // characters makes substring throw, and so does the empty default used when there is
            // no user. That failure selects the fixed nickname below.
            val result = runCatching {
                phone.substring(0,3) + "****" + phone.substring(7,phone.length)
            }

            // Form-style body sent as the POST payload. uid is inserted as it is, so with no user
            // the text reads "openid=null".
            val postData = "nickname=" +
                    (if (result.isFailure) "everyLinks" else result.getOrNull()!!) +
                    "&avatar=http://up.enterdesk.com/2021/edpic/0b/17/04/0b1704a9741f4e7ddd07939877dd3590_1.jpg" +
                    "&openid=$uid"

            LogUtils.d("postData: $postData")

            val webView = binding.webView
            webView.settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webView.webViewClient = FeedbackWebViewClient()
            webView.webChromeClient = FeedbackWebChromeClient(this@FeedbackActivity)
            webView.postUrl("https://support.qq.com/products/PRODUCT_ID",
                postData.toByteArray()
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserRequestCode) {
            // A cancelled result or a null intent gives an empty array. It still answers the
            // pending chooser request.
            val result =
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null)
                        emptyArray()
                    else {
                        val dataString = data.dataString
                        val clipData = data.clipData
                        // URIs from clipData come first for a multi-select. Then the single
                        // dataString URI is appended if present.
                        var tmpResults = emptyArray<Uri>()
                        if (clipData != null) {
                            for (i in 0 until clipData.itemCount) {
                                val item = clipData.getItemAt(i)
                                tmpResults = tmpResults.plus(item.uri)
                            }
                        }
                        if (dataString != null) tmpResults =
                            tmpResults.plus(Uri.parse(dataString))
                        tmpResults
                    }
                } else {
                    emptyArray()
                }
            filePathCallback?.onReceiveValue(result)
            // Cleared after one delivery so a later result cannot answer the same chooser request
            // twice.
            filePathCallback = null
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
