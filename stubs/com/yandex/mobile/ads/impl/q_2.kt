// Stand-in for an ad SDK's internal class (shrunk name), with only the members this project calls.
package com.yandex.mobile.ads.impl

object q_2 {
    @JvmStatic
    fun b(): Array<u70> = arrayOf()
}
