/*
 * Keeps the latest Context and a set of listeners that need it. A listener added while a context
 * is held is called at once, and every registered listener is called on each
 * notifyContextAvailable. Clearing the context keeps all listeners registered.
 */
package app.context

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 这个类用于分发 context 给依赖 context 的监听者
 */
class ContextHolder {

    @Volatile
    private var context: Context? = null

    private val listeners = CopyOnWriteArraySet<OnContextAvailableListener>()

    // 清除当前的 context
    fun clearContext() {
        context = null
    }

    // context 已有值时立即回调，然后注册监听
    fun addOnContextAvailableListener(listener: OnContextAvailableListener) {
        // The volatile field is read once into a local, so the null check and the callback see the
        // same context.
        val current = context
        if (current != null) {
            listener.onContextAvailable(current)
        }
        // The set ignores duplicates, but a duplicate still gets the immediate callback above.
        listeners.add(listener)
    }

    // 设置 context 并通知所有监听者
    fun notifyContextAvailable(context: Context) {
        this.context = context
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }

    // 移除监听
    fun removeOnContextAvailableListener(listener: OnContextAvailableListener) {
        listeners.remove(listener)
    }
}
