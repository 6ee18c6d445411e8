// Stand-in for a messaging SDK's outcome event, only used as a type here.
package app.outcomes

class OutcomeEvent
