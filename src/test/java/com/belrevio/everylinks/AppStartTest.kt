package com.belrevio.everylinks

import org.robolectric.RuntimeEnvironment
import com.ixrara.libchecker.AppRegistry
import com.ixrara.libchecker.KeyValueStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun processStartSetsUpTheStoreAndTheRegistry() {
        val app = RuntimeEnvironment.getApplication() as EveryLinksApp
        assertNotNull(app.viewModelStore)
        assertNotNull(AppRegistry.tagLastSeenMap)
        // nothing consented yet: the privacy dialog is still due
        assertTrue(KeyValueStore.mmkv().decodeBool("show_privacy_dialog", true))
        KeyValueStore.mmkv().encode("show_privacy_dialog", false)
        assertEquals(false, KeyValueStore.mmkv().decodeBool("show_privacy_dialog", true))
    }
}
