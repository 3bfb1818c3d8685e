/*
 * Steps of social onboarding that SocialOnboardingRepository passes to its collectors.
 */
package com.callevik.shared.onboarding

enum class SocialOnboardingState {
    PhoneRegistrationMissing,
    PhoneVerified,
    ContactsPermissionNotGranted,
    SuggestionsFailedToLoad,
    SuggestionsLoaded
}
