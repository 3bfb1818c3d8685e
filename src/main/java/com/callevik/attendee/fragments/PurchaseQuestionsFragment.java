/*
 * Runs the purchase step that collects answers to custom questions before the order breakdown,
 * shown as a QuestionnaireAdapter inside a RecyclerView. loadQuestions starts an asynchronous
 * fetch, and onEventMainThread takes the result, filters it and then either opens the breakdown at
 * once when no questions remain or builds a fresh Questionnaire and adapter. Before the questions
 * are replaced, and on back, state save or moving forward, the current questionnaire copies its
 * answers into the shared basket through populateBasket. The next button validates through the
 * adapter. It then either scrolls to the first problem and slides in an error banner, or opens the
 * breakdown for a result that onActivityResult handles.
 */
package com.callevik.attendee.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.QuestionnaireAdapter;
import com.callevik.attendee.database.questions.AddressAnswer;
import com.callevik.attendee.database.questions.Answer;
import com.callevik.attendee.database.questions.Question;
import com.callevik.attendee.database.questions.Questionnaire;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.networktasks.PurchaseQuestionsNetworkTask;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.networktasks.ProfileNetworkTask;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.KeyboardUtils;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PurchaseQuestionsFragment extends CommonPurchaseFragment {

    /**
     * Bundle key for the time the questions were last requested, so a restored screen can decide
     * whether to fetch them again.
     */
    public static final String STATE_QUESTION_LOADED_TIMESTAMP = "STATE_QUESTION_LOADED_TIMESTAMP";
    /**
     * Bundle key for the filtered question list, which is restored in onCreate to rebuild the
     * questionnaire without a network call.
     */
    public static final String STATE_QUESTIONS = "STATE_QUESTIONS";


    @BindView(R.id.toolbar)         Toolbar mToolbar;
    @BindView(R.id.recycler_view)       RecyclerView mRecyclerView;
    @BindView(R.id.error_text_view)     TextView mErrorTextView;
    @BindView(R.id.loading_overlay)     View mLoadingOverlay;
    /**
     * Zero means nothing has been loaded, which makes the five-minute check in onResume trigger a
     * fetch.
     */
    long mQuestionLoadedTimestamp = 0;
    /**
     * Holds the questions left after filter. It stays null until a load succeeds or a saved list
     * is restored.
     */
    @Nullable ArrayList<Question> mQuestions;
    /**
     * Kept in a field so the global layout listener can detach it during its own scroll and attach
     * it again afterwards.
     */
    RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;

    /**
     * Replaced by a new instance on every load or restore, so callers must read the current
     * adapter and its questionnaire rather than keep a reference to them.
     */
    @NonNull private QuestionnaireAdapter mAdapter;

    /**
     * Declaration order matters: the EnumMap in nextButtonOnClick iterates in this order and keeps
     * the first type on a tie, so OUT_OF_STOCK wins over REQUIRED, and REQUIRED wins over INVALID,
     * at the same position.
     */
    private enum ValidationType {
        OUT_OF_STOCK,
        REQUIRED,
        INVALID
    }


    //------------------------------//
    //------Lifecycle Methods-------//
    //------------------------------//

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with an empty adapter so mAdapter is non-null before any questions exist.
        mAdapter = new QuestionnaireAdapter(null, this, calculateFooterHeight());

        //rebuild from our saved instance path
        if (savedInstanceState != null) {
            // Restoring the timestamp lets onResume skip the refetch when the saved questions are
            // less than five minutes old.
            mQuestionLoadedTimestamp = savedInstanceState.getLong(STATE_QUESTION_LOADED_TIMESTAMP);
            mQuestions = (ArrayList<Question>) savedInstanceState.getSerializable(STATE_QUESTIONS);
            if (mQuestions != null) {
                // Rebuilds the questionnaire from the restored questions and the basket, so
                // answers held in the basket reappear. This relies on mBasket being available
                // after super.onCreate.
                Questionnaire mSavedInstanceQuestionnaire = new Questionnaire(
                        mBasket,
                        mQuestions,
                        mBasket.getEventDetail().getSurveyName(),
                        mBasket.getEventDetail().getSurveyInstructions()
                );

                mAdapter = new QuestionnaireAdapter(mSavedInstanceQuestionnaire, this, calculateFooterHeight());
                // Wires the questionnaire back to the adapter that displays it, as
                // onEventMainThread also does for fresh data.
                mSavedInstanceQuestionnaire.setListener(mAdapter);
            } else {
                //no cached data to restore
                mQuestionLoadedTimestamp = 0;
            }
        }
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates the layout and binds the fields before anything touches mToolbar, mRecyclerView
        // or mErrorTextView.
        View view = inflater.inflate(R.layout.purchase_questions_fragment, container, false);
        bindViews(view);

        setSupportActionBar(mToolbar, false);
        setActionBarTitle(R.string.questionnaire_attendees);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        // Attaches whichever adapter onCreate prepared, either the empty one or one rebuilt from
        // saved state.
        mRecyclerView.setAdapter(mAdapter);

        setUpRecyclerViewListeners();

        displayFooter();
        // Reuses the continue label from the password screen for the bottom button.
        mActionButton.setText(getString(R.string.enter_password_continue_button_text));
        //move the error text off-screen without animating
        hideErrorMessage(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The threshold is 1000 * 60 * 5 = 300000 ms. With the timestamp at 0 the difference is
        // the whole current epoch time, so a screen with no loaded questions fetches on resume.
        if (System.currentTimeMillis() - mQuestionLoadedTimestamp > 1000 * 60 * 5) {
            ELog.i("questions are out of date: " + mQuestionLoadedTimestamp);
            loadQuestions();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(STATE_QUESTION_LOADED_TIMESTAMP, mQuestionLoadedTimestamp);
        // A null list is saved as null, and onCreate then resets the timestamp so the next resume
        // refetches.
        outState.putSerializable(STATE_QUESTIONS, mQuestions);

        // Answers typed so far are written into the basket before the superclass saves its own
        // state.
        if (mAdapter.getQuestionnaire() != null) {
            //snapshot the input data into the basket
            mAdapter.getQuestionnaire().populateBasket(getBasket());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //a basket came back and there are no questions to ask, so pass the basket on
        if (data != null && data.hasExtra("parcel_basket")
                && mQuestions.size() == 0) {
            finishWithBasket();

        } else {
            // The footer is shown again because the screen that opened on top may have changed it.
            displayFooter();

            if (requestCode == CallevikConstants.RequestCode.CUSTOM_QUESTION_SUBSCREEN.getIntCode()) {
                // A subscreen answer can arrive while a reload has swapped in the empty adapter,
                // and it is dropped in that case.
                if (mAdapter.getQuestionnaire() == null) {
                    ELog.i("no questionnaire, ignoring answer");
                } else {
                    ELog.i("Acecpted answer");

                    if (data != null && data.hasExtra("common_result")) {
                        // The subscreen returns the item position together with the answer, so
                        // setAnswer can put it back on the matching question.
                        PurchaseQuestionSubscreenFragment.QuestionAnswerParcel qaParcel =
                                (PurchaseQuestionSubscreenFragment.QuestionAnswerParcel) data.getExtras()
                                .getSerializable("common_result");

                        //throw that result into our adapter!
                        mAdapter.setAnswer(qaParcel.getPosition(), qaParcel.getAnswer());
                    }
                }
            }

            //we are returning from the breakdown page
            if (requestCode == CallevikConstants.RequestCode.ORDER_BREAKDOWN_FRAGMENT.getIntCode()) {
                // A completed purchase skips the reload. Otherwise the questions are fetched
                // again, since stock or options may have changed while the breakdown was open.
                if (mAdapter.getQuestionnaire() != null && !(getBasket().isPurchaseCompleted())) {
                    //reload all the questions to make sure you're still up-to-date
                    loadQuestions();
                }
            }
        }
    }

    /**
     * The order of steps matters here: answers are saved into the basket first, then the old
     * adapter is replaced with an empty one and the overlay covers the list until
     * onEventMainThread delivers results.
     */
    private void loadQuestions()
    {
        if (mAdapter.getQuestionnaire() != null) {
            // Keeps the answers given so far in the basket before the questions are replaced.
            mAdapter.getQuestionnaire().populateBasket(mBasket);
        }
        //show an empty adapter and the loading overlay while the questions are fetched
        mAdapter = new QuestionnaireAdapter(null, this, calculateFooterHeight());
        mRecyclerView.setAdapter(mAdapter);

        mLoadingOverlay.setVisibility(View.VISIBLE);
        PurchaseQuestionsNetworkTask.asyncLoadPurchaseQuestions(getActivity(),
                mBasket.getEventDetail().getEventId());
        // The timestamp is set when the request is made, not when the response arrives, so a
        // resume within five minutes of starting a load does not start a second one.
        mQuestionLoadedTimestamp = System.currentTimeMillis();
    }


    @Override
    public void onBackPressed() {
        // Answers go into the basket before finishing, so the previous screen gets them back.
        if (mAdapter.getQuestionnaire() != null) {
            mAdapter.getQuestionnaire().populateBasket(mBasket);
        }
        finishWithBasket();
    }


    //------------------------------//
    //------Click Handling----------//
    //------------------------------//

    @Override
    public void eventDetailsUpdatedFromServer() {

    }

    @Override
    public void eventDetailsFailedFromServer(@NonNull ResultStatus resultStatus,
                                             @Nullable EventFetchingNetworkTask.EventFailureState state) {
        //do nothing
    }


    @Override
    protected void displayFooter() {
        // Uses the common footer but removes promo code entry from this step.
        super.displayFooter();
        hidePromoCodeUi();
    }

    @OnClick(R.id.button_bottom_bar)
    public void nextButtonOnClick(View v) {
        // While the adapter is still loading, a click does nothing, so an empty questionnaire is
        // never validated or submitted.
        if (mAdapter.isLoading()) {
            ELog.i("loading state");

        } else {
            KeyboardUtils.hideKeyboard(getActivity());
            // Each check returns the adapter position of its first problem, or -1 when it finds
            // none.
            Map<ValidationType, Integer> issues = new EnumMap<>(ValidationType.class);

            issues.put(ValidationType.OUT_OF_STOCK, mAdapter.stockCheck());
            issues.put(ValidationType.REQUIRED, mAdapter.requiredCheck());
            issues.put(ValidationType.INVALID, mAdapter.validCheck());

            //walk through the issues, find the one that corresponds with the lowest position!
            int position = Integer.MAX_VALUE;
            String type = "";
            for (Map.Entry<ValidationType, Integer> entry : issues.entrySet()) {
                // -1 entries are skipped and the smallest position wins. For example, with stock
                // -1, required 7 and invalid 3, the position becomes 3 and the type INVALID, so
                // the list scrolls to item 3.
                if (!(entry.getValue() == -1) && entry.getValue() < position) {
                    position = entry.getValue();
                    type = entry.getKey().name();
                }
            }

            //if we got an issue type set, build an error message
            if (!TextUtils.isEmpty(type)) {
                String info = "";
                // The enum name is turned back into a constant. The default branch covers INVALID.
                switch(ValidationType.valueOf(type)) {
                    case OUT_OF_STOCK:
                        info = getString(R.string.questionnaire_this_option_is_not_available_anymore);
                        break;
                    case REQUIRED:
                        info = getString(R.string.questionnaire_please_answer_all_required_questions);
                        break;
                    default:
                        info = getString(R.string.questionnaire_invalid_answers);
                        break;
                }

                //scroll to the first issue, leaving room for the error banner
                int padding = (int) getResources().getDimension(R.dimen.info_banner_height);
                ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(position, padding);

                if (!TextUtils.isEmpty(info)) {
                    showErrorMessage(info);
                }
                mAdapter.setAlertMode(true);

            } else {
                //no issues, all is supposed to be good with the world. We can do one final collection
                //and then populate the basket with the inputs
                mAdapter.getQuestionnaire().populateBasket(mBasket);

                //open the breakdown with the basket holding the answers
                Bundle bandeaidData = new Bundle();
                // The basket travels under "parcel_basket", the same key onActivityResult checks
                // when the breakdown returns.
                bandeaidData.putSerializable("parcel_basket", getBasket());
                openEventFragmentForResult(PurchaseBreakdownFragment.class, bandeaidData,
                        CallevikConstants.RequestCode.ORDER_BREAKDOWN_FRAGMENT);
            }
        }
    }


    //------------------------------//
    //------BUS Callbacks-----------//
    //------------------------------//

    @SuppressWarnings("unused")
    public void onEventMainThread(PurchaseQuestionsNetworkTask.QuestionsResponse loadedEvent) {
        // On failure the user gets a toast and is sent back, and the loading overlay stays up
        // because nothing more is shown here.
        if (loadedEvent.isError()) {
            Toast.makeText(getActivity(), R.string.event_detail_failure_to_load_event,
                    Toast.LENGTH_LONG).show();
            goBack();

        } else {
            mLoadingOverlay.setVisibility(View.GONE);
            // Billing and card questions are dropped here, and some questions are given defaults.
            mQuestions = filter(loadedEvent.getQuestions());

            // With nothing to ask, the breakdown opens at once. Its result reaches
            // onActivityResult, which then finishes with the basket because the list is empty.
            if (mQuestions.size() == 0) {
                //no questions to collect manually! Send the basket along with no custom questions
                Bundle bandeaidData = new Bundle();
                bandeaidData.putSerializable("parcel_basket", getBasket());
                openEventFragmentForResult(PurchaseBreakdownFragment.class, bandeaidData,
                        CallevikConstants.RequestCode.ORDER_BREAKDOWN_FRAGMENT);
            } else {
                // Built from mBasket, which loadQuestions filled with the previous answers, so
                // earlier input is carried into the new questions.
                Questionnaire mNetworkQuestionnaire = new Questionnaire(
                        mBasket,
                        mQuestions,
                        mBasket.getEventDetail().getSurveyName(),
                        mBasket.getEventDetail().getSurveyInstructions()
                );

                mAdapter = new QuestionnaireAdapter(mNetworkQuestionnaire, this, calculateFooterHeight());
                mNetworkQuestionnaire.setListener(mAdapter);
                // Swapping adapters replaces the empty loading adapter that loadQuestions
                // installed.
                mRecyclerView.setAdapter(mAdapter);
            }
        }
    }



    //------------------------------//
    //------Public Methods----------//
    //------------------------------//

    /**
     * Scroll the recyclerView to next question index if it exists.
     * @param position The next postion to check for a valid edittext to get into focus.
     */
    public void scrollToNextQuestion(int position) {
        ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                .scrollToPositionWithOffset(position, 0);

        //make sure its a question and not a header
        Questionnaire.QuestionnaireItem item =
                mAdapter.getQuestionnaire().getItems().get(position);

        //grab the question edittext from the recyclerview to give it focus once it
        //eventually scrolls to this position. We need to wait for the scroll to stop before
        //trying to set focus
        if (item instanceof Questionnaire.QuestionItem) {
            // The first post waits for the scroll to lay out, so the target row is among the
            // current children. The loop then finds the child whose adapter position matches.
            mRecyclerView.post(() -> {
                //get reference to view holder
                for (int count = 0; count < mRecyclerView.getChildCount(); count++) {
                    View child = mRecyclerView.getChildAt(count);
                    if (mRecyclerView.getChildAdapterPosition(child) == position) {
                        //found the view turn back the edittext
                        View question = child.findViewById(R.id.answer_edit_text);

                        //can only request focus on questions that have edittexts
                        if (question != null && question.isEnabled()) {
                            // A second post lets the layout settle before focus is requested,
                            // because focus requested too early can be lost.
                            mRecyclerView.post(() -> {
                                //put edittext cursor/focus at end of text
                                EditText editText = (EditText) question;
                                editText.requestFocus();
                                // Places the cursor after the existing text, so typing continues
                                // the answer.
                                editText.setSelection(editText.length());
                            });
                        } else {
                            // A target with no enabled edit text gets no focus, and the keyboard
                            // is closed so it does not stay open over the list.
                            KeyboardUtils.hideKeyboard(getActivity());
                        }
                    }
                }
            });
        }
    }


    //------------------------------//
    //------UI Methods--------------//
    //------------------------------//
    private void showErrorMessage(final String info) {
        // A negative banner height is the hidden offset: the banner starts one banner height above
        // its resting place and slides down to 0.
        int infoBoxHeight = getResources().getDimensionPixelSize(R.dimen.info_banner_height) *-1;
        // Hidden while its position and text are reset, then made visible once the slide animation
        // is set up.
        mErrorTextView.setVisibility(View.GONE);
        mErrorTextView.setTranslationY(infoBoxHeight);

        mErrorTextView.setText(info);

        mErrorTextView.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view field is checked because unbind sets it to null, and the
                        // animation and delayed callbacks can run after the view is gone.
                        if (mErrorTextView != null) {
                            // The banner stays for 2000 ms after it finishes sliding in, then
                            // slides back up.
                            mErrorTextView.postDelayed(() -> {
                                //if it's still served up
                                if (mErrorTextView != null) {
                                    hideErrorMessage(true);
                                }
                            }, 2000);
                        }
                    }
                });
        mErrorTextView.setVisibility(View.VISIBLE);
    }

    private void hideErrorMessage(boolean animate) {
        int infoBoxHeight = getResources().getDimensionPixelSize(R.dimen.info_banner_height) * -1;
        // Clears any running animation so a hide does not fight a show still in progress.
        mErrorTextView.clearAnimation();
        mErrorTextView.animate()
                .translationY(infoBoxHeight)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(animate ? 200 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mErrorTextView != null) {
                            // Set to GONE only after the slide ends, so the banner stays visible
                            // while it moves.
                            mErrorTextView.setVisibility(TextView.GONE);
                        }
                    }
                });
    }



    //------------------------------//
    //------Private Methods---------//
    //------------------------------//

    private ArrayList<Question> filter(List<Question> idQuestions) {
        // Builds a new list but changes the Question objects in place: defaults and ticket class
        // ids set here stay on the objects from the response.
        ArrayList<Question> filteredQuestions = new ArrayList<>();

        for (Question idQuestion: idQuestions) {

            //filter billing question
            if ("cc".equals(idQuestion.getId()) || "bill".equals(idQuestion.getId())) {
                //filter out the credit card and billing questions

            } else { //allow the question through
                // Every question apart from "cc" and "bill" passes through, and only the "ship",
                // name and email ones are changed.
                filteredQuestions.add(idQuestion);

                //pre-load shipping question with data already saved in profile
                if ("ship".equals(idQuestion.getId()) && ProfileNetworkTask.currentProfile(getActivity()) != null
                        && ProfileNetworkTask.currentProfile(getActivity()).getShippingAddress() != null) {
                    // The cast assumes Answer.instanceOfAnswer returns an AddressAnswer for the
                    // "ship" question. The profile address becomes the default only when a profile
                    // and a shipping address both exist.
                    AddressAnswer defaultAnswer = (AddressAnswer) Answer.instanceOfAnswer(idQuestion);
                    defaultAnswer.setAddressAnswer(ProfileNetworkTask.currentProfile(getActivity()).getShippingAddress());
                    idQuestion.setDefaultAnswer(defaultAnswer);

                } else if ("first_name".equals(idQuestion.getId()) || "last_name".equals(idQuestion.getId())
                        || "email".equals(idQuestion.getId())) {

                    // Only ticket buyer questions lose their ticket class ids. The same fields
                    // asked of other respondents keep theirs.
                    if (idQuestion.getRespondent() == Question.Respondent.TICKET_BUYER) {
                        //ticket buyer name and email questions apply to no specific ticket class
                        idQuestion.setTicketClassIds(null);
                    }
                }
            }
        }
        return filteredQuestions;
    }

    private void setUpRecyclerViewListeners() {
        // Both listeners share mRecyclerViewOnScrollListener: the layout listener detaches it
        // while it scrolls and attaches it again afterwards.
        setUpRecyclerViewScrollListener();
        setUpRecyclerViewGlobalLayoutListener();
    }

    private void setUpRecyclerViewScrollListener() {
        mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a user drag hides the keyboard. Settling or programmatic scrolls leave it
                // open.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(PurchaseQuestionsFragment.this.getActivity());
                }
            }
        };
        // setOnScrollListener replaces any earlier listener, so passing null removes this one and
        // passing the field restores it.
        mRecyclerView.setOnScrollListener(mRecyclerViewOnScrollListener);
    }

    private void setUpRecyclerViewGlobalLayoutListener() {
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Zero until the first layout measures the list; a later layout then compares against
            // it.
            private int mFullRecyclerViewHeight;
            private int mLastReceivedHeight;

            @Override
            public void onGlobalLayout() {
                // Layout callbacks can arrive after unbind has set the field to null.
                if (mRecyclerView == null) {
                    return;
                }

                // The first layout records the full height. If that first height is 0, it is
                // recorded again on the next layout.
                if (mFullRecyclerViewHeight == 0) {
                    mFullRecyclerViewHeight = mRecyclerView.getHeight();
                    mLastReceivedHeight = mRecyclerView.getHeight();

                } else if (mRecyclerView.getHeight() < mFullRecyclerViewHeight &&
                        mRecyclerView.getHeight() != mLastReceivedHeight){
                    //detach the scroll listener so this scroll doesn't hide the keyboard
                    mRecyclerView.setOnScrollListener(null);
                    int padding = calculateFooterHeight();
                    int recyclerViewHeight = mRecyclerView.getHeight();
                    // Puts the item after the focused edit text at this offset from the top, so
                    // the focused item sits just above it. For example, a height of 900 and a
                    // footer of 150 give an offset of 750.
                    int scrollOffset = recyclerViewHeight - padding;
                    ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(mAdapter.getPositionOfLastEditTextToReceiveFocus() + 1, scrollOffset);

                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A view that is missing or not laid out gives null here, and the
                                // resulting exception is caught below.
                                EditText editText = (EditText) mRecyclerView.getLayoutManager()
                                        .findViewByPosition(mAdapter.getPositionOfLastEditTextToReceiveFocus()).findViewById(R.id.answer_edit_text);

                                editText.requestFocus();
                            } catch (NullPointerException npe) {
                                //swallow this. The chances of loaded views has changed or view no
                                //longer exists on screen.
                                return;
                            } finally {
                                // Runs whether or not focus succeeded, so the
                                // drag-to-hide-keyboard listener is attached again after every
                                // adjustment.
                                if (mRecyclerView != null) {
                                    mRecyclerView.setOnScrollListener(mRecyclerViewOnScrollListener);
                                }
                            }
                        }
                    });
                }
                // Recording the height on every pass is what stops the same shrink from triggering
                // twice.
                mLastReceivedHeight = mRecyclerView.getHeight();
            }
        });
    }

}
