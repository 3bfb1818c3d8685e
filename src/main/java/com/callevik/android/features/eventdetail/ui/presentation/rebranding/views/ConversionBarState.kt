/*
 * Models what the event detail conversion bar shows as a closed set of states. Text fields are
 * composable lambdas, so strings such as resource lookups are resolved during composition rather
 * than when a state is built. Degraded and Loading fix some fields, while Regular takes every
 * value from its caller.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.callevik.android.features.eventdetail.R
import com.callevik.android.ui.Placeholder

/**
 * Defaults apply unless a subclass passes a value: not hidden, checkout URL present, no info icon,
 * empty info text and no purchase-unavailable text (null).
 */
sealed class ConversionBarState(
    val available: Boolean,
    val isHidden: Boolean = false,
    val hasCheckoutUrl: Boolean = true,
    val pricing: @Composable () -> String,
    val date: @Composable () -> String,
    val dateDecoration: TextDecoration,
    val buttonText: @Composable () -> String,
    val onPurchase: () -> Unit,
    val showInfoIcon: Boolean = false,
    val infoText: @Composable () -> String = { "" },
    val onInfoIconClick: () -> Unit = {},
    val externallyTicketed: Boolean = false,
    val purchaseUnavailableText: (@Composable () -> String)? = null
) {

    // Always available and visible, with an undecorated date and the get_tickets string as button
    // text; the caller still chooses pricing, date, the purchase action and the info and checkout
    // flags.
    class Degraded(
        pricing: @Composable () -> String,
        date: @Composable () -> String,
        onPurchase: () -> Unit,
        showInfoIcon: Boolean,
        infoText: @Composable () -> String,
        onInfoIconClick: () -> Unit,
        externallyTicketed: Boolean,
        hasCheckoutUrl: Boolean,
        purchaseUnavailableText: @Composable (() -> String)?
    ) : ConversionBarState(
        available = true,
        isHidden = false,
        hasCheckoutUrl = hasCheckoutUrl,
        pricing = pricing,
        date = date,
        dateDecoration = TextDecoration.None,
        buttonText = { stringResource(id = R.string.get_tickets) },
        onPurchase = onPurchase,
        showInfoIcon = showInfoIcon,
        onInfoIconClick = onInfoIconClick,
        infoText = infoText,
        externallyTicketed = externallyTicketed,
        purchaseUnavailableText = purchaseUnavailableText
    )

    // Placeholder state with empty texts, an underlined date and a purchase action that does
    // nothing; as a data object it is a single shared instance.
    data object Loading : ConversionBarState(
        available = true,
        isHidden = false,
        hasCheckoutUrl = true,
        pricing = { "" },
        date = { "" },
        dateDecoration = TextDecoration.Underline,
        buttonText = { "" },
        onPurchase = {}
    ), Placeholder

    // Passes every field through unchanged, so it is the only variant that can be unavailable or
    // hidden.
    class Regular(
        available: Boolean,
        isHidden: Boolean,
        hasCheckoutUrl: Boolean,
        pricing: @Composable () -> String,
        date: @Composable () -> String,
        dateDecoration: TextDecoration,
        buttonText: @Composable () -> String,
        onPurchase: () -> Unit,
        showInfoIcon: Boolean,
        infoText: @Composable () -> String,
        onInfoIconClick: () -> Unit,
        externallyTicketed: Boolean,
        purchaseUnavailableText: @Composable (() -> String)?
    ) : ConversionBarState(
        available = available,
        isHidden = isHidden,
        hasCheckoutUrl = hasCheckoutUrl,
        pricing = pricing,
        date = date,
        dateDecoration = dateDecoration,
        buttonText = buttonText,
        onPurchase = onPurchase,
        showInfoIcon = showInfoIcon,
        onInfoIconClick = onInfoIconClick,
        infoText = infoText,
        externallyTicketed = externallyTicketed,
        purchaseUnavailableText = purchaseUnavailableText
    )
}
