/*
 * Shows a paginated list of notifications with pull-to-refresh, loading placeholders, empty and
 * network-error states, and a menu entry for push settings. createBinding wires the swipe refresh
 * and recycler view to the lazily built adapter and starts the first load. The adapter's callbacks
 * then drive the screen: renderLoading adds placeholder rows, showNetworkError offers a retry, and
 * render stops the refresh spinner and picks the empty or content state. onStart clears the stored
 * unread flag each time the screen starts.
 */
package com.callevik.attendee.legacy.notification

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat

import com.callevik.attendee.R
import com.callevik.attendee.databinding.NotificationCenterFragmentBinding
import com.callevik.attendee.legacy.common.adapters.ApiV3DataSource
import com.callevik.attendee.legacy.common.adapters.CommonPaginatedAdapter
import com.callevik.attendee.legacy.common.holders.loadings.LoadingProfileRow
import com.callevik.attendee.legacy.notification.holders.NotificationRow
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.models.common.Notification
import com.callevik.legacy.models.network.apiLongObjectId
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.PaginatedList
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.InnerSettingsPushFragment
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint

abstract class InnerNotificationCenterFragment : CommonFragment<NotificationCenterFragmentBinding>() {

    /**
     * Built on first access, so the first read in createBinding creates it, together with its data
     * source.
     */
    val adapter: CommonPaginatedAdapter<*> by lazy { createAdapter() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotificationCenterFragmentBinding {
        val binding = NotificationCenterFragmentBinding.inflate(inflater, container, false)
        // With no context, the binding is returned without listeners or an adapter, and nothing is
        // loaded.
        context?.let { context ->
            setActionBarTitle(R.string.notification_center_title)
            binding.header.title = context.getString(R.string.notification_center_title)
            setToolbar(binding.header.binding.toolbar)

            binding.swipeRefreshLayout.setOnRefreshListener {
                adapter.reload()
            }

            binding.recyclerview.setAdapter(adapter)
            // The only initial load; later loads come from swipe refresh or the error retry.
            adapter.reload()
            invalidateOptionsMenu()
        }

        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.notification_center_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is handled here; every other item goes to the superclass.
        return if (item.itemId == R.id.menu_item_settings) {
            logAnalyticsEvent(AnalyticsAction.NOTIFICATION_OPTIONS)
            InnerSettingsPushFragment.SettingsPushFragment.screenBuilder().open(activity)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("NotificationCenter")
        context?.let { context ->
            // Opening this screen clears the unread flag and removes shown notifications
            SettingsUtils.setBoolean(context, SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION, false)
            NotificationManagerCompat.from(context).cancelAll()
        }
    }

    fun createAdapter(): CommonPaginatedAdapter<*> {
        // Items are keyed by their id converted through apiLongObjectId, and each page request
        // calls the notification center service synchronously with execute().
        val source = ApiV3DataSource<Notification>(
            this,
            { it.id.apiLongObjectId },
            { AttendeeComponent.component.notificationCenterService.getNotifications(it).execute() }
        )

        return CommonPaginatedAdapter(
            source,
            { it.map { NotificationRow(analyticsCategory, it) } },
            null,
            { renderLoading() },
            { _, e -> showNetworkError(e) },
            { render() }
        )
    }

    fun showNetworkError(e: ConnectionException) {
        // Returns quietly when the view has already been destroyed.
        val binding = binding ?: return
        // The retry action switches back to the content state before reloading, so the loading
        // rows become visible again.
        binding.stateLayout.showNetworkError(e) {
            binding.stateLayout.showContentState()
            adapter.reload()
        }
    }

    fun render() {
        val binding = binding ?: return
        // The view changes go through runOnUI, and isEmpty is read inside that block, so it
        // reflects the adapter when the block runs.
        runOnUI {
            binding.swipeRefreshLayout.isRefreshing = false
            if (adapter.isEmpty) {
                showEmptyState()
            } else {
                binding.stateLayout.showContentState()
            }
        }
    }

    fun renderLoading() {
        // Adds four placeholder rows, ids 0 to 3, on the background color while a page loads.
        adapter.addAll(arrayOf(0L, 1L, 2L, 3L).map { LoadingProfileRow(R.color.background, it) })
    }

    fun showEmptyState() {
        val binding = binding ?: return
        binding.stateLayout.showEmptyState(R.drawable.ic_bell_notification_48dp, getString(R.string.notification_center_empty_title), null)
    }

    @AndroidEntryPoint(InnerNotificationCenterFragment::class)
    class NotificationCenterFragment : Hilt_InnerNotificationCenterFragment_NotificationCenterFragment() {
        companion object {
            /**
             * Opens this screen with the NOTIFICATION_CENTER analytics category set.
             */
            fun screenBuilder() = ScreenBuilder(NotificationCenterFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.NOTIFICATION_CENTER)
        }
    }
}
