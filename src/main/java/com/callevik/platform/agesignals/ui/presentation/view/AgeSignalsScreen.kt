/*
 * Renders the age-verification UI from a single state value. AgeSignalsScreen sends loading,
 * content and error states to separate stateless views and draws nothing for any other state.
 * ContentView reads the user's verification status to choose a subtitle and a pair of buttons,
 * which can finish the hosting activity or launch view intents. ErrorView turns each error subtype
 * into a localized message. findActivity unwraps the composition's context so the close button can
 * reach the Activity.
 */
package com.callevik.platform.agesignals.ui.presentation.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladeGhostButton
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.color.MarmaladeColors
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeTitleSmall
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.loading.EBLoadingSpinnerWithText
import com.callevik.android.ui.loading.SpinnerSize
import com.callevik.platform.agesignals.domain.AgeSignalsError
import com.callevik.platform.agesignals.domain.AgeSignalsVerificationStatus
import com.callevik.platform.agesignals.ui.R
import com.callevik.platform.agesignals.ui.contract.AgeSignalsState
import com.callevik.platform.agesignals.ui.contract.AgeSignalsUiModel
import com.callevik.platform.agesignals.ui.mapper.toDisplayText

private const val LEARN_MORE_URL = "https://support.google.com/accounts/answer/1333913"

/**
 * The suppression silences the complexity check triggered by the branching in this entry point.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
fun AgeSignalsScreen(state: AgeSignalsState) {
    // Only Loading, Content and Error are matched. Any other AgeSignalsState falls into the empty
    // else branch and leaves the screen blank, so a new state needs its own branch here before it
    // can show anything.
    when (state) {
        is AgeSignalsState.Loading -> LoadingView()

        is AgeSignalsState.Content -> ContentView(state.uiModel)

        is AgeSignalsState.Error -> ErrorView(state.error)

        // Other states render nothing here
        else -> {}
    }
}

/**
 * Loading View
 */
@Composable
private fun LoadingView() {
    // Status-bar insets keep the spinner and its text below the system bar. This view uses the
    // raised background, while the content and error views use the base one.
    EBLoadingSpinnerWithText(
        Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(MarmaladeTheme.semanticColors.core.background.raised),
        SpinnerSize.LARGE,
        color = MarmaladeColors.coolGray300,
        loadingText = stringResource(R.string.age_signals_loading),
    )
}

/**
 * Content View
 */
