// Stand-in for an ad SDK's internal extractor factory (shrunk name), with only the members this project calls.
package com.yandex.mobile.ads.impl

interface y70 {
    fun a(): Array<u70>
}
