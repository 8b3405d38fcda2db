/*
 * Calls Throwable.addSuppressed through reflection, using a Method that is looked up once. The
 * private object searches Throwable's public methods when it is first used. If no matching method
 * is found, addSuppressed does nothing.
 */
package app.util.exception

import java.lang.reflect.Method
import kotlin.random.Random

/**
 * Open class with open members, so subclasses can replace the suppression call or the source of
 * random numbers.
 */
open class ThrowableHelper {

    constructor()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // The safe call makes this a silent no-op when the lookup found no matching method.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Returns Kotlin's shared default Random unless a subclass overrides it.
     */
    open fun createRandom(): Random = Random.Default

    // Reflective lookup of Throwable's suppression methods
    private object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method?
        @JvmField
        val getSuppressedMethod: Method?

        init {
            // Only public methods are searched, including inherited ones.
            val methods = Throwable::class.java.methods
            // Requires exactly one parameter of type Throwable, so another overload with the same
            // name would not match.
            val addSuppressed = methods.find { m ->
                m.name == "addSuppressed" && m.parameterTypes.let { p ->
                    p.size == 1 && p.first() == Throwable::class.java
                }
            }

            addSuppressedMethod = addSuppressed

            // Matched by name only; the code shown here never reads it.
            getSuppressedMethod = methods.find { m ->
                m.name == "getSuppressed"
            }
        }
    }
}
