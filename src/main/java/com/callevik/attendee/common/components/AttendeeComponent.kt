/*
 * Acts as the attendee app's service locator. It extends CallevikComponent and exposes one open
 * property per network service, each built by that service's buildForInjection from
 * applicationContext. Callers reach it through the companion's component, which casts the shared
 * CallevikComponent instance. Because every property is open, a subclass can return a different
 * instance for any service while the others keep their default.
 */
package com.callevik.attendee.common.components

import android.content.Context
import com.callevik.attendee.network.BannerSettingsService
import com.callevik.attendee.network.BucketSettingsService
import com.callevik.attendee.network.CollectionService
import com.callevik.attendee.network.DestinationService
import com.callevik.attendee.network.EventService
import com.callevik.attendee.network.GooglePlacesService
import com.callevik.attendee.network.OrderService
import com.callevik.attendee.network.OrganizerService
import com.callevik.attendee.network.RefundsService
import com.callevik.attendee.network.RemoteConfigService
import com.callevik.attendee.network.SearchService
import com.callevik.attendee.network.UserVirtualIncentivesService
import com.callevik.network.attendee.NotificationCenterService
import com.callevik.network.organization.OrganizationService
import com.callevik.shared.utilities.CallevikComponent

/**
 * The getters use the inherited applicationContext, not the context passed in here.
 */
open class AttendeeComponent(context: Context) : CallevikComponent(context) {
    /**
     * This is a custom getter with no backing field, so each read calls buildForInjection again.
     * Two reads give separate objects unless that factory caches them.
     */
    open val destinationService: DestinationService?
        get() = DestinationService.buildForInjection(applicationContext)

    open val eventService: EventService?
        get() = EventService.buildForInjection(applicationContext)

    open val collectionService: CollectionService?
        get() = CollectionService.buildForInjection(applicationContext)

    open val searchService: SearchService?
        get() = SearchService.buildForInjection(applicationContext)

    open val organizerService: OrganizerService?
        get() = OrganizerService.buildForInjection(applicationContext)

    open val organizationService: OrganizationService?
        get() = OrganizationService.buildForInjection(applicationContext)

    open val notificationCenterService: NotificationCenterService?
        get() = NotificationCenterService.buildForInjection(applicationContext)

    open val bucketsSettingsService: BucketSettingsService?
        get() = BucketSettingsService.buildForInjection(applicationContext)

    open val bannerSettingsService: BannerSettingsService?
        get() = BannerSettingsService.buildForInjection(applicationContext)

    open val refundsService: RefundsService?
        get() = RefundsService.buildForInjection(applicationContext)

    open val googlePlacesService: GooglePlacesService?
        get() = GooglePlacesService.buildForInjection(applicationContext)

    open val remoteConfigService: RemoteConfigService?
        get() = RemoteConfigService.buildForInjection(applicationContext)

    open val orderService: OrderService?
        get() = OrderService.buildForInjection(applicationContext)

    /**
     * This is the only service typed non-null, so callers need no null check here. That relies on
     * this factory's return type.
     */
    open val userVirtualIncentivesService: UserVirtualIncentivesService
        get() = UserVirtualIncentivesService.buildForInjection(applicationContext)

    companion object {
        // Casts the shared CallevikComponent instance, so it throws ClassCastException unless an
        // AttendeeComponent (or subclass) was installed.
        @JvmStatic
        val component: AttendeeComponent
            get() = CallevikComponent.component as AttendeeComponent
    }
}
