/*
 * Wraps a BindingGroup view model as a Groupie list item that binds through a data-binding layout.
 * Items match by view model. The bind step finds the binding's generated view model setter by
 * reflection, calls it, and applies the bindings at once. An optional lifecycle owner is attached
 * first.
 */
package org.galmero.physicianfinder.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.reflect.full.cast
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf
import timber.log.Timber
import org.galmero.physicianfinder.ui.util.getResourceName

class ViewModelItem<T : BindingGroup>(private val viewModel: T, private val _layout: Int, private val lifecycleOwner: LifecycleOwner? = null) : BindableItem<ViewDataBinding>() {
    override fun initializeViewBinding(view: View): ViewDataBinding {
        // Throws if the inflated view was not built from a data-binding layout.
        return DataBindingUtil.bind<ViewDataBinding>(view)!!
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Item<*>) isSameAs(other) else super.equals(other)
    }

    override fun hashCode(): Int {
        var result = viewModel.hashCode()
        result = 31 * result + _layout
        return result
    }

    override fun getLayout(): Int {
        return _layout
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (super.isSameAs(other)) {
            true
        } else if (other.javaClass == ViewModelItem::class.java) {
            // Two items of this class count as the same when their view models are equal, whatever
            // their layouts.
            ViewModelItem::class.cast(other).viewModel == viewModel
        } else false
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        if (lifecycleOwner != null) {
            // Lets lifecycle-aware observables used in the layout update the views.
            viewBinding.setLifecycleOwner(lifecycleOwner)
        }
        // Find the generated binding setter that accepts this view model
        val viewModelMethod = viewBinding::class.members.filter { it.name == "setViewModel" || it.name == "setDbViewModel" }.filter {
            it.parameters.size == 2 && it.parameters[0].type.isSubtypeOf(viewBinding::class.createType()) && viewModel::class.createType().isSubtypeOf(it.parameters[1].type)
        }
        // With zero or several matches, the error is logged and nothing is bound.
        if (viewModelMethod.size == 1) {
            viewModelMethod.single().call(viewBinding, viewModel)
            // Applies the new values immediately instead of on the next frame.
            viewBinding.executePendingBindings()
        } else {
            Timber.e("Expected ${viewBinding::class.simpleName} to have exactly one member function setViewModel OR setDbViewModel - ensure that the ${_layout.getResourceName(viewBinding.root.resources)} xml layout databinding data variable entry is named viewModel or dbViewModel")
        }
    }
}
