// Stand-in for a serialization library's JSON format (shrunk name), with only the members this project calls.
package G9

open class b_2
