/*
 * Exercises ConfigUtils' readers of system properties and bundles: getLongSystemProperty with its
 * default and inclusive range, getIntSystemProperty, whose accepted values depend on its second
 * argument, and getRequiredBundle. All property tests share one property name, which is cleared
 * after each test.
 */
package app.util

import android.os.Bundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigUtilsTest {
    private val name = "config.utils.test"

    @After
    fun clear() {
        System.clearProperty(name)
    }

    /**
     * Sets or clears the property, then reads it with default 50 and range 10 to 100.
     */
    private fun read(value: String?): Long {
        if (value == null) System.clearProperty(name) else System.setProperty(name, value)
        return ConfigUtils.getLongSystemProperty(50, 10, 100, name)
    }

    @Test
    fun longPropertyIsDefaultWhenUnsetAndChecksRangeAndNumber() {
        assertEquals(50L, read(null))
        // An unset property returns the default even outside the range.
        assertEquals(500L, ConfigUtils.getLongSystemProperty(500, 10, 100, name))
        assertEquals(10L, read("10"))
        assertEquals(100L, read("100"))
        // Values just outside the range, an empty string and non-integers all throw.
        for (bad in listOf("9", "101", "", "1.5", "ten")) {
            assertThrows(IllegalStateException::class.java) { read(bad) }
        }
    }

    @Test
    fun intPropertyMaximumFollowsBitEight() {
        System.setProperty(name, "2097150")
        // With 0 as the second argument, 2097150 is accepted but 2097151 is not.
        assertEquals(2097150, ConfigUtils.getIntSystemProperty(7, 0, name))
        System.setProperty(name, "2097151")
        assertThrows(IllegalStateException::class.java) { ConfigUtils.getIntSystemProperty(7, 0, name) }
        // With 8 as the second argument, 2097151 is accepted but 0 is rejected.
        assertEquals(2097151, ConfigUtils.getIntSystemProperty(7, 8, name))
        System.setProperty(name, "0")
        assertThrows(IllegalStateException::class.java) { ConfigUtils.getIntSystemProperty(7, 8, name) }
    }

    @Test
    fun requiredBundleThrowsWhenAbsentOrOfAnotherType() {
        val inner = Bundle()
        val outer = Bundle().apply {
            putBundle("state", inner)
            putString("text", "x")
        }
        assertSame(inner, ConfigUtils.getRequiredBundle(outer, "state"))
        // A key holding another type throws just as an absent key does.
        assertThrows(IllegalArgumentException::class.java) { ConfigUtils.getRequiredBundle(outer, "text") }
        assertThrows(IllegalArgumentException::class.java) { ConfigUtils.getRequiredBundle(outer, "none") }
    }
}
