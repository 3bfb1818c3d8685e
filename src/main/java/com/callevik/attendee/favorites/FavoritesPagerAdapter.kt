/*
 * Serves a fixed, prebuilt list of fragments to ViewPager2, so the page count and the order of
 * pages come straight from that list.
 */
package com.callevik.attendee.favorites

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callevik.shared.fragments.CommonFragment

class FavoritesPagerAdapter constructor(
    fragment: CommonFragment<*>,
    private val fragmentList: List<CommonFragment<*>>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]
}
