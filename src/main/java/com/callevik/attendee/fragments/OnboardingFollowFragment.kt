/*
 * Shows organizers near the user during onboarding so they can follow some before moving on, and
 * moves on by itself when no location is known. Each resume runs load(): it picks a location,
 * fetches organizers in a coroutine and fills the shared adapter with OnboardingProfileRow items,
 * each given this fragment. A LiveData count from saveStateDao, observed from onCreate, drives two
 * things: whether the continue button is enabled and whether a skip menu item appears. Both the
 * continue button and the skip item log an analytics event, then call nextScreen().
 */
package com.callevik.attendee.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.callevik.attendee.R
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.onboarding.OnboardingProfileRow
import com.callevik.attendee.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.OnboardingFollowFragmentBinding
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.FusedLocationProvider
import com.callevik.common.utilities.runAtFrontOfQueue
import com.callevik.models.search.SearchParameters
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import kotlinx.coroutines.Job

class OnboardingFollowFragment : CommonFragment<OnboardingFollowFragmentBinding>() {

    val adapter = CommonAdapter()
    /**
     * A Room LiveData count; its value is null until the first query result arrives.
     */
    val saves: LiveData<Int> = AttendeeRoom.instance.saveStateDao.countSavedOrganizers()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is bound to the fragment lifecycle rather than the view, so binding may
        // still be null here; the safe call skips the button until a view exists.
        saves.observe(this) {
            // Rebuilds the menu on every count change so onCreateOptionsMenu can add or drop the
            // skip item.
            invalidateOptionsMenu()
            // With 0 saves the button is disabled and the skip item is shown; with 1 or more, or
            // no value yet, it is enabled.
            binding?.continueButton?.isEnabled = it == null || it != 0
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OnboardingFollowFragmentBinding {
        val binding = OnboardingFollowFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.toolbar)
        setActionBarTitle(R.string.onboarding_follow_title)

        binding.recyclerview.adapter = adapter
        binding.collapsingToolbarLayout.setScrimWatcher(CustomCollapsingToolbarLayout.collapsingToolbarTitleHelper(binding.toolbar))
        binding.stateLayout.setBottomSpacerWeight(3f)
        binding.swipeRefreshLayout.setOnRefreshListener { load() }
        binding.continueButton.setOnClickListener {
            // Logs the current count as text, for example "2", or "err" while the LiveData has no
            // value.
            logGAEvent(Analytics.GAAction.FOLLOW_CONTINUE, saves.value?.toString() ?: "err")
            nextScreen()
        }

        return binding
    }

    private fun nextScreen() {
        ScreenBuilder.clearStack(activity)
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, so the list is fetched again after returning from another
        // screen.
        load()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        saves.value?.takeIf { it == 0 }?.also { inflater.inflate(R.menu.skip_menu, menu) }
        setMenuOpacity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_skip -> {
                logGAEvent(Analytics.GAAction.SKIP, "FollowOnboarding")
                nextScreen()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun load(): Job = launch {
        // Quits quietly if the fragment is detached or its view is gone, because both are needed
        // below.
        val activity = this@OnboardingFollowFragment.activity ?: return@launch
        val binding = this@OnboardingFollowFragment.binding ?: return@launch

        binding.stateLayout.showLoadingState()

        // A location saved in local search settings wins; the device's last known position is only
        // queried when none is saved, so at most one of the two is sent.
        val location = SearchParameters.fromLocalSettings(activity).location
        val latLon = if (location == null) FusedLocationProvider.getLastKnownLocation() else null

        // With neither a saved location nor a device position, the loading state stays up and
        // runAtFrontOfQueue hands off to nextScreen().
        if (location == null && latLon == null) {
            // If we can't get location data, move on
            runAtFrontOfQueue { nextScreen() }
            return@launch
        }

        try {
            val paginatedList =
                AttendeeComponent.component.organizerService.onboardingOrganizers(
                    location?.id,
                    latLon?.latitude,
                    latLon?.longitude,
                    null
                ).executeSuspending()

            // Shows content and stops the refresh spinner before checking the result.
            binding.stateLayout.showContentState()
            binding.swipeRefreshLayout.isRefreshing = false

            // An empty result also calls clearStack, but execution goes on, so the adapter below
            // is still cleared.
            if (paginatedList.isEmpty) {
                ScreenBuilder.clearStack(activity)
            }

            // Clearing first keeps a pull-to-refresh from duplicating rows.
            adapter.clear()
            adapter.addAll(paginatedList.list.map { OnboardingProfileRow(gaCategory, this@OnboardingFollowFragment, it) })
        } catch (e: ConnectionException) {
            onLoadError(e)
        }
    }

    private fun onLoadError(exception: ConnectionException) {
        binding?.run {
            // The retry action runs load() again, which shows the loading state once more.
            stateLayout.showNetworkError(exception) { load() }
            swipeRefreshLayout.isRefreshing = false
        }
    }

    companion object {
        @JvmStatic
        fun screenBuilder(): ScreenBuilder = ScreenBuilder(OnboardingFollowFragment::class.java).setGaCategory(Analytics.GACategory.ONBOARDING)
    }
}
