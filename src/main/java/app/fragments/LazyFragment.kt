/*
 * Base fragment whose subclasses override lazyLoad and use loaded so that their first load runs
 * only once.
 */
package app.fragments

import androidx.fragment.app.Fragment

open class LazyFragment : Fragment() {
    protected var loaded = false

    open fun lazyLoad() {}
}
