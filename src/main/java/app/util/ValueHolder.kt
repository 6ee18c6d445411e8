/*
 * Holds a mutable value and a fixed default, both starting at 1.
 */
package app.util

class ValueHolder<T : Number>(ignored: Int) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var value: T = 1 as T

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val defaultValue: T = 1 as T
}
