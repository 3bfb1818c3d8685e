/*
 * Supplies ChipStyle three lambdas: null, the theme's body text color and ui300, each read when
 * invoked.
 */
package com.callevik.android.ui.chip

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.color.ui300

object TertiaryChipStyle : ChipStyle(
    { null },
    { EBTheme.colors.bodyText },
    { EBTheme.colors.ui300 },
)
