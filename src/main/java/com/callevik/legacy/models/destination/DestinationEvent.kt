package com.callevik.legacy.models.destination

/**
 * Milliseconds in one day: 24 * 60 * 60 * 1000 = 86,400,000.
 */
private const val ONE_DAY: Long = 24L * 60L * 60L * 1000L
