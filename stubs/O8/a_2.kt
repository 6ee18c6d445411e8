// Stand-in for an injection library's provider type (shrunk name), with only the members this project calls.
package O8

interface a_2 {
    fun get(): Any?
}
