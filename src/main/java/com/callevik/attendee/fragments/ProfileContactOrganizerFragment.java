/*
 * Shows a form that lets an attendee either send a question to an event organizer or file a refund
 * request for an order, with the mode set by the requestRefund flag passed to screenBuilder.
 * createBinding fills in name and email from the current user profile and sets up the reason and
 * order pickers for the chosen mode. The toolbar send item calls sendMessage, which checks every
 * field, shows a saving state and starts one of two ApiTask subclasses. Each task makes its
 * service call in onBackgroundThread and reports back through the fragment's callbacks, which
 * either go back or show an error or retry state. mRequestRefundSent records whether a refund
 * reply has arrived, so leaving the screen logs a cancellation only when none has.
 */
package com.callevik.attendee.fragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.databinding.ContactOrganizerFragmentBinding;
import com.callevik.attendee.utilities.ApiTask;
import com.callevik.attendee.utilities.AttendeeComponent;
import com.callevik.common.utilities.InstanceState;
import com.callevik.common.utilities.ValidationUtilsKt;
import com.callevik.models.common.UserProfile;
import com.callevik.models.destination.DestinationEvent;
import com.callevik.models.destination.DestinationProfile;
import com.callevik.network.utilities.transport.ConnectionException;
import com.callevik.shared.activities.SimpleWrapperActivity;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.sync.UserProfileSync;
import com.callevik.shared.ui.MenuUtilsKt;
import com.callevik.shared.ui.SnackbarTools;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.AnalyticsKt;
import com.callevik.shared.utilities.ScreenBuilder;

public class ProfileContactOrganizerFragment extends CommonFragment<ContactOrganizerFragmentBinding> {
    private static final String EVENT_ID = "mDestinationEventId";
    private static final String PROFILE = "mDestinationProfile";
    private static final String ORDER_IDS = "mOrderIds";
    private static final String REQUEST_REFUND = "mRequestRefund";

    /**
     * The only required state; in contact mode its public object id is sent as the organizer id.
     */
    @InstanceState(required = true, value = PROFILE) DestinationProfile mDestinationProfile;
    @InstanceState(EVENT_ID) String mDestinationEventId;
    @InstanceState(ORDER_IDS) String[] mOrderIds;
    @InstanceState(REQUEST_REFUND) boolean mRequestRefund;

    private boolean mRequestRefundSent = false;

    /**
     * A null event gives a null EVENT_ID, and that null then reaches the analytics events and the
     * organizer call as the event id.
     */
    public static ScreenBuilder screenBuilder(
            Analytics.GACategory category,
            DestinationProfile destinationProfile,
            DestinationEvent destinationEvent,
            String[] orderIds,
            boolean requestRefund
    ) {
        return new ScreenBuilder(ProfileContactOrganizerFragment.class)
                .setGaCategory(category)
                .putExtra(EVENT_ID, destinationEvent == null ? null : destinationEvent.getDestinationId())
                .putExtra(ORDER_IDS, orderIds)
                .putExtra(REQUEST_REFUND, requestRefund)
                .putExtra(PROFILE, destinationProfile);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The analytics screen name follows the mode, so the same fragment reports as two separate
        // screens.
        if (!mRequestRefund) {
            AnalyticsKt.logGAScreen(this, "ContactOrganizer");
        } else {
            AnalyticsKt.logGAScreen(this, "RefundRequest");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.contact_organizer_menu, menu);
        MenuUtilsKt.setMenuIconOpacity(menu, getToolbarContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here. It is hidden only when sendMessage returns true,
        // meaning validation passed and a task started, which stops a second send while the first
        // is in flight.
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case R.id.menu_item_send_email:
                if (sendMessage()) {
                    item.setVisible(false);
                }
                return true;
        }
    }

    @Override
    protected ContactOrganizerFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        ContactOrganizerFragmentBinding binding = ContactOrganizerFragmentBinding.inflate(inflater, container, false);

        setToolbar(binding.toolbar);

        // With no signed-in profile the name and email fields stay blank for the user to fill in,
        // and validation catches them if left empty.
        UserProfile userProfile = UserProfileSync.currentProfile(getActivity());
        if (userProfile != null) {
            binding.email.setText(userProfile.getEmail());
            binding.name.setText(userProfile.getDisplayName());
        }

