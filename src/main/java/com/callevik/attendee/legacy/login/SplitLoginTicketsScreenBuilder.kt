/*
 * Injectable factory that pairs the split-login tickets screen with a freshly built my-tickets
 * screen on each get call.
 */
package com.callevik.attendee.legacy.login

import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import com.callevik.shared.utilities.ScreenBuilder
import javax.inject.Inject

class SplitLoginTicketsScreenBuilder @Inject constructor(private val openMyTickets: MyTicketsScreenBuilder) {

    fun get(): ScreenBuilder {
        return SplitLoginTicketsFragment.screenBuilder(openMyTickets.get())
    }
}
