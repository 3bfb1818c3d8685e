/*
 * Shows the attendee's notifications in a paginated list with pull-to-refresh, placeholder rows
 * while loading, and empty and network-error states, plus a menu item that opens push settings.
 * createBinding connects the swipe refresh and recycler view to a lazily built adapter and starts
 * the first load. The adapter's loading callbacks then call renderLoading, render or
 * showNetworkError. onStart clears the unread flag and removes this app's notifications from the
 * status bar. A nested concrete subclass provides the screen builder and its analytics category.
 */
package com.callevik.attendee.notification

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import com.callevik.attendee.R
import com.callevik.attendee.common.adapters.ApiV3DataSource
import com.callevik.attendee.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.holders.loadings.LoadingProfileRow
import com.callevik.attendee.databinding.NotificationCenterFragmentBinding
import com.callevik.attendee.notification.holders.NotificationRow
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.SettingsUtils
import com.callevik.common.utilities.runOnUI
import com.callevik.models.common.Notification
import com.callevik.models.network.getApiLongObjectId
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.SettingsPushFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import dagger.hilt.android.AndroidEntryPoint

abstract class InnerNotificationCenterFragment : CommonFragment<NotificationCenterFragmentBinding>() {
    /**
     * Built on first access. When a context is present, createBinding is the first place that
     * touches it.
     */
    val adapter by lazy { createAdapter() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotificationCenterFragmentBinding {
        val binding = NotificationCenterFragmentBinding.inflate(inflater, container, false)

        // With no context, nothing is wired: the recycler view gets no adapter and no load starts.
        context?.let { context ->
            // Set up toolbar
            setActionBarTitle(R.string.notification_center_title)
            binding.header.setTitle(context.getString(R.string.notification_center_title))
            setToolbar(binding.header.binding.toolbar)

            // Set up recyclerview
            binding.swipeRefreshLayout.setOnRefreshListener { adapter.reload() }
            binding.recyclerview.adapter = adapter
            // Starts the first page load. The adapter then reports progress through
            // onLoadingStart, onLoadingFinish or onLoadingFail.
            adapter.reload()

            // Asks the host to rebuild the options menu so that onCreateOptionsMenu adds the
            // settings item.
            invalidateOptionsMenu()
        }

        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.notification_center_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is handled here. Any other item falls through to the superclass.
        return if (item.itemId == R.id.menu_item_settings) {
            logGAEvent(GAAction.NOTIFICATION_OPTIONS)
            SettingsPushFragment.screenBuilder().open(activity)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("NotificationCenter")
        // Clear Badge Icon
        context?.let { context ->
            SettingsUtils.setBoolean(context, SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION, false)
            // Clear Notifications list from status bar
            val notificationManager = NotificationManagerCompat.from(context)
            // cancelAll clears every notification this app has posted, not only the ones shown in
            // this list.
            notificationManager.cancelAll()
        }
    }

    /**
     * The first lambda gives each notification's id as an API long object id. The second runs
     * getNotifications synchronously through execute(). Each row is tagged with gaCategory for
     * analytics.
     */
    fun createAdapter() = CommonPaginatedAdapter(
        ApiV3DataSource(
            this,
            { it.id.getApiLongObjectId() },
            { AttendeeComponent.component.notificationCenterService.getNotifications(it).execute() }
        ),
        rowBinder = { data: List<Notification> -> data.map { NotificationRow(gaCategory, it) } },
        onLoadingStart = { renderLoading() },
        onLoadingFinish = { render() },
        onLoadingFail = { _, e -> showNetworkError(e) }
    )

    fun showNetworkError(e: ConnectionException) {
        val binding = binding ?: return
        // The retry action switches back to the content state before reloading, so the error view
        // is cleared.
        binding.stateLayout.showNetworkError(e) {
            binding.stateLayout.showContentState()
            adapter.reload()
        }
    }

    fun render() {
        val binding = binding ?: return
        // The binding is read before the block runs, so a destroyed view returns early and no UI
        // work is queued.
        runOnUI {
            // Stops the pull-to-refresh spinner on every finish, whether or not any data arrived.
            binding.swipeRefreshLayout.isRefreshing = false
            // When no pages were loaded, the empty state is shown. Otherwise the list content is
            // shown.
            if (adapter.isPagesEmpty) {
                showEmptyState()
            } else {
                binding.stateLayout.showContentState()
            }
        }
    }

    fun renderLoading() {
        // Adds four placeholder rows, indexed 0 to 3, while a load is in progress.
        adapter.addAll(listOf(0, 1, 2, 3).map { LoadingProfileRow(R.color.background, it) })
    }

    fun showEmptyState() {
        val binding = binding ?: return
        binding.stateLayout.showEmptyState(R.drawable.ic_bell_notification_48dp, getString(R.string.notification_center_empty_title), null, null)
    }

    @AndroidEntryPoint
    class NotificationCenterFragment : InnerNotificationCenterFragment() {
        companion object {
            /**
             * Lets Java callers invoke screenBuilder() as a static method on the class. The
             * builder carries the notification center analytics category.
             */
            @JvmStatic
            fun screenBuilder() = ScreenBuilder(NotificationCenterFragment::class.java)
                .setGaCategory(GACategory.NOTIFICATION_CENTER)
        }
    }
}
