// Stand-in for an ad SDK's internal consumer type (shrunk name), with only the members this project calls.
package com.yandex.mobile.ads.impl

interface sr {
    fun accept(value: Any?)
}
