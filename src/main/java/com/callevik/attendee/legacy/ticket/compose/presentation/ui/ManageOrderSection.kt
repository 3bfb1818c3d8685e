/*
 * Draws the collapsible "manage order" card of a ticket details screen, plus a loading placeholder
 * with the same header row. ManageOrderSection keeps an expanded flag that the header toggles, and
 * shows ManageOrderContent inside AnimatedVisibility. The content shows the order number, a manage
 * link that opens a dropdown of order actions, the refund policy text, and a refund link when
 * requestRefundEnabled allows it. Free orders go through a confirmation dialog before the refund
 * call, while paid orders call it straight away. Every action is passed up through callbacks or
 * RefundUiModel; the only state kept here is the expanded, menu and dialog flags.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material.icons.filled.KeyboardArrowUp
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.disabledText
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.loading
import com.callevik.attendee.R
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeQRCode
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.RefundPolicy
import com.callevik.attendee.legacy.ticket.compose.presentation.model.RefundUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestState

import unnamed.EBBodyLargeText
import unnamed.EBBodySmallBoldText

/**
 * Copies the header row's layout (full width, rounded background, large padding, title and arrow
 * spread apart) and applies Modifier.loading to the title and the down arrow, so the placeholder
 * takes the same space as the real header.
 */
@Composable
fun LoadingManageOrderSection(modifier: Modifier = Modifier) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Spacing.normal))
                .background(EBTheme.colors.background)
                .padding(Spacing.large),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EBBodyLargeText(
            text = stringResource(id = R.string.ticket_details_manage_order),
            modifier = Modifier.loading(),
        )
        Image(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.loading(),
        )
    }
}

@Composable
fun ManageOrderSection(
    event: EventUiModel,
    attendee: AttendeeUiModel,
    refundRequestState: RefundRequestState,
    onManage: (String) -> Unit,
    onContactClicked: () -> Unit,
    onAddToHomeScreen: (String) -> Unit,
    onReportEventClicked: () -> Unit,
    onDownloadPassClicked: (qrCode: AttendeeQRCode.Available) -> Unit,
    refundUiModel: RefundUiModel,
    modifier: Modifier = Modifier,
) {
    // Starts collapsed and is held with remember rather than rememberSaveable, so a configuration
    // change collapses the card again.
    var isExpanded by remember { mutableStateOf(false) }
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(Spacing.normal))
                .background(EBTheme.colors.background),
    ) {
        // The header only flips the flag; it never touches the order data or callbacks.
        ManageOrderHeader(
            isExpanded = isExpanded,
            onExpandClicked = { isExpanded = !isExpanded },
        )
        // Once the exit animation ends, AnimatedVisibility removes its content from composition.
        // Collapsing therefore drops the remembered menu and refund dialog flags inside
        // ManageOrderContent, and both start hidden on the next expand.
        AnimatedVisibility(visible = isExpanded) {
            ManageOrderContent(
                event = event,
                attendee = attendee,
                refundRequestState = refundRequestState,
                onManage = onManage,
                onContactClicked = onContactClicked,
                onAddToHomeScreen = onAddToHomeScreen,
                onReportEventClicked = onReportEventClicked,
                onDownloadPassClicked = onDownloadPassClicked,
                refundUiModel = refundUiModel,
            )
        }
    }
}

@Composable
private fun ManageOrderHeader(
    isExpanded: Boolean = false,
    onExpandClicked: () -> Unit = {},
) {
    // A remembered source keeps the same instance across recompositions. With indication set to
    // null, tapping the header shows no ripple or other press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onExpandClicked,
                )
                .padding(Spacing.large),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EBBodyLargeText(text = stringResource(id = R.string.ticket_details_manage_order))
        // The arrow and its content description both depend on isExpanded. When expanded the row
        // shows the up arrow with the collapse string; when collapsed it shows the down arrow with
        // the expand string.
        Image(
            imageVector =
                if (isExpanded) {
                    Icons.Filled.KeyboardArrowUp
                } else {
                    Icons.Filled.KeyboardArrowDown
                },
            contentDescription =
                stringResource(
                    if (isExpanded) {
                        R.string.ticket_details_collapse_section
                    } else {
                        R.string.ticket_details_expand_section
                    },
                ),
        )
    }
}

