/*
 * Answers whether the user already has a location by taking the first value emitted by
 * ObserveUserSelectedLocation and turning it into a Boolean. The suspend call waits for that one
 * emission and no more. A failed read yields false, and only some location kinds in a successful
 * read count.
 */
package com.callevik.android.shared.bindings.onboarding.hasuserselectedlocation

import com.callevik.android.language.core.Either
import com.callevik.features.onboarding.domain.HasUserSelectedLocation
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import com.callevik.shared.location.models.UserSelectedLocationFailure

import kotlinx.coroutines.flow.first

internal class OnboardingHasUserSelectedLocationBinding(
    private val observeUserSelectedLocation: ObserveUserSelectedLocation
) : HasUserSelectedLocation {
    override suspend fun invoke(): Boolean {
        // first() suspends until the flow emits once and then stops collecting. If the flow
        // completes without emitting, it throws NoSuchElementException rather than returning
        // false.
        return observeUserSelectedLocation().first().hasSomeLocationSelected()
    }

    private fun Either<UserSelectedLocationFailure, UserSelectedLocation>.hasSomeLocationSelected(): Boolean {
        return when (this) {
            is Either.Left -> {
                // A failed read of the stored location is treated the same as having no selection.
                false
            }

            is Either.Right -> {
                // Only Callevik and CurrentLocation count as a selection; None, Online and Place
                // all return false.
                when (value) {
                    is UserSelectedLocation.Callevik -> true
                    UserSelectedLocation.None -> false
                    UserSelectedLocation.Online -> false
                    is UserSelectedLocation.Place -> false
                    is UserSelectedLocation.CurrentLocation -> true
                }
            }
        }
    }
}
