/*
 * Hosts an embedded checkout in a two-page pager that cannot be swiped: page 0 holds the checkout
 * and page 1 holds the redirection flow. Each of these child fragments gets a result listener when
 * it is attached. Through it, a new URL moves the pager to page 1, a successful order opens order
 * confirmation after a short delay, and close or cancel runs the same back handling. Back on page
 * 1 returns to page 0. Back on page 0 reports an abandoned cart, reloads the checkout URL and
 * leaves. The nested screenBuilder writes the argument values under the companion keys that the
 * InstanceState fields and OC_PARAMS read.
 */
package com.callevik.attendee.legacy.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.callevik.abandoncart.usecase.ClearAbandonCart
import com.callevik.abandoncart.usecase.NotifyAbandonCart
import com.callevik.abandoncart.usecase.NotifyPurchaseCompleted
import com.callevik.android.features.orderconfirmation.ui.presentation.RebrandingOrderConfirmationFragment
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationParams
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CheckoutEmbeddedMultipleFragmentBinding
import com.callevik.attendee.legacy.checkout.InnerEmbeddedCheckoutFragment.EmbeddedCheckoutFragment
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.integrations.checkout.CheckoutOrderResultListener
import com.callevik.integrations.checkout.model.CheckoutUrl
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.platform.logger.Logger
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Abstract. The nested EmbeddedCheckoutPageViewFragment is the Hilt entry point, and its
 * screenBuilder supplies the keyed values these fields are bound to.
 */
abstract class InnerEmbeddedCheckoutPageViewFragment : CommonFragment<CheckoutEmbeddedMultipleFragmentBinding>() {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var notifyAbandonCart: NotifyAbandonCart

    @Inject
    lateinit var clearAbandonCart: ClearAbandonCart

    @Inject
    lateinit var notifyPurchaseCompleted: NotifyPurchaseCompleted

    /**
     * Used for the back analytics event, the abandoned-cart notification and the checkout page's
     * event id.
     */
    @InstanceState(required = true, value = DESTINATION_EVENT_ID_KEY)
    private lateinit var destinationEventId: String

    @InstanceState(required = true, value = EVENT_TYPE_LABEL)
    private lateinit var eventTypeLabel: String

    @InstanceState(required = true, value = TIKETS_URL)
    private lateinit var ticketsUrl: String

    @InstanceState(required = true, value = SEARCH_PARAMS_KEY)
    private lateinit var promotedSearchParams: PromotedSearchParams

    override fun onBackPressed() {
        // When the binding is null, the error is logged and position 0 is used, so back is handled
        // as leaving the checkout.
        val currentItem = binding?.viewPager?.currentItem ?: run {
            logger.e(
                TAG,
                "Catching a Null in EmbeddedCheckout current Item",
                Exception("EmbeddedCheckout current Item Exception")
            )
            0
        }
        // From the redirection page, back only animates to page 0 and this fragment stays open.
        if (currentItem > 0) {
            binding?.viewPager?.setCurrentItem(0, true)
            logAnalyticsEvent(AnalyticsAction.BACK_BUTTON, AnalyticsLabel.EMBEDDED_CHECKOUT_REDIRECTION.value)
        } else {
            logAnalyticsEvent(AnalyticsAction.BACK_BUTTON, AnalyticsLabel.EMBEDDED_CHECKOUT.value, destinationEventId)
            launch { notifyAbandonCart(destinationEventId) }
            // Reloads page 0 from its stored url, or an empty string when that is null, and shows
            // its loading state. Nothing happens if page 0 has not been created or is not an
            // EmbeddedCheckoutFragment.
            resetUrl()
            super.onBackPressed()
        }
    }

