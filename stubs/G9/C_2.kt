// Stand-in for a serialization library's JSON input (shrunk name), with only the members this project calls.
package G9

open class C_2
