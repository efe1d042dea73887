package com.belrevio.everylinks

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrevio.everylinks.stubs.StubServers
import com.ixrara.libchecker.KeyValueStore
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketFactory
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The local servers for the job tests: started once per test JVM on free ports, with the app pointed at
 * them before anything builds its Retrofit. Also the steps the job tests share: the server's API, signing
 * in, opening a room, waiting on the main looper, reading the screen.
 */
object TestServers {
    /** The seed user, who owns ELPC-0001 (online) and ELPC-0002 (offline). */
    const val PHONE = "13800138000"

    val servers: StubServers by lazy { StubServers.start(0, 0, 0).also { it.pointAppHere() } }

    fun post(path: String, body: String): JSONObject {
        val req = Request.Builder().url(servers.httpBase() + path)
            .post(RequestBody.create(MediaType.parse("application/json"), body)).build()
        return OkHttpClient().newCall(req).execute().use { JSONObject(it.body()!!.string()) }
    }

    /** Signs [phone] in through the server's API and stores the session as the app's login does: (token, user id). */
    fun signIn(phone: String = PHONE): Pair<String, String> {
        post("cloud_api/user/send_code", """{"phone":"$phone"}""")
        val code = servers.api().lastCode(phone)
        val data = post("cloud_api/user/login", """{"phone":"$phone","code":"$code"}""").getJSONObject("data")
        KeyValueStore.mmkv().encode("token", data.getString("token"))
        KeyValueStore.mmkv().encode("userID", data.getString("user_id"))
        KeyValueStore.mmkv().encode("phone", phone)
        return data.getString("token") to data.getString("user_id")
    }

    /** Has the signal server open a room on ELPC-0001 for the signed-in user: (media addr, room). */
    fun openRoom(token: String, userId: String): Pair<String, String> {
        val frames = LinkedBlockingQueue<JSONObject>()
        val ws: WebSocket = WebSocketFactory().createSocket("ws://" + servers.signalAddr() + "/signal", 5000)
        ws.addListener(object : WebSocketAdapter() {
            override fun onTextMessage(websocket: WebSocket, text: String) {
                frames.add(JSONObject(text))
            }
        })
        ws.connect()
        fun ask(msg: String): JSONObject {
            ws.sendText(msg)
            return frames.poll(20, TimeUnit.SECONDS)!!.getJSONObject("body")
        }
        ask("""{"cmd":"handshake","body":{"user_id":"$userId","token":"$token","version":"0","role":"c","platform":"android"}}""")
        ask("""{"cmd":"request_dev","body":{"dev_uid":"ELPC-0001"}}""")
        val started = ask("""{"cmd":"start_remote_control"}""")
        ws.disconnect()
        return started.getString("addr") to started.getString("room")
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

    /** utilcode's ToastUtils shows its text in a custom view of a system toast. */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    /** The popup of type [T] laid over [activity] (XPopup adds it to the decor view). */
    inline fun <reified T> popup(activity: Activity): T? {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
    }
}
