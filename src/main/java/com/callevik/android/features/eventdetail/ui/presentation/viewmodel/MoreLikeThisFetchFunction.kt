/*
 * Adapts GetMoreLikeThis to a suspend function that takes a MoreLikeThisParams bundle rather than
 * a bare id, and returns an Either of NetworkFailure or MoreLikeThisEvents.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisParams
import com.callevik.android.features.eventdetail.domain.usecase.GetMoreLikeThis
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

private class MoreLikeThisFetchFunction(
    private val receiver: GetMoreLikeThis
) : suspend (MoreLikeThisParams) -> Either<NetworkFailure, MoreLikeThisEvents> {
    /**
     * The params pass to fetch untouched, and no defaults or checks are applied here.
     */
    override suspend fun invoke(params: MoreLikeThisParams): Either<NetworkFailure, MoreLikeThisEvents> =
        receiver.fetch(params)
}
