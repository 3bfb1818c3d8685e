/*
 * A checkout screen with two pages: page 0 holds the embedded checkout fragment, built from saved
 * arguments, and page 1 holds a redirections fragment. Swiping is turned off, so only code moves
 * between the pages. Each child reports back through this fragment once it is attached as the
 * child's page-view listener. Those callbacks switch pages, show the order confirmation or leave
 * the screen. The screenBuilder overloads write extras under the same keys that the @InstanceState
 * fields read back, so a key changed in one place must be changed in both.
 */
package com.callevik.attendee.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.callevik.abandoncart.usecase.ClearAbandonCart
import com.callevik.abandoncart.usecase.NotifyAbandonCart
import com.callevik.attendee.R
import com.callevik.attendee.analytics.GetHeapAnalyticsSessionInfo
import com.callevik.attendee.checkout.utilities.OnPageViewEventListener
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.databinding.CheckoutEmbeddedMultipleFragmentBinding
import com.callevik.attendee.orderConfirmation.InnerOrderConfirmationFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.utilities.InstanceState
import com.callevik.models.destination.DestinationEvent
import com.callevik.platform.logger.Logger
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import javax.inject.Inject

import kotlin.jvm.JvmStatic

abstract class InnerEmbeddedCheckoutPageViewFragment : CommonFragment<CheckoutEmbeddedMultipleFragmentBinding>(), OnPageViewEventListener {
    companion object {
        const val TAG = "EmbeddedCheckoutPageViewFragment"
    }

    /**
     * Restored from the "destinationEvent" extra, which screenBuilder fills with the event's
     * destinationId string, not the event object.
     */
    @InstanceState(required = true, value = "destinationEvent")
    private lateinit var destinationEventId: String

    @InstanceState(required = true, value = "affiliateCode")
    lateinit var affiliateCode: String

    @InstanceState(required = true, value = "urlParameters")
    private var uriParameters: Map<String, String>? = null

    @Inject
    lateinit var logger: Logger

    @InstanceState(required = true, value = "eventTypeLabel")
    private lateinit var eventTypeLabel: String

    @Inject
    lateinit var getHeapAnalyticsSessionInfo: GetHeapAnalyticsSessionInfo

    /**
     * The key must stay spelled exactly as screenBuilder writes it, "TIKETS_URL", or this required
     * value will not be found.
     */
    @InstanceState(required = true, value = "TIKETS_URL")
    private lateinit var ticketsUrl: String

    @Inject lateinit var clearAbandonCart: ClearAbandonCart
    @Inject lateinit var notifyAbandonCart: NotifyAbandonCart

