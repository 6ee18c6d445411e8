/*
 * VungleError compared by class and code only, ignoring the message. hashCode uses only the class,
 * so equal instances always hash alike.
 */
package com.vungle.ads

class InternalError(errCode: Int, message: String? = null) : VungleError(
    errCode,
    errorMessage = message
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        return code == (other as InternalError).code
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
