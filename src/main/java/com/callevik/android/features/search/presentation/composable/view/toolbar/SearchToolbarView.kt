package com.callevik.android.features.search.presentation.composable.view.toolbar

import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.search.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.toolbar.EBToolbar

/**
 * The top bar of the search's filter and date screens (in no copy: written from its callers and
 * the lambdas its ComposableSingletons keep): the back arrow, the title and an optional action
 * view, which draws nothing by default.
 */
@Composable
internal fun SearchToolbarView(
    modifier: Modifier = Modifier,
    @StringRes titleResId: Int,
    actionView: @Composable (Modifier) -> Unit = {},
    backButtonClickedAction: () -> Unit,
) {
    EBToolbar(
        title = stringResource(titleResId),
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = backButtonClickedAction) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_left_chunky_24dp),
                    contentDescription = stringResource(R.string.back_button_content_description),
                    tint = EBTheme.colors.secondary,
                )
            }
        },
        actions = { actionView(Modifier) },
    )
}
