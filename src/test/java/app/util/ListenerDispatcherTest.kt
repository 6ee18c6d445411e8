/*
 * Builds ExtensionHandler fakes that each accept one DivElement by identity and log every call,
 * then sends all four ListenerDispatcher notifications. Only matching handlers are called, in list
 * order within each notification, and a div no handler accepts, or an empty handler list, produces
 * no calls.
 */
package app.util

import android.view.View
import expressions.ValueResolver
import extensions.ExtensionHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import schema.DivElement
import views.DivHostView

@RunWith(RobolectricTestRunner::class)
class ListenerDispatcherTest {
    private val calls = mutableListOf<String>()

    /**
     * matches compares by identity, so div and other, though both carry "ext", are told apart.
     */
    private fun handler(name: String, accepts: DivElement) = object : ExtensionHandler {
        override fun matches(div: DivElement) = div === accepts
        override fun beforeBindView(divView: DivHostView, resolver: ValueResolver, view: View, div: DivElement) {
            calls += "$name.before"
        }
        override fun bindView(divView: DivHostView, resolver: ValueResolver, view: View, div: DivElement) {
            calls += "$name.bind"
        }
        override fun preprocess(div: DivElement, resolver: ValueResolver) {
            calls += "$name.preprocess"
        }
        override fun unbindView(divView: DivHostView, resolver: ValueResolver, view: View, div: DivElement) {
            calls += "$name.unbind"
        }
    }

    private fun element(vararg extensions: Any) = object : DivElement {
        override fun getExtensions() = extensions.toList()
    }

    /**
     * Sends the four notifications in this order, all with one host, resolver and view: before
     * bind, bind, preprocess and unbind.
     */
    private fun notifyAll(dispatcher: ListenerDispatcher, div: DivElement) {
        val host = object : DivHostView {}
        val resolver = object : ValueResolver {}
        val view = View(RuntimeEnvironment.getApplication())
        dispatcher.notifyBeforeBindView(host, resolver, view, div)
        dispatcher.notifyBindView(host, resolver, view, div)
        dispatcher.notifyPreprocess(div, resolver)
        dispatcher.notifyUnbindView(host, resolver, view, div)
    }

    @Test
    fun onlyMatchingHandlersAreCalledAndOnlyForDivsWithExtensions() {
        val div = element("ext")
        val other = element("ext")
        val bare = element()
        val dispatcher = ListenerDispatcher(arrayListOf(handler("a", div), handler("b", other), handler("c", div)))

        notifyAll(dispatcher, div)
        // Calls are grouped by notification, and within each one they follow the handler list: a,
        // then c, with b skipped.
        assertEquals(
            listOf("a.before", "c.before", "a.bind", "c.bind", "a.preprocess", "c.preprocess", "a.unbind", "c.unbind"),
            calls,
        )
        calls.clear()
        // bare has no extensions and no handler accepts it, so it produces no calls, just as the
        // empty handler list does.
        notifyAll(dispatcher, bare)
        notifyAll(ListenerDispatcher(arrayListOf<ExtensionHandler>()), div)
        assertEquals(emptyList<String>(), calls)
    }
}
