/*
 * Gathers stateless extension helpers for throwables, coroutine contexts, jobs and
 * discriminator-based decoding, plus the two interface methods this object implements. Each helper
 * forwards to a single call and none depends on call order.
 */
package app.core

import G9.C_2
import G9.b_2
import H9.B_2
import H9.K_2
import U8.h_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import l2.u_2
import p9.Y_2
import p9.o0
import p9.s0_2
import p9.t0_2
import java.io.PrintWriter
import java.io.StringWriter

object CoreHelpers : O8.a_2, l2.d_2 {

    fun Throwable.addSuppressed(exception: Throwable) {
        // Skipping the case where both references are the same object keeps a throwable from being
        // attached to itself.
        if (this !== exception) {
            Y8.b_2.a.a(this, exception)
        }
    }

    fun h_2.ensureActive() {
        val job = this.get(o0.a_2.b)
        // A context with no job, or with an active one, returns normally. Only an inactive job
        // causes its m() result to be thrown.
        if (job != null && !job.isActive) {
            throw job.m()
        }
    }

    fun o0.invokeOnCompletion(handler: s0_2): Y_2 {
        if (this is t0_2) {
            return this.X(true, handler)
        }
        return this.f(handler.i(), true, handler::invoke)
    }

    inline fun b_2.decodeWithDiscriminator(
        discriminator: String,
        input: C_2,
        deserializer: B9.c_2
    ): Any? {
        return K_2(this, input, discriminator, deserializer.descriptor).p(deserializer)
    }

    inline fun Throwable.stackTraceToString(): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        printStackTrace(printWriter)
        // Flushing first makes sure all printed frames reach the StringWriter before its text is
        // read.
        printWriter.flush()
        return stringWriter.toString()
    }

    override fun b(container: u_2): Any? {
        return AnalyticsConnectorRegistrar.zza(container)
    }

    override fun get(): Any? {
        val instance = V2.a_2.e()
        B_2.g(instance)
        return instance
    }
}
