// Stand-in for a messaging SDK's message handler, with only the members this project calls.
package messages

fun interface MessageHandler {
    fun handle(message: Message)
}
