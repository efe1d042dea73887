package com.belrevio.everylinks.devices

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

/** Shared steps of the device-area tests: signing in through the server's API, waiting, reading the screen. */
object DeviceTestSupport {
    const val PHONE = "13800138000"

    private fun post(path: String, body: String): JSONObject {
        val req = Request.Builder().url(TestServers.servers.httpBase() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        return OkHttpClient().newCall(req).execute().use { JSONObject(it.body()!!.string()) }
    }

    /** Logs in with an SMS code and stores token, userID and phone as the app's login does. */
    fun signIn(phone: String = PHONE) {
        post("cloud_api/user/send_code", """{"phone":"$phone"}""")
        val code = TestServers.servers.api().lastCode(phone)
        val data = post("cloud_api/user/login", """{"phone":"$phone","code":"$code"}""").getJSONObject("data")
        KeyValueStore.mmkv().encode("token", data.getString("token"))
        KeyValueStore.mmkv().encode("userID", data.getString("user_id"))
        KeyValueStore.mmkv().encode("phone", phone)
    }

    /** Runs the main looper until [cond] holds (network answers come on other threads). */
    fun waitFor(seconds: Int = 10, cond: () -> Boolean) {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met in ${seconds}s")
    }

    /** Every text shown under [v]. */
    fun texts(v: View?): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }
}
