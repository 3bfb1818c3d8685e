/*
 * Shows the user's notifications as a paginated list loaded from the notification center service,
 * with placeholder rows and an empty state. createAdapter wires a data source into a
 * CommonPaginatedAdapter together with the row mapping and the placeholder and empty-state
 * callbacks. Each time the screen starts, it clears the stored unread flag and every notification
 * the app is showing. The options menu leads to push settings, and reload goes through the
 * paginated adapter.
 */
package com.callevik.attendee.fragments

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.app.NotificationManagerCompat
import com.callevik.attendee.R
import com.callevik.attendee.adapters.ApiV3DataSource
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.loadings.LoadingProfileRow
import com.callevik.attendee.adapters.holders.notification.NotificationRow
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.utilities.SettingsUtils
import com.callevik.models.common.Notification
import com.callevik.models.network.getApiLongObjectId
import com.callevik.shared.fragments.SettingsPushFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen

class NotificationCenterFragment : AbstractListFragment<Notification>() {

    companion object {
        @JvmStatic
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(
                NotificationCenterFragment::class.java
            ).setGaCategory(
                Analytics.GACategory.NOTIFICATION_CENTER
            )
        }
    }

    override fun render() {
        super.render()
        setActionBarTitle(R.string.notification_center_title)
    }

    override fun createAdapter(): CommonAdapter {
        // The data source keys each notification by the long form of its notificationId and
        // fetches a page by running the service call synchronously with execute.
        return CommonPaginatedAdapter<Notification>(
            ApiV3DataSource<Notification>(
                this,
                { notification: Notification ->
                    notification.notificationId.getApiLongObjectId()
                }
            ) { pagination ->
                AttendeeComponent.component.notificationCenterService.getNotifications(
                    pagination
                ).execute()
            },
            { notifications: List<Notification> ->
                notifications.map { notification: Notification ->
                    NotificationRow(
                        getGACategory(),
                        notification
                    )
                }
            },
            null,
            { adapter: CommonPaginatedAdapter<Notification> ->
                for (i in 0..4) {
                    // The range 0..4 is inclusive, so five placeholder rows are added, each given
                    // the background color and its index.
                    adapter.add(LoadingProfileRow(R.color.background, i))
                }
            },
            null,
            { adapter: CommonPaginatedAdapter<Notification> ->
                if (adapter.isPagesEmpty) {
                    // The empty state is shown only when the adapter reports no page content;
                    // otherwise the list stays as it is.
                    showEmptyState()
                }
            }
        )
    }

    fun showEmptyState() {
        // Shows the bell icon and empty title with no further text or action; does nothing when
        // the binding or state layout is absent.
        binding?.stateLayout?.showEmptyState(
            R.drawable.ic_bell_notification_48dp,
            getString(R.string.notification_center_empty_title),
            null,
            null
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.notification_center_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Only the settings item is handled here and consumed by returning true; any other item
        // goes to the superclass.
        return if (itemId == R.id.menu_item_settings) {
            logGAEvent(Analytics.GAAction.NOTIFICATION_OPTIONS)
            SettingsPushFragment.screenBuilder().open(activity)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("NotificationCenter")

        // Runs on every start, so returning to this screen clears the flag and shown notifications
        // again.
        context?.let { context ->
            // Clear the unread flag and any notifications currently shown
            SettingsUtils.setBoolean(
                context,
                SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION,
                false
            )
            // cancelAll removes every notification this app has posted, not only
            // notification-center ones.
            NotificationManagerCompat.from(context).cancelAll()
        }
    }

    override fun reload() {
        (adapter as CommonPaginatedAdapter<*>).reload()
    }
}
