/*
 * Wraps GetShareableEvent.from as a three-argument function that builds a ShareableEvent from a
 * single session.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.domain.usecase.GetShareableEvent

/**
 * Invoking it calls the receiver's from with the single session, event info and venue, and returns
 * its ShareableEvent. The receiver is bound when the object is constructed.
 */
internal class ShareSingleEventSessionFrom(receiver: GetShareableEvent) :
    Function3<EventSessions.Single, EventInfo, Venue, ShareableEvent> by receiver::from