@Composable
@Suppress("LongParameterList")
private fun ManageOrderContent(
    event: EventUiModel,
    attendee: AttendeeUiModel,
    refundRequestState: RefundRequestState,
    onManage: (String) -> Unit,
    onContactClicked: () -> Unit,
    onAddToHomeScreen: (String) -> Unit,
    onReportEventClicked: () -> Unit,
    onDownloadPassClicked: (qrCode: AttendeeQRCode.Available) -> Unit,
    refundUiModel: RefundUiModel,
) {
    // Opened only by the manage link. It is set back to false through onDismissRequest, which the
    // menu calls on an outside dismiss and after any item tap.
    var showManageMenu by remember { mutableStateOf(false) }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.large),
    ) {
        EBBodySmallBoldText(
            text = stringResource(id = R.string.ticket_details_order_number, attendee.orderId),
        )
        EBBodySmallBoldText(
            modifier =
                Modifier.clickable {
                    // The caller gets the order id on every tap, before the menu is shown, whether
                    // or not the menu was already open.
                    onManage(attendee.orderId)
                    showManageMenu = true
                },
            text = stringResource(id = R.string.ticket_details_manage),
            color = EBTheme.colors.linkText,
        )
        ManageMenu(
            visible = showManageMenu,
            attendeeQRCode = attendee.qrCode,
            onDismissRequest = { showManageMenu = false },
            onContactClicked = onContactClicked,
            onAddToHomeScreen = { onAddToHomeScreen(attendee.orderId) },
            onReportEventClicked = onReportEventClicked,
            onDownloadPassClicked = onDownloadPassClicked,
        )
        Spacer(modifier = Modifier.size(Spacing.large))
        // The "refund policy" heading is always shown, even when the branches below add no text
        // for NOT_DEFINED or other policies.
        EBBodySmallBoldText(
            text = stringResource(id = R.string.refund_policy),
            color = EBTheme.colors.disabledText,
        )

        when (event.refundPolicy) {
            RefundPolicy.NO_REFUNDS -> {
                EBBodySmallBoldText(
                    text = stringResource(id = R.string.refund_policy_no_refunds),
                )
            }

            RefundPolicy.DAYS_PENDING -> {
                // refundValidityDays is both the plural count and the format argument. For
                // example, 1 picks the singular form, and 7 picks the "other" form with 7 filled
                // in.
                EBBodySmallBoldText(
                    text =
                        pluralStringResource(
                            id = R.plurals.refund_policy_default_message,
                            count = event.refundValidityDays,
                            event.refundValidityDays,
                        ),
                )
            }

            RefundPolicy.NOT_DEFINED -> {
                // Do nothing
            }

            else -> {
                // Other policies show no text
            }
        }

        // Read once here to choose the eligibility rule; RequestARefund reads it again for its own
        // click path and label.
        val isFreeOrder = refundUiModel.isFreeOrder()
        val showRequestARefund = requestRefundEnabled(isFreeOrder, attendee, event, refundRequestState)

        if (showRequestARefund) {
            RequestARefund(
                orderId = attendee.orderId,
                refundUiModel = refundUiModel,
            )
        }

        Spacer(modifier = Modifier.size(Spacing.large))
    }
}

// Free orders only need a current or future event; paid orders also need no pending request.
private fun requestRefundEnabled(
    isFreeOrder: Boolean,
    attendee: AttendeeUiModel,
    event: EventUiModel,
    refundRequestState: RefundRequestState,
): Boolean =
    if (isFreeOrder) {
        // In the free case refundRequestState is ignored, so a free order whose attendee can be
        // refunded keeps the link while the event is current or future, even after a request was
        // made.
        attendee.canBeRefunded && event.isCurrentOrFuture()
    } else {
        // Example: a paid order with any state other than NoRequestMade returns false here and the
        // refund link is hidden, whatever canBeRefunded or isRefundable say.
        refundRequestState is RefundRequestState.NoRequestMade &&
            attendee.canBeRefunded &&
            event.isRefundable()
    }

