/*
 * Declares FatalError, an Error subclass carrying only a message.
 */
package app.error

class FatalError(message: String) : Error(message)
