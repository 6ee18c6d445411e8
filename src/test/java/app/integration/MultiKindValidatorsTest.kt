/*
 * Maps test values through MultiKindHandler.e and through MultiKindValidator.e and c for several
 * kinds. The asserts pin the range each kind accepts, the list size it needs and the value type it
 * expects.
 */
package app.integration

import org.junit.Assert.assertEquals
import org.junit.Test

class MultiKindValidatorsTest {

    private fun handler(kind: Int, vararg values: Any) = values.map { MultiKindHandler(kind).e(it) }

    private fun validator(kind: Int, vararg values: Any) = values.map { MultiKindValidator(kind).e(it) }

    @Test
    fun handlerBoundsPerKind() {
        // Kind 6 accepts 0 to 99, and kind 8 accepts 0 to 360.
        assertEquals(listOf(false, true, true, false), handler(6, -1L, 0L, 99L, 100L))
        assertEquals(listOf(false, true, true, false), handler(8, -1L, 0L, 360L, 361L))
        // Kind 7 has no upper bound, so Long.MAX_VALUE passes.
        assertEquals(listOf(false, true, true), handler(7, -1L, 0L, Long.MAX_VALUE))
        assertEquals(listOf(false, true), handler(9, -1L, 0L))
        // Kind 10 takes Doubles and accepts zero and above.
        assertEquals(listOf(false, true, true), handler(10, -0.001, 0.0, 1e9))
        // Every other kind needs a value above zero.
        for (kind in listOf(0, 1, 11)) assertEquals(listOf(false, false, true), handler(kind, -1L, 0L, 1L))
    }

    @Test
    fun validatorBoundsPerKind() {
        for (kind in listOf(8, 9)) {
            assertEquals(listOf(false, true, true, false), validator(kind, -0.001, 0.0, 1.0, 1.001))
        }
        for (kind in listOf(0, 5, 7)) assertEquals(listOf(false, true, true), validator(kind, -1L, 0L, 1L))
    }

    @Test
    fun validatorListSizes() {
        val sizes = listOf(emptyList<Any>(), listOf(1), listOf(1, 2))
        // Kind 6 needs at least one element, and kind 0 needs at least two.
        assertEquals(listOf(false, true, true), sizes.map { MultiKindValidator(6).c(it) })
        assertEquals(listOf(false, false, true), sizes.map { MultiKindValidator(0).c(it) })
    }

    @Test(expected = ClassCastException::class)
    fun handlerRejectsValueOfOtherType() {
        // Kind 6 takes a Long, so an Int throws.
        MultiKindHandler(6).e(5)
    }

    @Test(expected = ClassCastException::class)
    fun validatorRejectsValueOfOtherType() {
        MultiKindValidator(8).e(1L)
    }
}
