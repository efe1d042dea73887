package com.belrevio.everylinks.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrevio.everylinks.TestServers
import com.ixrara.libchecker.KeyValueStore
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Steps shared by the account tests: the server's API, waiting on the main looper, reading the screen. */
object AccountSupport {
    fun post(path: String, body: String): JSONObject {
        val req = Request.Builder().url(TestServers.servers.httpBase() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        return OkHttpClient().newCall(req).execute().use { JSONObject(it.body()!!.string()) }
    }

    /** Signs [phone] in through the server's API and stores the session as the app's login does. */
    fun signIn(phone: String) {
        post("cloud_api/user/send_code", """{"phone":"$phone"}""")
        val code = TestServers.servers.api().lastCode(phone)
        val data = post("cloud_api/user/login", """{"phone":"$phone","code":"$code"}""").getJSONObject("data")
        KeyValueStore.mmkv().encode("token", data.getString("token"))
        KeyValueStore.mmkv().encode("userID", data.getString("user_id"))
        KeyValueStore.mmkv().encode("phone", phone)
    }

    fun waitFor(seconds: Int = 10, cond: () -> Boolean) {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met in ${seconds}s")
    }

    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** utilcode's ToastUtils shows its text in a custom view of a system toast. */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    /** The popup of type [T] laid over [activity] (XPopup adds it to the decor view). */
    inline fun <reified T> popup(activity: Activity): T? {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
    }
}
