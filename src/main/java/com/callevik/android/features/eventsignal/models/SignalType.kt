/*
 * The two signal layouts: Compact carries nothing, and Large carries a drawable icon.
 */
package com.callevik.android.features.eventsignal.models

import androidx.annotation.DrawableRes

sealed class SignalType {
    object Compact : SignalType()
    class Large(@DrawableRes val icon: Int) : SignalType()
}