@Suppress("LongMethod")
@Composable
private fun ContentView(model: AgeSignalsUiModel) {
    // The context is read once during composition and then used in three ways: to map the status
    // to its title, to finish the activity, and to start intents from the click lambdas.
    val context = LocalContext.current
    val spacing = Spacing

    // Modifier order matters here. Background comes before verticalScroll, so it fills the whole
    // viewport. Padding comes after it, so the 82.dp top gap scrolls with the content instead of
    // staying fixed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(MarmaladeTheme.semanticColors.core.background.base)
            .verticalScroll(rememberScrollState())
            .padding(
                start = spacing.normal,
                end = spacing.normal,
                top = 82.dp,
                bottom = spacing.normal,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null contentDescription marks the image as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(R.drawable.image_state_age_signals),
            modifier = Modifier
                .size(250.dp),
            contentDescription = null,
        )

        // The title is shown for every status, with its text coming from the status mapper. Only
        // the subtitle and buttons below depend on particular statuses.
        MarmaladeTitleSmall(
            text = model.userStatus.toDisplayText(context),
            modifier = Modifier.padding(bottom = spacing.small),
            textAlign = TextAlign.Center,
        )

        // Only three statuses get a subtitle. Each one uses the base foreground colour at 0.7
        // alpha so it reads as secondary to the title.
        when (model.userStatus) {
            AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING -> {
                MarmaladeBodyMedium(
                    text = stringResource(R.string.subtitle_approval_pending),
                    modifier = Modifier.padding(bottom = spacing.normal),
                    color = MarmaladeTheme.semanticColors.core.foreground.base.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center,
                )
            }

            AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED -> {
                MarmaladeBodyMedium(
                    text = stringResource(R.string.subtitle_approval_denied),
                    modifier = Modifier.padding(bottom = spacing.normal),
                    color = MarmaladeTheme.semanticColors.core.foreground.base.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center,
                )
            }

            AgeSignalsVerificationStatus.UNKNOWN -> {
                MarmaladeBodyMedium(
                    text = stringResource(R.string.subtitle_unknown),
                    modifier = Modifier.padding(bottom = spacing.normal),
                    color = MarmaladeTheme.semanticColors.core.foreground.base.copy(alpha = 0.7f),
                    textAlign = TextAlign.Center,
                )
            }

            else -> {
                // No subtitle for other statuses
            }
        }

        // This second switch on the same status picks the buttons. Pending and denied share one
        // branch, so they get identical actions.
        when (model.userStatus) {
            AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_PENDING,
            AgeSignalsVerificationStatus.SUPERVISED_APPROVAL_DENIED,
            -> {
                // If findActivity returns null because no Activity backs the context, the safe
                // call makes the click do nothing.
                MarmaladePrimaryButton(
                    content = ButtonContent.Text { stringResource(R.string.button_close_app) },
                    onClick = {
                        // Finishes the hosting activity
                        findActivity(context)?.finish()
                    },
                    modifier = Modifier
                        .defaultMinSize(minWidth = 72.dp)
                        .padding(top = spacing.normal),
                )

                // This opens the learn-more page in whatever app handles ACTION_VIEW for that URI,
                // usually a browser.
                MarmaladeGhostButton(
                    content = ButtonContent.Text { stringResource(R.string.learn_more) },
                    onClick = {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(LEARN_MORE_URL),
                            ),
                        )
                    },
                    modifier = Modifier
                        .padding(top = spacing.small),
                )
            }

            // The verify button builds a market-scheme details URI from context.packageName, so it
            // always targets the store listing of the app running this screen, not a fixed
            // package.
            AgeSignalsVerificationStatus.UNKNOWN ->
                {
                    MarmaladePrimaryButton(
                        content = ButtonContent.Text { stringResource(R.string.button_verify_your_age) },
                        onClick = {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=${context.packageName}"),
                                ),
                            )
                        },
                        modifier = Modifier
                            .padding(top = spacing.normal),
                    )

                    // This has the same learn-more action as the pending and denied branch.
                    MarmaladeGhostButton(
                        content = ButtonContent.Text { stringResource(R.string.learn_more) },
                        onClick = {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(LEARN_MORE_URL),
                                ),
                            )
                        },
                        modifier = Modifier
                            .padding(top = spacing.small),
                    )
                }

            // No buttons for other statuses
            else -> {
            }
        }
    }
}

/**
 * Error View
 */
@Composable
private fun ErrorView(error: AgeSignalsError) {
    // Unlike ContentView, the error layout centres its children vertically and does not scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
            .background(MarmaladeTheme.semanticColors.core.background.base)
            .padding(Spacing.normal),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is the same for every error, and only the body text below varies.
        MarmaladeTitleSmall(
            text = stringResource(R.string.error_title),
            modifier = Modifier.padding(bottom = Spacing.small),
            textAlign = TextAlign.Center,
        )

        // This when is used as an expression and has no else branch, so it must be exhaustive.
        // Adding a new AgeSignalsError subtype stops compilation here until that subtype is given
        // a message. Other is the one case that shows the error's own message instead of a string
        // resource.
        MarmaladeBodyMedium(
            textAlign = TextAlign.Center,
            text = when (error) {
                is AgeSignalsError.ApiNotAvailable -> stringResource(R.string.error_api_not_available)
                is AgeSignalsError.PlayStoreNotFound -> stringResource(R.string.error_play_store_not_found)
                is AgeSignalsError.NetworkError -> stringResource(R.string.error_network)
                is AgeSignalsError.PlayServicesNotFound -> stringResource(R.string.error_play_services_not_found)
                is AgeSignalsError.CannotBindToService -> stringResource(R.string.error_cannot_bind_to_service)
                is AgeSignalsError.PlayStoreVersionOutdated -> stringResource(R.string.error_play_store_version_outdated)
                is AgeSignalsError.PlayServicesVersionOutdated -> stringResource(R.string.error_play_services_version_outdated)
                is AgeSignalsError.ClientTransientError -> stringResource(R.string.error_client_transient_error)
                is AgeSignalsError.AppNotOwned -> stringResource(R.string.error_app_not_owned)
                is AgeSignalsError.InternalError -> stringResource(R.string.error_internal_error)
                is AgeSignalsError.Unknown -> stringResource(R.string.error_unknown)
                is AgeSignalsError.Other -> error.message
            },
        )
    }
}

/**
 * This recursively unwraps ContextWrapper layers, such as themed wrappers around the activity, and
 * returns the first Activity it finds. A context that is neither an Activity nor a wrapper ends
 * the search with null.
 */
private fun findActivity(context: Context): Activity? {
    return when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
