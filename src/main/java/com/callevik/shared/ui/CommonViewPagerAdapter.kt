package com.callevik.shared.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callevik.shared.fragments.CommonFragment

/**
 * [pages]'s enums implement [ViewPagerPage] to access their titles and [Fragment]s to tab
 * pages in the [ViewPager2]
 */
class CommonViewPagerAdapter<T>(
    fragment: CommonFragment<*>,
    private val pages: Class<T>
) : FragmentStateAdapter(
    fragment
) where T : Enum<T>, T : ViewPagerPage {

    /**
     * Adapter positions index this filtered list, not the enum's ordinals.
     */
    val availablePages: List<T> = pages.enumConstants.filter { it.isAvailable }

    override fun getItemCount() = availablePages.size
    override fun createFragment(position: Int) = availablePages[position].fragment
}
