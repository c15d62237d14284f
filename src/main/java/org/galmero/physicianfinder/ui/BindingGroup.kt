package org.galmero.physicianfinder.ui

import com.xwray.groupie.c
import com.xwray.groupie.e
import com.xwray.groupie.h
import com.xwray.groupie.viewbinding.a
import androidx.databinding.p

abstract class BindingGroup : c {
    /**
     * Built on first use, not during construction, so the subclass's adapterFactory runs after its
     * own fields are set; the synchronized lazy creates one delegate shared by every override.
     */
    private val lazyAdapter : Lazy<a<p>> = lazy {
        AdapterCreator.createAdapter(this)
    }
    private val adapter get()  = lazyAdapter.value

    // Supplies the function that builds the group this instance delegates to.
    abstract protected fun adapterFactory() : (BindingGroup) -> a<p>

    override fun b(groupDataObserver: e) {
        adapter.b(groupDataObserver)
    }

    override fun d(groupDataObserver: e) {
        adapter.d(groupDataObserver)
    }

    override fun getItem(position: Int): h<*> {
        return adapter.getItem(position)
    }

    override fun getItemCount(): Int {
        return adapter.getItemCount()
    }

    private object AdapterCreator {
        fun createAdapter(me: BindingGroup) : a<p> {
            val create = me.adapterFactory()
            return create(me)
        }
    }
}
