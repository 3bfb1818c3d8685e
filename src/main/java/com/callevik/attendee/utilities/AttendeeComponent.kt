/*
 * Provides the attendee app's network services through the shared app component, which code
 * reaches as AttendeeComponent.component. Each property builds its service from the application
 * context when it is read, and nothing here keeps the result. The class is open, so a subclass can
 * supply other services.
 */
package com.callevik.attendee.utilities

import android.content.Context
import com.callevik.attendee.api.BannerSettingsService
import com.callevik.attendee.api.BucketSettingsService
import com.callevik.attendee.api.CollectionService
import com.callevik.attendee.api.DestinationApi
import com.callevik.attendee.api.EventService
import com.callevik.attendee.api.OrganizerService
import com.callevik.attendee.api.RefundsService
import com.callevik.attendee.api.SearchService
import com.callevik.network.attendee.NotificationCenterService
import com.callevik.shared.utilities.CallevikComponent

open class AttendeeComponent(context: Context) : CallevikComponent(context) {
    companion object {
        /**
         * Casts the installed CallevikComponent; reading this throws ClassCastException if that
         * instance is not an AttendeeComponent.
         */
        @JvmStatic
        val component: AttendeeComponent
            get() = CallevikComponent.component as AttendeeComponent
    }

    /**
     * A getter, not a stored field: every read calls buildForInjection again. The same holds for
     * every service below.
     */
    open val destinationApi: DestinationApi
        get() = DestinationApi.buildForInjection(applicationContext)

    open val eventService: EventService
        get() = EventService.buildForInjection(applicationContext)

    open val collectionService: CollectionService
        get() = CollectionService.buildForInjection(applicationContext)

    open val searchService: SearchService
        get() = SearchService.buildForInjection(applicationContext)

    open val organizerService: OrganizerService
        get() = OrganizerService.buildForInjection(applicationContext)

    open val notificationCenterService: NotificationCenterService
        get() = NotificationCenterService.buildForInjection(applicationContext)

    open val bucketsSettingsService: BucketSettingsService
        get() = BucketSettingsService.buildForInjection(applicationContext)

    open  val bannerSettingsService: BannerSettingsService
        get() = BannerSettingsService.buildForInjection(applicationContext)

    open  val refundsService: RefundsService
        get() = RefundsService.buildForInjection(applicationContext)
}
