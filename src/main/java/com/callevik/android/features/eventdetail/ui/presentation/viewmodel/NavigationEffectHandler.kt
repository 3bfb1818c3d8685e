/*
 * Turns event-detail navigation effects into screen changes, and keeps an embedded checkout
 * fragment loaded but hidden so that a ticket purchase can show it at once. handle sends each
 * effect to its target. PreLoadCheckout and PurchaseTicketsPressed also store their LoadCheckout
 * in loadCheckout, which preloadCheckout later reads to build the fragment. The checkout fragment
 * sits in the host fragment's parentFragmentManager under one tag, inside the
 * checkout_preloader_container view. That view stays invisible while preloading, and showCheckout
 * makes it visible. Both fragment paths catch IllegalArgumentException and only report it to
 * Develytics.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.di.EventDetailOrganizerBookmarks
import com.callevik.android.features.eventdetail.domain.analytics.affiliateCodeEventListing
import com.callevik.android.features.eventdetail.domain.di.ShareEvent
import com.callevik.android.features.eventdetail.domain.model.CheckoutFlow
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer
import com.callevik.android.features.eventdetail.ui.presentation.navigation.ExternalNavigation
import com.callevik.android.language.core.feature.Feature
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.network.utilities.transport.addQueryParamsToUrl
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.platform.logger.Logger
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.extensions.extractUriParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The one tag by which the preloaded checkout is found, replaced and shown; showCheckout also uses
 * it as the back stack entry name.
 */
private const val CHECKOUT_PRELOAD_FRAGMENT_TAG = "CHECKOUT_PRELOAD_FRAGMENT_TAG"

