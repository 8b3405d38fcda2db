package app.text

import java.io.BufferedReader

/**
 * The lines of a reader as a sequence, read one line ahead on demand; lineSequence wraps it with
 * constrainOnce, since the reader can be walked only once.
 */
internal class LineIterator(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            if (!hasNext()) throw NoSuchElementException()
            val answer = nextValue
            nextValue = null
            return answer!!
        }
    }
}
