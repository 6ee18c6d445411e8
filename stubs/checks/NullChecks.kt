// Stand-in for a shrunk null-check helper of a DI library.
package checks

object NullChecks {
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
