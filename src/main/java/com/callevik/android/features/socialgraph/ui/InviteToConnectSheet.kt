/*
 * Builds the invite-to-connect layout from an InviteToConnectState.DisplayInvite: a close icon, an
 * avatar with a looping animation over it, a title, a description and two full-width buttons. The
 * title, description and primary button label are each picked by the same two-level choice. The
 * first level is the ConnectionOptionComponent subtype, and for AlreadyRegistered the second is
 * its ConnectAction. Every button reports to the state's listeners first and only then calls
 * onHideSheet, so each listener runs while the layout is still shown. The private composables hold
 * no state of their own; all their data comes from the destructured state.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.callevik.android.features.socialgraph.R
import com.callevik.android.features.socialgraph.core.domain.model.ConnectAction
import com.callevik.android.features.socialgraph.core.domain.model.ConnectionOptionComponent
import com.callevik.android.features.socialgraph.state.InviteToConnectState
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladeGhostButton
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeHeadXLarge
import com.callevik.android.marmalade.typography.MarmaladeTitleLargeBold
import com.callevik.android.ui.image.MarmaladeRemoteImage

/**
 * onHideSheet is the caller's hook for removing this layout. It is invoked after each of the three
 * user actions and never on its own.
 */
@Composable
internal fun InviteToConnectSheet(
	modifier: Modifier = Modifier,
	state: InviteToConnectState.DisplayInvite,
	onHideSheet: () -> Unit
) {
	// Destructuring is positional, so these four names bind to the state's first four component
	// functions in declaration order. Reordering the state's properties would silently swap them
	// here.
	val (name, pictureUrl, connectionOption, listeners) = state
	Column(
		modifier = modifier
			.fillMaxWidth()
			.padding(horizontal = MarmaladeSpacing.medium)
			.padding(bottom = MarmaladeSpacing.medium),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// The close icon reports onInvitationIgnored(false), while the ghost button below reports
		// true, so the listener can tell the two dismissals apart. The 12.dp offset moves the
		// end-aligned icon further right than its column position.
		IconButton(
			onClick = {
				listeners.onInvitationIgnored(false)
				onHideSheet()
			},
			modifier = Modifier
				.align(Alignment.End)
				.offset(x = 12.dp)
		) {
			Icon(
				painter = painterResource(R.drawable.xmark),
				contentDescription = stringResource(R.string.dismiss_invitation_content_description)
			)
		}
		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.large),
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			ProfilePictureWithAnimation(name = name, pictureUrl = pictureUrl)
			Column(
				modifier = Modifier.fillMaxWidth(),
				verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// An empty name is replaced by "???" only in the title; the avatar above still
				// receives the raw, possibly empty name.
				InviteToConnectSheetTitle(
					name = name.ifEmpty { "???" },
					connectionOption = connectionOption
				)
				InviteToConnectSheetDescription(connectionOption = connectionOption)
			}
			Column(
				modifier = Modifier.fillMaxWidth(),
				verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.medium),
				horizontalAlignment = Alignment.Start
			) {
				// The connect action is reported to the listener before onHideSheet, in the same
				// order as both dismiss paths.
				InviteToConnectButton(
					connectionOption = connectionOption,
					onConnectClicked = {
						listeners.onConnectClicked()
						onHideSheet()
					}
				)
				// Passes true to onInvitationIgnored, unlike the close icon, which passes false
				// for the same hide.
				MarmaladeGhostButton(
					modifier = Modifier
						.fillMaxWidth()
						.height(48.dp),
					onClick = {
						listeners.onInvitationIgnored(true)
						onHideSheet()
					},
					content = ButtonContent.Text { stringResource(R.string.dismiss_invitation_to_connect_action_label) }
				)
			}
		}
	}
}

/**
 * The Box stacks its children in order, so the animation is drawn on top of the avatar, both
 * centred. rememberLottieComposition loads the raw resource asynchronously and yields null until
 * it is parsed, so only the avatar is visible at first. Once the composition loads, it loops
 * forever.
 */
@Composable
private fun ProfilePictureWithAnimation(
	modifier: Modifier = Modifier,
	name: String,
	pictureUrl: String?
) {
	val composition by rememberLottieComposition(
		spec = LottieCompositionSpec.RawRes(R.raw.avatar_animation)
	)
	Box(modifier = modifier, contentAlignment = Alignment.Center) {
		ProfileAvatar(name = name, pictureUrl = pictureUrl)
		LottieAnimation(
			composition = composition,
			iterations = LottieConstants.IterateForever
		)
	}
}

