/*
 * Shows the barcodes of one order's ticket detail one at a time, with previous and next buttons to
 * step through them and, for the selected index, the attendee name, ticket type, seating, a used
 * stamp and any saved custom-question answers. showBarcode is the single rendering path: onResume,
 * the navigation clicks and the custom-questions-changed handler all call it, and it stores the
 * index in mCurrentBarcode as its last step. For PDF tickets the barcode bitmap is built off the
 * main thread by BarcodeGeneratingTask, which applies its result only if its index is still the
 * current one and also passes the bitmap to a parent TicketDetailsFragment. When the order has no
 * barcodes, a claim button starts an email verification, and the response handler dismisses the
 * spinner and opens a confirmation screen on success. Screen brightness is forced to full in
 * onResume when a time condition holds and reset in onPause.
 */
package com.callevik.attendee.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.AssignedSeatingView;
import com.callevik.attendee.components.CarouselIndicatorView;
import com.callevik.attendee.networktasks.CustomQuestionsNetworkTask;
import com.callevik.attendee.networktasks.VerifyEmailNetworkTask;
import com.callevik.attendee.objects.CustomQuestion;
import com.callevik.attendee.objects.OrderedTicketDetail;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.BarcodeUtils;
import com.callevik.shared.utilities.DialogUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.ScreenBuilder;

import java.util.List;

public class TicketDetailsBarcodesFragment extends CommonFragment {
    /**
     * Argument keys written by makeFragment and read back in onCreate.
     */
    private static final String PARCELABLE_ORDER = "order";
    private static final String BUNDLE_KEY_CURRENT_BARCODE = "current_barcode";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 milliseconds.
     */
    private static final long ONE_DAY_IN_MILLIS = 1000 * 60 * 60 * 24;

    /**
     * Its barcode, status, name, ticket type and attendee id lists are all indexed by the same
     * barcode index.
     */
    private OrderedTicketDetail mTicketDetail;
    /**
     * Set as the final step of showBarcode and read by BarcodeGeneratingTask to discard results
     * for an index the user has already left.
     */
    protected int mCurrentBarcode = 0;

    protected TextView mAttendeeName;
    protected ImageView mBarcodeImage;
    protected ImageView mBarcodeStamp;
    protected TextView mBarcodeHidden;
    protected TextView mTicketName;
    protected TextView mCustomHeader;
    protected LinearLayout mCustomQuestions;
    protected AssignedSeatingView mAssignedSeating;
    protected Button mNextButton;
    protected Button mPrevButton;
    protected TextView mCountView;
    protected CarouselIndicatorView mLayoutBarcodeCarousel;
    protected Button mClaimButton;
    /**
     * Content whose bitmap is in mBarcodeImage. It is null while a generation is pending, so a
     * pending barcode is generated again if it is requested again.
     */
    protected String mGeneratedBarcode;
    protected View mWrapperView;
    /**
     * Only the latest task is kept, and starting a new one cancels the previous one.
     */
    protected BarcodeGeneratingTask mBarcodeGeneratingTask;
    private Dialog mDialog;

    /**
     * The index is stored in the arguments, so onCreate restores it when the fragment is
     * recreated.
     */
    public static TicketDetailsBarcodesFragment makeFragment(OrderedTicketDetail ticketDetail, int currentBarcode) {
        final Bundle args = new Bundle();
        args.putParcelable(PARCELABLE_ORDER, ticketDetail);
        args.putInt(BUNDLE_KEY_CURRENT_BARCODE, currentBarcode);
        final TicketDetailsBarcodesFragment fragment = new TicketDetailsBarcodesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No null check is made, so the arguments must always carry the ticket detail.
        mTicketDetail = getArguments().getParcelable(PARCELABLE_ORDER);
        mCurrentBarcode = getArguments().getInt(BUNDLE_KEY_CURRENT_BARCODE);
        setHasOptionsMenu(true);
    }

