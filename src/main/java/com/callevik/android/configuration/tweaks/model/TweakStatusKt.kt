/*
 * Helpers that pair a tweak with a value; the no-argument form uses its default.
 */
package com.callevik.android.configuration.tweaks.model

fun Tweak.toTweakStatus() = toTweakStatus(string())

fun Tweak.toTweakStatus(value: String) = TweakStatus(this, value)

fun TweakStatus.toEquatableStatus() = EquatableTweakStatus(this)
