// Stand-in for a messaging SDK's message, only used as a type here.
package messages

class Message