    private fun resetUrl() {
        (binding?.viewPager?.adapter as? TabsPagerManager)?.getCurrentFragment(0)
            ?.let { it as? EmbeddedCheckoutFragment }
            ?.let { checkoutFragment ->
                checkoutFragment.loadUrl(checkoutFragment.url ?: "")
                checkoutFragment.binding?.stateLayout?.showLoadingState()
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutEmbeddedMultipleFragmentBinding {
        // Checkout start is logged each time the binding is created, with the label stored under
        // EVENT_TYPE_LABEL.
        Analytics.logAnalyticsEvent(
            context,
            AnalyticsCategory.CHECKOUT,
            AnalyticsAction.CHECKOUT_START,
            eventTypeLabel
        )

        return CheckoutEmbeddedMultipleFragmentBinding.inflate(inflater, container, false).also { multipleFragmentBinding ->
            with(multipleFragmentBinding.viewPager) {
                adapter = TabsPagerManager()
                // There are only two pages, so a limit of 2 keeps both of them attached while the
                // pager moves between them.
                offscreenPageLimit = 2
                // Swiping is turned off, so the page changes only through the setCurrentItem calls
                // in this class.
                setPagingEnabled(false)
            }
            setActionBarTitle(R.string.checkout_container_activity_title)
        }
    }

    private fun getEmbeddedCheckoutFragment(): Fragment = EmbeddedCheckoutFragment.screenBuilder(
        eventId = destinationEventId,
        singleEventCheckoutOrTicketsUrl = CheckoutUrl(ticketsUrl),
        searchParams = promotedSearchParams
    ).createFragment()

    /**
     * Each attached child of either checkout type gets a new listener that routes to this
     * fragment's handlers. Other children get no listener.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        val orderResultListener = CheckoutOrderResultListener(
            onCloseClicked = ::onBackPressed,
            onNewUrlReceived = ::triggerNewURL,
            onOrderSuccess = ::onOrderSuccess,
            onOrderCancelled = ::onOrderCancelled,
        )
        if (childFragment is EmbeddedCheckoutFragment) {
            childFragment.setOnPageViewEventListener(orderResultListener)
        }
        if (childFragment is EmbeddedCheckoutRedirectionsFragment) {
            childFragment.setOnPageViewEventListener(orderResultListener)
        }
    }

    /**
     * Switches to page 1 first and then gives it the ticket URI and the redirection URI. If page 1
     * is not registered yet, the safe call skips it and the URIs are dropped.
     */
    private fun triggerNewURL(currentTicketUri: String, redirectionUri: String) {
        val viewPagerTabsBinding = binding ?: return
        viewPagerTabsBinding.viewPager.setCurrentItem(1, true)

        with(viewPagerTabsBinding) {
            val currentFragment = (viewPager.adapter as TabsPagerManager)
                .getCurrentFragment(1) as EmbeddedCheckoutRedirectionsFragment?

            currentFragment?.setUrlToReturn(currentTicketUri, redirectionUri)
        }
    }

    private fun onOrderSuccess(destinationEventId: String, orderId: String?) {
        // After 200 ms the confirmation screen replaces the current screen. If the arguments hold
        // FromEventDetail params, orderId is added to them with plus. Otherwise the screen is
        // built from the event id and orderId. requireArguments throws if no arguments are set.
        binding?.viewPager?.postDelayed(
            {
                val screenBuilder: ScreenBuilder =
                    (requireArguments().getSerializable(OC_PARAMS) as? OrderConfirmationParams.FromEventDetail)?.let {
                        val updatedParams = it + orderId
                        RebrandingOrderConfirmationFragment.screenBuilder(updatedParams)
                    } ?: RebrandingOrderConfirmationFragment.screenBuilder(destinationEventId, orderId)

                screenBuilder.replace(requireActivity())
            },
            200,
        )
        // The abandoned cart is always cleared. A completed purchase is reported only when orderId
        // has text; for example, an orderId of "" clears the cart and reports nothing.
        launch {
            clearAbandonCart()

            if (!orderId.isNullOrEmpty()) {
                notifyPurchaseCompleted(orderId, destinationEventId)
            }
        }
    }

    private fun onOrderCancelled(destinationEventId: String) {
        // Posted so it runs after the current message. It then follows onBackPressed, including
        // the page-1 check.
        binding?.viewPager?.post {
            onBackPressed()
        }
    }

    @AndroidEntryPoint(InnerEmbeddedCheckoutPageViewFragment::class)
    class EmbeddedCheckoutPageViewFragment : Hilt_InnerEmbeddedCheckoutPageViewFragment_EmbeddedCheckoutPageViewFragment() {
        companion object {
            /**
             * Stores the four required values under the companion keys. OC_PARAMS is written only
             * when confirmationParams is given; without it, onOrderSuccess uses the event-id
             * builder.
             */
            fun screenBuilder(
                eventDestinationId: String,
                ticketsLabel: AnalyticsLabel,
                url: CheckoutUrl,
                promotedSearchParams: PromotedSearchParams,
                confirmationParams: OrderConfirmationParams? = null,
            ): ScreenBuilder {
                return ScreenBuilder(
                    EmbeddedCheckoutPageViewFragment::class.java
                ).also {
                    with(it) {
                        putExtra(DESTINATION_EVENT_ID_KEY, eventDestinationId)
                        putExtra(EVENT_TYPE_LABEL, ticketsLabel.value)
                        putExtra(TIKETS_URL, url.url)
                        putExtra(SEARCH_PARAMS_KEY, promotedSearchParams)
                        confirmationParams?.let { oc_params -> putExtra(OC_PARAMS, oc_params) }
                        setAnalyticsCategory(AnalyticsCategory.CHECKOUT)
                    }
                }
            }
        }
    }

    inner class TabsPagerManager : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Holds the page fragments created or restored by the adapter, keyed by position, so callers can reach
         * page 0 or page 1 later. getCurrentFragment returns null for a position whose page has
         * not been created yet.
         */
        private val registeredFragments = SparseArrayCompat<Fragment>(2)

        fun getCurrentFragment(item: Int) = registeredFragments.get(item)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super returns the fragment the child manager already holds for this position, or the
            // one from getItem. Either way it is recorded so that getCurrentFragment can find it.
            val fragment = super.instantiateItem(container, position) as Fragment
            registeredFragments.put(position, fragment)
            return fragment
        }

        // Page 0 hosts the checkout, page 1 the redirection flow. instantiateItem stores what this
        // returns, as it does a fragment the manager restored.
        override fun getItem(position: Int): Fragment = when (position) {
            // The checkout page is built from the instance-state values, so those values must be
            // set before the adapter first asks for this page.
            0 -> getEmbeddedCheckoutFragment()
            else -> EmbeddedCheckoutRedirectionsFragment()
        }

        /**
         * Always two pages, matching positions 0 and 1 in getItem.
         */
        override fun getCount() = 2
    }

    /**
     * The keys shared by screenBuilder, the InstanceState fields and the OC_PARAMS lookup in
     * onOrderSuccess. A key changed in one place must be changed in all of them.
     */
    companion object {
        private const val TAG = "EmbeddedCheckoutPageViewFragment"
        private const val TIKETS_URL = "TIKETS_URL"
        private const val DESTINATION_EVENT_ID_KEY = "destinationEvent"
        private const val SEARCH_PARAMS_KEY = "searchParams"
        private const val EVENT_TYPE_LABEL = "eventTypeLabel"
        private const val OC_PARAMS = "oc_params"
    }
}
