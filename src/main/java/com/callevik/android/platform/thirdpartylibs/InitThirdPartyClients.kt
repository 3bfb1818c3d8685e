package com.callevik.android.platform.thirdpartylibs

/**
 * Starts the third-party clients the app uses (application initializers, deep links, feature
 * flags, experiments). CallevikApplication invokes it once at start-up, off the main thread.
 */
interface InitThirdPartyClients {
    suspend operator fun invoke()
}
