/*
 * Sends a receive receipt from MAC keys and hex ciphertext.
 */
package app.receipts

import org.json.JSONException

/**
 * Sends a receive receipt.
 */
interface ReceiptSender {
    @Throws(JSONException::class)
    suspend fun sendReceiveReceipt(myMacKey: String, senderMacKey: String, ciphertextHex: String)
}
