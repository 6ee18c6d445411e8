// Stand-in for a shrunk holder that a library reads once to make sure its settings are loaded.
package platform

object SystemSettings {
    @JvmField
    val value: Any = Any()
}
