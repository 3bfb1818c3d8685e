/*
 * Tracks whether an SDK is still initializing, is ready, or has failed.
 */
package com.callevik.android.platform.thirdpartylibs

enum class SdkStatus {
    Initializing,
    Ready,
    Error
}
