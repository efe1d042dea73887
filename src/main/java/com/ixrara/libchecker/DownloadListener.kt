package com.ixrara.libchecker

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.listener.DownloadListener2

/**
 * Folder the update APK is downloaded to.
 */
val DIR_APK: String
    get() = PathProvider.rootDir() + "/apk"

/**
 * okdownload's listener, handing its task start and connect callbacks on under the names the update
 * dialog overrides; the other callbacks keep okdownload's names.
 */
abstract class DownloadListener : DownloadListener2() {
    open fun onTaskStart(task: DownloadTask) {}

    open fun onConnectStart(task: DownloadTask, blockIndex: Int, requestProperties: MutableMap<String, List<String>>) {}

    open fun onConnectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaders: MutableMap<String, List<String>>) {}

    override fun taskStart(task: DownloadTask) = onTaskStart(task)

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestProperties: MutableMap<String, List<String>>) =
        onConnectStart(task, blockIndex, requestProperties)

    override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaders: MutableMap<String, List<String>>) =
        onConnectEnd(task, blockIndex, responseCode, responseHeaders)
}

/** The blocks a download is split into, by index. */
val BreakpointInfo.blocks: List<BlockInfo?>
    get() = List(blockCount) { getBlock(it) }

/** The number of bytes a block holds. */
val BlockInfo.length: Long
    get() = contentLength

/**
 * States of the update dialog's download.
 */
enum class DownloadStates {
    IDLE, RUNNING, FAILED, COMPLETED
}