        // The menu is cleared before adding, so only the passed order ids are offered, and the
        // first is preselected; for example {"A", "B"} shows "A".
        binding.order.getMenu().clear();
        if (mOrderIds != null && mOrderIds.length > 0) {
            for (String orderId: mOrderIds) {
                binding.order.getMenu().add(orderId);
            }
            binding.order.setSelectedText(mOrderIds[0]);
        }

        // The refund reason picker is shown only while "request refund" is the selected contact
        // reason, so switching reasons shows or hides it.
        binding.contactReason.setItemSelectedListener((ui) -> {
            if (ui.intValue() == R.id.request_refund) {
                binding.refundReason.setVisibility(View.VISIBLE);
            } else {
                binding.refundReason.setVisibility(View.GONE);
            }

            return null;
        });

        if (mRequestRefund) {
            setActionBarTitle(R.string.ticket_details_refund);

            // Refund mode preselects the refund reason so the user starts on the refund path.
            binding.contactReason.setSelected(R.id.request_refund);
            binding.refundReason.setVisibility(View.VISIBLE);
            // In refund mode the order picker shows only when there is a choice of more than one
            // order, and it is enabled so the user can pick one. With one or no orders the field is hidden.
            binding.order.setVisibility(mOrderIds != null && mOrderIds.length > 1
                    ? View.VISIBLE
                    : View.GONE
            );
            binding.order.setEnabled(true);
        } else {
            setActionBarTitle(R.string.ticket_details_contact);

            // Contact mode preselects the event question and hides the refund option, so
            // sendMessage can never take the refund branch from this screen in that mode.
            binding.contactReason.setSelected(R.id.question_about_event);
            binding.contactReason.hideOptionMenu(R.id.request_refund);
            binding.order.setVisibility(View.GONE);
            binding.refundReason.setVisibility(View.GONE);
        }

