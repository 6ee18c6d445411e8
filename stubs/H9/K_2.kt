// Stand-in for a serialization library's JSON decoder (shrunk name), with only the members this project calls.
package H9

import G9.C_2
import G9.b_2

open class K_2(val json: b_2, val input: C_2, val discriminator: String, val descriptor: Any?) {
    open fun p(deserializer: B9.c_2): Any? = null
}
