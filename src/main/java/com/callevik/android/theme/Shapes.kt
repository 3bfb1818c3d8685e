/*
 * Defines the Material shape set from the Radii dimensions and names per-component shapes as
 * extensions that alias its small and medium slots.
 */
package com.callevik.android.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import com.callevik.android.theme.dimension.Radii

val shapes = Shapes(
    small = RoundedCornerShape(Radii.small),
    medium = RoundedCornerShape(Radii.medium),
    large = RoundedCornerShape(Radii.large),
)

/**
 * These aliases read the receiver's slots, not the shapes value above.
 */
val Shapes.moreLikeThisImageShape: CornerBasedShape get() = medium

val Shapes.ticketSelectionCard: CornerBasedShape get() = medium

val Shapes.ticketSelectionButton: CornerBasedShape get() = small

val Shapes.textPlaceholderShape: CornerBasedShape get() = small
