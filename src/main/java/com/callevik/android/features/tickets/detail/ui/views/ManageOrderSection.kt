/*
 * Builds a collapsible card that lets a ticket holder manage an order. A header row flips a
 * locally remembered expanded flag, and the body is composed only while that flag is set. The body
 * shows the order number, a link that opens a dropdown of actions, the refund policy text and, for
 * orders with no refund request yet, a link to request one. User actions reach the caller through
 * the listeners carried in the section state. The body holds two flags of its own, one for the
 * open menu and one for the refund confirmation dialog.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Report
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.features.tickets.detail.ui.model.RefundPolicy
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.ticket.R

import unnamed.EBBodyLargeText
import unnamed.EBBodySmallBoldText

/**
 * Entry point of the card; the expanded flag lives in remember, so the card starts collapsed each
 * time it enters composition.
 */
@Composable
internal fun ManageOrderSection(
    modifier: Modifier = Modifier,
    state: ManageOrderSectionState,
    barcodeState: BarcodeState,
) {
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(Spacing.normal))
            .background(EBTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is stateless and receives both the current flag and the toggle, so this
        // function stays the single owner of the expansion state.
        ManageOrderHeader(isExpanded = expanded) { expanded = !expanded }
        // AnimatedVisibility drops the content from composition once its exit animation ends, so
        // the menu and dialog flags remembered inside Content are lost and start closed on the
        // next expand.
        AnimatedVisibility(visible = expanded) {
            Content(state = state, barcodeState = barcodeState)
        }
    }
}

@Composable
private fun ManageOrderHeader(
    isExpanded: Boolean = false,
    onExpandClicked: () -> Unit = {},
) {
    // A remembered interaction source with a null indication makes the whole row clickable without
    // drawing a ripple.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onExpandClicked,
            )
            .padding(Spacing.large),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Animates between 0 and 180 degrees; because it is applied as rotationX, the down arrow
        // flips about its horizontal axis and points up while expanded.
        val rotation by animateFloatAsState(
            targetValue = if (isExpanded) 180f else 0f,
            label = "alpha",
        )
        EBBodyLargeText(text = stringResource(id = R.string.ticket_details_manage_order))
        Image(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = stringResource(
                id = if (isExpanded) {
                    R.string.ticket_details_collapse_section
                } else {
                    R.string.ticket_details_expand_section
                },
            ),
            modifier = Modifier.graphicsLayer {
                rotationX = rotation
            },
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    state: ManageOrderSectionState,
    barcodeState: BarcodeState,
) {
    // The dropdown is always composed below, and this flag is passed as its expanded value to show
    // or hide it.
    var showManageMenu by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.large)
            .padding(bottom = Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The order value is supplied as the format argument of the order number string resource.
        EBBodySmallBoldText(
            text = stringResource(
                id = R.string.ticket_details_order_number,
                state.order,
            ),
        )

        EBBodySmallBoldText(
            text = stringResource(id = R.string.ticket_details_manage),
            modifier = Modifier.clickable {
                // The manage listener is told before the menu opens, and its result cannot stop
                // the menu from opening.
                state.listeners.onManage()
                showManageMenu = true
            },
            color = EBTheme.colors.linkText,
        )
        ManageMenu(
            barcodeState = barcodeState,
            listeners = state.listeners,
            visible = showManageMenu,
            onDismissRequest = { showManageMenu = false },
        )

        Spacer(modifier = Modifier.size(Spacing.large))

        // An Undefined policy hides both the heading and its message.
        if (state.refundPolicy !is RefundPolicy.Undefined) {
            EBBodySmallBoldText(
                text = stringResource(R.string.refund_policy),
            )
            // NoRefunds shows fixed text; DaysPending passes days twice, once to choose the plural
            // form and once as the format argument, so days = 1 selects the singular form and days
            // = 5 selects the plural form showing 5; any other subtype leaves the heading without
            // a message.
            when (val refundPolicy = state.refundPolicy) {
                RefundPolicy.NoRefunds -> EBBodySmallBoldText(
                    text = stringResource(R.string.refund_policy_no_refunds),
                )

                is RefundPolicy.DaysPending -> EBBodySmallBoldText(
                    text = pluralStringResource(
                        R.plurals.refund_policy_default_message,
                        refundPolicy.days,
                        refundPolicy.days,
                    ),
                )

                else -> {}
            }
        }

        // The refund link appears only when no request exists, and the cast below relies on this
        // check.
        if (state.refundState is RefundRequestState.NoRequest) {
            RequestARefund(
                request = state.refundState as RefundRequestState.NoRequest,
                listeners = state.listeners,
            )
        }
    }
}

