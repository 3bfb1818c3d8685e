package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable

import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getSecondaryBrandAndInverse

/** Static composable lambdas of the settings screen. */
internal object `ComposableSingletons$SettingsScreenKt` {
    /** Loading placeholder row of the preference list. */
    internal val `lambda-1`: @Composable LazyItemScope.(index: Int) -> Unit =
        { Preference(Preference.Loading) }
}

/** Static composable lambdas of the navigation bar. */
internal object `ComposableSingletons$NavBarKt` {
    /** Back navigation icon. */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = Preference.Loading.description,
            tint = getSecondaryBrandAndInverse(color = EBTheme.colors)
        )
    }

    /** Reset icon. */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = "Reset All Tweaks",
            tint = getSecondaryBrandAndInverse(color = EBTheme.colors)
        )
    }
}
