package com.ixrara.libchecker

import android.os.Handler
import android.os.Looper

/**
 * Counts [initialValue] ms down in steps of [interval] ms on the main thread, telling [listener].
 * state: 0 not started, 1 running, 3 finished.
 */
class CountdownTimer(val initialValue: Long, val interval: Long) {

    interface Listener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }

    /** The running count's ticks; stopped as a java.util.Timer is, by cancel() then purge(). */
    inner class Ticks : Runnable {
        override fun run() {
            // A reset clears the timer: a tick still queued has nothing to tell.
            if (timer !== this) {
                return
            }
            value -= interval
            if (value <= 0) {
                value = 0
                timer = null
                state = 3
                listener?.onFinish()
            } else {
                listener?.onTick(value)
                handler.postDelayed(this, interval)
            }
        }

        fun cancel() = handler.removeCallbacks(this)

        // Nothing stays queued once cancelled
        fun purge() = 0
    }

    var timer: Ticks? = null

    // ms still to count
    var value = initialValue

    var state = 0

    var listener: Listener? = null

    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        if (timer != null) {
            return
        }
        state = 1
        val timer = Ticks()
        this.timer = timer
        handler.postDelayed(timer, interval)
        listener?.onTick(value)
    }
}