@Composable
private fun RequestARefund(
    orderId: String,
    refundUiModel: RefundUiModel,
) {
    // Controls the confirmation dialog. Only the free-order click path sets it to true.
    var showRefundRequestConfirmationDialog by remember { mutableStateOf(false) }
    val isFreeOrder = refundUiModel.isFreeOrder()
    // The lambda is chosen once per composition. For a paid order, a tap calls
    // onRequestRefund(orderId, false) right away with no dialog. For a free order, it reports
    // onRequestRefundAttempt(orderId, true) and opens the dialog, and the actual request waits for
    // the confirm button.
    val onRequestRefundTextButtonClick: () -> Unit =
        if (isFreeOrder.not()) {
            { refundUiModel.onRequestRefund(orderId, false) }
        } else {
            {
                refundUiModel.onRequestRefundAttempt(
                    orderId,
                    true,
                )
                showRefundRequestConfirmationDialog = true
            }
        }
    if (showRefundRequestConfirmationDialog) {
        // Both buttons hide the dialog first and then report to refundUiModel, passing
        // isFreeOrder() read again at click time. A cancel reaches onRequestRefundCancel, and a
        // confirm reaches onRequestRefund.
        RefundRequestConfirmDialog(
            onCancelRefundRequest = {
                showRefundRequestConfirmationDialog = false
                refundUiModel.onRequestRefundCancel(orderId, refundUiModel.isFreeOrder())
            },
            onConfirmRefundRequest = {
                showRefundRequestConfirmationDialog = false
                refundUiModel.onRequestRefund(orderId, refundUiModel.isFreeOrder())
            },
        )
    }
    // The link text follows the same free or paid split as the click handler: the
    // cancel-free-order string for free orders, the refund string otherwise.
    val textId =
        if (refundUiModel.isFreeOrder()) {
            R.string.cancel_free_order_cta
        } else {
            R.string.ticket_details_refund
        }
    EBBodySmallBoldText(
        modifier =
            Modifier.clickable {
                onRequestRefundTextButtonClick()
            },
        text = stringResource(id = textId),
        color = EBTheme.colors.linkText,
    )
}

@Composable
private fun RefundRequestConfirmDialog(
    onCancelRefundRequest: () -> Unit,
    onConfirmRefundRequest: () -> Unit,
) {
    // A back press or a tap outside the dialog calls onCancelRefundRequest, so it counts as a
    // cancel, hides the dialog and reports onRequestRefundCancel.
    AlertDialog(
        onDismissRequest = onCancelRefundRequest,
        confirmButton = {
            TextButton(
                onClick = onConfirmRefundRequest,
            ) {
                Text(text = stringResource(id = R.string.get_my_refund_cta))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onCancelRefundRequest,
            ) {
                Text(text = stringResource(id = R.string.cancel_request_cta))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.confirm_order_cancellation_title))
        },
        text = {
            Text(text = stringResource(id = R.string.confirm__order_cancellation_message))
        },
    )
}

@Composable
private fun ManageMenu(
    visible: Boolean,
    attendeeQRCode: AttendeeQRCode,
    onDismissRequest: () -> Unit,
    onContactClicked: () -> Unit,
    onAddToHomeScreen: () -> Unit,
    onReportEventClicked: () -> Unit,
    onDownloadPassClicked: (qrCode: AttendeeQRCode.Available) -> Unit,
) {
    // The menu's visibility comes entirely from the caller's flag; this composable keeps no state
    // of its own.
    DropdownMenu(
        expanded = visible,
        onDismissRequest = onDismissRequest,
    ) {
        // Contact, add to home screen and report event always appear, in that order.
        ManageMenuItem(
            icon = Icons.Filled.Mail,
            textId = R.string.ticket_details_contact,
            onDismissRequest = onDismissRequest,
            onClick = onContactClicked,
        )
        ManageMenuItem(
            icon = Icons.Filled.Add,
            textId = R.string.add_to_homescreen,
            onDismissRequest = onDismissRequest,
            onClick = onAddToHomeScreen,
        )
        ManageMenuItem(
            icon = Icons.Filled.Report,
            textId = R.string.report_event,
            onDismissRequest = onDismissRequest,
            onClick = onReportEventClicked,
        )
        // The smart cast to Available lets the item pass the QR code straight to
        // onDownloadPassClicked. For any other QR code state the download item is left out, so the
        // menu shows three items instead of four.
        if (attendeeQRCode is AttendeeQRCode.Available) {
            ManageMenuItem(
                icon = Icons.Filled.Download,
                textId = R.string.ticket_details_passbook,
                onDismissRequest = onDismissRequest,
                onClick = {
                    onDownloadPassClicked(attendeeQRCode)
                },
            )
        }
    }
}

@Suppress("LongParameterList")
@Composable
private fun ManageMenuItem(
    icon: ImageVector,
    textId: Int,
    onDismissRequest: () -> Unit,
    onClick: () -> Unit,
) {
    // Runs the item's action first and then onDismissRequest, so every item closes the menu after
    // doing its work.
    DropdownMenuItem(
        onClick = {
            onClick()
            onDismissRequest()
        },
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
        )
        // Small gap between the icon and the label. The icon has no content description, so the
        // label text alone describes the item.
        Spacer(modifier = Modifier.size(Spacing.small))
        EBBodyLargeText(
            text = stringResource(id = textId),
        )
    }
}
