// Stand-in for a layout-engine SDK's element description: only its extensions are read here.
package schema

interface DivElement {
    fun getExtensions(): List<Any?>?
}
