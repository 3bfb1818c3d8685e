/*
 * Holds two composable lambdas as JvmField singletons. lambda_1 is content with a ColumnScope
 * receiver that lays out one full-width padded row holding a 20 dp person icon and the
 * friends-loaded confirmation text. lambda_2 calls FriendsLoadedConfirmation with no arguments, so
 * it relies on that composable's defaults.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callevik.android.features.socialgraph.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium

/**
 * The suppression covers lambda_1, whose ColumnScope receiver is required by its type but never
 * referenced in its body.
 */
@Suppress("UnusedReceiverParameter")
object ComposableSingletonsFriendsLoadedToastKt {


    /**
     * The row pads all sides by the small spacing token, centers its children vertically and puts
     * the xSmall token between icon and text.
     */
    @JvmField
    val lambda_1: @Composable ColumnScope.() -> Unit = { ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MarmaladeSpacing.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall)
        ) {
            // The icon size is fixed at 20 dp and does not scale with the text beside it.
            Icon(
                modifier = Modifier.size(20.dp),
                tint = MarmaladeTheme.semanticColors.core.foreground.base,
                painter = painterResource(R.drawable.person_couple),
                contentDescription = stringResource(R.string.image),
            )
            MarmaladeBodyMedium(stringResource(R.string.friends_loaded_confirmation_text))
        }
    }


    /**
     * Takes no arguments, so every parameter of FriendsLoadedConfirmation keeps its default value.
     */
    @JvmField
    val lambda_2: @Composable () -> Unit = { ->
        FriendsLoadedConfirmation()
    }
}
