/*
 * Fans view-binding lifecycle calls out to extension handlers. Each notify method first asks
 * hasExtensions, then calls its hook on every handler, in list order, whose matches(div) is true.
 * The single listeners field is cast to ArrayList<ExtensionHandler> by the notify methods and to
 * InstanceHolder by get(), so an instance can serve only one of those roles.
 */
package app.util

import android.view.View

import checks.NullChecks

import expressions.ValueResolver

import extensions.ExtensionHandler

import inject.InstanceSource

import model.InstanceHolder

import schema.DivElement

import views.DivHostView

/**
 * With the default argument, listeners is null, so a notify call avoids the list cast only for
 * elements without extensions.
 */
class ListenerDispatcher @JvmOverloads constructor(listeners: Any? = null) : InstanceSource {
    var listeners: Any? = null

    init {
        this.listeners = listeners
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyBeforeBindView(divView: DivHostView, resolver: ValueResolver, view: View, div: DivElement) {
        if (hasExtensions(div)) {
            for (listener in listeners as ArrayList<ExtensionHandler>) {
                if (listener.matches(div)) {
                    listener.beforeBindView(divView, resolver, view, div)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyBindView(divView: DivHostView, resolver: ValueResolver, view: View, div: DivElement) {
        if (hasExtensions(div)) {
            for (listener in listeners as ArrayList<ExtensionHandler>) {
                if (listener.matches(div)) {
                    listener.bindView(divView, resolver, view, div)
                }
            }
        }
    }

    fun hasExtensions(div: DivElement): Boolean {
        val extensions = div.getExtensions()
        // The extension checks short-circuit first, so listeners is cast only when div has
        // extensions. An element with null or empty extensions returns false even if listeners is
        // not a list.
        return !(extensions == null || extensions.isEmpty() || (listeners as ArrayList<*>).isEmpty())
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyPreprocess(div: DivElement, resolver: ValueResolver) {
        if (hasExtensions(div)) {
            for (listener in listeners as ArrayList<ExtensionHandler>) {
                if (listener.matches(div)) {
                    listener.preprocess(div, resolver)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyUnbindView(divView: DivHostView, resolver: ValueResolver, view: View, div: DivElement) {
        if (hasExtensions(div)) {
            for (listener in listeners as ArrayList<ExtensionHandler>) {
                if (listener.matches(div)) {
                    listener.unbindView(divView, resolver, view, div)
                }
            }
        }
    }

    override fun get(): Any? {
        val value = (listeners as InstanceHolder).instance
        NullChecks.checkNotNull(value)
        return value
    }
}
