/*
 * Creates a Thread that runs block and applies only the options that differ from their defaults.
 * It starts the thread unless start is false and returns it either way.
 */
package app.thread

fun startThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {

    val threadRunner = object : Thread() {
        override fun run() {
            block()
        }
    }

    if (isDaemon)
        threadRunner.isDaemon = true

    // The default of -1, or any value up to 0, keeps the priority inherited from the creating
    // thread.
    if (priority > 0)
        threadRunner.priority = priority

    if (name != null)
        threadRunner.name = name

    if (contextClassLoader != null)
        threadRunner.contextClassLoader = contextClassLoader

    if (start)
        threadRunner.start()

    return threadRunner
}
