package com.belrevio.everylinks.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.belrevio.everylinks.TestServers.servers
import com.belrevio.everylinks.TestServers.popup
import com.belrevio.everylinks.TestServers.signIn
import com.belrevio.everylinks.TestServers.waitFor
import com.belrevio.everylinks.ui.WebActivity
import com.belrevio.everylinks.ui.about.AboutAppActivity
import com.belrevio.everylinks.ui.dialog.UpdateDialogFragment
import com.belrevio.everylinks.ui.feedback.FeedbackActivity
import com.belrevio.everylinks.ui.service.CustomerServiceActivity
import com.ixrara.libchecker.SharedViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    @Test
    fun aboutShowsNameAndVersionAndItsRowsCheckForUpdatesAndOpenTheAgreements() {
        servers
        val about = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get()
        assertEquals("EveryLinks", about.binding.textViewAppName.text.toString())
        assertEquals("版本 1.51", about.binding.textViewAppVersion.text.toString())
        about.binding.layoutCheckUpdate.performClick()
        waitFor { popup<UpdateDialogFragment>(about) != null }
        val titles = listOf(about.binding.layoutServer, about.binding.layoutSecret).map {
            it.performClick()
            val page = shadowOf(about).nextStartedActivity
            assertEquals(WebActivity::class.java.name, page.component?.className)
            page.getStringExtra("activity_title")
        }
        assertEquals(listOf("用户协议", "隐私政策"), titles)
    }

    @Test
    fun webPageShowsItsTitleAndLoadsItsUrl() {
        val intent = Intent().putExtra("activity_title", "用户协议").putExtra("activity_url", "https://example.org/terms")
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("用户协议", web.binding.toolBarTitle.text.toString())
        assertEquals("https://example.org/terms", shadowOf(web.binding.webView).lastLoadedUrl)
    }

    @Test
    fun customerServicePageShowsItsQrCodeAndGoesBack() {
        val page = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get()
        assertTrue(page.binding.textViewQrcodeTitle.background != null) // the red title strip with round top corners
        page.binding.layoutToolbarBack.performClick()
        assertTrue(page.isFinishing)
    }

    /** WebView.postUrl as Robolectric leaves it does nothing observable: record what is posted. */
    @Implements(WebView::class)
    class PostRecordingWebView : ShadowWebView() {
        var postedUrl: String? = null
        var postedData: String? = null

        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) {
            postedUrl = url
            postedData = String(postData)
        }
    }

    @Test
    @Config(shadows = [PostRecordingWebView::class])
    fun feedbackPostsTheUserToThePageAndAnswersItsFileChooser() {
        signIn("13800138000")
        val shared = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get().getViewModel(SharedViewModel::class.java)
        shared.refreshUserInfo()
        waitFor { shared.userInfo.value != null }
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val web = Shadow.extract<PostRecordingWebView>(feedback.binding.webView)
        assertEquals("https://support.qq.com/products/PRODUCT_ID", web.postedUrl)
        val form = web.postedData!!.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("138****8000", form["nickname"])
        assertTrue(form["avatar"]!!.startsWith("http"))
        assertEquals(servers.api().userIdOf("13800138000").toString(), form["openid"])

        var picked: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        assertTrue(web.webChromeClient!!.onShowFileChooser(feedback.binding.webView, ValueCallback { picked = it }, params))
        val chooser = shadowOf(feedback).nextStartedActivityForResult
        assertEquals(0x2710, chooser.requestCode)
        val image = Uri.parse("content://media/external/images/1")
        shadowOf(feedback).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(image))
        assertArrayEquals(arrayOf(image), picked)
    }
}
