/*
 * Shows the user's notifications as a paginated list with pull-to-refresh, loading placeholders,
 * an empty state and a network-error state. createBinding attaches the lazily built adapter and
 * starts the first load. The adapter then reports back through three callbacks: renderLoading,
 * render and showNetworkError, which switch the state layout. onStart clears the
 * unread-notification flag and cancels the app's shown system notifications each time the screen
 * starts. The settings menu item opens the push settings screen.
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
import com.callevik.attendee.common.adapters.BaseRow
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

@AndroidEntryPoint
class NotificationCenterFragment : CommonFragment<NotificationCenterFragmentBinding>() {
    companion object {
        @JvmStatic
        fun screenBuilder(): ScreenBuilder = ScreenBuilder(NotificationCenterFragment::class.java)
                .setGaCategory(GACategory.NOTIFICATION_CENTER)
    }

    /**
     * Built on first access, which is normally inside createBinding, and then kept for the
     * fragment's lifetime, so later reloads reuse the same adapter and data source.
     */
    val adapter: CommonPaginatedAdapter<*> by lazy {
        createAdapter()
    }

    /**
     * All setup runs only when the fragment has a context. Without one, the binding comes back
     * with no adapter attached and no load started.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotificationCenterFragmentBinding {
        val localBinding = NotificationCenterFragmentBinding.inflate(inflater, container, false)
        val context = context
        if (context != null) {
            setActionBarTitle(R.string.notification_center_title)
            localBinding.header.setTitle(context.getString(R.string.notification_center_title))
            setToolbar(localBinding.header.binding.toolbar)
            // A swipe only reloads the adapter. The spinner is turned off later in render, once
            // content arrives.
            localBinding.swipeRefreshLayout.setOnRefreshListener {
                adapter.reload()
            }
            localBinding.recyclerview.adapter = adapter
            // Starts the first page load, so every new binding fetches the list again from the
            // start.
            adapter.reload()
            invalidateOptionsMenu()
        }

        return localBinding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.notification_center_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is handled here; it logs an analytics event and opens push
        // settings. Any other item falls through to the superclass.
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
        // Runs on every start, not just the first, so returning to this screen clears the unread
        // flag and the tray again.
        context?.also {
            // Mark as read
            SettingsUtils.setBoolean(
                    it,
                    SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION,
                    false
            )

            // Clear all notifications
            NotificationManagerCompat.from(it).cancelAll()
        }
    }

    fun createAdapter(): CommonPaginatedAdapter<*> {
        // Items are keyed by the notification id converted with getApiLongObjectId. Each page is
        // fetched with a blocking execute() call, using the pagination the data source supplies.
        val paginatedDataSource = ApiV3DataSource<Notification>(
                this,
                { it.id.getApiLongObjectId() },
                { pagination ->
                    AttendeeComponent.getComponent()
                            .notificationCenterService
                            .getNotifications(pagination)
                            .execute()
                }
        )
        return CommonPaginatedAdapter(
                paginatedDataSource,
                { data ->
                    data.map {
                        // The cast makes the mapped list a List<BaseRow>, the row type the adapter
                        // expects.
                        NotificationRow(gaCategory, it) as BaseRow
                    }
                },
                actionOnLoadingStart = { renderLoading() },
                actionOnContentSuccess = { render() },
                actionOnError = { _, error -> showNetworkError(error) }
        )
    }

    fun showNetworkError(error: ConnectionException) {
        // Returns without doing anything if the view is already gone. The retry action restores
        // the content state before reloading, so the error view doesn't stay on screen during the
        // new load.
        val localBinding = binding ?: return
        localBinding.stateLayout.showNetworkError(error) {
            localBinding.stateLayout.showContentState()
            adapter.reload()
        }
    }

    fun render() {
        val localBinding = binding ?: return
        // View changes are posted through runOnUI. An empty page set shows the empty state instead
        // of a blank list.
        runOnUI {
            localBinding.swipeRefreshLayout.isRefreshing = false
            if (adapter.isPagesEmpty) {
                showEmptyState()
            } else {
                localBinding.stateLayout.showContentState()
            }
        }
    }

    fun renderLoading() {
        // Adds four placeholder rows, indexed 0 to 3, each given the background colour and its own
        // index.
        adapter.addAll(listOf(0, 1, 2, 3).map {
            LoadingProfileRow(
                    R.color.background,
                    it
            )
        })
    }

    fun showEmptyState() {
        val localBinding = binding ?: return
        // Shows the bell icon and the empty-title string, with null for the two remaining
        // arguments.
        localBinding.stateLayout.showEmptyState(
                R.drawable.ic_bell_notification_48dp,
                getString(R.string.notification_center_empty_title),
                null,
                null
        )
    }
}
