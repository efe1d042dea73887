package com.ixrara.libchecker

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.FileUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Folder the update APK is downloaded to.
 */
val DIR_APK: String
    get() = PathProvider.rootDir() + "/apk"

/**
 * What a [DownloadTask] reports, always on the main thread.
 */
abstract class DownloadListener {
    open fun onTaskStart(task: DownloadTask) {}

    // The server answered; totalLength is -1 when it gave no length.
    open fun onConnectEnd(task: DownloadTask, responseCode: Int, totalLength: Long) {}

    open fun onProgress(task: DownloadTask, currentOffset: Long, totalLength: Long) {}

    // cause is null when the whole file was written.
    open fun onTaskEnd(task: DownloadTask, cause: Exception?) {}
}

/**
 * Downloads url into file with OkHttp, reporting start, progress (at most once per percent) and end.
 */
class DownloadTask(val url: String, val file: File, val listener: DownloadListener) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun enqueue() {
        listener.onTaskStart(this)
        client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onTaskEnd(this@DownloadTask, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val cause = try {
                    write(response)
                    null
                } catch (e: Exception) {
                    e
                }
                mainHandler.post { listener.onTaskEnd(this@DownloadTask, cause) }
            }
        })
    }

    private fun write(response: Response) {
        response.use {
            val code = it.code()
            val body = it.body()
            if (!it.isSuccessful || body == null) {
                throw IOException("HTTP $code")
            }
            val total = body.contentLength()
            mainHandler.post { listener.onConnectEnd(this, code, total) }
            FileUtils.createFileByDeleteOldFile(file)
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(8192)
                    var current = 0L
                    var lastPercent = -1L
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        current += count
                        val percent = if (total > 0) current * 100 / total else -1L
                        if (percent != lastPercent) {
                            lastPercent = percent
                            val offset = current
                            mainHandler.post { listener.onProgress(this, offset, total) }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val client by lazy { OkHttpClient() }
    }
}

/**
 * States of the update dialog's download.
 */
enum class DownloadStates {
    IDLE, RUNNING, FAILED, COMPLETED
}
