package analytics

import kotlin.math.roundToInt

/**
 * Shared helpers of the analytics screens.
 */
object PercentUtil {

    /**
     * A value that is already a percentage (87.6 for 87.6%) as a whole number for charts: 88.
     */
    fun toPercentInt(percent: Float): Int = percent.roundToInt()
}
