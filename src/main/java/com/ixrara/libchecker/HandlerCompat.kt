/*
 * Builds Handlers for a Looper, optionally asynchronous so their messages are not held back by
 * synchronization barriers. On API 28 and later, Handler.createAsync is called by reflection.
 * Older versions try the hidden (Looper, Callback, boolean) constructor and fall back to a plain
 * Handler. The initializer also tries to wrap an async main-looper Handler as a coroutine
 * dispatcher, ignoring any failure.
 */
package com.ixrara.libchecker

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerCompat {
    @Volatile
    private var choreographer: Choreographer? = null
    
    init {
        val choreographerCompat: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()
    }
    
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // Only NoSuchMethodException is caught, so other reflection errors propagate to
                // the caller.
                try {
                    Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }
}
