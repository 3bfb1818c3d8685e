/*
 * Base fragment logic that pages an enum's available entries in a ViewPager2 tied to a TabLayout.
 * Subclasses supply pageClass, from which pagerAdapter builds a new adapter on each read. page
 * must be set before bindViewPager, which opens that entry's ordinal and logs its analytics
 * action; selected tabs log theirs.
 */
package com.callevik.shared.fragments

import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.shared.ui.CommonViewPagerAdapter
import com.callevik.shared.ui.ViewPagerPage
import com.callevik.shared.utilities.logAnalyticsEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Base fragment for screens that page through the [ViewPagerPage] enum [U] in a [ViewPager2].
 */
abstract class CommonViewPagerFragment<T : ViewDataBinding, U>() : CommonFragment<T>() where U : Enum<U>, U : ViewPagerPage {

    /**
     * Lateinit, so reading it before it is set, as bindViewPager does, throws.
     */
    @InstanceState("page")
    lateinit var page: U

    protected abstract val pageClass: Class<U>

    /**
     * Creates a new adapter holding the available pages of [pageClass].
     */
    protected val pagerAdapter get() = CommonViewPagerAdapter(this, pageClass)

    /**
     * Attaches [tabLayout] to [viewPager], titling each tab after its page.
     */
    protected open fun attachTabLayoutMediator(tabLayout: TabLayout, viewPager: ViewPager2) =
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            if (pagerAdapter.availablePages[position].isAvailable) {
                tab.text = pagerAdapter.availablePages[position].title
            }
        }.attach()

    // Protected functions

    protected fun bindViewPager(viewPager: ViewPager2) {
        // Swiping is turned off, so pages change only through code such as the tab layout.
        viewPager.isUserInputEnabled = false
        // Keeps an adapter that is already attached, since pagerAdapter builds a new one on every
        // read.
        if (viewPager.adapter == null) {
            viewPager.adapter = pagerAdapter
        }
        viewPager.currentItem = page.ordinal
        viewPager.offscreenPageLimit = 1
        page.googleAnalyticsAction?.let { logAnalyticsEvent(it) }
    }

    protected open fun addOnTabSelectedListener(tabLayout: TabLayout) =
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                // The tab position indexes the filtered list of available pages, which matches the
                // adapter's item order.
                pagerAdapter.availablePages[tab.position].googleAnalyticsAction?.let { logAnalyticsEvent(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
}
