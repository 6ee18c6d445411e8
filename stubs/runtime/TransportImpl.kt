// Stand-in for a transport SDK's runtime-backed transport, with only the members this project calls.
package runtime

import transport.Priority

class TransportImpl<T>(val transportContext: TransportContext)

class TransportContext(val backendName: String, val priority: Priority? = null) {
    fun withPriority(priority: Priority) = TransportContext(backendName, priority)
}
