// Stand-in for an SDK's internal listener registry (shrunk name), with only the members this project calls.
package G0

open class k_2 {
    interface d_2 {
        fun d(source: k_2)
    }

    interface e_2 {
        fun f(listener: d_2, source: k_2)
    }
}