@Composable
private fun ProfileAvatar(
	modifier: Modifier = Modifier,
	name: String,
	pictureUrl: String?
) {
	// Both the image and its fallback (no picture) are sized to 96.dp circles, so a missing picture keeps the
	// same footprint.
	MarmaladeRemoteImage(
		modifier = modifier
			.size(96.dp)
			.clip(CircleShape)
			.background(MarmaladeTheme.semanticColors.core.background.base),
		image = pictureUrl,
		contentDescription = { stringResource(R.string.image) },
		contentScale = ContentScale.Crop,
		fallback = {
			// Fallback shows the first two letters of the name
			Box(
				modifier = Modifier
					.size(96.dp)
					.clip(CircleShape)
					.background(MarmaladeTheme.semanticColors.core.foreground.base),
				contentAlignment = Alignment.Center
			) {
				// For "robin" this shows "RO". A one-letter name shows one letter and an empty
				// name shows nothing, since take(2) returns the whole string when it is shorter
				// than two characters.
				MarmaladeTitleLargeBold(
					name.take(2).uppercase(),
					color = MarmaladeTheme.semanticColors.core.background.base,
					textAlign = TextAlign.Center,
				)
			}
		}
	)
}

/**
 * The label follows the same choice as the title and description. RequiringRegistration and
 * SEND_FOLLOW_REQUEST share the follow-request label, so five cases map to four labels.
 */
@Composable
private fun InviteToConnectButton(
	modifier: Modifier = Modifier,
	connectionOption: ConnectionOptionComponent,
	onConnectClicked: () -> Unit
) {
	MarmaladePrimaryButton(
		modifier = modifier
			.fillMaxWidth()
			.height(48.dp),
		onClick = onConnectClicked,
		content = ButtonContent.Text {
			when (connectionOption) {
				is ConnectionOptionComponent.RequiringAuthentication -> {
					stringResource(R.string.invite_to_login_and_connect_action_label)
				}

				is ConnectionOptionComponent.RequiringRegistration -> {
					stringResource(R.string.invite_to_send_follow_request_action_label)
				}

				is ConnectionOptionComponent.AlreadyRegistered -> {
					// This when is the lambda's value, so it must cover every ConnectAction.
					// Adding a constant fails compilation here and in the title and description
					// until each of them gets a string.
					when (connectionOption.connectAction) {
						ConnectAction.SEND_FOLLOW_REQUEST -> {
							stringResource(R.string.invite_to_send_follow_request_action_label)
						}

						ConnectAction.ACCEPT_FOLLOW_REQUEST -> {
							stringResource(R.string.invite_to_accept_follow_request_action_label)
						}

						ConnectAction.FOLLOW_BACK -> {
							stringResource(R.string.invite_to_follow_back_action_label)
						}
					}
				}
			}
		}
	)
}

/**
 * The name is formatted into every title. RequiringAuthentication, RequiringRegistration and
 * SEND_FOLLOW_REQUEST all use event_shared_by_title, so only the accept and follow-back cases get
 * their own wording.
 */
@Composable
private fun InviteToConnectSheetTitle(
	modifier: Modifier = Modifier,
	name: String,
	connectionOption: ConnectionOptionComponent
) {
	val title = when (connectionOption) {
		is ConnectionOptionComponent.RequiringAuthentication -> {
			stringResource(R.string.event_shared_by_title, name)
		}

		is ConnectionOptionComponent.RequiringRegistration -> {
			stringResource(R.string.event_shared_by_title, name)
		}

		is ConnectionOptionComponent.AlreadyRegistered -> {
			when (connectionOption.connectAction) {
				ConnectAction.SEND_FOLLOW_REQUEST -> {
					stringResource(R.string.event_shared_by_title, name)
				}

				ConnectAction.ACCEPT_FOLLOW_REQUEST -> {
					stringResource(R.string.invite_to_accept_follow_request_title, name)
				}

				ConnectAction.FOLLOW_BACK -> {
					stringResource(R.string.invite_to_follow_back_title, name)
				}
			}
		}
	}
	MarmaladeHeadXLarge(
		title,
		modifier = modifier,
		textAlign = TextAlign.Center,
	)
}

@Composable
private fun InviteToConnectSheetDescription(
	modifier: Modifier = Modifier,
	connectionOption: ConnectionOptionComponent
) {
	// RequiringRegistration and SEND_FOLLOW_REQUEST share a description while
	// RequiringAuthentication has its own, so here the five cases map to four texts.
	val description = when (connectionOption) {
		is ConnectionOptionComponent.RequiringAuthentication -> {
			stringResource(R.string.invite_to_login_and_connect_description)
		}

		is ConnectionOptionComponent.RequiringRegistration -> {
			stringResource(R.string.invite_to_send_follow_request_description)
		}

		is ConnectionOptionComponent.AlreadyRegistered -> {
			when (connectionOption.connectAction) {
				ConnectAction.SEND_FOLLOW_REQUEST -> {
					stringResource(R.string.invite_to_send_follow_request_description)
				}

				ConnectAction.ACCEPT_FOLLOW_REQUEST -> {
					stringResource(R.string.invite_to_accept_follow_request_description)
				}

				ConnectAction.FOLLOW_BACK -> {
					stringResource(R.string.invite_to_follow_back_description)
				}
			}
		}
	}

	// Centred text matches the title above it inside the centred column, so both read as one
	// block.
	MarmaladeBodyMedium(
		description,
		modifier = modifier,
		textAlign = TextAlign.Center,
	)
}
