package org.galmero.physicianfinder.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.ui.bindingadapters.setEnabledFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_PhysicianFinder)
    )

    @Test
    fun filterScreenLayoutGivesItsBindingEveryView() {
        val root = inflater.inflate(R.layout.fragment_filter_selection, null)
        val binding = FragmentFilterSelectionBindingImpl(null, root)

        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.filter_recycler), binding.filterRecycler)
        assertSame(root.findViewById<View>(R.id.filter_search_view), binding.filterSearchView)
        assertSame(root.findViewById<View>(R.id.close_filter_fragment_btn), binding.closeFilterFragmentBtn)
        // The binding clears the layout's binding tags once it holds the views.
        assertEquals(null, binding.resetFiltersTextView.tag)
    }

    @Test
    fun disabledButtonIsOutlinedAndNotClickable() {
        val button = MaterialButton(inflater.context)
        button.setEnabledFlag(false)
        assertFalse(button.isClickable)
        assertEquals(2, button.strokeWidth)

        button.setEnabledFlag(true)
        assertTrue(button.isClickable)
        assertEquals(inflater.context.getColor(R.color.text_color_static_white), button.currentTextColor)
    }
}
