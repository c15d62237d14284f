/*
 * Builds ViewPager2 pages and their TabLayout titles from one position-keyed map that subclasses
 * supply. createFragment instantiates each page class reflectively and attaches createArguments.
 */
package org.galmero.physicianfinder.ui.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

abstract class TabPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    abstract val fragmentEntries: Map<Int, Pair<Class<out Fragment>, UiText>>

    override fun createFragment(position: Int): Fragment {
        val entry = fragmentEntries[position]

        checkNotNull(entry) { "No fragment defined for position: $position" }

        // The page class needs a no-argument constructor, or getDeclaredConstructor throws.
        return entry.first.getDeclaredConstructor().newInstance().apply {
            arguments = createArguments(position)
        }
    }

    /**
     * Keys must run from 0 to size-1, or a position with no entry fails the check in
     * createFragment.
     */
    override fun getItemCount() = fragmentEntries.size

    /**
     * The mediator is returned unattached, so the caller must call attach() on it.
     */
    fun attachTo(tabs: TabLayout, pager: ViewPager2): TabLayoutMediator {
        return TabLayoutMediator(tabs, pager) { tab, position ->
            val entry = fragmentEntries[position]

            val title = checkNotNull(entry?.second) { "No title defined for position: $position" }

            tab.text = title.resolve(pager.context)
        }
    }

    open fun createArguments(position: Int): Bundle? = null
}
