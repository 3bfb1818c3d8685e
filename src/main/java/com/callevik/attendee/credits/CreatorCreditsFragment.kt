/*
 * Shows the user's credits grouped by organization. onCreate seeds the credits and organizations
 * fields from the local Room database, and each resume renders them when present before refreshing
 * from the network. loadCredits fetches every page of credits, keeps those with a non-zero
 * balance, fetches each distinct organization, stores both locally and calls render. render turns
 * the two fields into adapter rows or falls back to the empty state. Pull-to-refresh and the
 * network-error retry both lead back to loadCredits.
 */
package com.callevik.attendee.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.utilities.DestinationFormatUtils
import com.callevik.attendee.credits.holders.CreatorCreditsOrganizationHeaderHeaderRow
import com.callevik.attendee.credits.holders.CreatorCreditsOrganizationRow
import com.callevik.attendee.credits.holders.MessageCreditRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.CreditsCreatorCreditsFragmentBinding
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.credits.UserVirtualIncentives
import com.callevik.models.organization.Organization
import com.callevik.network.utilities.networking.getAllPagesSuspending
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen

import kotlinx.coroutines.Job

class CreatorCreditsFragment : CommonFragment<CreditsCreatorCreditsFragmentBinding>() {

    /**
     * Attached to the recycler view in createBinding; render clears and refills it on each
     * successful render.
     */
    var adapter: CommonAdapter = CommonAdapter()

    /**
     * Null until onCreate reads the cache; after a network load it holds only non-zero-balance
     * credits.
     */
    var credits: List<UserVirtualIncentives>? = null
    var organizations: List<Organization>? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CreditsCreatorCreditsFragmentBinding? {
        val binding = CreditsCreatorCreditsFragmentBinding.inflate(inflater, container, false)
        // Without a context the binding is returned bare, with no toolbar, title, adapter or
        // refresh listener.
        val context = context ?: return binding

        setToolbar(binding.header.binding.toolbar)
        binding.header.setTitle(context.resources.getString(R.string.creator_credits_menu_label))
        binding.recyclerview.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            Analytics.logGAEvent(context, gaCategory, GAAction.REFRESH_CREDITS)
            loadCredits()
        }

        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cached data lets render show rows before the network call finishes.
        credits = AttendeeRoom.instance.userVirtualIncentivesDao.allCredits()
        organizations = AttendeeRoom.instance.organizationDao.allOrganizations()
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("Credits")
    }

    override fun onResume() {
        super.onResume()

        // When both lists are empty only a load runs. Otherwise the cached rows are shown first
        // and then refreshed, so every resume starts a network load.
        if (credits.isNullOrEmpty() && organizations.isNullOrEmpty()) {
            loadCredits()
        } else {
            render()
            loadCredits()
        }
    }

    override fun onBackPressed() {
        Analytics.logGAEvent(context, gaCategory, GAAction.BACK_BUTTON)
        super.onBackPressed()
    }

    override fun onUpPressed() {
        Analytics.logGAEvent(context, gaCategory, GAAction.BACK)
        super.onUpPressed()
    }

    fun render() {
        binding?.let {
            val orgCreditsMap = mutableMapOf<Organization, List<UserVirtualIncentives>>()
            val items = mutableListOf<Any>()

            // An empty or null credit list goes to the empty state at the end of this block. An
            // empty organization list shows the empty state and returns from render, because let
            // is inline.
            credits?.nullIfNullOrEmpty()?.let { credits ->

                organizations.nullIfNullOrEmpty()?.let { organizations ->
                    organizations.forEach { organization ->
                        val organizationCredits = mutableListOf<UserVirtualIncentives>()
                        // Example: organizations A and B with credits for A, A and C give A→two
                        // credits and B→an empty list. The C credit is shown nowhere, and B still
                        // gets a header and a row.
                        credits.forEach { credit ->
                            if (organization.id == credit.organizationId) {
                                organizationCredits.add(credit)
                            }
                        }
                        orgCreditsMap[organization] = organizationCredits
                    }
                } ?: run {
                    showEmptyState()
                    return
                }

                // Clearing happens only after grouping, so both empty-state paths leave the
                // previous rows in the adapter.
                adapter.clear()

                items.add(MessageCreditRow())
                orgCreditsMap.forEach { (org, credits) ->
                    items.add(CreatorCreditsOrganizationHeaderHeaderRow(organization = org))
                    items.add(CreatorCreditsOrganizationRow(
                        gaCategory = gaCategory,
                        organization = org,
                        credits = credits
                    ))
                }
                adapter.addAll(items)

                it.swipeRefreshLayout.isRefreshing = false
                it.stateLayout.showContentState()
                // Here credits is the non-empty list from the outer let, so the count is of
                // credits rather than organizations.
                logGAEvent(GAAction.CREDITS_LOADED, "Qty: ${credits.size}")
            } ?: run {
                showEmptyState()
            }
        }
    }

    /**
     * Runs in the fragment's coroutine scope, and the returned Job is not kept by callers here.
     */
    private fun loadCredits(): Job = launch {
        binding ?: return@launch

        val orgIds = mutableListOf<String>()

        binding?.let {
            it.stateLayout.showLoadingState()
            try {
                val credits = getAllPagesSuspending { pagination ->
                    AttendeeComponent.component.userVirtualIncentivesService.getUserVirtualIncentives(
                        pagination,
                        DestinationFormatUtils.currentUserDateTimeISO8601()
                    )
                }

                // Keep only user virtual incentives (credits) with a non-zero balance
                this@CreatorCreditsFragment.credits = credits.filter { !it.balance.isZero }

                // Stores the list as fetched; the zero-balance filter above applies only to the
                // field.
                AttendeeRoom.instance.userVirtualIncentivesDao.insert(credits)

                // Collect the distinct organization ids of the kept credits to fetch their organizations
                this@CreatorCreditsFragment.credits
                    ?.map { it.organizationId }
                    ?.distinct()
                    ?.let {
                        orgIds.addAll(it)
                    }

                // Makes one request per distinct id, in sequence. With no ids the field becomes
                // null, and render then shows the empty state because credits is empty too.
                organizations = orgIds.nullIfNullOrEmpty()?.map { id ->
                    val response = AttendeeComponent.component.organizationService.getOrganizationForCredits(id, "image_small")
                    suspendingNetworkCall { response.execute() }
                }

                organizations?.let {
                    AttendeeRoom.instance.organizationDao.insert(it)
                }
                render()
                Unit
            } catch (e: ConnectionException) {
                // Only ConnectionException is handled here; the error view's retry button calls
                // reload.
                ELog.e("Credits error - ${e.errorCode} / ${e.message}", e)
                it.stateLayout.showNetworkError(e) { reload() }
            }
        }
    }

    fun reload() {
        binding ?: return

        binding?.stateLayout?.showLoadingState()
        loadCredits()
    }

    private fun showEmptyState() {
        binding ?: return

        // Both empty branches of render log this event with a fixed zero quantity.
        logGAEvent(GAAction.CREDITS_EMPTY_SCREEN_LOADED, "Qty: 0")

        binding?.stateLayout?.showEmptyState(
            R.drawable.ic_credits_empty,
            getString(R.string.no_credits_title),
            getString(R.string.no_credits_subtitle)
        )
    }

    companion object {
        /**
         * Lets Java callers write CreatorCreditsFragment.screenBuilder() without going through
         * Companion.
         */
        @JvmStatic
        fun screenBuilder(): ScreenBuilder =
            ScreenBuilder(CreatorCreditsFragment::class.java).setGaCategory(GACategory.CREDITS)
    }
}
