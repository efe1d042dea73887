package com.belrevio.everylinks

import android.content.Intent
import android.os.Looper
import com.belrevio.everylinks.ui.login.LoginActivity
import com.belrevio.everylinks.ui.splash.SplashActivity
import com.ixrara.libchecker.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun pointAppAtTheLocalServers() {
        TestServers.servers
    }

    private fun routeFromSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun splashRoutesToLoginWithoutTokenAndToMainWithOne() {
        assertEquals(LoginActivity::class.java.name, routeFromSplash())
        KeyValueStore.mmkv().encode("token", "t-1")
        assertEquals(MainActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun mainNavigationSelectsEachPage() {
        KeyValueStore.mmkv().encode("token", "t-1")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        val menu = main.binding.navView.menu
        for (i in menu.size() - 1 downTo 0) {
            main.binding.navView.selectedItemId = menu.getItem(i).itemId
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(i, main.binding.viewpager.currentItem)
        }
    }
}
