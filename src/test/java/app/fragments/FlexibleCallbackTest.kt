/*
 * Checks two sides of FlexibleCallback. The kind picks the value and list bounds that e and c
 * apply, and kind 0's a reads a JSON object into an N_2, naming any required fields that are
 * missing.
 */
package app.fragments

import android.util.JsonReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import u2.N_2
import java.io.StringReader

class FlexibleCallbackTest {

    /**
     * Kind 0 reads one object from the reader, and each test casts the result.
     */
    private fun read(json: String): Any = FlexibleCallback(0).a(JsonReader(StringReader(json)))

    /**
     * Returns the message of the IllegalStateException that read must throw; if read returns
     * instead, fail ends the test.
     */
    private fun missing(json: String): String? = try {
        read(json)
        fail("expected IllegalStateException")
        null
    } catch (e: IllegalStateException) {
        e.message
    }

    @Test
    fun valueBoundsPerKind() {
        for (kind in listOf(4, 5, 9)) {
            // Kinds 4, 5 and 9 accept zero and above.
            assertEquals(listOf(false, true), listOf(-1L, 0L).map { FlexibleCallback(kind).e(it) })
        }
        // Kind 7 takes Doubles and accepts 0.0 to 1.0 inclusive.
        assertEquals(listOf(false, true, true, false), listOf(-0.001, 0.0, 1.0, 1.001).map { FlexibleCallback(7).e(it) })
        // Kinds 0, 6 and 8 need a value above zero.
        for (kind in listOf(0, 6, 8)) {
            assertEquals(listOf(false, false, true), listOf(-1L, 0L, 1L).map { FlexibleCallback(kind).e(it) })
        }
    }

    @Test
    fun listNeedsOneElement() {
        for (kind in listOf(0, 6)) {
            assertEquals(false, FlexibleCallback(kind).c(mutableListOf()))
            // A list holding one null counts as one element.
            assertEquals(true, FlexibleCallback(kind).c(mutableListOf(null)))
        }
    }

    @Test(expected = ClassCastException::class)
    fun valueOfOtherTypeThrows() {
        // Kind 7 expects a Double, so a Long throws ClassCastException.
        FlexibleCallback(7).e(1L)
    }

    @Test
    fun readsAllFieldsAndSkipsUnknownKeys() {
        // "YWJj" is Base64 for "abc".
        val image = read(
            """{"extra":{"x":[1,2]},"baseAddress":4096,"size":512,"name":"libapp.so","uuid":"YWJj"}"""
        ) as N_2
        assertEquals("libapp.so", image.name)
        assertEquals("abc", image.uuid)
        assertEquals(4096L, image.baseAddress)
        assertEquals(512L, image.size)
    }

    @Test
    fun uuidIsOptional() {
        val image = read("""{"name":"a","size":0,"baseAddress":0}""") as N_2
        assertNull(image.uuid)
        assertEquals(0L, image.size)
    }

    @Test
    fun missingFieldsAreListedInOrder() {
        // Missing names come in the order baseAddress, size, name, whatever the input order; uuid
        // is not listed.
        assertEquals("Missing required properties: baseAddress size name", missing("{}"))
        assertEquals("Missing required properties: size name", missing("""{"baseAddress":1,"uuid":"YWJj"}"""))
        assertEquals("Missing required properties: baseAddress", missing("""{"size":1,"name":"n"}"""))
        assertEquals("Missing required properties: name", missing("""{"size":1,"baseAddress":1}"""))
    }
}
