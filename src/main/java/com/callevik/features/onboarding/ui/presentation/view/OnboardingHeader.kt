package com.callevik.features.onboarding.ui.presentation.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.onboarding.ui.R
import com.callevik.android.theme.EBTheme

// Back arrow shown in the onboarding header
internal val OnboardingBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left_24dp),
        contentDescription = stringResource(id = R.string.onboarding_back_button_description),
        tint = EBTheme.colors.onBackground
    )
}
