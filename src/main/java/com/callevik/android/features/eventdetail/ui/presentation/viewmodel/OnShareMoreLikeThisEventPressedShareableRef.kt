/*
 * Adapts GetShareableEvent into a plain function. Each MoreLikeThisEvent goes to the receiver's
 * fromMoreLikeThisEvent, and that ShareableEvent is returned directly.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.usecase.GetShareableEvent

class OnShareMoreLikeThisEventPressedShareableRef(receiver: GetShareableEvent) : (MoreLikeThisEvent) -> ShareableEvent by receiver::fromMoreLikeThisEvent
