package com.callevik.attendee.legacy.common.components

import android.content.Context
import com.callevik.attendee.legacy.network.CollectionService
import com.callevik.attendee.legacy.network.DestinationService
import com.callevik.attendee.legacy.network.EventService
import com.callevik.attendee.legacy.network.OrderService
import com.callevik.attendee.legacy.network.OrganizerService
import com.callevik.attendee.legacy.network.RefundsService
import com.callevik.attendee.legacy.network.RemoteConfigService
import com.callevik.attendee.legacy.network.SearchService
import com.callevik.attendee.legacy.network.UserVirtualIncentivesService
import com.callevik.legacy.network.attendee.NotificationCenterService
import com.callevik.legacy.network.organization.OrganizationService
import com.callevik.shared.utilities.CallevikComponent

/**
 * The attendee app's service locator (the services its callers read), installed by
 * CallevikApplication as CallevikComponent.component. Each getter builds its service through buildForInjection on
 * every read; subclasses can override any of them to supply replacements.
 */
open class AttendeeComponent(context: Context) : CallevikComponent(context) {
    open val destinationService: DestinationService
        get() = DestinationService.buildForInjection(applicationContext)

    open val eventService: EventService
        get() = EventService.buildForInjection(applicationContext)

    open val searchService: SearchService
        get() = SearchService.buildForInjection(applicationContext)

    open val organizerService: OrganizerService
        get() = OrganizerService.buildForInjection(applicationContext)

    open val organizationService: OrganizationService
        get() = OrganizationService.buildForInjection(applicationContext)

    open val notificationCenterService: NotificationCenterService
        get() = NotificationCenterService.buildForInjection(applicationContext)

    open val remoteConfigService: RemoteConfigService
        get() = RemoteConfigService.buildForInjection(applicationContext)

    open val collectionService: CollectionService
        get() = CollectionService.buildForInjection(applicationContext)

    open val refundsService: RefundsService
        get() = RefundsService.buildForInjection(applicationContext)

    open val orderService: OrderService
        get() = OrderService.buildForInjection(applicationContext)

    /** The user's creator credits (read by the credits screen). */
    open fun getUserVirtualIncentivesService(): UserVirtualIncentivesService =
        UserVirtualIncentivesService.buildForInjection(applicationContext)

    companion object {
        /**
         * The installed component; throws ClassCastException unless an AttendeeComponent (or a
         * subclass) was installed.
         */
        @JvmStatic
        val component: AttendeeComponent
            get() = CallevikComponent.component as AttendeeComponent
    }
}
