// Stand-in for a serialization library's deserializer (shrunk name), with only the members this project calls.
package B9

interface c_2 {
    val descriptor: Any?
}
