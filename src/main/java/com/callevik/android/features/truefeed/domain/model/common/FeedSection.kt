/*
 * Marker interface with no members, extended by NightlifeBanner and SeasonalBanner as kinds of
 * feed section.
 */
package com.callevik.android.features.truefeed.domain.model.common

interface FeedSection
