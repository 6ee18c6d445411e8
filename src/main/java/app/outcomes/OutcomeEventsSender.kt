/*
 * Suspending calls that send a named, valued, unique or session-end outcome event, each returning
 * an OutcomeEvent.
 */
package app.outcomes

interface OutcomeEventsSender {
    suspend fun sendUniqueOutcomeEvent(name: String): OutcomeEvent

    suspend fun sendOutcomeEvent(name: String): OutcomeEvent

    suspend fun sendOutcomeEventWithValue(
        name: String,
        value: Float
    ): OutcomeEvent

    suspend fun sendSessionEndOutcomeEvent(duration: Long): OutcomeEvent
}