    override fun onBackPressed() {
        // With no binding or pager, this logs the problem and falls back to page 0, so the press
        // leaves the screen.
        val currentItem = binding?.viewPager?.currentItem ?: run {
            logger.e(TAG, "Catching a Null in EmbeddedCheckout current Item", Exception("EmbeddedCheckout current Item Exception"))
            0
        }

        // Steal the back pressed for the fake tabs layout in the checkout screen so just make it
        // go back to the first object at all times
        if (currentItem > 0) {
            binding?.viewPager?.setCurrentItem(0, true)
            logGAEvent(GAAction.BACK_BUTTON, GALabel.EMBEDDED_CHECKOUT_REDIRECTION.value)
        } else {
            logGAEvent(GAAction.BACK_BUTTON, GALabel.EMBEDDED_CHECKOUT.value, destinationEventId)
            // Abandoned-cart notification fires only when the user leaves from page 0; going back
            // from page 1 only returns to checkout.
            notifyAbandonCart(destinationEventId)
            super.onBackPressed()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutEmbeddedMultipleFragmentBinding {
        // The checkout-start event is logged each time the binding is built, not once per
        // purchase.
        Analytics.logGAEvent(context, GACategory.CHECKOUT, GAAction.CHECKOUT_START, eventTypeLabel)
        val fragmentCheckoutBinding = CheckoutEmbeddedMultipleFragmentBinding.inflate(inflater, container, false)

        fragmentCheckoutBinding.viewPager.adapter = TabsPagerManager()
        // There are only two pages, so this keeps both page fragments in place while either one is
        // shown.
        fragmentCheckoutBinding.viewPager.offscreenPageLimit = 2

        // Swiping is disabled; the pages are only switched programmatically.
        fragmentCheckoutBinding.viewPager.setPagingEnabled(false)
        setActionBarTitle(R.string.checkout_container_activity_title)
        return fragmentCheckoutBinding
    }

    /**
     * Reads the lateinit state fields, so it must run only after they are restored;
     * getHeapAnalyticsSessionInfo() is invoked here to fetch the current session info.
     */
    private fun getEmbeddedCheckoutFragment(): CommonFragment<*> {
        return InnerEmbeddedCheckoutFragment.EmbeddedCheckoutFragment.screenBuilder(
                requireContext(),
                destinationEventId,
                ticketsUrl,
                uriParameters,
                affiliateCode,
                getHeapAnalyticsSessionInfo()).createFragment()
    }

    /**
     * Wiring the listener on attach also reaches child fragments that the FragmentManager
     * recreates after a restore, which never go through getItem.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        if (childFragment is InnerEmbeddedCheckoutFragment.EmbeddedCheckoutFragment) {
            childFragment.setOnPageViewEventListener(this)
        }

        if (childFragment is EmbeddedCheckoutRedirectionsFragment) {
            childFragment.setOnPageViewEventListener(this)
        }
    }

    /**
     * Moves to page 1, then hands both URIs to the redirections fragment; if page 1 is not
     * registered yet, nothing is handed over.
     */
    override fun triggerNewURL(currentTicketUri: String, redirectionUri: String) {
        val viewPager = binding?.viewPager ?: return
        viewPager.setCurrentItem(1, true)

        (viewPager.adapter as TabsPagerManager).getCurrentFragment(1)?.let { fragment ->
            val redirectionFagment = fragment as EmbeddedCheckoutRedirectionsFragment?
            redirectionFagment?.setUrlToReturn(currentTicketUri, redirectionUri)
        }
    }

    override fun onOrderSuccess(destinationEventId: String, paypalDelay: Boolean) {
        // Stops here once the fragment is detached, so the confirmation is not started without a
        // context.
        if (context == null) return

        // Replace this screen with the order confirmation after a short delay
        binding?.viewPager?.postDelayed({
            InnerOrderConfirmationFragment.OrderConfirmationFragment.screenBuilder(destinationEventId, paypalDelay)
                    .replace(activity as Context?)
        }, 200)

        clearAbandonCart()
    }

    override fun onOrderCancelled(destinationEventId: String, affCode: AffiliateCode) {
        // The arguments are ignored. Posting runs the back logic after the current call returns.
        // From page 1 it only goes to page 0; from page 0 it sends the abandoned-cart notification
        // and leaves the screen.
        binding?.viewPager?.post{
            onBackPressed()
        }
    }

    override fun backToCheckout() {
        binding?.viewPager?.setCurrentItem(0, true)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed, and the
     * other page's fragment stays started.
     */
    inner class TabsPagerManager : FragmentPagerAdapter(childFragmentManager,
                            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * keep track of the fragment that are created dynamically
         */
        val registeredFragments = SparseArrayCompat<CommonFragment<*>>(2)

        /**
         * Returns null for a position that has not been created or restored yet.
         */
        fun getCurrentFragment(item: Int): Fragment? {
            return registeredFragments.get(item)
        }

        /**
         * Position 0 gets the checkout fragment and any other position gets the redirections
         * fragment; it is recorded before being returned.
         */
        override fun getItem(i: Int): Fragment {
            registeredFragments.put(i, if (i == 0) getEmbeddedCheckoutFragment() else EmbeddedCheckoutRedirectionsFragment())
            return registeredFragments.get(i)!!
        }

        override fun getCount(): Int {
            return 2
        }

        /**
         * Fragments restored by the FragmentManager skip getItem, so registering here keeps the
         * map filled after recreation.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            (fragment as? CommonFragment<*>)?.let { registeredFragments.put(position, it) }
            return fragment
        }
    }

    /**
     * The concrete subclass that Hilt injects and that both screenBuilder overloads build.
     */
    @AndroidEntryPoint
    class EmbeddedCheckoutPageViewFragment : InnerEmbeddedCheckoutPageViewFragment() {
        companion object {
            @JvmStatic
            fun screenBuilder(event: DestinationEvent, uriParams: Map<String, String>, affCode: String): ScreenBuilder {
                val screenBuilder = ScreenBuilder(EmbeddedCheckoutPageViewFragment::class.java)
                screenBuilder.putExtra("affiliateCode", affCode)
                screenBuilder.putExtra("destinationEvent", event.destinationId)
                screenBuilder.putExtra("eventTypeLabel", GALabel.getTicketGALabel(event.isOnlineEvent, event.isTicketAvilabilityFree).value)
                screenBuilder.putExtra("urlParameters", uriParams as Serializable)
                screenBuilder.putExtra("TIKETS_URL", event.ticketsUrl)
                screenBuilder.setGaCategory(GACategory.CHECKOUT)
                return screenBuilder
            }

            /**
             * Writes the same extras as the overload above, but from separate values, for callers
             * that have no DestinationEvent.
             */
            @JvmStatic
            fun screenBuilder(eventDestinationId: String,
                              isOnlineEvent: Boolean,
                              isTicketAvailabilityFree: Boolean,
                              ticketsUrl: String,
                              affCode: String,
                              uriParams: Map<String, String>): ScreenBuilder {
                val screenBuilder = ScreenBuilder(EmbeddedCheckoutPageViewFragment::class.java)
                screenBuilder.putExtra("affiliateCode", affCode)
                screenBuilder.putExtra("destinationEvent", eventDestinationId)
                screenBuilder.putExtra("eventTypeLabel", GALabel.getTicketGALabel(isOnlineEvent, isTicketAvailabilityFree).value)
                screenBuilder.putExtra("urlParameters", uriParams as Serializable)
                screenBuilder.putExtra("TIKETS_URL", ticketsUrl)
                screenBuilder.setGaCategory(GACategory.CHECKOUT)
                return screenBuilder
            }
        }
    }
}
