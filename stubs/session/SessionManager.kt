// Stand-in for a performance SDK's session manager, with only the members this project calls.
package session

import com.google.firebase.perf.util.Timer

class SessionManager {
    val lastGotSessionContext = ArrayList<Session>()

    /** A session for [timer], or null without one. */
    fun buildSession(timer: Timer?): Session? = timer?.let { Session(it) }

    class Session(val timer: Timer)
}
