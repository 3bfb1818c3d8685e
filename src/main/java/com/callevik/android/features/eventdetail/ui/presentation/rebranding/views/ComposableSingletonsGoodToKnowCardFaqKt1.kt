/*
 * Holds one composable lambda, built once when the object is first accessed, that draws the
 * Material ArrowDropDown icon tinted with the theme's core foreground colour; it is wrapped by
 * composableLambdaInstance with a fixed key and no tracking, then cast to Function2<Composer, Int,
 * Unit>.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$GoodToKnowCardFaqKt` {
    // Drop-down arrow icon of the FAQ card
    val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1714580246,
            false,
            @Composable {
                // Screen readers announce the R.string.close text for this icon. The tint is
                // passed by name because the third positional parameter of this Icon overload is
                // the modifier.
                Icon(
                    Icons.Default.ArrowDropDown,
                    stringResource(R.string.close),
                    tint = MarmaladeTheme.semanticColors.core.foreground.base
                )
        }) as Function2<Composer, Int, Unit>
}
