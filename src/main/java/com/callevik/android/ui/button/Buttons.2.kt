package com.callevik.android.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.callevik.android.ui.dimension.Spacing

/**
 * Private composable lambda that lays out every button variant in both enabled and disabled
 * states. Nothing here calls it, so it only renders where something invokes the value.
 */
private val ButtonPrimaryPreview =
    @Composable {
        // Spacing.large is used both as outer padding and as the gap between buttons, so changing
        // it moves both.
        Column(
            modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.spacedBy(Spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Every button takes fillMaxWidth, so CenterHorizontally has no visible effect on
            // them.
            EBButtonPrimary(
                text = "Primary",
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )

            // Each disabled case passes enabled = false explicitly. The unlabelled instances rely
            // on the parameter's default.
            EBButtonPrimary(
                text = "Primary disabled",
                enabled = false,
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )

            EBButtonSecondary(
                text = "Secondary",
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )

            EBButtonSecondary(
                text = "Secondary disabled",
                enabled = false,
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )
            EBButtonLink(
                text = "Link",
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )
            EBButtonLink(
                text = "Link disabled",
                enabled = false,
                onClick = { },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
