package com.belrevio.everylinks.keyboard

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrevio.everylinks.ui.dialog.KeyBoardDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrevio.everylinks.TestServers
import com.belrevio.everylinks.ui.remote.RemoteControlActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs in as the seed user and opens a session on ELPC-0001 through the local servers. */
object KbSession {
    const val PHONE = "13800138000"
    val servers get() = TestServers.servers

    fun idle(ms: Long = 50) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitFor(what: String, limitMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + limitMs
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            idle()
        }
    }

    /** The session screen, with its data channel open and its keyboard editor built. */
    fun start(): RemoteControlActivity {
        val (token, userId) = TestServers.signIn(PHONE)
        val (addr, room) = TestServers.openRoom(token, userId)
        val intent = Intent(RuntimeEnvironment.getApplication(), RemoteControlActivity::class.java)
            .putExtra("extra_url", addr).putExtra("extra_id", room)
        val activity = Robolectric.buildActivity(RemoteControlActivity::class.java, intent).setup().get()
        waitFor("channel open") { activity.channelOpened.get() && activity.virtualKeyboard != null }
        return activity
    }
}

fun <T : View> View.findAll(type: Class<T>): List<T> {
    val out = ArrayList<T>()
    if (type.isInstance(this)) out.add(type.cast(this)!!)
    if (this is android.view.ViewGroup) for (i in 0 until childCount) out.addAll(getChildAt(i).findAll(type))
    return out
}

fun <T : View> View.find(type: Class<T>, p: (T) -> Boolean = { true }): T? = findAll(type).firstOrNull(p)

/** Taps a row of a list (its view when laid out, else the adapter's own click listener). */
fun RecyclerView.tap(position: Int, childId: Int = 0) {
    KbSession.idle()
    val holder = findViewHolderForAdapterPosition(position)
    val adapter = adapter as BaseQuickAdapter<*, *>
    if (holder != null) {
        (if (childId == 0) holder.itemView else holder.itemView.findViewById<View>(childId)).performClick()
    } else if (childId == 0) {
        adapter.getOnItemClickListener()!!.onItemClick(adapter, this, position)
    } else {
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, this, position)
    }
    KbSession.idle()
}

/** The picker shown on the session screen, or null. */
fun RemoteControlActivity.picker(): KeyBoardDialog? =
    window.decorView.find(KeyBoardDialog::class.java)

/** The text of the last toast shown (utilcode's toasts carry it in their view). */
fun lastToast(): String? =
    org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.find(android.widget.TextView::class.java)?.text?.toString()

/** One finger: down at (x, y), moves by (dx, dy), up; raw coordinates = view coordinates here. */
fun View.drag(x: Float, y: Float, dx: Float = 0f, dy: Float = 0f) {
    val t = android.os.SystemClock.uptimeMillis()
    dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    if (dx != 0f || dy != 0f) {
        dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, x + dx, y + dy, 0))
    }
    dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0))
    KbSession.idle()
}

/** One finger on the screen from this view's centre, moved by (dx, dy), lifted. */
fun View.dragInWindow(dx: Float = 0f, dy: Float = 0f) {
    val at = IntArray(2)
    getLocationInWindow(at)
    rootView.drag(at[0] + width / 2f, at[1] + height / 2f, dx, dy)
}
