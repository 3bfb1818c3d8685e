package com.callevik.shared.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * The default shared flow has no replay and no buffer, so emit suspends until every current
 * collector takes the value.
 */
class SocialOnboardingRepository(
    private val flow: MutableSharedFlow<SocialOnboardingState?> = MutableSharedFlow()
) {
    suspend fun emit(state: SocialOnboardingState?) {
        flow.emit(state)
    }

    fun observeOnboardingSate(): Flow<SocialOnboardingState> {
        // Collectors skip a state equal to the one they just received; null (a logout) clears it
        // and is not passed on.
        return flow.distinctUntilChanged().filterNotNull()
    }
}
