package com.callevik.android.shared.ui.system

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceAtLeast

/**
 * A [PaddingValues] which does not return negative paddings.
 * It uses the [PaddingValues] from a delegate, but for any negative values it returns 0.dp.
 */
class SafePaddingValues(
    private val values: PaddingValues,
) : PaddingValues {

    /**
     * Each side is clamped separately, so a delegate value of -8.dp becomes 0.dp while the other
     * sides pass through unchanged.
     */
    override fun calculateBottomPadding(): Dp = values.calculateBottomPadding().coerceAtLeast(0.dp)

    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp =
        values.calculateLeftPadding(layoutDirection).coerceAtLeast(0.dp)

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp =
        values.calculateRightPadding(layoutDirection).coerceAtLeast(0.dp)

    override fun calculateTopPadding(): Dp = values.calculateTopPadding().coerceAtLeast(0.dp)

    /**
     * Equality, hash and text all come from the wrapped values, so this wrapper compares equal to
     * the delegate it wraps.
     */
    override fun equals(other: Any?): Boolean = values == other

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = values.toString()
}
