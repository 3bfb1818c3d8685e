/*
 * Marker type for the effects that AnalyticsEffectHandler.handle dispatches.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

interface EventDetailAnalyticsEffects