    /**
     * Renders the current index again so newly saved custom-question answers appear. It does
     * nothing while the fragment is detached.
     */
    public void onEventMainThread(CustomQuestionsNetworkTask.CustomQuestionsChanged signal) {
        if (getActivity() != null) {
            showBarcode(mCurrentBarcode);
        }
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        final View rootView = inflater.inflate(R.layout.ticket_details_barcodes_fragment, container, false);
        mWrapperView = rootView.findViewById(R.id.layout_barcode_wrapper);
        mBarcodeImage = (ImageView) rootView.findViewById(R.id.imageview_barcode_image);
        mBarcodeStamp = (ImageView) rootView.findViewById(R.id.imageview_barcode_stamp);
        mBarcodeHidden = (TextView) rootView.findViewById(R.id.textview_barcode_hidden);
        mAttendeeName = (TextView) rootView.findViewById(R.id.textview_barcode_attendee_name);
        mTicketName = (TextView) rootView.findViewById(R.id.textview_barcode_ticket_name);
        mCustomHeader = (TextView) rootView.findViewById(R.id.textview_barcode_custom_questions_header);
        mAssignedSeating = (AssignedSeatingView) rootView.findViewById(R.id.customview_barcode_assigned_seating);
        mCustomQuestions = (LinearLayout) rootView.findViewById(R.id.layout_barcode_custom_questions);
        mCountView = (TextView) rootView.findViewById(R.id.textview_barcode_count);
        mLayoutBarcodeCarousel = (CarouselIndicatorView) rootView.findViewById(R.id.customview_barcode_carousel);
        mNextButton = (Button) rootView.findViewById(R.id.button_barcode_next);
        mNextButton.setOnClickListener(view -> {
            // The last valid index is size - 1. With 3 barcodes, a click at index 2 does nothing.
            if (mCurrentBarcode < mTicketDetail.getBarcodes().size() - 1) {
                showBarcode(mCurrentBarcode + 1);
                Analytics.logGAEvent(getActivity(),
                        Analytics.GACategory.TICKET_DETAILS,
                        Analytics.GAAction.TICKET_NAV, null, mTicketDetail.getEventId());
            }
        });
        mPrevButton = (Button) rootView.findViewById(R.id.button_barcode_prev);
        mPrevButton.setOnClickListener(view -> {
            // Index 0 is the lower bound. showBarcode also hides this button there.
            if (mCurrentBarcode > 0) {
                showBarcode(mCurrentBarcode - 1);
                Analytics.logGAEvent(getActivity(),
                        Analytics.GACategory.TICKET_DETAILS,
                        Analytics.GAAction.TICKET_NAV, null, mTicketDetail.getEventId());
            }
        });
        mClaimButton = (Button) rootView.findViewById(R.id.button_barcode_claim);
        mClaimButton.setOnClickListener((view) -> {
            // The spinner is kept in mDialog so the VerifyEmailNetworkTask.Response handler can
            // dismiss it.
            mDialog = DialogUtils.makeSpinnerDialog(getActivity(), R.string.loading_please_wait);
            mDialog.show();
            VerifyEmailNetworkTask.verify(getActivity());
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        logGAScreen("TicketBarcode");
    }

    @Override
    public void onFirstOpen() {
        super.onFirstOpen();
        Analytics.logGAEvent(getActivity(),
                Analytics.GACategory.TICKET_DETAILS,
                Analytics.GAAction.TICKETS_TAB, null, mTicketDetail.getEventId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Renders again on every resume so the view reflects the current index and any saved data.
        showBarcode(mCurrentBarcode);
        final long currentTime = System.currentTimeMillis();
        // True only when the event end time lies strictly within one day either side of now.
        // Example: an end 12 hours ago gives true, and an end 2 days ahead gives false.
        final boolean isCurrentTimeBeforeExpiry = mTicketDetail.getEventEndTimeEpic() > (currentTime - ONE_DAY_IN_MILLIS) &&
                mTicketDetail.getEventEndTimeEpic() < currentTime + ONE_DAY_IN_MILLIS;
        // A PDF-ticket flag of 1 is also required, so brightness is raised only for generated
        // barcodes near the event end.
        final boolean canShowTickets = mTicketDetail.getHasPdfTickets() == 1 && isCurrentTimeBeforeExpiry;
        if (canShowTickets) {
            increaseScreenBrightness();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A screenBrightness of -1 hands control back to the system or user setting. This undoes
        // increaseScreenBrightness whenever the screen is left.
        restoreScreenBrightness();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // cancel(false) lets doInBackground finish, and AsyncTask then skips onPostExecute for a
        // cancelled task.
        if (mBarcodeGeneratingTask != null) mBarcodeGeneratingTask.cancel(false);
    }

    private void showBarcode(int barcodeIndex) {
        // Every later step touches views or the activity, so rendering stops when there is no live
        // activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        int barcodeCount = mTicketDetail.getBarcodes().size();
        ELog.i("showing barcode " + (barcodeIndex + 1) + " of " + barcodeCount);
        // The claim button appears only when the order has no barcodes yet.
        if (barcodeCount == 0) {
            mClaimButton.setVisibility(View.VISIBLE);
        } else {
            mClaimButton.setVisibility(View.GONE);
        }
        // An empty default keeps the equalsIgnoreCase call below valid when there is nothing to
        // index.
        String status = "";
        if (barcodeCount > 0) {
            status = mTicketDetail.getTicketStatuses().get(barcodeIndex);
        }

        if (status.equalsIgnoreCase("used")) {
            mBarcodeStamp.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the stamp's space in the layout, so the layout does not shift
            // between used and unused tickets.
            mBarcodeStamp.setVisibility(View.INVISIBLE);
        }
        // Only generate the bitmaps for PDF tickets
        if (mTicketDetail.getHasPdfTickets() == 1 && barcodeCount > 0) {

            // Generate a barcode if we haven't done it already
            if (!TextUtils.equals(mGeneratedBarcode, mTicketDetail.getBarcodes().get(barcodeIndex))) {
                // Cancelling keeps a slower earlier task from overwriting the image for the new
                // index.
                if (mBarcodeGeneratingTask != null) {
                    mBarcodeGeneratingTask.cancel(false);
                }

                mBarcodeImage.setImageResource(R.drawable.barcode_placeholder);
                // Clearing this before starting the task means that leaving and returning before
                // it finishes triggers a fresh generation instead of leaving the placeholder.
                mGeneratedBarcode = null;
                mBarcodeGeneratingTask = new BarcodeGeneratingTask(
                        mTicketDetail.getBarcodes().get(barcodeIndex),
                        getResources().getDimensionPixelSize(R.dimen.barcode_size), barcodeIndex);
                mBarcodeGeneratingTask.execute();
            }
            mBarcodeHidden.setVisibility(View.GONE);
        } else if (barcodeCount > 0) {
            // TODO: update with default placeholders
            mBarcodeImage.setImageResource(R.drawable.barcode_placeholder);
            // A non-PDF order with barcodes shows the placeholder plus the hidden-barcode notice
            // instead of a generated image.
            mBarcodeHidden.setVisibility(View.VISIBLE);
        } else {
            mBarcodeImage.setImageResource(R.drawable.barcode_placeholder);
            mBarcodeHidden.setVisibility(View.GONE);
        }

        if (barcodeCount > 0) {
            // First and last names are joined with one space, taken from lists parallel to the
            // barcodes.
            mAttendeeName.setText(mTicketDetail.getFirstNames().get(barcodeIndex) + " " + mTicketDetail.getLastNames().get(barcodeIndex));
            mTicketName.setText(mTicketDetail.getTicketTypes().get(barcodeIndex));
        } else {
            mAttendeeName.setText("");
            mTicketName.setText("");
        }
        // Called even when the count is 0, so AssignedSeatingView receives the index unchecked.
        mAssignedSeating.displaySeating(mTicketDetail, barcodeIndex);

        if (barcodeCount == 0) {
            mNextButton.setVisibility(View.GONE);
            mPrevButton.setVisibility(View.GONE);
        } else {
            if (barcodeIndex > 0) {
                mPrevButton.setVisibility(View.VISIBLE);
            } else {
                mPrevButton.setVisibility(View.GONE);
            }

            if (barcodeIndex < barcodeCount - 1) {
                mNextButton.setVisibility(View.VISIBLE);
            } else {
                mNextButton.setVisibility(View.GONE);
            }
        }

        // With 0 or 1 barcodes there is no indicator, 2 or 3 get carousel dots, and 4 or more get
        // text. Example: 5 barcodes at index 2 formats the template with 3 and 5.
        if (barcodeCount <= 1) {
            mCountView.setVisibility(View.GONE);
            mLayoutBarcodeCarousel.setVisibility(View.GONE);
        } else if (barcodeCount < 4) {
            mCountView.setVisibility(View.GONE);
            mLayoutBarcodeCarousel.setVisibility(View.VISIBLE);
            mLayoutBarcodeCarousel.setTotal(barcodeCount);
            mLayoutBarcodeCarousel.setSelection(barcodeIndex, true);
        } else {
            mLayoutBarcodeCarousel.setVisibility(View.GONE);
            mCountView.setVisibility(View.VISIBLE);
            final String template = getString(R.string.event_detail_ticket_number);
            mCountView.setText(String.format(template, barcodeIndex + 1, barcodeCount));
        }

        // Build the Custom Questions View.
        if (mCustomHeader != null && mCustomQuestions != null) {
            // hasQuestions returns an int, and 0 means the order has none.
            if (mTicketDetail.hasQuestions() == 0) {
                mCustomHeader.setVisibility(View.GONE);
                mCustomQuestions.setVisibility(View.GONE);
            } else {
                List<CustomQuestion> retrievedCustomQuestionsList = null;
                // Saved answers are looked up per order and per attendee id at the same index.
                // Without attendee ids the list stays null and the section is hidden.
                if (mTicketDetail.getAttendeeIds().size() > 0) {
                    retrievedCustomQuestionsList =
                            CustomQuestionsNetworkTask.getSavedCustomQuestions(getActivity(),
                                    mTicketDetail.getOrderId(), mTicketDetail.getAttendeeIds().get(barcodeIndex));
                }
                if (retrievedCustomQuestionsList == null || retrievedCustomQuestionsList.size() == 0) {
                    mCustomHeader.setVisibility(View.GONE);
                    mCustomQuestions.setVisibility(View.GONE);
                } else {
                    mCustomHeader.setVisibility(View.VISIBLE);
                    mCustomQuestions.setVisibility(View.VISIBLE);
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Old rows are cleared so that a repeated render does not append duplicates.
                    mCustomQuestions.removeAllViews();
                    for (CustomQuestion cq : retrievedCustomQuestionsList) {
                        View _row = inflater.inflate(R.layout.ticket_details_custom_question, mCustomQuestions, false);
                        TextView questionName = (TextView) _row.findViewById(R.id.textview_barcode_custom_question);
                        questionName.setText(cq.getQuestion());
                        TextView questionAnswer = (TextView) _row.findViewById(R.id.textview_barcode_custom_answer);
                        questionAnswer.setText(cq.getAnswer());
                        mCustomQuestions.addView(_row);
                    }
                }
            }
        }
        // The state is updated last. onPostExecute runs on the main thread after this returns, so
        // a task started above sees its own index as current.
        mCurrentBarcode = barcodeIndex;
    }

    private void increaseScreenBrightness() {
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // 1.0f is full brightness for the window, presumably to help barcode scanning.
        params.screenBrightness = 1.0f;
        getActivity().getWindow().setAttributes(params);
    }

    private void restoreScreenBrightness() {
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.screenBrightness = -1;
        getActivity().getWindow().setAttributes(params);
    }

    public void onEventMainThread(final VerifyEmailNetworkTask.Response verifyResponse) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Dismisses the spinner that the claim click stored in mDialog.
        mDialog.dismiss();

        if (verifyResponse.isSuccess()) {
            // The confirmation screen is opened with type "claim_gift" only on success. On failure
            // the dialog simply closes.
            ScreenBuilder.untyped(EmailSentConfirmationFragment.class, new Referrer())
                    .putExtra("type", "claim_gift")
                    .open(getActivity());
        }
    }

    /**
     * As an inner class it reads and writes the fragment's fields directly, but only in
     * onPostExecute, which runs on the main thread.
     */
    class BarcodeGeneratingTask extends AsyncTask<Void, Void, Bitmap> {
        private String mContent;
        private int mSize;
        private int mTaskBarcode;

        BarcodeGeneratingTask(String content, int size, int taskBarcode) {
            mContent = content;
            mSize = size;
            mTaskBarcode = taskBarcode;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Runs on a background thread and produces a square-sized bitmap from the barcode
            // content using the barcode_size dimension.
            return BarcodeUtils.getBitmap(mContent, mSize);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Don't set the bitmap if we've already navigated to another barcode
            if (bitmap == null || mCurrentBarcode != mTaskBarcode || isCancelled()) {
                return;
            }
            mBarcodeImage.setImageBitmap(bitmap);
            // Recording the content lets showBarcode skip regeneration when the same index is
            // shown again.
            mGeneratedBarcode = mContent;
            // Marks the wrapper to be measured again now that the image has changed from the
            // placeholder.
            mWrapperView.forceLayout();
            // The parent receives the bitmap only when it is a TicketDetailsFragment. Otherwise
            // the bitmap is used here alone.
            if (getParentFragment() instanceof TicketDetailsFragment) {
                ((TicketDetailsFragment) getParentFragment()).setCurrentBarcodeBitmap(bitmap);
            }
        }
    }

}
