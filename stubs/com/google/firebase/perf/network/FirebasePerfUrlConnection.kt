// Stand-in for Firebase Performance's URL instrumentation: hands back the connection it is given.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
