// Stand-in for a transport SDK's priority, with only the members this project calls.
package transport

enum class Priority { HIGHEST }
