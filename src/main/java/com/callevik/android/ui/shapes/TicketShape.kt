package com.callevik.android.ui.shapes

import androidx.compose.ui.unit.dp

/**
 * Default corner rounding for the ticket shape.
 */
private val DEFAULT_CORNER_RADIUS = 8.dp

/**
 * Default radius of the ticket's side cutouts.
 */
private val DEFAULT_CUTOUT_RADIUS = 8.dp
