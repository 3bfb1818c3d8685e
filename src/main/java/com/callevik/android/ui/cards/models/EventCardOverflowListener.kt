package com.callevik.android.ui.cards.models

/**
 * A marker interface with no members. Types that handle the card's overflow action implement it.
 */
interface EventCardOverflowListener
