// Stand-in for a crash-report binary-image record (shrunk name), with only the members this project calls.
package u2

class N_2(val name: String, val uuid: String?, val baseAddress: Long, val size: Long)
