/*
 * Shows one refund request for an order and keeps it current. onCreate reads the event from the
 * local Room database, and also reads a stored copy of the refund request when none is held yet.
 * On each resume, a held request is drawn at once and then refetched from the refunds service;
 * with none held, reload shows a loading state first. A successful fetch replaces the request and
 * redraws the screen, while a ConnectionException shows a network error whose retry goes back
 * through reload. The companion builders supply the three required ids as screen extras.
 */
package com.callevik.attendee.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.RefundDetailsFragmentBinding
import com.callevik.attendee.models.displayReason
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.DestinationFormatUtils
import com.callevik.common.utilities.InstanceState
import com.callevik.models.common.Price
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationRefund
import com.callevik.models.refund.RefundItem
import com.callevik.models.refund.RefundRequest
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.utilities.Analytics.GAAction
import com.callevik.shared.utilities.Analytics.GACategory
import com.callevik.shared.utilities.CurrencyUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import kotlinx.coroutines.Job

private const val EVENT_ID = "eventId"

private const val ORDER_ID = "orderId"

private const val REFUND_ID = "refundRequestId"

/**
 * A fragment that displays a refund request and its details
 */
class RefundDetailsFragment : CommonFragment<RefundDetailsFragmentBinding>() {

    @InstanceState(required = true, value = EVENT_ID)
    lateinit var eventId: String

    @InstanceState(required = true, value = ORDER_ID)
    lateinit var orderId: String

    @InstanceState(required = true, value = REFUND_ID)
    lateinit var refundId: String

    /**
     * This field is not required, so it may be null when the screen first opens; onCreate then
     * fills it from the database.
     */
    @InstanceState("refundReqeuest")
    var refundRequest: RefundRequest? = null

    var event: DestinationEvent? = null

    /**
     * The contact buttons get their visibility only here, from whatever event is held when the
     * binding is built, while their click handlers check event again on each tap.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefundDetailsFragmentBinding {
        return RefundDetailsFragmentBinding.inflate(inflater, container, false).also {
            setToolbar(it.toolbar)

            setActionBarTitle(R.string.refund_request_details_title)

            it.detailsHeader.refundCompletedContactOrganizer.let { button -> setupContactButton(button) }
            it.detailsHeader.refundDeniedContact.let { button -> setupContactButton(button) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dao = AttendeeRoom.getInstance().destinationEventDao
        event = dao.getEvent(eventId)

        // The null check keeps a request that is already held from being replaced by the stored
        // database copy.
        if (refundRequest == null) {
            refundRequest = AttendeeRoom.getInstance()
                .destinationRefundDao
                .getByIdRaw(refundId)
                .refundRequest
        }
    }

    override fun onStart() {
        super.onStart()

        logGAScreen("RefundRequestDetails", eventId)
    }

    override fun onResume() {
        super.onResume()
        // Drawing the held request first avoids a blank screen while the network refresh runs, so
        // the loading state appears only when there is nothing to show.
        if (refundRequest != null) {
            render()
            loadRefund()
        } else {
            reload()
        }
    }

    fun loadRefund(): Job = launch {
        // If no view exists, the fetch is skipped entirely.
        val binding = binding ?: return@launch

        try {
            refundRequest = AttendeeComponent.getComponent()
                .refundsService
                .getRefundRequest(refundId)
                .executeSuspending()
            binding.stateLayout.showContentState()
            render()
        } catch (e: ConnectionException) {
            // Retry goes through reload so that the loading state is shown again before the next
            // fetch.
            binding.stateLayout.showNetworkError(e) { reload() }
        }
    }

    fun reload() {
        binding?.apply {
            stateLayout.showLoadingState()
            loadRefund()
        }
    }

    fun render() {
        val request = refundRequest ?: return
        val binding = binding ?: return
        // The event supplies the title, date and item text, so without it no content is drawn.
        val event = event ?: run {
            binding.stateLayout.showErrorState(null)
            return
        }
        val context = context ?: return

        binding.detailsHeader.refundDetailsStatus.setState(request.status)
        binding.refundStatusBar.setState(request.status)

        binding.orderNumber.text = "#$orderId"
        binding.attendeeEmail.text = request.fromEmail
        binding.attendeeName.text = request.fromName
        binding.eventTitle.text = event.name
        binding.eventDate.text = DestinationFormatUtils.smallCardDate(context, event)
        binding.refundReason.text = request.displayReason
        // Only the first refund item is shown, and the whole amounts block is hidden when items is
        // null or empty.
        binding.amountsWrapper.visibility = if (request.items.isNullOrEmpty()) GONE else VISIBLE

        request.items?.firstOrNull()?.apply {
            binding.orderDetail.text = formatItemDetail(this, this.quantityRequested, amountRequested, event)
            // The processed row stays hidden until the service reports an amountProcessed; its
            // text then uses quantityProcessed rather than the requested quantity.
            binding.refundProcessedWrapper.visibility = if (this.amountProcessed == null) GONE else VISIBLE
            this.amountProcessed?.let {
                binding.refundProcessedDetail.text = formatItemDetail(this, this.quantityProcessed, it, event)
            }
        }
    }

    /**
     * The result reads "<event name> - <qty> <plural word> - <formatted price>". The itemType
     * "order" picks the orders plural and any other type picks the items plural, each chosen by
     * qty.
     */
    private fun formatItemDetail(item: RefundItem, qty: Int, price: Price, event: DestinationEvent): String {
        val description = when (item.itemType) {
            "order" -> resources.getQuantityString(R.plurals.orders_plurals, qty)
            else -> resources.getQuantityString(R.plurals.items, qty)
        }
        return "${event.name} - $qty $description - ${CurrencyUtils.formatPrice(price)}"
    }

