// Stand-in for an ad SDK's internal media extractor type (shrunk name), with only the members this project calls.
package com.yandex.mobile.ads.impl

interface u70
