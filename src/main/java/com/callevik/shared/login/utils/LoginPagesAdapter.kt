package com.callevik.shared.login.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.callevik.shared.login.InnerSplitLoginFragment.SplitLoginFragment
import com.callevik.shared.utilities.ScreenBuilder

/**
 * Manages the fragments for ViewPager
 */
class LoginPagesAdapter(
    fragmentManager: FragmentManager,
    private val screenProducer: (SplitLoginFragment.Page) -> ScreenBuilder
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Cache of one fragment per page; an entry that is no longer added is replaced on the next
     * request.
     */
    private val pages: MutableMap<SplitLoginFragment.Page, Fragment> = mutableMapOf()
    /**
     * One ViewPager slot per Page constant, so adding a constant adds a page.
     */
    override fun getCount(): Int = SplitLoginFragment.Page.values().size
    /**
     * Position maps to a Page through Page.from, so position order must match what from expects.
     */
    override fun getItem(position: Int): Fragment = fragmentForPage(SplitLoginFragment.Page.from(position))

    /**
     * Get a fragment for a given Page instance. This will use cached version or create a new one.
     */
    private fun fragmentForPage(tag: SplitLoginFragment.Page): Fragment {
        // A cached fragment that was detached or removed is rebuilt by screenProducer rather than
        // reused.
        if (pages[tag] == null || !pages[tag]!!.isAdded) {
            pages[tag] = screenProducer(tag).createFragment()
        }
        return pages[tag]!!
    }
}
