/*
 * Names the three accent colors a hero carousel can take.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

enum class HeroCarouselAccentColor {
    BLUE,
    PINK,
    YELLOW,
}
