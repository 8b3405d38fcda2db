/*
 * Checks growthRate and safeDivide with int and double inputs, including a negative base and a
 * zero base or divisor.
 */
package com.garrotec.app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Ama4sellerUtilsTest {

    @Test
    fun growthIsMeasuredAgainstTheSizeOfTheBaseAndZeroBasesGiveZero() {
        // (150 - 100) / 100 = 0.5.
        assertEquals(0.5, Ama4sellerUtils.growthRate(100, 150), 1e-9)
        // (150 - 200) / 200 = -0.25.
        assertEquals(-0.25, Ama4sellerUtils.growthRate(200.0, 150.0), 1e-9)
        // A loss shrinking from -50 to -25 is a rise.
        assertEquals(0.5, Ama4sellerUtils.growthRate(-50, -25), 1e-9)
        // A zero base gives exactly 0.0, not an infinite rate.
        assertEquals(0.0, Ama4sellerUtils.growthRate(0, 10), 0.0)
        assertEquals(0.25, Ama4sellerUtils.safeDivide(1, 4), 1e-9)
        // Dividing by zero gives exactly 0.0.
        assertEquals(0.0, Ama4sellerUtils.safeDivide(5, 0), 0.0)
    }
}
