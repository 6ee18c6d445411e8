/*
 * Checks two kinds of MultiListener. Kind 0's construct throws a JsonIOException that carries its
 * string, and kind 1's onSuccess reaches the messaging executor only for a non-null CloudMessage.
 */
package app.ui

import android.content.Intent
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonIOException
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executor

class MultiListenerSdkTest {

    @Test
    fun constructFailsWithTheTargetAsMessage() {
        val error = runCatching { MultiListener("Unable to create instance", 0).construct() }.exceptionOrNull()
        assertEquals(JsonIOException::class.java, error?.javaClass)
        assertEquals("Unable to create instance", error?.message)
    }

    @Test
    fun onlyAMessageAsksForProxiedNotificationData() {
        var runs = 0
        // The executor counts its runs and runs each task at once, so runs shows whether onSuccess
        // handed any work on.
        val executor = Executor { runs++; it.run() }
        val messaging = FirebaseMessaging(FirebaseMessaging.Rpc(FirebaseMessaging.Client()), executor)

        MultiListener(messaging, 1).onSuccess(null)
        assertEquals(0, runs)
        MultiListener(messaging, 1).onSuccess(CloudMessage(Intent()))
        assertEquals(1, runs)
    }
}
