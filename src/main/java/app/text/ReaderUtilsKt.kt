/*
 * Reader extensions for copying, iterating lines and reading everything; readText builds on copyTo
 * and readLines on forEachLine.
 */
package app.text

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 at end of stream; a zero count is written and the loop continues.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars.toLong()
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * use closes the reader once iteration ends, even if the action throws.
 */
public inline fun Reader.forEachLine(action: (String) -> Unit): Unit =
    this.buffered().use { it.lineSequence().forEach(action) }

public fun Reader.readLines(): List<String> {
    val result = arrayListOf<String>()
    forEachLine { result.add(it) }
    return result
}

public fun Reader.readText(): String {
    val sb = StringWriter()
    this.copyTo(sb)
    return sb.toString()
}

/**
 * constrainOnce makes a second iteration throw IllegalStateException.
 */
public fun BufferedReader.lineSequence(): Sequence<String> = LineIterator(this).constrainOnce()