        return binding;
    }

    @Override
    public void onBackPressed() {
        // Back and up both log a possible cancellation before leaving.
        logRequestCancelled();
        super.onBackPressed();
    }

    @Override
    protected void onUpPressed() {
        logRequestCancelled();
        super.onUpPressed();
    }

    private void logRequestCancelled() {
        // Logged only in refund mode and only when no refund reply has come back yet.
        if (mRequestRefund && !mRequestRefundSent) {
            AnalyticsKt.logGAEvent(this, Analytics.GAAction.REFUND_REQUEST_CANCELED, mDestinationEventId);
        }
    }

    private boolean sendMessage() {
        // Returns false when the view is gone; this also covers a retry callback that fires after
        // the binding has been released.
        if (mBinding == null) {
            return false;
        }

        // Values are trimmed, so input made only of spaces counts as empty in the checks below.
        String name       = mBinding.name.getText().toString().trim();
        String email      = mBinding.email.getText().toString().trim();
        String message    = mBinding.message.getText().toString().trim();
        String orderId    = mBinding.order.getText().toString().trim();
        // A value of 0 means no reason is selected, which is checked below.
        int contactReason = mBinding.contactReason.getSelected();
        String refundRequestReason = getRefundRequestReason(
                mBinding.refundReason.getSelected()
        );
        boolean isReasonRefund = (contactReason == R.id.request_refund);
        // Every check runs without stopping at the first failure, so all invalid fields show their
        // errors at once.
        boolean error = false;

        if (TextUtils.isEmpty(name)) {
            error = true;
            mBinding.name.setError(R.string.contact_organizer_enter_your_name);
        }
        if (!ValidationUtilsKt.validateEmail(email)) {
            error = true;
            mBinding.email.setError(R.string.contact_organizer_enter_valid_email);
        }
        if (TextUtils.isEmpty(message)) {
            error = true;
            mBinding.message.setError(R.string.contact_organizer_enter_message);
        }
        if (contactReason == 0) {
            error = true;
            mBinding.contactReason.setError(R.string.contact_organizer_select_contact_reason);
        }

        // The order and the refund reason are required only for a refund. In contact mode an empty
        // order field passes, and it is hidden there anyway.
        if (isReasonRefund) {
            if (TextUtils.isEmpty(orderId)) {
                error = true;
                mBinding.order.setError(R.string.contact_organizer_refund_enter_valid_order_id);
            }
            if (TextUtils.isEmpty(refundRequestReason)) {
                error = true;
                mBinding.refundReason.setError(R.string.contact_organizer_refund_select_refund_reason);
            }
        }

        if (error) {
            return false;
        }

        // The saving state is shown before the task starts and stays until a callback replaces it
        // or the screen closes.
        mBinding.stateLayout.showSavingState(R.string.order_confirmation_sending);

        // The refund task does not use the profile. The message task sends the profile's public
        // object id along with the contact reason mapped to its API string.
        if (isReasonRefund) {
            new RequestRefundTask(
                    this,
                    name,
                    email,
                    message,
                    orderId,
                    refundRequestReason,
                    mDestinationEventId
            ).start();
        } else {
            new OrganizerMessageNetworkTask(
                    this,
                    name,
                    email,
                    message,
                    mDestinationEventId,
                    mDestinationProfile.getPublicObjectId(),
                    getContactReason(contactReason)
            ).start();
        }

        return true;
    }

    /**
     * On success a snackbar confirms the send and the screen closes. Unlike the error paths, this
     * does not check the binding first.
     */
    void contactOrganizerComplete() {
        SimpleWrapperActivity activity = getSimpleWrapperActivity();
        SnackbarTools.newInstance(activity, activity.getString(R.string.contact_organizer_message_send)).show();
        goBack();
    }

    void contactOrganizerError(ConnectionException e) {
        if (mBinding == null) {
            return;
        }

        // Retry calls sendMessage again, which re-reads and re-checks the current field values
        // rather than reusing the values from the failed attempt.
        mBinding.stateLayout.showNetworkError(e, () -> {
            sendMessage();
            return null;
        });
    }

    public void requestRefundComplete() {
        mRequestRefundSent = true;
        goBack();
    }

    public void requestRefundCompleteError(ConnectionException e) {
        // Set before the binding check, so even a failure that arrives after the view is gone
        // stops a later cancellation event.
        mRequestRefundSent = true;

        if (mBinding == null) {
            return;
        }

        String errorMessage = null;
        String errorDetails = null;

        // Two known error codes each map to their own message and analytics label. Any other code,
        // or a null exception, leaves errorMessage null and uses the unknown-error label.
        if (e != null) {
            if (e.getErrorCode() == ConnectionException.ErrorCode.EXISTING_REFUND_REQUEST_FOR_ORDER) {
                errorMessage = getString(R.string.refund_request_error_existing_refund_request_for_order);
                errorDetails = Analytics.GALabel.REFUND_REQUEST_ALREADY_EXISTS.getValue();
            }
            if (e.getErrorCode() == ConnectionException.ErrorCode.EVENT_DOES_NOT_ALLOW_REFUND_REQUESTS) {
                errorMessage = getString(R.string.refund_request_error_event_does_not_allow_refund_request);
                errorDetails = Analytics.GALabel.REFUND_REQUEST_NOT_ALLOWED.getValue();
            }
        }

        if (errorDetails == null) {
            errorDetails = Analytics.GALabel.REFUND_REQUEST_UNKNOWN_ERROR.getValue();
        }

        // Known errors show a final error state with no retry action. Anything else shows the
        // network error with a retry that runs sendMessage again.
        if (errorMessage != null) {
            mBinding.stateLayout.showErrorState(R.drawable.ic_cross_48dp, errorMessage, null);
        } else {
            mBinding.stateLayout.showNetworkError(e, () -> {
                sendMessage();
                return null;
            });
        }

        // The failure is logged on every path that gets past the binding check, with the label
        // chosen above.
        AnalyticsKt.logGAEvent(this, Analytics.GAAction.REFUND_REQUEST_FAILED, errorDetails, mDestinationEventId);
    }

    /**
     * Maps a picker id to the string sent to the organizer service; any other id, including 0,
     * gives "".
     */
    private String getContactReason(int id) {
        switch (id) {
            case R.id.question_about_my_ticket:
                return "question_about_my_ticket";
            case R.id.question_about_event:
                return "question_about_event";
            default:
                return "";
        }
    }

    /**
     * Maps a refund picker id to its API code. No selection or an unknown id gives "", which
     * sendMessage reports as a missing refund reason.
     */
    private String getRefundRequestReason(int id) {
        switch (id) {
            case R.id.covid19_cancelled:
                return "covid_19";
            case R.id.duplicate_order:
                return "duplicate_order";
            case R.id.event_cancelled:
                return "event_cancelled";
            case R.id.event_not_as_described:
                return "event_not_as_described";
            case R.id.no_longer_able_to_attend:
                return "no_longer_able_to_attend";
            case R.id.event_postponed:
                return "event_postponed";
            case R.id.purchased_the_wrong_ticket:
                return "purchased_the_wrong_ticket";
            case R.id.forgot_to_use_discount_or_promo_code:
                return "forgot_to_use_discount_or_promo_code";
            case R.id.dissatisfied_with_event:
                return "dissatisfied_with_event";
            case R.id.ticket_price_or_taxes_changed:
                return "ticket_price_or_taxes_changed";
            case R.id.other_reason_not_listed:
                return "other_reason_not_listed";
            default:
                return "";
        }
    }

    /**
     * Holds the form values captured at send time and passes the fragment to ApiTask, which hands
     * it back as the first argument of the main-thread callbacks.
     */
    private static class OrganizerMessageNetworkTask extends ApiTask<ProfileContactOrganizerFragment, Void> {
        private String mName;
        private String mEmail;
        private String mEventId;
        private String mOrganizerId;
        private String mBody;
        private String mContactReason;

        OrganizerMessageNetworkTask(ProfileContactOrganizerFragment it, String name,
                                    String email, String body, String eventId, String organizerId, String contactReason) {
            super(it);

            mEventId = eventId;
            mOrganizerId = organizerId;
            mName = name;
            mEmail = email;
            mBody = body;
            mContactReason = contactReason;
        }

        @Override
        protected Void onBackgroundThread() throws ConnectionException {
            // Failures here come through as ConnectionException, the same type onMainThreadError
            // receives.
            AttendeeComponent.getComponent().getOrganizerService()
                    .contactOrganizer(mEventId, mOrganizerId, mName, mEmail, mBody, mContactReason);

            return null;
        }

        @Override
        protected void onMainThread(ProfileContactOrganizerFragment it, Void result) {
            // The sent event is labelled with the contact reason string, for example
            // "question_about_event".
            AnalyticsKt.logGAEvent(it, Analytics.GAAction.CONTACT_ORGANIZER_SENT, mContactReason);

            it.contactOrganizerComplete();
        }

        @Override
        protected void onMainThreadError(ProfileContactOrganizerFragment it, ConnectionException exception) {
            it.contactOrganizerError(exception);
        }
    }

    /**
     * The event id is stored only for analytics and is not sent to the refunds service.
     */
    private static class RequestRefundTask extends ApiTask<ProfileContactOrganizerFragment, Void> {
        private String mName;
        private String mEmail;
        private String mBody;
        private String mOrderId;
        private String mRefundReason;
        private String mDestinationEvent;

        RequestRefundTask(
                ProfileContactOrganizerFragment it,
                String name,
                String email,
                String body,
                String orderId,
                String refundReason,
                String destinationEvent
        ) {
            super(it);
            mName = name;
            mEmail = email;
            mBody = body;
            mOrderId = orderId;
            mRefundReason = refundReason;
            mDestinationEvent = destinationEvent;
        }

        @Override
        protected Void onBackgroundThread() throws ConnectionException {
            // requestRefund builds a call that execute() runs here on the background thread; its
            // response value is not kept.
            AttendeeComponent
                    .getComponent()
                    .getRefundsService()
                    .requestRefund(mName, mEmail, mBody, mOrderId, mRefundReason)
                    .execute();

            return null;
        }

        @Override
        protected void onMainThread(ProfileContactOrganizerFragment it, Void result) {
            // The event id is optional, so the send event is logged with it when present and with
            // only the refund reason when it is null.
            if (mDestinationEvent != null) {
                AnalyticsKt.logGAEvent(it, Analytics.GAAction.REFUND_REQUEST_SEND, mRefundReason, mDestinationEvent);
            } else {
                AnalyticsKt.logGAEvent(it, Analytics.GAAction.REFUND_REQUEST_SEND, mRefundReason);
            }
            it.requestRefundComplete();
        }

        @Override
        protected void onMainThreadError(ProfileContactOrganizerFragment it, ConnectionException e) {
            it.requestRefundCompleteError(e);
        }
    }
}
