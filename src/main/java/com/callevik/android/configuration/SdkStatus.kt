/*
 * Lists the SDK states: initializing, ready, or failed with an error.
 */
package com.callevik.android.configuration

enum class SdkStatus {
    Initializing,
    Ready,
    Error,
}
