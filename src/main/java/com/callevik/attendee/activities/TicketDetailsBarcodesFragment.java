/*
 * Shows an order's tickets one at a time, with previous and next buttons moving an index through
 * the order's parallel lists of barcodes, statuses, names, ticket types and attendee ids.
 * showBarcode redraws the whole screen for one index and records it in mCurrentBarcode; onResume,
 * the navigation buttons and the custom-questions event all go through it. When PDF tickets are
 * on, the QR bitmap is rendered off the main thread by BarcodeGeneratingTask, which applies its
 * result only if that index is still shown. The share action saves the visible wrapper view as a
 * PNG and attaches it to a send intent, or falls back to a text link. Near the event's end time,
 * onResume keeps the screen awake at full brightness, and onPause undoes this.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.BarcodeUtils;
import com.callevik.attendee.utils.NgapiEventUtils;
import com.callevik.attendee.utils.OrderedTicketDetail;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.ShareUtils;
import com.callevik.ngapi.objects.CustomQuestion;
import com.callevik.shared.utils.ImageChooserUtils;
import com.callevik.utilities.ELog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TicketDetailsBarcodesFragment extends CommonFragment {
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an int before widening. onResume uses it
     * as the half-width of the window around the event end time.
     */
    private static final long ONE_DAY_IN_MILLIS = 1000 * 60 * 60 * 24;

    private static final String TAG = TicketDetailsBarcodesFragment.class.getSimpleName();

    /**
     * The fallback share text appends the raw barcode value to this prefix as the last query
     * parameter.
     */
    private static final String QR_CODE_GENERATION_URL = "https://chart.apis.google.com/chart?cht=qr&chs=350x350&chld=L&choe=UTF-8&chl=";
    private static final String PARCELABLE_ORDER = "order";

    private static final String BUNDLE_KEY_CURRENT_BARCODE = "current_barcode";

    /**
     * Saved share images are named as this prefix plus the current time in milliseconds plus
     * ".png", for example ticket_<millis>.png.
     */
    public static final String IMAGE_FILE_NAME = "ticket_";
    private static final String IMAGE_FILE_NAME_EXT = ".png";

    private OrderedTicketDetail mTicketDetail;
    /**
     * Index into the ticket detail's barcode lists. It is restored from the arguments in onAttach
     * and changed only at the end of a showBarcode call that ran.
     */
    private int mCurrentBarcode = 0;

    private View mWrapperView;
    private ImageView mBarcodeImage;
    private ImageView mBarcodeStamp;
    private TextView mBarcodeHidden;
    private TextView mAttendeeName;
    private TextView mTicketName;
    private TextView mCustomHeader;
    private AssignedSeatingView mAssignedSeating;
    private LinearLayout mCustomQuestions;
    private Button mNextButton;
    private Button mPrevButton;
    private TextView mCountView;
    private CarouselIndicatorView mLayoutBarcodeCarousel;

    private Button mClaimButton;
    private Dialog dialog;

    private PowerManager.WakeLock mWakeLock;

    /**
     * Most recently started generation task. It is kept so that a newer request or onDetach can
     * cancel it.
     */
    private BarcodeGeneratingTask mBarcodeGeneratingTask;
    /**
     * Barcode content of the bitmap now shown, or null while the placeholder is shown. showBarcode
     * compares against it so it does not regenerate the same QR code on a redraw.
     */
    private String mGeneratedBarcode;

    /**
     * Puts the order (as a Parcelable) and the starting index into the arguments Bundle, so both
     * survive fragment recreation and can be read back in onAttach.
     */
    public static TicketDetailsBarcodesFragment makeFragment(OrderedTicketDetail order, int currentBarcode) {
        Bundle args = new Bundle();
        args.putParcelable(PARCELABLE_ORDER, order);
        args.putInt(BUNDLE_KEY_CURRENT_BARCODE, currentBarcode);

        TicketDetailsBarcodesFragment f = new TicketDetailsBarcodesFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The arguments are read here so that mTicketDetail and the index are set before the view,
        // the menu and onResume use them.
        mTicketDetail = getArguments().getParcelable(
                PARCELABLE_ORDER);
        mCurrentBarcode = getArguments().getInt(BUNDLE_KEY_CURRENT_BARCODE);
        // Without this, onCreateOptionsMenu would not be called and the share item would never
        // appear.
        setHasOptionsMenu(true);

        if (mTicketDetail.getBarcodes().size() > 1) {
        }

        if (mTicketDetail.isGiftTicket()
                && mTicketDetail.getBarcodes().size() == 0) {
        }

    }

    /**
     * Fires when saved custom question answers change. It redraws the current index so the
     * questions block shows the new data, and does nothing once the fragment has no activity.
     */
    public void onEventMainThread(CustomQuestionsNetworkTask.CustomQuestionsChanged event) {
        if (getActivity() != null) {
            showBarcode(mCurrentBarcode);
        }
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater,
            @Nullable ViewGroup container) {
        // showBarcode assumes every view found here exists. Only the custom question header and
        // container are null-checked there.
        View layout = inflater.inflate(R.layout.ticket_details_barcodes_fragment, container, false);

        mWrapperView = layout.findViewById(R.id.layout_barcode_wrapper);
        mBarcodeImage = (ImageView)layout.findViewById(R.id.imageview_barcode_image);
        mBarcodeStamp = (ImageView)layout.findViewById(R.id.imageview_barcode_stamp);
        mBarcodeHidden = (TextView)layout.findViewById(R.id.textview_barcode_hidden);
        mAttendeeName = (TextView)layout.findViewById(R.id.textview_barcode_attendee_name);
        mTicketName = (TextView)layout.findViewById(R.id.textview_barcode_ticket_name);
        mCustomHeader = (TextView)layout.findViewById(R.id.textview_barcode_custom_questions_header);
        mAssignedSeating = (AssignedSeatingView)layout.findViewById(R.id.customview_barcode_assigned_seating);
        mCustomQuestions = (LinearLayout)layout.findViewById(R.id.layout_barcode_custom_questions);
        mCountView = (TextView)layout.findViewById(R.id.textview_barcode_count);
        mLayoutBarcodeCarousel = (CarouselIndicatorView)layout.findViewById(R.id.customview_barcode_carousel);

        mNextButton = (Button)layout.findViewById(R.id.button_barcode_next);
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward only while the index is below the last one. With 3 barcodes, a tap
                // at index 2 does nothing and logs nothing.
                if (mCurrentBarcode < mTicketDetail.getBarcodes().size() - 1) {
                    showBarcode(mCurrentBarcode + 1);
                    Analytics.logGAEvent(getActivity(),
                                         Analytics.GACategory.TICKET_DETAILS,
                                         Analytics.GAAction.TICKET_NAV,
                                         null,
                                         mTicketDetail.getEventId());
                }
            }
        });
        mPrevButton = (Button)layout.findViewById(R.id.button_barcode_prev);
        mPrevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the next button: at index 0 the tap is ignored and no navigation event
                // is logged.
                if (mCurrentBarcode > 0) {
                    showBarcode(mCurrentBarcode - 1);
                    Analytics.logGAEvent(getActivity(),
                                         Analytics.GACategory.TICKET_DETAILS,
                                         Analytics.GAAction.TICKET_NAV,
                                         null,
                                         mTicketDetail.getEventId());
                }
            }
        });

        mClaimButton = (Button) layout.findViewById(R.id.button_barcode_claim);
        mClaimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is kept in a field because the VerifyEmailNetworkTask.Response
                // handler dismisses it when the request answers.
                dialog = ActivityUtils.makeSpinnerDialog(getActivity(), R.string.loading_please_wait);
                dialog.show();
                VerifyEmailNetworkTask.verify(getActivity());
            }
        });

        return layout;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.share_ticket_menu, menu);

        // Remove share if the event does not allow it, has no pdfTickets or has no barcodes
        if (mTicketDetail.getShareEvent() == 0 ||
                mTicketDetail.getHasPdfTickets() == 0 ||
                mTicketDetail.getBarcodes().size() == 0) {
            // Sharing needs a barcode to render or link to, so the item is dropped if any one of
            // the three conditions holds.
            menu.removeItem(R.id.menu_item_share_event);
        } else {
            // The cast expects the parent fragment to be a TicketDetailsFragment. The menu icons
            // are tinted using that parent's toolbar context.
            ActivityUtils.setMenuIconOpacity(((TicketDetailsFragment)getParentFragment()).getToolbarContext(), menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * A GA Analytics hook for reporting to when the user switches to this
     * particular fragment
     */
    @Override
    public void onStart() {
        super.onStart();
        // The screen name "TicketBarcode" is logged on every start, not only the first time.
        logGAScreen("TicketBarcode");
    }

    @Override
    public void onFirstOpen() {
        super.onFirstOpen();
        // Logged once, on the first open, as opposed to the per-start screen log in onStart.
        Analytics.logGAEvent(getActivity(),
                             Analytics.GACategory.TICKET_DETAILS,
                             Analytics.GAAction.TICKETS_TAB,
                             null,
                             mTicketDetail.getEventId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean toReturn;

        switch (item.getItemId()) {
            case R.id.menu_item_share_event:
                // Builds the chooser from the intent and starts it. The "attempt" event is logged
                // as soon as the chooser is launched, before the user picks any target.
                Intent intent = buildSharingIntent();
                Intent chooser = ShareUtils.createSharingChooser(intent,
                        getResources().getString(R.string.share_with_friends), getActivity(),
                        Analytics.GACategory.TICKET_DETAILS, Analytics.GAAction.SHARE_BARCODE, null);
                getActivity().startActivity(chooser);
                Analytics.logGAEvent(getActivity(),
                                     Analytics.GACategory.TICKET_DETAILS,
                                     Analytics.GAAction.SHARE_BARCODE,
                                     "attempt",
                                     mTicketDetail.getEventId());
                toReturn = true;
                break;
            default:
                toReturn = super.onOptionsItemSelected(item);
        }

        return toReturn;
    }

    private Intent buildSharingIntent() {
        Intent intent = null;
        // buildSharingIntent returns null here, before it touches the views or the filesystem.
        if (getActivity() == null || isDetached()) {
            return intent; // Return null intent when the Fragment is detached
                           // from its Activity
        }
        File qrImageFile;
        // The barcode at the current index is read before rendering so the fallback link can use
        // it. The share item exists only when there is at least one barcode.
        String currentBarcode = mTicketDetail.getBarcodes().get(mCurrentBarcode);

        try {
            qrImageFile = getBarcodeFile();
            FileOutputStream out = new FileOutputStream(qrImageFile);
            long timeBeforeRendering = System.currentTimeMillis();
            // The bitmap takes the wrapper's laid-out size, so the image matches what is on
            // screen. A zero width or height makes createBitmap throw, and the catch below turns
            // that into the text fallback.
            Bitmap bitmap = Bitmap.createBitmap(mWrapperView.getWidth(), mWrapperView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            // The app background is painted first so that transparent areas of the wrapper do not
            // come out transparent in the PNG.
            c.drawColor(getResources().getColor(R.color.app_background_color));
            mWrapperView.draw(c);
            ELog.i(TAG,
                   "took " + (System.currentTimeMillis() - timeBeforeRendering) + " ms to render bitmap");

            if (bitmap == null) {
                throw new IOException("can't generate QR code");
            }
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            qrImageFile = null;
            e.printStackTrace();
        }

        intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.setType("image/png");

        intent.putExtra(Intent.EXTRA_SUBJECT, getString(
                R.string.ticket_view_ticket_sharing_email_subject_line,
                mTicketDetail.getName()));

        // The event start is formatted in the event's own time zone, using the full date style of
        // the device locale.
        TimeZone timezFromEpic = TimeZone.getTimeZone(mTicketDetail
                .getTimeZone());
        DateFormat mFormatter = DateFormat.getDateInstance(DateFormat.FULL,
                Locale.getDefault());
        String name = mTicketDetail.getName();
        String time = NgapiEventUtils.buildDateTimeString(getActivity(),
                 mFormatter, mTicketDetail.getEventStartTimeEpic(), timezFromEpic);

        String url = mTicketDetail.getUrl();

        // The body holds the name, the date and time, the combined location and the event URL,
        // each separated by a blank line.
        String eventDetailsString = name + "\n\n"
                                    + time + "\n\n"
                                    + mTicketDetail.getCombinedEventLocation() + "\n\n"
                                    + url;

        if (qrImageFile != null) {
            // Add binary attachment for Barcode
            intent.putExtra(
                    Intent.EXTRA_STREAM,
                    Uri.parse("file://" + qrImageFile.getAbsolutePath()));

        } else {
            // QR image generation failed, just send link to barcode image via plaintext
            String linkToBarcode = QR_CODE_GENERATION_URL + currentBarcode;
            // Appends a localized label and the generated QR link after the event details, so the
            // recipient still gets the barcode without an attachment.
            String urlTicketText = getString(R.string.ticket_view_ticket_sharing_email_link_to_ticket) + "\n" + linkToBarcode;
            eventDetailsString = eventDetailsString + "\n\n" + urlTicketText;
        }

        intent.putExtra(Intent.EXTRA_TEXT, eventDetailsString);

        return intent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This redraw reuses the existing QR bitmap if mGeneratedBarcode already matches the
        // current barcode.
        showBarcode(mCurrentBarcode);

        // Increase screen brightness for tickets within time slot of the event
        long curTime = System.currentTimeMillis();
        // Both comparisons are strict. For an event ending at 20:00, the window runs from 20:00
        // the day before to 20:00 the day after, open at both ends.
        boolean inEventWindow = (mTicketDetail.getEventEndTimeEpic() > curTime - ONE_DAY_IN_MILLIS
                && mTicketDetail.getEventEndTimeEpic() < curTime + ONE_DAY_IN_MILLIS);

        // The screen is kept awake and brightened only when PDF tickets are enabled, which is when
        // a QR code can be shown. The lock is stored so onPause can release it.
        if (mTicketDetail.getHasPdfTickets() == 1 && inEventWindow) {
            mWakeLock = turnOnWakeLock();
            increaseScreenBrightness();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if (mWakeLock != null) {
            // mWakeLock is not cleared after release. turnOffWakeLock checks isHeld, so a later
            // pause does not release the same lock twice.
            turnOffWakeLock(mWakeLock);
        }

        // The brightness is reset on every pause, even if onResume never raised it.
        restoreScreenBrightness();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mBarcodeGeneratingTask != null) {
            // cancel(false) lets a running doInBackground finish, but a cancelled AsyncTask does
            // not deliver its result to onPostExecute.
            mBarcodeGeneratingTask.cancel(false);
        }
    }

    private void showBarcode(int i) {

        // Nothing is drawn and mCurrentBarcode stays unchanged when there is no activity or it is
        // finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            int barcodesSize = mTicketDetail.getBarcodes().size();
            ELog.i(TAG, "showing barcode " + (i + 1) + " of " + barcodesSize);

            // The status list is indexed only when barcodes exist. The comparison is
            // case-insensitive, so "USED" also shows the stamp.
            boolean ignoreCaseUsed = barcodesSize > 0 && mTicketDetail.getTicketStatuses().get(i).equalsIgnoreCase("used");

            // The claim button shows only when there are no barcodes, which is the unclaimed gift
            // case.
            mClaimButton.setVisibility(barcodesSize == 0 ? View.VISIBLE : View.GONE);

            if (ignoreCaseUsed) {
                mBarcodeStamp.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the stamp's space in the layout, so the layout
                // does not shift between used and unused tickets.
                mBarcodeStamp.setVisibility(View.INVISIBLE);
            }

            if (mTicketDetail.getHasPdfTickets() == 1 && barcodesSize > 0) {
                // TextUtils.equals treats two nulls as equal and a null and a value as different.
                // A fresh fragment with null mGeneratedBarcode therefore always generates.
                boolean barcodeHasAlreadyBeenGenerated = TextUtils.equals(
                        mGeneratedBarcode, mTicketDetail.getBarcodes().get(i));

                if (!barcodeHasAlreadyBeenGenerated) {
                    // Cancelling the previous task stops a slow, stale render from being applied.
                    // onPostExecute also checks the index.
                    if (mBarcodeGeneratingTask != null) {
                        mBarcodeGeneratingTask.cancel(false);
                    }
                    mBarcodeImage.setImageResource(R.drawable.barcode_placeholder);
                    mGeneratedBarcode = null;

                    // The QR bitmap is rendered at the pixel size of the barcode_size dimension.
                    int barcodeSize = getResources().getDimensionPixelSize(R.dimen.barcode_size);
                    // QR Code image
                    mBarcodeGeneratingTask = new BarcodeGeneratingTask(
                            mTicketDetail.getBarcodes().get(i), barcodeSize, i);
                    mBarcodeGeneratingTask.execute();
                }

                mBarcodeHidden.setVisibility(View.GONE);
            } else if (barcodesSize > 0) {
                // Barcodes exist but PDF tickets are off, so the placeholder stays and a message
                // says the barcode is hidden.
                mBarcodeImage.setImageResource(R.drawable.barcode_placeholder);
                // PDF Tickets are turned off so show a message stating such
                mBarcodeHidden.setVisibility(View.VISIBLE);
            } else {
                mBarcodeImage.setImageResource(R.drawable.barcode_placeholder);
                mBarcodeHidden.setVisibility(View.GONE);
            }

            if (barcodesSize > 0) {
                // The first-name, last-name and ticket-type lists are indexed in parallel with the
                // barcodes, so each needs at least as many entries.
                mAttendeeName.setText(mTicketDetail.getFirstNames().get(i) + " "
                        + mTicketDetail.getLastNames().get(i));
                mTicketName.setText(mTicketDetail.getTicketTypes().get(i));
            } else {
                mAttendeeName.setText("");
                mTicketName.setText("");
            }

            // Seating is displayed for index i in all three branches above, including when there
            // are no barcodes.
            mAssignedSeating.displaySeating(mTicketDetail, i);

            if (barcodesSize == 0) {
                mNextButton.setVisibility(View.GONE);
                mPrevButton.setVisibility(View.GONE);
            } else {
                // Previous shows only past the first ticket and next only before the last. A
                // single barcode hides both.
                if (i > 0) {
                    mPrevButton.setVisibility(View.VISIBLE);
                } else {
                    mPrevButton.setVisibility(View.GONE);
                }

                if (i < barcodesSize - 1) {
                    mNextButton.setVisibility(View.VISIBLE);
                } else {
                    mNextButton.setVisibility(View.GONE);
                }
            }

            // Zero or one ticket shows no indicator, two or three show the dot carousel, and four
            // or more show a text count. At index 4 of 7, the template is filled with 5 and 7.
            if (barcodesSize <= 1) {
                mCountView.setVisibility(View.GONE);
                mLayoutBarcodeCarousel.setVisibility(View.GONE);
            } else if (barcodesSize < 4) {
                mCountView.setVisibility(View.GONE);
                mLayoutBarcodeCarousel.setVisibility(View.VISIBLE);
                mLayoutBarcodeCarousel.setTotal(barcodesSize);
                mLayoutBarcodeCarousel.setSelection(i, true);
            } else {
                mLayoutBarcodeCarousel.setVisibility(View.GONE);
                mCountView.setVisibility(View.VISIBLE);
                String template = getString(R.string.event_detail_ticket_number);
                mCountView.setText(String.format(template, (i + 1), barcodesSize));
            }

            if (mCustomHeader != null && mCustomQuestions != null) {
                if (mTicketDetail.hasQuestions() == 0) {
                    mCustomHeader.setVisibility(View.GONE);
                    mCustomQuestions.setVisibility(View.GONE);
                } else {
                    List<CustomQuestion> customQuestions = null;
                    // With no attendee ids, customQuestions stays null and the block is hidden, as
                    // for an empty saved list.
                    if (mTicketDetail.getAttendeeIds().size() > 0) {
                        customQuestions = CustomQuestionsNetworkTask.getSavedCustomQuestions(
                                getActivity(),
                                mTicketDetail.getOrderId(),
                                mTicketDetail.getAttendeeIds().get(i));
                    }
                    if (customQuestions == null || customQuestions.size() == 0) {
                        mCustomHeader.setVisibility(View.GONE);
                        mCustomQuestions.setVisibility(View.GONE);
                    } else {
                        mCustomHeader.setVisibility(View.VISIBLE);
                        mCustomQuestions.setVisibility(View.VISIBLE);

                        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // The old rows are cleared first because showBarcode runs on every
                        // navigation, resume and questions event. Without this, rows would pile
                        // up.
                        mCustomQuestions.removeAllViews();

                        for (CustomQuestion customQuestion : customQuestions) {
                            View questionView = inflater.inflate(
                                    R.layout.ticket_details_custom_question,
                                    mCustomQuestions, false);

                            ((TextView)questionView.findViewById(R.id.textview_barcode_custom_question)).setText(customQuestion.getQuestion());
                            ((TextView)questionView.findViewById(R.id.textview_barcode_custom_answer)).setText(customQuestion.getAnswer());

                            mCustomQuestions.addView(questionView);
                        }
                    }
                }
            }

            // Only ever sets the parent's flag to true, and only once the user views a ticket past
            // the first. The instanceof check avoids the cast when the parent is another type.
            if (i > 0 && getParentFragment() instanceof TicketDetailsFragment) {
                ((TicketDetailsFragment)getParentFragment()).setScrolledPastFirstTicket(true);
            }

            // The index is stored last, so handlers that read mCurrentBarcode see the new value
            // only after the screen matches it.
            mCurrentBarcode = i;
        }
    }

    /**
     * Builds a uniquely named image file in the temporary images folder.
     *
     * @return The File to write the barcode image to
     * @throws IOException
     */
    private File getBarcodeFile() throws IOException {
        // The millisecond timestamp gives each share its own file in the temp image folder,
        // instead of overwriting an earlier one.
        File imageFile = new File(
                ImageChooserUtils.getTempImageFolder(getActivity()),
                IMAGE_FILE_NAME + System.currentTimeMillis()
                        + IMAGE_FILE_NAME_EXT);

        return imageFile;
    }

    /**
     * Turn on the screen wake lock. This will prevent the screen from dimming
     * while the ticket is displayed.
     *
     * @return WakeLock instance
     */
    @SuppressWarnings("deprecation")
    private PowerManager.WakeLock turnOnWakeLock() {
        // SCREEN_DIM_WAKE_LOCK keeps the screen from turning off while allowing it to dim.
        // increaseScreenBrightness raises the window brightness separately.
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "Screen Dim Wake Lock");
        wl.acquire();

        return wl;
    }

    private void turnOffWakeLock(PowerManager.WakeLock wl) {
        if (wl.isHeld()) {
            wl.release();
        }
    }

    private void increaseScreenBrightness() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // 1.0f forces full brightness for this window only. It does not change the system setting.
        lp.screenBrightness = 1.0f;
        getActivity().getWindow().setAttributes(lp);
    }

    private void restoreScreenBrightness() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // A negative value hands brightness back to the user's system preference.
        lp.screenBrightness = -1.0f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Handles the answer to the claim request started by the claim button. It closes the spinner
     * and, on success, opens the email-sent confirmation screen with type "claim_gift".
     */
    public void onEventMainThread(VerifyEmailNetworkTask.Response response) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            dialog.dismiss();
            if (response.isSuccess()) {
                new ScreenBuilder(Screen.EMAIL_SENT_CONFIRMATION, new Referrer())
                        .putExtra("type", "claim_gift").open(getActivity());
            }
        }
    }

    /**
     * Not static, so it can read mCurrentBarcode and update the fragment's views and
     * mGeneratedBarcode in onPostExecute.
     */
    class BarcodeGeneratingTask extends AsyncTask<Void, Void, Bitmap> {
        private String mContent;
        private int mSize;
        private int mTaskBarcode;

        BarcodeGeneratingTask(String content, int size, int barcode) {
            mContent = content;
            mSize = size;
            mTaskBarcode = barcode;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // Runs on a background thread, so the encoding does not block the UI. The result may
            // be null, which onPostExecute ignores.
            return BarcodeUtils.getBitmap(mContent, mSize);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // All three guards must pass: a bitmap exists, the user is still on the index the task
            // was made for, and the task was not cancelled. If the user has already moved from
            // index 1 to 2, a late result for 1 is dropped.
            if (bitmap != null && mCurrentBarcode == mTaskBarcode && !isCancelled()) {
                mBarcodeImage.setImageBitmap(bitmap);
                // Recording the content lets showBarcode skip regenerating this barcode, and
                // forceLayout marks the wrapper for a fresh layout pass.
                mGeneratedBarcode = mContent;
                mWrapperView.forceLayout();
            }
        }
    }
}
