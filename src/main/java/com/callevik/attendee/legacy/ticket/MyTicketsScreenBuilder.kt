/*
 * Chooses the tickets list screen: the newer list fragment when the post-order form status is
 * enabled, otherwise the legacy tickets fragment.
 */
package com.callevik.attendee.legacy.ticket

import com.callevik.android.features.tickets.lists.ui.presentation.TicketListFragment
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@Deprecated("")
class MyTicketsScreenBuilder @Inject constructor(
    private val status: PostOrderFormStatus
) {
    fun get(): ScreenBuilder {
        // runBlocking holds the calling thread until the status check finishes, so get() can
        // return a builder directly.
        return runBlocking {
            if (status.enabled()) {
                TicketListFragment.screenBuilder()
            } else {
                TicketsFragment.screenBuilder()
            }
        }
    }
}
