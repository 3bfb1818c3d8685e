package com.callevik.android.ui.rating.fivestars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.rating.star.StarSize

// Sample row of progress stars showing a 3.9 rating
internal val progressFiveStarsRowSample: @Composable () -> Unit = {
    ProgressFiveStarsRow(
        Modifier
            .background(EBTheme.colors.background)
            .padding(all = Spacing.normal),
        3.9f,
        StarSize.NORMAL,
    )
}
