/*
 * Shows the user's creator credits grouped by the organization that issued them, first from the
 * local Room cache and then from the network. onCreate reads cached credits and organizations into
 * the two lists. onResume draws them when either has entries and starts loadCredits in every case.
 * loadCredits pages through the credits service, keeps nonzero balances, fetches each distinct
 * organization, stores both in Room and calls render. render builds adapter rows or falls back to
 * the empty state, and a connection failure offers a retry through reload.
 */
package com.callevik.attendee.legacy.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.CreditsCreatorCreditsFragmentBinding
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.credits.holders.CreatorCreditsOrganizationHeaderHeaderRow
import com.callevik.attendee.legacy.credits.holders.CreatorCreditsOrganizationRow
import com.callevik.attendee.legacy.credits.holders.MessageCreditRow
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.models.credits.UserVirtualIncentives
import com.callevik.legacy.models.organization.Organization
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.networking.getAllPagesSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.ScreenBuilder

class CreatorCreditsFragment : CommonFragment<CreditsCreatorCreditsFragmentBinding>() {

    /**
     * Read from Room in onCreate, then replaced in loadCredits by only the credits whose balance
     * is not zero; render reads it.
     */
    var credits: List<UserVirtualIncentives>? = null
    /**
     * After a network load it holds one organization per distinct organizationId among the kept
     * credits, in first-seen order.
     */
    var organizations: List<Organization>? = null
    private var adapter = CommonAdapter()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CreditsCreatorCreditsFragmentBinding {
        val binding = CreditsCreatorCreditsFragmentBinding.inflate(inflater, container, false)
        // With no context, the binding is returned before the toolbar, title, adapter and refresh
        // listener are attached.
        val context = context ?: return binding

        setToolbar(binding.header.binding.toolbar)
        binding.header.title = context.resources.getString(R.string.creator_credits_menu_label)

        binding.recyclerview.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.REFRESH_CREDITS)
            loadCredits()
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        credits = AttendeeRoom.instance.userVirtualIncentivesDao.allCredits()
        organizations = AttendeeRoom.instance.organizationDao.allOrganizations()
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("Credits")
    }

    override fun onResume() {
        super.onResume()
        // Cached data is drawn first when either list has entries, so the screen shows content
        // while the network refresh runs.
        if (credits.isNullOrEmpty() && organizations.isNullOrEmpty()) {
            loadCredits()
        } else {
            render()
            loadCredits()
        }
    }

    override fun onBackPressed() {
        Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.BACK_BUTTON)
        super.onBackPressed()
    }

    override fun onUpPressed() {
        Analytics.logAnalyticsEvent(context, analyticsCategory, AnalyticsAction.BACK)
        super.onUpPressed()
    }

    fun render() {
        val binding = binding ?: return

        // Insertion order is kept, so organization rows appear in the same order as the
        // organizations list.
        val organizationsMap = LinkedHashMap<Organization, List<UserVirtualIncentives>>()
        val adapterList = mutableListOf<BaseRow>()

        // No credits means the empty state is shown and nothing else is drawn.
        val creditsSafe = credits.nullIfNullOrEmpty() ?: return showEmptyState()

        organizations.nullIfNullOrEmpty()?.let { organizationsSafe ->
            organizationsSafe.forEach { organization ->
                organizationsMap += organization to creditsSafe.filter { organization.id == it.organizationId }
            }
        } ?: showEmptyState().also { return }

        // Clearing first keeps repeated renders, from onResume and from refresh, from stacking
        // duplicate rows.
        adapter.clear()

        // Rows are one message row, then a header row and a credits row for each organization.
        adapterList.add(MessageCreditRow())

        organizationsMap.forEach {
            adapterList.add(CreatorCreditsOrganizationHeaderHeaderRow(it.key))
            adapterList.add(CreatorCreditsOrganizationRow(analyticsCategory, it.key, it.value))
        }

        adapter.addAll(adapterList)

        // Stops the spinner started by pull-to-refresh.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.stateLayout.showContentState()
        logAnalyticsEvent(AnalyticsAction.CREDITS_LOADED, "Qty: ${creditsSafe.size}")
    }

    private fun loadCredits() = launch {
        // The binding is checked only once, before any network call starts.
        val binding = binding ?: return@launch

        val organizationsIds = mutableListOf<String>()
        binding.stateLayout.showLoadingState()
        try {
            // The lambda gets the page value as it and sends the user's current date-time with
            // every request.
            val allCredits = getAllPagesSuspending {
                AttendeeComponent.component.getUserVirtualIncentivesService()
                        .getUserVirtualIncentives(it, DestinationFormatUtils.currentUserDateTimeISO8601())
            }
            // Only credits with a balance are shown, but all of them are stored
            credits = allCredits.filter { !it.balance.isZero() }
            // The full list, zero balances included, is written to Room; only the filtered list is
            // shown.
            AttendeeRoom.instance.userVirtualIncentivesDao.insert(allCredits)

            credits?.let { creditsSafe ->
                organizationsIds.addAll(creditsSafe.map { it.organizationId }.distinct())
            }

            organizations = organizationsIds.nullIfNullOrEmpty()?.let { idsSafe ->
                idsSafe.map {
                    // One request per organization id, made one after another inside the
                    // coroutine.
                    AttendeeComponent.component.organizationService.getOrganizationForCredits(it, "image_small").executeSuspending()
                }
            }

            organizations?.let { organizationsSafe ->
                AttendeeRoom.instance.organizationDao.insert(organizationsSafe)
            }

            render()
        } catch (e: ConnectionException) {
            // Only ConnectionException is caught here; the error view's retry action calls reload.
            ELog.e("Credits error - ${e.errorCode} / ${e.message}", e)
            binding.stateLayout.showNetworkError(e) { reload() }
        }
    }

    fun reload() {
        val binding = binding ?: return

        binding.stateLayout.showLoadingState()
        loadCredits()
    }

    private fun showEmptyState() {
        val binding = binding ?: return

        logAnalyticsEvent(AnalyticsAction.CREDITS_EMPTY_SCREEN_LOADED, "Qty: 0")
        binding.stateLayout.showEmptyState(R.drawable.ic_credits_empty, getString(R.string.no_credits_title), getString(R.string.no_credits_subtitle))
    }

    companion object {

        /**
         * Builds the screen entry for this fragment tagged with the CREDITS analytics category.
         */
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(CreatorCreditsFragment::class.java).setAnalyticsCategory(AnalyticsCategory.CREDITS)
        }
    }
}