    private fun setupContactButton(button: View) {
        button.visibility = if (event?.organizer != null) VISIBLE else GONE
        button.setOnClickListener {
            // The click re-checks event and organizer, and opens the contact screen with this
            // order as the only order id.
            event?.let { event ->
                event.organizer?.let { organizer ->
                    logGAEvent(GAAction.CONTACT_ORGANIZER_ATTEMPT)
                    ProfileContactOrganizerFragment
                        .screenBuilder(gaCategory, organizer, event, arrayOf(orderId), false)
                        .open(context)
                }
            }
        }
    }

    override fun onUpPressed() {
        // The close action is logged before the default up handling runs.
        logGAEvent(GAAction.CLOSE)
        super.onUpPressed()
    }

    /**
     * Only the DestinationRefund builder sets the GA category, which gaCategory later passes to
     * the contact-organizer screen. The id-based builder leaves the category at whatever
     * ScreenBuilder defaults to.
     */
    companion object {
        /**
         * A builder for screens that display a detailed view of a particular [RefundRequest]
         *
         * @param eventId the event that has been refunded
         * @param orderId the order that's being refunded
         * @param refundId the ID of the [RefundRequest]
         */
        fun screenBuilder(eventId: String, orderId: String, refundId: String) = ScreenBuilder(RefundDetailsFragment::class.java)
            .putExtra(EVENT_ID, eventId)
            .putExtra(ORDER_ID, orderId)
            .putExtra(REFUND_ID, refundId)

        /**
         * A builder for screens that display a detailed view of a particular [DestinationRefund]
         *
         * @param refundRequest the [DestinationRefund] item to display
         */
        fun screenBuilder(refundRequest: DestinationRefund) = ScreenBuilder(RefundDetailsFragment::class.java)
            .setGaCategory(GACategory.REFUND_DETAILS)
            .putExtra(EVENT_ID, refundRequest.eventId)
            .putExtra(ORDER_ID, refundRequest.orderId)
            .putExtra(REFUND_ID, refundRequest.refundId)
    }
}
