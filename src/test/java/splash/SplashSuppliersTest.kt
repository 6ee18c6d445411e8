/*
 * Checks that ViewSupplier returns the first supplier's value and that the suppliers yield the
 * expected long values, with 30 becoming 30000, while also running the deferred action they are
 * given.
 */
package splash

import org.junit.Assert.assertEquals
import org.junit.Test

class SplashSuppliersTest {
    @Test
    fun suppliersReadTheFirstPropertyAndScaleToMilliseconds() {
        val first = k9.i { "first" }
        assertEquals("first", ViewSupplier(listOf(first, k9.i { "second" }), 0).invoke())
        assertEquals(30000L, TextViewSupplier({ 30 }, 2).invoke())
        var ran = false
        assertEquals(300000L, ViewSupplier(F7.m_2 { ran = true }, 4).invoke())
        assertEquals(true, ran)
    }
}