@Composable
private fun RequestARefund(
    request: RefundRequestState.NoRequest,
    listeners: ManageOrderSectionListeners,
) {
    // The dialog opens only when the refund listener returns true.
    var showDialog by remember { mutableStateOf(false) }

    if (showDialog) {
        // Both outcomes close the dialog first and then notify the matching listener.
        RefundRequestConfirmDialog(
            onCancelRefundRequest = {
                showDialog = false
                listeners.onRequestRefundCancel()
            },
            onConfirmRefundRequest = {
                showDialog = false
                listeners.onConfirmRefund()
            },
        )
    }

    EBBodySmallBoldText(
        text = request.refundText(),
        modifier = Modifier.clickable {
            // The Boolean returned by onRequestRefund becomes the dialog flag, so returning false
            // keeps the dialog closed.
            showDialog = listeners.onRequestRefund()
        },
        color = EBTheme.colors.linkText,
    )
}

@Composable
private fun RefundRequestConfirmDialog(
    onCancelRefundRequest: () -> Unit,
    onConfirmRefundRequest: () -> Unit,
) {
    // A dismissal outside the buttons, such as a back press, takes the same cancel path as the
    // Cancel button, so the listener cannot tell them apart.
    AlertDialog(
        onDismissRequest = onCancelRefundRequest,
        confirmButton = {
            TextButton(onClick = onConfirmRefundRequest) {
                // The confirming button is labelled with the contact organizer text and leads to
                // onConfirmRefund.
                Text(text = stringResource(id = R.string.contact_organizer))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancelRefundRequest) {
                Text(text = stringResource(id = R.string.cancel))
            }
        },
        title = {
            Text(text = stringResource(R.string.ticket_details_request_a_refund))
        },
        text = {
            Text(text = stringResource(R.string.ticket_details_contact_refund_reason))
        },
    )
}

@Composable
private fun ManageMenu(
    modifier: Modifier = Modifier,
    barcodeState: BarcodeState,
    listeners: ManageOrderSectionListeners,
    visible: Boolean,
    onDismissRequest: () -> Unit,
) {
    DropdownMenu(
        expanded = visible,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    ) {
        // Every item is given the same dismiss callback, so choosing any entry also closes the
        // menu.
        ManageMenuItem(
            icon = Icons.Default.Mail,
            textId = R.string.ticket_details_contact,
            onDismissRequest = onDismissRequest,
            onClick = listeners.onContactClicked,
        )
        ManageMenuItem(
            icon = Icons.Default.Add,
            textId = R.string.add_to_homescreen,
            onDismissRequest = onDismissRequest,
            onClick = listeners.onAddToHomeScreen,
        )
        ManageMenuItem(
            icon = Icons.Default.Report,
            textId = R.string.report_event,
            onDismissRequest = onDismissRequest,
            onClick = listeners.onReportEventClicked,
        )
        // The pass download entry exists only for a Downloadable barcode; the smart cast inside
        // this branch makes onDownloadPass reachable from the lambda.
        if (barcodeState is BarcodeState.Available.Downloadable) {
            ManageMenuItem(
                icon = Icons.Default.Download,
                textId = R.string.ticket_details_passbook,
                onDismissRequest = onDismissRequest,
            ) { barcodeState.onDownloadPass() }
        }
    }
}

@Composable
private fun ManageMenuItem(
    icon: ImageVector,
    @StringRes textId: Int,
    onDismissRequest: () -> Unit,
    onClick: () -> Unit,
) {
    // The item action runs before the dismiss callback, so the action is called while the menu
    // flag is still true.
    DropdownMenuItem(onClick = {
        onClick()
        onDismissRequest()
    }) {
        // The icon has no content description, so accessibility services read only the text label
        // of the item.
        Icon(imageVector = icon, contentDescription = null)
        Spacer(modifier = Modifier.size(Spacing.small))
        EBBodyLargeText(text = stringResource(id = textId))
    }
}
