/*
 * Gives ViewPager2 a fixed list of prebuilt fragments: the page count is the list size, and each
 * position returns the fragment at that index.
 */
package com.callevik.attendee.legacy.favorites

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callevik.shared.fragments.CommonFragment

class FavoritesPagerAdapter(
    fragment: CommonFragment<*>,
    private val fragmentList: List<CommonFragment<*>>
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
