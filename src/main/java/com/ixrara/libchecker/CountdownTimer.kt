package com.ixrara.libchecker

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

/**
 * Counts [initialValue] ms down in steps of [interval] ms, telling [listener] on the main thread.
 * state: 0 not started, 1 running, 3 finished.
 */
class CountdownTimer(val initialValue: Long, val interval: Long) {

    interface Listener {
        fun onTick(millisUntilFinished: Long)

        fun onFinish()
    }

    var timer: Timer? = null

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
        val timer = Timer()
        this.timer = timer
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post {
                    // A reset between the tick and this post leaves the timer cleared: nothing to tell.
                    if (this@CountdownTimer.timer !== timer) {
                        return@post
                    }
                    value -= interval
                    if (value <= 0) {
                        value = 0
                        timer.cancel()
                        this@CountdownTimer.timer = null
                        state = 3
                        listener?.onFinish()
                    } else {
                        listener?.onTick(value)
                    }
                }
            }
        }, interval, interval)
        listener?.onTick(value)
    }
}
