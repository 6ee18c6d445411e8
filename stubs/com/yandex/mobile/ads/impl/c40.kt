// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.yandex.mobile.ads.impl

class c40 {
    interface a_2 {
        fun b()
    }
}
