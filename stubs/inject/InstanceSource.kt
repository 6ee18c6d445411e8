// Stand-in for a DI library's provider interface.
package inject

interface InstanceSource {
    fun get(): Any?
}
