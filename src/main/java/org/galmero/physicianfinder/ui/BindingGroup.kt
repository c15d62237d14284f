/*
 * Makes a Groupie group that forwards observer registration, item lookup and item count to one
 * BindableItem, which the subclass's factory builds the first time any of these methods runs.
 */
package org.galmero.physicianfinder.ui

import com.xwray.groupie.Group
import com.xwray.groupie.GroupDataObserver
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import androidx.databinding.ViewDataBinding

abstract class BindingGroup : Group {
    /**
     * Lazy, so adapterFactory runs on first use rather than inside this constructor, before
     * subclass properties are initialized; every later call reuses the same delegate.
     */
    private val lazyAdapter : Lazy<BindableItem<ViewDataBinding>> = lazy {
        AdapterCreator.createAdapter(this)
    }
    private val adapter get()  = lazyAdapter.value

    // Supplies the function that builds the group this instance delegates to.
    abstract protected fun adapterFactory() : (BindingGroup) -> BindableItem<ViewDataBinding>

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        adapter.registerGroupDataObserver(groupDataObserver)
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        adapter.unregisterGroupDataObserver(groupDataObserver)
    }

    override fun getItem(position: Int): Item<*> {
        return adapter.getItem(position)
    }

    override fun getItemCount(): Int {
        return adapter.getItemCount()
    }

    private object AdapterCreator {
        /**
         * The factory receives this same group, so the delegate it builds can read the group's
         * state.
         */
        fun createAdapter(me: BindingGroup) : BindableItem<ViewDataBinding> {
            val create = me.adapterFactory()
            return create(me)
        }
    }
}