internal class NavigationEffectHandler @AssistedInject constructor(
    private val externalNavigation: ExternalNavigation,
    private val organizerBookmarks: EventDetailOrganizerBookmarks,
    private val shareEvent: ShareEvent,
    private val setAffiliateCode: SetAffiliateCode,
    private val logger: Logger,
    @Assisted private val eventId: String,
    @Assisted("utms") private val utms: Map<String, String>,
    @Assisted("deeplinkParams") private val deeplinkParams: Map<String, String>,
    @Assisted private val analyticsCategory: AnalyticsCategory,
    private val embeddedCheckoutFragmentState: EmbeddedCheckoutFragmentState,
    private val develytics: Develytics
) {
    /**
     * The most recent checkout request handed over by an effect. It stays null until a
     * PreLoadCheckout or PurchaseTicketsPressed effect arrives, so until then preloadCheckout does
     * nothing.
     */
    private var loadCheckout: LoadCheckout? = null

    @AssistedFactory
    interface Factory {
        fun create(
            eventId: String,
            @Assisted("utms") utms: Map<String, String>,
            @Assisted("deeplinkParams") deeplinkParams: Map<String, String>,
            analyticsCategory: AnalyticsCategory
        ): NavigationEffectHandler
    }

    /**
     * Builds a new checkout fragment from loadCheckout on each call and leaves it hidden under the
     * tag. If resetCache is false and a fragment already exists, one transaction swaps it for the
     * new one. Otherwise any old fragment is removed first and the new one is added. In every path
     * the container ends up INVISIBLE.
     */
    fun preloadCheckout(
        fragment: Fragment,
        resetCache: Boolean = false
    ) {
        // An IllegalArgumentException anywhere in the block is logged and swallowed, so preloading
        // cannot crash the screen through that exception type.
        try {
            loadCheckout?.let {
                val fm = fragment.parentFragmentManager
                val existingCheckout = fm.findFragmentByTag(
                    CHECKOUT_PRELOAD_FRAGMENT_TAG
                )
                // The fragment is created before the branch is chosen, so each call replaces the
                // checkout, even when one is already loaded.
                val newCheckoutFragment = createCheckoutFragment(it)
                /**
                 * We just recreate the checkout fragment if reset cache has just been triggered, so
                 * it is not reused anymore
                 */
                val currentCheckout = if (resetCache) {
                    null
                } else {
                    existingCheckout
                }
                if (currentCheckout != null) {
                    logger.d(
                        Feature.CheckoutPreload.name,
                        "Replace preloaded checkout $currentCheckout to $newCheckoutFragment"
                    )
                    develytics.logAction(
                        DevelopmentAction(
                            Feature.CheckoutPreload.name,
                            "Replace preloaded checkout $currentCheckout to $newCheckoutFragment"
                        )
                    )
                    // Remove and add share one transaction, so the tag moves from the old fragment
                    // to the new one in a single step.
                    fm.beginTransaction().apply {
                        remove(currentCheckout)
                        add(
                            R.id.checkout_preloader_container,
                            newCheckoutFragment,
                            CHECKOUT_PRELOAD_FRAGMENT_TAG
                        )
                    }.commitAllowingStateLoss()
                    findCheckoutViewById(fragment)?.visibility =
                        View.INVISIBLE
                } else {
                    logger.d(
                        Feature.CheckoutPreload.name,
                        "Add new checkout $newCheckoutFragment with reset cache $resetCache"
                    )
                    develytics.logAction(
                        DevelopmentAction(
                            Feature.CheckoutPreload.name,
                            "Add new checkout $newCheckoutFragment with reset cache $resetCache"
                        )
                    )
                    // When resetCache forced this branch, the old fragment is removed in its own
                    // transaction, committed before the add so that it runs first. This keeps two
                    // fragments from holding the same tag.
                    existingCheckout?.let { stale ->
                        fm.beginTransaction().remove(stale).commitAllowingStateLoss()
                    }
                    addCheckoutFragment(fm, newCheckoutFragment)
                }
                logger.d(
                    Feature.CheckoutPreload.name,
                    "Invisible checkout $newCheckoutFragment"
                )
                develytics.logAction(
                    DevelopmentAction(
                        Feature.CheckoutPreload.name,
                        "Invisible checkout $newCheckoutFragment"
                    )
                )
                // The container is hidden whichever branch ran, so the checkout loads off-screen
                // until showCheckout reveals it.
                findCheckoutViewById(fragment)?.visibility =
                    View.INVISIBLE
            }
        } catch (ex: IllegalArgumentException) {
            // Only a Develytics action is recorded, with the fragment and the resetCache value.
            // The checkout is left in whatever state the failed step produced.
            develytics.logAction(
                DevelopmentAction(
                    Feature.CheckoutPreload.name,
                    "IllegalArgumentException: ${ex.message} from " +
                            "event detail $fragment with resetcache=$resetCache. This is happening " +
                            "in preloadCheckout method."
                )
            )
        }
    }

    /**
     * Maps the stored request onto an embedded checkout destination. It adds this screen's utms
     * and deeplinkParams. A null promoCode becomes an empty string, and eventId, summary and name
     * are packed into PromotedSearchParams.
     */
    private fun createCheckoutFragment(it: LoadCheckout): Fragment =
        externalNavigation.toEmbeddedCheckout(
            eventDestinationId = it.eventDestinationId,
            label = it.label,
            ticketsUrl = it.ticketsUrl,
            utms = utms,
            deeplinkParams = deeplinkParams,
            promoCode = it.promoCode.orEmpty(),
            promotedSearchParams = PromotedSearchParams(
                eventId = it.eventId,
                summary = it.summary,
                name = it.name
            ),
            confirmationParams = it.confirmationParams
        ).createFragment()

    /**
     * Adds the fragment to the preloader container under the shared tag. commitAllowingStateLoss
     * lets this run after the host's state is saved, but the change may then be missing after a
     * restore.
     */
    private fun addCheckoutFragment(
        fm: FragmentManager,
        newCheckoutFragment: Fragment
    ) {
        fm.beginTransaction().add(
            R.id.checkout_preloader_container,
            newCheckoutFragment,
            CHECKOUT_PRELOAD_FRAGMENT_TAG
        ).commitAllowingStateLoss()
    }

    /**
     * Sends one effect to its action. Most branches forward to externalNavigation together with
     * the screen's eventId or analyticsCategory. The checkout branches also update loadCheckout
     * first.
     */
    fun handle(
        fragment: Fragment,
        effect: EventDetailNavigationEffects
    ) {
        when (effect) {
            is EventDetailEffects.BackPressed -> fragment.requireActivity().apply {
                onBackPressedDispatcher.onBackPressed()
            }
            is EventDetailEffects.PreLoadCheckout -> {
                // Stored before the call because preloadCheckout reads the field and takes no
                // request argument.
                loadCheckout = effect.loadCheckout
                logger.d(
                    Feature.CheckoutPreload.name,
                    "Preloading tickets URL: ${this.loadCheckout?.ticketsUrl} "
                )
                preloadCheckout(fragment)
            }
            is EventDetailEffects.PurchaseTicketsPressed -> {
                // Stored here as well, so a later preloadCheckout call (for example with
                // resetCache) rebuilds the checkout for this same purchase.
                loadCheckout = effect.loadCheckout
                val checkoutFlow = effect.loadCheckout.checkoutFlow
                // Only WIDGET opens the embedded checkout inside the app. Every other flow opens
                // ticketsUrl as an external checkout.
                when (checkoutFlow) {
                    CheckoutFlow.WIDGET -> showCheckout(fragment, effect.loadCheckout)
                    else -> externalNavigation.toExternalCheckout(
                        loadCheckout!!.ticketsUrl
                    )
                }
            }
            is EventDetailEffects.OpenReportEventView -> externalNavigation.toReportEvent(
                eventId = eventId,
                eventName = effect.eventName,
                eventUrl = effect.eventUrl,
                eventCountry = effect.eventCountry,
                analyticsCategory = analyticsCategory
            )
            is EventDetailEffects.OpenLineupListScreen -> externalNavigation.toLineupListScreen(
                eventId = eventId,
                performers = effect.performers,
                kind = effect.kind
            )
            is EventDetailEffects.OpenArtistDetailScreen -> externalNavigation.toArtistDetailScreen(
                eventId = eventId,
                performer = effect.performer
            )
            is EventDetailEffects.FollowPressed -> navigateToFollowOrganizer(
                lifecycleScope = fragment.lifecycleScope,
                user = effect.user
            )
            is EventDetailEffects.OnOrganizerPressed -> navigateToOrganizer(
                organizerId = effect.organizerId,
                type = effect.type
            )
            is EventDetailEffects.OpenContactOrganizerView -> externalNavigation.toContactOrganizer(
                eventId = eventId,
                organizerId = effect.organizerId,
                analyticsCategory = analyticsCategory
            )
            is EventDetailEffects.LocationTransportPressed -> externalNavigation.toLocationDirections(
                latitude = effect.latitude,
                longitude = effect.longitude,
                transport = effect.transport
            )
            is EventDetailEffects.OnMoreLikeThisEventClicked -> {
                // The event-listing affiliate code is set before the related event is opened.
                fun navigate() {
                    setAffiliateCode(affiliateCodeEventListing)
                    externalNavigation.toRelatedEvent(eventId = effect.eventId)
                }
                navigate()
            }
            is EventDetailEffects.OnProtectedEventOpened -> {
                // Opens the protected event with its URL extended by the parameters taken from
                // this fragment's arguments, then closes the current screen. The cast requires the
                // host activity to be a SimpleWrapperActivity and throws ClassCastException
                // otherwise.
                fun navigate() {
                    externalNavigation.toProtectedEvent(
                        id = eventId,
                        url = effect.url.addQueryParamsToUrl(fragment.arguments.extractUriParams())
                    )
                    (fragment.requireActivity() as SimpleWrapperActivity).goBack()
                }
                navigate()
            }
            is EventDetailEffects.OpenShareSheet -> shareEvent(effect.shareableEvent)
            is EventDetailEffects.OnOnlineEventClicked -> effect.url?.let { externalNavigation.toExternalCheckout(it) }
            is EventDetailEffects.GoToSimilarEvents -> navigateToSimilarEvents()
            is EventDetailEffects.FindFriendsClicked -> navigateToSocialOnboarding()
            is EventDetailEffects.HowItWorksClicked -> navigateToHowItWorks()
            is EventDetailEffects.UpdateBookmarks -> externalNavigation.updateBookmarksActivity(
                event = effect.event,
                status = effect.status
            )
            is EventDetailEffects.OpenLogin -> navigateToLogin(
                effect.forceSocialOnboarding,
                effect.enableOnboardingAfterLogin
            )
            is EventDetailEffects.RegisterInSocialGraphAndConnect -> navigateToSocialGraphRegistration()
            is EventDetailEffects.OpenFindFriends -> navigateToFindFriends()
            is EventDetailEffects.OpenLoginToConnectWithSharingUser -> navigateToLogin(
                forceSocialOnboarding = false,
                enableOnboardingAfterLogin = false
            )
        }
    }

    /**
     * The organizer type is passed on as its value.
     */
    private fun navigateToOrganizer(organizerId: String, type: Organizer.Type) {
        externalNavigation.toOrganizerScreen(organizerId, type.value)
    }

    /**
     * Runs in the fragment's lifecycleScope and waits until the lifecycle is at least CREATED, so
     * it is cancelled along with the fragment. bookmarked is the inverse of the current state.
     * Example: a user with bookmark=true is sent as false, which removes the follow.
     */
    private fun navigateToFollowOrganizer(lifecycleScope: LifecycleCoroutineScope, user: FollowableOrganizer) = lifecycleScope.launchWhenCreated {
        organizerBookmarks.updateOrganizerToBookmarks(
            organizerId = user.profileId,
            name = user.name,
            category = user.category,
            bookmarked = !user.bookmark
        )
    }

    private fun navigateToSimilarEvents() = externalNavigation.toSimilarEvents()

    private fun navigateToSocialOnboarding() = externalNavigation.toSocialGraphOnboarding()

    private fun navigateToFindFriends() = externalNavigation.toFindFriends()

    private fun navigateToHowItWorks() = externalNavigation.toSocialGraphHowItWorks()

    private fun navigateToLogin(
        forceSocialOnboarding: Boolean,
        enableOnboardingAfterLogin: Boolean
    ) = externalNavigation.toLogin(
        forceSocialOnboarding = forceSocialOnboarding,
        enableOnboardingAfterLogin = enableOnboardingAfterLogin
    )

    private fun navigateToSocialGraphRegistration() = externalNavigation.toSocialGraphRegistration()

    /**
     * Prefers the tagged preloaded fragment. It shows that fragment in a transaction added to the
     * back stack under the tag, so popping the back stack reverses the show. If no fragment is
     * tagged, it builds one from the given request and adds it without a back stack entry. Either
     * way the container becomes VISIBLE, and a preload hit or miss is then logged.
     */
    private fun showCheckout(fragment: Fragment, loadCheckout: LoadCheckout) {
        try {
            // Try to use the preloaded fragment to show the checkout
            val fm = fragment.parentFragmentManager
            val newFragment = fm.findFragmentByTag(CHECKOUT_PRELOAD_FRAGMENT_TAG)
            if (newFragment != null) {
                logger.d(Feature.CheckoutPreload.name, "Show preloaded checkout $newFragment")
                develytics.logAction(
                    DevelopmentAction(
                        Feature.CheckoutPreload.name,
                        "Show existing checkout $newFragment"
                    )
                )
                fm.beginTransaction().apply {
                    addToBackStack(CHECKOUT_PRELOAD_FRAGMENT_TAG)
                    show(newFragment)
                }.commitAllowingStateLoss()
            } else {
                val newCheckoutFragment = createCheckoutFragment(loadCheckout)
                logger.d(Feature.CheckoutPreload.name, "Show new checkout $newCheckoutFragment")
                develytics.logAction(
                    DevelopmentAction(
                        Feature.CheckoutPreload.name,
                        "Show checkout $newCheckoutFragment"
                    )
                )
                addCheckoutFragment(fm, newCheckoutFragment)
            }
            findCheckoutViewById(fragment)?.visibility = View.VISIBLE

            // If the embedded checkout still reports a loading state when it is shown, this counts
            // as preload.miss. Otherwise it counts as preload.hit. A newly added fragment is
            // judged by the same flag.
            if (embeddedCheckoutFragmentState.isLoadingState) {
                develytics.logAction(
                    DevelopmentAction(
                        Feature.Checkout.name,
                        "preload.miss"
                    )
                )
            } else {
                develytics.logAction(
                    DevelopmentAction(
                        Feature.Checkout.name,
                        "preload.hit"
                    )
                )
            }
        } catch (ex: IllegalArgumentException) {
            // As in preloadCheckout, the exception is only logged, and the container may already
            // have been made visible.
            develytics.logAction(
                DevelopmentAction(
                    Feature.CheckoutPreload.name,
                    "IllegalArgumentException: ${ex.message} from " +
                            "event detail $fragment. This is happening in showCheckout method."
                )
            )
        }
    }

    /**
     * Returns null when the fragment has no view, for example before its view is created or after
     * it is destroyed. Callers use ?., so the visibility change is then skipped.
     */
    private fun findCheckoutViewById(fragment: Fragment): View? = fragment.view?.findViewById<View>(
        R.id.checkout_preloader_container
    )
}
