// Stand-in for the Kotlin runtime's coroutine context (shrunk name), with only the members this project calls.
package U8

import p9.o0

interface h_2 {
    fun get(key: o0.a_2): o0?
}
