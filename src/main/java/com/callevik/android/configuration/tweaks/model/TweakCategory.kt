/*
 * Enumerates three tweak categories: attendee, organizer, or both of them.
 */
package com.callevik.android.configuration.tweaks.model

enum class TweakCategory { ATTENDEE, ORGANIZER, BOTH }
