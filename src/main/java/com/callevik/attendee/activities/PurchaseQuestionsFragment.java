/*
 * Runs the purchase questionnaire step: it fetches the event's purchase questions, filters them,
 * and shows them in a RecyclerView through a QuestionnaireAdapter. On the bottom button it
 * validates the answers before opening the order breakdown with the basket. Most methods go
 * through mAdapter, which is replaced on every load or reload; its questionnaire's answers are
 * copied into mBasket before each replacement, before leaving and before saving state. Loaded
 * questions and their load time survive recreation, and onResume reloads once that time is more
 * than five minutes old. An error banner slides in above the list and hides itself.
 */
package com.callevik.attendee.activities;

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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.QuestionnaireAdapter;
import com.callevik.attendee.database.questions.AddressAnswer;
import com.callevik.attendee.database.questions.Answer;
import com.callevik.attendee.database.questions.Question;
import com.callevik.attendee.database.questions.Questionnaire;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.networktasks.PurchaseQuestionsNetworkTask;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.KeyboardUtils;
import com.callevik.ngapi.ResultStatus;
import com.callevik.utilities.ELog;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class PurchaseQuestionsFragment extends CommonPurchaseFragment {
    private static final String TAG = PurchaseQuestionsFragment.class.getName();
    public static final String STATE_QUESTIONS = "STATE_QUESTIONS";
    public static final String STATE_QUESTION_LOADED_TIMESTAMP = "STATE_QUESTION_LOADED_TIMESTAMP";

    /**
     * Declaration order matters: the EnumMap in nextButtonOnClick iterates in this order, so when
     * two checks report the same position the earlier constant wins.
     */
    private enum ValidationType {
        OUT_OF_STOCK,
        REQUIRED,
        INVALID
    }

    @InjectView(R.id.loading_overlay) View mLoadingOverlay;
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.recycler_view) RecyclerView mRecyclerView;
    @InjectView(R.id.error_text_view) TextView mErrorTextView;
    /**
     * Kept in a field so the global layout listener can detach it and later re-attach the same
     * instance.
     */
    RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;


    /**
     * Stays null until questions arrive or are restored from the bundle; this list is also what
     * gets saved in the bundle.
     */
    @Nullable ArrayList<Question> mQuestions;
    @NonNull private QuestionnaireAdapter mAdapter;
    /**
     * Wall-clock millis of the last load request; 0 means never loaded, which makes the onResume
     * check reload at once.
     */
    long mQuestionLoadedTimestamp = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An adapter without a questionnaire is created first so mAdapter is never null, even when
        // nothing is restored.
        mAdapter = new QuestionnaireAdapter(null, this, calculateFooterHeight());

        if (savedInstanceState != null) {
            mQuestionLoadedTimestamp = savedInstanceState.getLong(STATE_QUESTION_LOADED_TIMESTAMP);
            mQuestions = (ArrayList<Question>) savedInstanceState.getSerializable(STATE_QUESTIONS);

            // Load the previous fields and answers
            if (mQuestions != null) {
                // Rebuilds from the restored questions; setListener after building the adapter
                // links the questionnaire and the adapter in both directions.
                Questionnaire questionnaire = new Questionnaire(mBasket, mQuestions, mBasket.getEventDetail().getSurveyName(), mBasket.getEventDetail().getSurveyInstructions());
                mAdapter = new QuestionnaireAdapter(questionnaire, this, calculateFooterHeight());
                questionnaire.setListener(mAdapter);
            } else {
                // Saved state without questions resets the time so onResume forces a reload.
                mQuestionLoadedTimestamp = 0;
            }

        }

    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater,
                               @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.purchase_questions_fragment,
                container, false);
        ButterKnife.inject(this, view);

        setSupportActionBar(mToolbar, false);
        setActionBarTitle(R.string.questionnaire_attendees);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        // This is whatever adapter onCreate built, possibly one already holding restored
        // questions.
        mRecyclerView.setAdapter(mAdapter);

        setUpRecyclerViewListeners();

        displayFooter();
        mActionButton.setText(getString(R.string.enter_password_continue_button_text));

        // Passing false gives a zero-length animation, so the banner starts hidden above the list.
        hideErrorMessage(false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // reload from server if the current questions are outdated
        if (System.currentTimeMillis()-mQuestionLoadedTimestamp > 5*60*1000) {
            ELog.i(TAG, "questions are out of date: " + mQuestionLoadedTimestamp);
            loadQuestions();

        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the question list and its load time go into the bundle; the answers live in the
        // questionnaire and are copied into the basket below.
        outState.putLong(STATE_QUESTION_LOADED_TIMESTAMP, mQuestionLoadedTimestamp);
        outState.putSerializable(STATE_QUESTIONS, mQuestions);

        if (mAdapter.getQuestionnaire() != null) {
            // save the value of the answers into our basket
            mAdapter.getQuestionnaire().populateBasket(getBasket());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A returned basket with no questions means this screen showed nothing to answer, so it
        // finishes at once instead of showing an empty list.
        if (data!= null && data.hasExtra("parcel_basket") && mQuestions.size()==0) {
            // If no questions we may have an updated basket
            finishWithBasket();
        } else {
            displayFooter();
            // A subscreen result carries a QuestionAnswerParcel under "common_result"; its
            // position and answer are handed to the adapter.
            if (requestCode == CallevikConstants.RequestCode.CUSTOM_QUESTION_SUBSCREEN.getIntCode()) {
                if (mAdapter.getQuestionnaire() == null) {
                    ELog.i(TAG, "no questionnaire, ignoring answer");
                } else {
                    ELog.i(TAG, "Acecpted answer");

                    if (data != null && data.hasExtra("common_result")) {
                        PurchaseQuestionSubscreenFragment.QuestionAnswerParcel parcel = (PurchaseQuestionSubscreenFragment.QuestionAnswerParcel) data.getExtras().getSerializable("common_result");
                        mAdapter.setAnswer(parcel.getPosition(), parcel.getAnswer());
                    }
                }
            }

            // returning from the order screen
            if (requestCode == CallevikConstants.RequestCode.ORDER_BREAKDOWN_FRAGMENT.getIntCode()) {
                // Coming back from the breakdown without a completed purchase refetches the
                // questions; loadQuestions first copies the current answers into the basket, so
                // they are not lost when the adapter is replaced.
                if (mAdapter.getQuestionnaire() != null && !getBasket().isPurchaseCompleted()) {
                    // force the questions to be reloaded from the server
                    loadQuestions();
                }
            }
        }

    }

    /**
     * Copies the current answers into mBasket, swaps in an empty adapter, shows the overlay and
     * starts the async fetch for the event's id. onEventMainThread handles a QuestionsResponse and
     * hides the overlay. The timestamp is taken when the request starts, not when it is answered.
     */
    private void loadQuestions() {
        if (mAdapter.getQuestionnaire() != null) {
            // save the value of the answers into our basket
            mAdapter.getQuestionnaire().populateBasket(mBasket);
        }
        // clear the current questions
        mAdapter = new QuestionnaireAdapter(null, this, calculateFooterHeight());
        mRecyclerView.setAdapter(mAdapter);

        mLoadingOverlay.setVisibility(View.VISIBLE);
        PurchaseQuestionsNetworkTask.asyncLoadPurchaseQuestions(getActivity(), mBasket.getEventDetail().getEventId());
        mQuestionLoadedTimestamp = System.currentTimeMillis();
    }


    /**
     * Answers are saved before finishing so the basket handed back reflects them.
     */
    @Override
    public void onBackPressed() {
        if (mAdapter.getQuestionnaire()!=null) {
            // save the value of the answers into our basket
            mAdapter.getQuestionnaire().populateBasket(mBasket);
        }
        finishWithBasket();
    }

    @Override
    public void eventDetailsUpdatedFromServer() {

    }

    @Override
    public void eventDetailsFailedFromServer(@NonNull ResultStatus status, @Nullable EventFetchingNetworkTask.EventFailureState failureState) {

    }

    /**
     * This screen never shows the promo code UI: it is hidden each time the base footer is
     * displayed.
     */
    @Override
    protected void displayFooter() {
        super.displayFooter();
        hidePromoCodeUi();
    }

    @OnClick(R.id.button_bottom_bar)
    public void nextButtonOnClick(View view) {
        if (mAdapter.isLoading()) {
            // nothing to do, just eat the click event
            ELog.i(TAG, "loading state");
        } else {
            KeyboardUtils.hideKeyboard(getActivity());
            // create list of named problems checks and run them
            Map<ValidationType, Integer> problemChecks = new EnumMap<>(ValidationType.class);
            // Each check gives an item position, or -1 when it finds no problem.
            problemChecks.put(ValidationType.OUT_OF_STOCK, mAdapter.stockCheck());
            problemChecks.put(ValidationType.REQUIRED, mAdapter.requiredCheck());
            problemChecks.put(ValidationType.INVALID, mAdapter.validCheck());

            // find the first problem and its position
            int problemPosition = Integer.MAX_VALUE;
            String problemProblem = "";
            // Keeps the smallest position other than -1. Example: stock -1, required 4, invalid 2
            // gives position 2 and INVALID. With required 2 and invalid 2, REQUIRED wins because <
            // is strict and REQUIRED is visited first. If every check gives -1, the name stays
            // empty.
            for (Map.Entry<ValidationType, Integer> entry : problemChecks.entrySet()) {
                if (entry.getValue() != -1 && entry.getValue() < problemPosition) {
                    problemPosition = entry.getValue();
                    problemProblem = entry.getKey().name();
                }
            }

            // display problem if we need to
            if (!TextUtils.isEmpty(problemProblem)) {

                ValidationType problem = ValidationType.valueOf(problemProblem);
                String errorMessage;
                switch (problem) {
                    case REQUIRED:
                        errorMessage = getString(R.string.questionnaire_please_answer_all_required_questions);
                        break;
                    case INVALID:
                        errorMessage = getString(R.string.questionnaire_invalid_answers);
                        break;
                    case OUT_OF_STOCK:
                        errorMessage = getString(R.string.questionnaire_this_option_is_not_available_anymore);
                        break;
                    default:
                        errorMessage = "";
                        break;
                }

                // The problem row lands one banner height below the top, the strip where
                // showErrorMessage slides the banner in.
                int offset = (int) (getResources().getDimension(R.dimen.info_banner_height));
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(problemPosition, offset);
                if (!TextUtils.isEmpty(errorMessage)) {
                    showErrorMessage(errorMessage);
                }
                mAdapter.setAlertMode(true);
            } else {
                // save the value of the answers into our basket
                mAdapter.getQuestionnaire().populateBasket(mBasket);

                // if the answers are filled out, proceed to the order breakdown screen
                Bundle args = new Bundle();
                // Reached only when every check gave -1. The basket, now holding the answers, is
                // passed on under the same request code that onActivityResult checks to refetch
                // questions.
                args.putSerializable("parcel_basket", getBasket());
                openEventFragmentForResult(Screen.PURCHASE_BREAKDOWN, args, CallevikConstants.RequestCode.ORDER_BREAKDOWN_FRAGMENT);
            }

        }
    }

    /**
     * Handles a questions response: an error shows a toast and goes back. Otherwise the filtered
     * list either skips straight to the breakdown when empty, or replaces the adapter with one
     * built over a new questionnaire and attaches it to the list.
     */
    public void onEventMainThread(PurchaseQuestionsNetworkTask.QuestionsResponse response) {
        if (response.isError()) {
            Toast.makeText(getActivity(), R.string.event_detail_failure_to_load_event, Toast.LENGTH_LONG).show();
            goBack();
        } else {
            mLoadingOverlay.setVisibility(View.GONE);

            // filter and parse the questions and load the response into them as necessary
            mQuestions = filter(response.getQuestions());

            // An empty list after filtering, for example one that held only cc and bill questions,
            // skips the questionnaire entirely.
            if (mQuestions.size() == 0) {
                // no questions are necessary, proceed to the order breakdown screen
                Bundle args = new Bundle();
                args.putSerializable("parcel_basket", getBasket());
                openEventFragmentForResult(Screen.PURCHASE_BREAKDOWN, args, CallevikConstants.RequestCode.ORDER_BREAKDOWN_FRAGMENT);
            } else {
                // initialize the Questionnaire and its RecyclerView Adapter
                Questionnaire questionnaire = new Questionnaire(mBasket, mQuestions, mBasket.getEventDetail().getSurveyName(), mBasket.getEventDetail().getSurveyInstructions());
                mAdapter = new QuestionnaireAdapter(questionnaire, this, calculateFooterHeight());
                questionnaire.setListener(mAdapter);
                mRecyclerView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * Puts the row at nextPosition at the top of the list. For question items it then focuses that
     * row's answer field, or hides the keyboard when the row has no enabled field.
     */
    public void scrollToNextQuestion(final int nextPosition) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(nextPosition, 0);
        Questionnaire.QuestionnaireItem item = mAdapter.getQuestionnaire().getItems().get(nextPosition);
        if (item instanceof Questionnaire.QuestionItem) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the scroll is laid out; only the attached children are searched,
                    // and the one bound to nextPosition is matched by its adapter position.
                    for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                        View view = mRecyclerView.getChildAt(i);
                        int position = mRecyclerView.getChildPosition(view);

                        if (position == nextPosition) {
                            final EditText editTextView = (EditText) view.findViewById(R.id.answer_edit_text);

                            if (editTextView != null && editTextView.isEnabled()) {
                                // Focus is deferred by one more message; setSelection(length) puts
                                // the cursor after any text already entered.
                                mRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        editTextView.requestFocus();
                                        editTextView.setSelection(editTextView.length());
                                    }
                                });
                            } else {
                                // A row without an enabled answer field drops the keyboard
                                // instead.
                                KeyboardUtils.hideKeyboard(getActivity());
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Slides the banner down from one banner height above its place to 0 over 200 ms, then
     * schedules hideErrorMessage(true) 2000 ms after the slide ends. The view stays GONE while its
     * start offset and text are set, and is shown only once the animation is configured.
     */
    private void showErrorMessage(final String errorMessage) {
        // Negative pixel height, e.g. a 48 px banner gives -48, so the banner starts fully above
        // its resting spot.
        int translationValue = getResources().getDimensionPixelSize(R.dimen.info_banner_height) * -1;

        mErrorTextView.setVisibility(View.GONE);
        mErrorTextView.setTranslationY(translationValue);
        mErrorTextView.setText(errorMessage);

        mErrorTextView.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // if the user has navigated away by the time this anim is finished, we don't have anything more to do
                        if (mErrorTextView == null) {
                            return;
                        }

                        mErrorTextView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // if the user has navigated away by the time this delayed runnable is run, we don't need to do anything more
                                if (mErrorTextView != null) {
                                    hideErrorMessage(true);
                                }
                            }
                        }, 2000);
                    }
                });

        mErrorTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the banner up by its own height and sets it GONE when the slide ends; with isAnimated
     * false the duration is 0, which is how the view starts out hidden.
     */
    private void hideErrorMessage(boolean isAnimated) {
        int translationValue = getResources().getDimensionPixelSize(R.dimen.info_banner_height) * -1;

        mErrorTextView.clearAnimation();
        mErrorTextView.animate().translationY(translationValue).setInterpolator(new DecelerateInterpolator()).setDuration(isAnimated ? 200 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // if the view is null - end this task's lifecycle
                        if (mErrorTextView == null) {
                            return;
                        }

                        mErrorTextView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Filters the list of questions returned back from the server.
     * CC and billing questions are removed, the shipping question gets the
     * profile's shipping address as default answer, and buyer-level
     * name and email questions have their ticket class ids cleared.
     *
     * @param questions - the list of questions to filter
     * @return the filtered list
     */
    private ArrayList<Question> filter(List<Question> questions) {
        // Kept questions stay in their input order; only cc and bill are dropped.
        ArrayList<Question> newList = new ArrayList<>();
        for (Question q : questions) {
            if (!("cc".equals(q.getId())
                    || "bill".equals(q.getId()))) {
                newList.add(q);

                // The ship default is set only when a current profile exists and has a shipping
                // address.
                if ("ship".equals(q.getId())
                        && ProfileNetworkTask.currentProfile(getActivity()) != null
                        && ProfileNetworkTask.currentProfile(getActivity()).getShippingAddress() != null) {
                    // The cast expects instanceOfAnswer to give an AddressAnswer for the ship
                    // question; any other type would throw ClassCastException.
                    AddressAnswer answer = (AddressAnswer) Answer.instanceOfAnswer(q);
                    answer.setAddressAnswer(ProfileNetworkTask.currentProfile(getActivity()).getShippingAddress());
                    q.setDefaultAnswer(answer);
                } else if (("first_name".equals(q.getId()) || "last_name".equals(q.getId()) || "email".equals(q.getId()))
                    && Question.Respondent.TICKET_BUYER == q.getRespondent()) {
                    // buyer-level name and email questions are not tied to ticket classes
                    q.setTicketClassIds(null);
                }
            }
        }

        return newList;
    }

    /**
     * Must run after ButterKnife.inject, since both listeners attach to mRecyclerView.
     */
    private void setUpRecyclerViewListeners() {
        setUpRecyclerViewScrollListener();
        setUpRecyclerViewGlobalLayoutListener();
    }

    private void setUpRecyclerViewScrollListener() {
        mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging the list by hand hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideKeyboard(getActivity());
                }
            }
        };
        mRecyclerView.setOnScrollListener(mRecyclerViewOnScrollListener);
    }

    private void setUpRecyclerViewGlobalLayoutListener() {

        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The first height seen, taken as the height without a keyboard, and the height at the
            // previous layout.
            private int mFullRecyclerViewHeight;
            private int mLastReceivedHeight;

            @Override
            public void onGlobalLayout() {
                // the views have already been reset
                if (mRecyclerView == null) {
                    return;
                }

                // A zero first height leaves this branch armed, so the next layout records the
                // height again.
                if (mFullRecyclerViewHeight == 0) {
                    // first layout: record the full height
                    mFullRecyclerViewHeight = mRecyclerView.getHeight();
                    mLastReceivedHeight = mRecyclerView.getHeight();
                } else {
                    // Only a shrink below the full height that also differs from the last layout
                    // counts, so repeated layouts at the same reduced height do nothing. Example:
                    // with a full height of 1200, a drop to 700 triggers; another layout at 700
                    // does not.
                    if (mRecyclerView.getHeight() < mFullRecyclerViewHeight
                            && mRecyclerView.getHeight() != mLastReceivedHeight) {
                        // keyboard is shown
                        mRecyclerView.setOnScrollListener(null);

                        // scroll the last edit text view to the top of the recycler view
                        int recyclerViewFooterHeight = calculateFooterHeight();
                        int height = mRecyclerView.getHeight();
                        // Example: height 700 and footer 150 give offset 550, so the row after the
                        // last focused edit text starts 550 px from the top, leaving that edit
                        // text just above the footer area.
                        int offset = height - recyclerViewFooterHeight;
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(mAdapter.getPositionOfLastEditTextToReceiveFocus() + 1, offset);

                        // focus the last edit text in a posted runnable, after the scroll has been laid out
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // findViewByPosition returns null when the row is not
                                    // attached, which the catch absorbs; the finally block
                                    // restores the scroll listener either way, unless the views
                                    // were already reset.
                                    EditText editTextToFocus = (EditText) mRecyclerView.getLayoutManager().findViewByPosition(mAdapter.getPositionOfLastEditTextToReceiveFocus()).findViewById(R.id.answer_edit_text);
                                    editTextToFocus.requestFocus();
                                } catch (NullPointerException e) {
                                    // view not laid out, nothing to focus
                                } finally {
                                    // re-set the scroll listener
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setOnScrollListener(mRecyclerViewOnScrollListener);
                                    }
                                }
                            }
                        });
                    }

                    // Recorded on every layout after the first, so the next comparison is against
                    // the latest height.
                    mLastReceivedHeight = mRecyclerView.getHeight();
                }
            }
        });
    }

}
