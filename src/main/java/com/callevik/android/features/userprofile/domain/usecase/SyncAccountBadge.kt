package com.callevik.android.features.userprofile.domain.usecase

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.features.userprofile.data.model.MessageStatus
import com.callevik.android.features.userprofile.data.model.Notification
import com.callevik.android.features.userprofile.data.repository.NotificationsRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.auth.Authentication
import com.callevik.badge.domain.model.ItemBadge
import com.callevik.badge.domain.usecase.SetBadge
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch

class SyncAccountBadge @Inject internal constructor(
    @Named("application") private val coroutineScope: CoroutineScope,
    private val notificationsRepository: NotificationsRepository,
    private val setBadge: SetBadge,
    private val develytics: Develytics,
    private val authentication: Authentication,
) {
    /**
     * Construction starts a sync right away; each later call launches another coroutine in
     * coroutineScope, and nothing cancels earlier ones.
     */
    init {
        invoke()
    }

    operator fun invoke() {
        coroutineScope.launch {
            if (!authentication.notLogged) {
                val result = notificationsRepository.getAllNotificationsYoungerThan3Months().fold({
                    develytics.trackError(
                        error = Error.Network(
                            name = "Could not load notifications",
                            feature = Feature.Profile,
                            it.message,
                        )
                    )
                    // A failed load is treated as no notifications, so the badge is turned off
                    // rather than left as it was.
                    emptyList<Notification>()
                }, { it })

                // Only Unviewed notifications count; a single one is enough to show the badge.
                val notViewedNotifications = result.filter { it.messageStatus == MessageStatus.Unviewed }

                develytics.trackEvent(
                    event = Event.UseCase(
                        "$notViewedNotifications",
                        feature = Feature.Profile,
                        "",
                    )
                )

                setBadge(
                    itemBadge = ItemBadge.Account,
                    showBadge = notViewedNotifications.isNotEmpty(),
                )
            } else {
                // A logged-out user gets the badge cleared without any repository call.
                setBadge(
                    itemBadge = ItemBadge.Account,
                    showBadge = false,
                )
            }
        }
    }
}
