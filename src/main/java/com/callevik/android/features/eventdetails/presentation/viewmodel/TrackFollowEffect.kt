/*
 * Holds a SavedStateUser response. When invoked, it produces a TrackFollow effect that carries
 * only that user's profileId.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser

			private class TrackFollowEffect(private val response: SavedStateUser) : Function0<EventDetailEffects> {
				override operator fun invoke(): EventDetailEffects {
						return EventDetailEffects.TrackFollow(response.profileId)
				}
			}
