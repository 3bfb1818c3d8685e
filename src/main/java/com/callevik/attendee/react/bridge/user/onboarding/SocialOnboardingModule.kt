/*
 * Takes an onboarding state name from React Native, turns it into a SocialOnboardingState, and
 * emits it to the shared repository in a coroutine on the injected scope.
 */
package com.callevik.attendee.react.bridge.user.onboarding

import com.callevik.shared.onboarding.SocialOnboardingRepository
import com.callevik.shared.onboarding.SocialOnboardingState
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SocialOnboardingModule(
    reactContext: ReactApplicationContext,
    private val socialOnboardingRepository: SocialOnboardingRepository,
    private val coroutineScope: CoroutineScope,
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "SocialOnboardingModule"
    }

    @Suppress("unused") // Callable from react
    @ReactMethod
    fun setOnboardingState(onboardingState: String) {
        coroutineScope.launch {
            // valueOf needs the exact, case-sensitive name of an enum constant. Any other name
            // throws IllegalArgumentException inside the coroutine, so nothing is emitted.
            val onboardingStateParsed = SocialOnboardingState.valueOf(onboardingState)
            socialOnboardingRepository.emit(onboardingStateParsed)
        }
    }
}
