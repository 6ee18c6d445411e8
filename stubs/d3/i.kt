// Stand-in for a protobuf-like message base class (shrunk name), with only the members this project calls.
package d3

abstract class i {
    abstract fun toByteArray(): ByteArray
}
