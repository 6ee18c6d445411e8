// Stand-in for a layout-engine SDK's extension handler, with the calls ListenerDispatcher makes.
package extensions

import android.view.View
import expressions.ValueResolver
import schema.DivElement
import views.DivHostView

interface ExtensionHandler {
    fun matches(div: DivElement): Boolean
    fun beforeBindView(divView: DivHostView, resolver: ValueResolver, view: View, div: DivElement)
    fun bindView(divView: DivHostView, resolver: ValueResolver, view: View, div: DivElement)
    fun preprocess(div: DivElement, resolver: ValueResolver)
    fun unbindView(divView: DivHostView, resolver: ValueResolver, view: View, div: DivElement)
}
