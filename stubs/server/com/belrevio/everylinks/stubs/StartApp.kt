// Starts the local servers and the app from its launcher activity in Robolectric, the app's host here, and
// prints which screen is in front and what it shows, following each screen the app opens by itself.
// Run: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.belrevio.everylinks.stubs

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val servers = StubServers.start(0, 0, 0)
        try {
            servers.pointAppHere()
            createProviders()
            val launcher = RuntimeEnvironment.getApplication().packageManager
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
            var intent: Intent? = launcher
            var screens = 0
            while (intent != null && screens < 4) {
                val activity = Robolectric.buildActivity(
                    Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent
                ).setup().get()
                screens++
                println("[app] in front: ${activity.javaClass.simpleName}")
                println("[app] it shows: " + texts(activity.window.decorView).joinToString(" | "))
                intent = nextStarted(activity)
            }
        } finally {
            servers.stop()
        }
    }

    companion object {
        /** Creates each provider that the app's manifest declares, as Android does when the process starts;
         *  Robolectric creates one only when its authority is first asked for. */
        fun createProviders() {
            val app = RuntimeEnvironment.getApplication()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                app.contentResolver.acquireContentProviderClient(it.authority)!!.close()
            }
        }
    }

    /** The next screen the app opens by itself within a few seconds (a splash waits before it routes). */
    private fun nextStarted(activity: Activity): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            (shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity)?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
