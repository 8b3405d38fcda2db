/*
 * Abstract base for a database. The subclass supplies the InvalidationTracker while this class is
 * being constructed, the open helper sits in a lateinit field that openHelper reads, and callers
 * get the read half of a ReentrantReadWriteLock.
 */
package app.database

import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

@Suppress("LeakingThis")
abstract class BaseDatabase  {
    private lateinit var internalOpenHelper: SupportSQLiteOpenHelper

    /**
     * This is built in the initializer, so a subclass override runs before the subclass's own
     * properties are initialized and must not rely on them.
     */
    private val invalidationTracker: InvalidationTracker = createInvalidationTracker()

    private var typeConverters: MutableMap<Class<Any>, Any> = mutableMapOf<Class<Any>, Any>()
    private val readWriteLock = ReentrantReadWriteLock()
    private val transactionContext = ThreadLocal<Any>()

    private val backingFieldMap: MutableMap<String, Any> = Collections.synchronizedMap(mutableMapOf())

    private val pending: MutableMap<String, Any> = mutableMapOf()

    /**
     * Every read returns the same read lock of readWriteLock, and callers lock and unlock it
     * themselves.
     */
    val readLock: Lock
        get() = readWriteLock.readLock()

    /**
     * The Open helper to use.
     *
     * @return The open helper.
     */
    open val openHelper: SupportSQLiteOpenHelper
        get() = internalOpenHelper

    open val isOpen: Boolean
        get() {
            // the open helper is never assigned, so reading it already fails here
            openHelper
            throw NullPointerException()
        }

    fun isEnabled(): Boolean {
        return false
    }

    protected abstract fun createInvalidationTracker(): InvalidationTracker

    companion object
}
