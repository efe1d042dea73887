/*
 * Reads HTTP-style header lines from an okio source until the first blank line and builds OkHttp
 * Headers from them. Every line goes through readLine, which draws on one 256 KiB budget for the
 * whole block. That budget is never restored, so a later readHeaders call gets only what is left.
 */
package com.ixrara.libchecker

import java.io.EOFException
import okhttp3.Headers
import okhttp3.internal.Internal
import okio.BufferedSource

internal class HeadersReader(private val source: BufferedSource) {
    private var headerLimit: Long = 256 * 1024 * 1

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        // parse the result headers until the first blank line
        val headers = ArrayList<String>(20)
        while (true) {
            val line = this.readLine()
            if (line.isEmpty()) {
                break
            }
            // Searching from index 1 keeps a leading colon from being taken as the separator.
            // "Host: a" splits at 4 into "Host" and "a", while ":x" finds no colon and falls to
            // the empty-name branch.
            val index = line.indexOf(':', 1)
            when {
                index != -1 -> {
                    // The name is kept untrimmed; only the value is trimmed.
                    val name = line.substring(0, index)
                    val value = line.substring(index + 1)
                    headers.add(name)
                    headers.add(value.trim())
                }
                line[0] == ':' -> {
                    // Empty header name.
                    val value = line.substring(1)
                    headers.add("")
                    headers.add(value.trim())
                }
                else -> {
                    // No header name
                    headers.add("")
                    headers.add(line.trim())
                }
            }
        }
        // Names and values alternate, name first. Added leniently, as Headers.of rejects an empty name.
        val builder = Headers.Builder()
        for (i in headers.indices step 2) Internal.instance.addLenient(builder, headers[i], headers[i + 1])
        return builder.build()
    }

    @Throws(EOFException::class)
    private fun readLine(): String {
        // This throws EOFException when no line end arrives within the remaining budget or the
        // source ends first.
        val line = source.readUtf8LineStrict(headerLimit)
        // Only the characters are charged, not the line terminator, so a 10-character line lowers
        // a 100-character budget to 90.
        headerLimit -= line.length.toLong()
        return line
    }
}
