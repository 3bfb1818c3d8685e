/*
 * Edits the answer to a single questionnaire question and returns it to the caller. The question
 * and its answer arrive in the arguments, bundled with the questionnaire. onCreate restores that
 * bundle from the arguments or from saved state. onCreateCommonView picks one of four views by the
 * question's runtime type, and the user's edits are written into the answer object the bundle
 * carries. Paragraph and address screens finish through the toolbar accept action; waiver and
 * dropdown screens finish on their own after a tap, once the bounce animation has played. Country
 * and region pickers report back through onActivityResult, which updates the address answer and
 * refreshes the address view.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.QuestionnaireAdapter;
import com.callevik.attendee.components.AddressEditView;
import com.callevik.attendee.database.Country;
import com.callevik.attendee.database.Region;
import com.callevik.attendee.database.UserAddress;
import com.callevik.attendee.database.questions.AddressAnswer;
import com.callevik.attendee.database.questions.AddressQuestion;
import com.callevik.attendee.database.questions.Answer;
import com.callevik.attendee.database.questions.DropdownQuestion;
import com.callevik.attendee.database.questions.ParagraphTextQuestion;
import com.callevik.attendee.database.questions.Question;
import com.callevik.attendee.database.questions.QuestionChoice;
import com.callevik.attendee.database.questions.Questionnaire;
import com.callevik.attendee.database.questions.SingleChoiceAnswer;
import com.callevik.attendee.database.questions.TextAnswer;
import com.callevik.attendee.database.questions.WaiverAnswer;
import com.callevik.attendee.database.questions.WaiverQuestion;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.shared.utils.ViewUtils;
import com.callevik.utilities.SharedScreen;

import java.io.Serializable;

public class PurchaseQuestionSubscreenFragment extends CommonNavigationAcceptFragment {
    private static final String TAG = PurchaseQuestionSubscreenFragment.class.getName();

    /**
     * Key used both for the fragment argument and for the saved-state entry that hold the parcel
     * being edited.
     */
    public static final String QUESTION_ANSWER_PARCEL = "QUESTION_ANSWER_PARCEL";
    /**
     * Optional boolean argument, read only by the address view; it turns on required-field marking
     * only when the question is also required.
     */
    public static final String HIGHLIGHT_MISSING_FIELDS = "HIGHLIGHT_MISSING_FIELDS";

    /**
     * Set true only while building a paragraph or address view; useNavigationAcceptActionBar
     * reports it, so waiver and dropdown screens show no accept action.
     */
    private boolean mUseNavigationAcceptFeature;

    private QuestionAnswerParcel mQuestionAnswerParcel;

    /**
     * Assigned only in createAddressQuestionView and stays null for other question types, which is
     * why onActivityResult checks it before use.
     */
    AddressEditView mAddressEditView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the parcel comes from the arguments; after recreation the copy written
        // in onSaveInstanceState is used, so changes already written into its answer are kept.
        if (savedInstanceState == null) {
            mQuestionAnswerParcel = (QuestionAnswerParcel) getArguments().getSerializable(QUESTION_ANSWER_PARCEL);
        } else {
            mQuestionAnswerParcel = (QuestionAnswerParcel) savedInstanceState.getSerializable(QUESTION_ANSWER_PARCEL);
        }
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.purchase_question_subscreen_wrapper_fragment, container, false);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar, false);
        // Clears any previous title; of the four views, only the waiver view sets one.
        setActionBarTitle(null);
        ViewGroup wrapperContent = (ViewGroup) view.findViewById(R.id.wrapper_content);

        // Dispatch on the question's runtime type. A null parcel or an unhandled type leaves the
        // wrapper empty and only logs an error.
        if (mQuestionAnswerParcel == null) {
            Log.e(TAG, "Question parcel is null");
        } else if (mQuestionAnswerParcel.getQuestion() instanceof ParagraphTextQuestion) {
            wrapperContent.addView(createParagraphTextQuestionView(inflater, wrapperContent));
        } else if (mQuestionAnswerParcel.getQuestion() instanceof DropdownQuestion) {
            wrapperContent.addView(createDropDownQuestionView(inflater, wrapperContent));
        } else if (mQuestionAnswerParcel.getQuestion() instanceof WaiverQuestion) {
            wrapperContent.addView(createWaiverTextQuestionView(inflater, wrapperContent));
        } else if (mQuestionAnswerParcel.getQuestion() instanceof AddressQuestion) {
            wrapperContent.addView(createAddressQuestionView(inflater, wrapperContent));
        } else {
            Log.e(TAG, "Can't create view for question: " + mQuestionAnswerParcel.getQuestion());
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole parcel, questionnaire included, is serialized here and read back in onCreate.
        outState.putSerializable(QUESTION_ANSWER_PARCEL, mQuestionAnswerParcel);
    }

    @Override
    public boolean useNavigationAcceptActionBar() {
        return mUseNavigationAcceptFeature;
    }

    /**
     * Builds the waiver view: the question text becomes the toolbar title, the waiver text fills
     * the body, and a tap target toggles agreement.
     */
    private View createWaiverTextQuestionView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.waiver_question_subscreen_fragment, container, false);

        WaiverQuestion waiverQuestion = (WaiverQuestion) mQuestionAnswerParcel.getQuestion();
        setActionBarTitle(waiverQuestion.getText());
        TextView waiverTextView = (TextView) view.findViewById(R.id.waiver_text_view);
        waiverTextView.setText(waiverQuestion.getWaiverText());

        final ImageView checkboxImageView = (ImageView) view.findViewById(R.id.checkbox_image);
        // The cast assumes the answer for a waiver question is a non-null WaiverAnswer.
        final WaiverAnswer answer = (WaiverAnswer) mQuestionAnswerParcel.getAnswer();
        if (answer.getAgreed()) {
            checkboxImageView.setImageResource(R.drawable.ic_action_selected);
        } else {
            checkboxImageView.setImageResource(R.drawable.ic_action_not_selected);
        }

        // One tap both toggles and closes: an unagreed answer becomes agreed, the icon switches,
        // the checkbox bounces, and doneAnswering runs after BOUNCE_DURATION so the animation is
        // seen before leaving.
        view.findViewById(R.id.tap_target_view).setOnClickListener(v -> {
            answer.setAgreed(!answer.getAgreed());
            if (answer.getAgreed()) {
                checkboxImageView.setImageResource(R.drawable.ic_action_selected);
            } else {
                checkboxImageView.setImageResource(R.drawable.ic_action_not_selected);
            }
            ViewUtils.bounceOnTapAnimation(checkboxImageView, 1.4f);

            new Handler().postDelayed(this::doneAnswering, ViewUtils.BOUNCE_DURATION);
        });

        return view;
    }

    /**
     * Builds the dropdown view as a vertical list. Its first row is the question text and each
     * further row is a choice, all supplied by DropdownAdapter.
     */
    private View createDropDownQuestionView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dropdown_question_subscreen_fragment, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(new DropdownAdapter());

        return view;
    }

    /**
     * Builds the paragraph view. The typed text reaches the answer only when doneAnswering runs,
     * not on each keystroke.
     */
    private View createParagraphTextQuestionView(LayoutInflater inflater, ViewGroup container) {
        setNavigationAcceptEnabled(true);
        mUseNavigationAcceptFeature = true;

        View view = inflater.inflate(R.layout.paragraph_question_subscreen_fragment, container, false);
        TextView questionTextView = (TextView) view.findViewById(R.id.question_text_view);
        questionTextView.setText(Html.fromHtml(mQuestionAnswerParcel.getQuestion().getHtml()));

        EditText questionEditText = (EditText) view.findViewById(R.id.answer_edit_text);
        TextAnswer textAnswer = (TextAnswer) mQuestionAnswerParcel.getAnswer();
        // Existing text is restored with the cursor at its end. The keyboard is requested only
        // when the answer or its text is null, or the text is empty; an answer such as "Yes" opens
        // without that request.
        if (mQuestionAnswerParcel.getAnswer() != null && textAnswer.getTextAnswer() != null) {
            questionEditText.setText(textAnswer.getTextAnswer());
            questionEditText.setSelection(questionEditText.getText().length());
            if (textAnswer.getTextAnswer().length() == 0) {
                showKeyboardForView(questionEditText);
            }
        } else {
            showKeyboardForView(questionEditText);
        }

        return view;
    }

    /**
     * Builds the address view. Unlike the paragraph view, it keeps the answer in step with every
     * edit.
     */
    private View createAddressQuestionView(LayoutInflater inflater, ViewGroup container) {
        setNavigationAcceptEnabled(true);
        mUseNavigationAcceptFeature = true;

        View view = inflater.inflate(R.layout.address_question_subscreen_fragment, container, false);
        TextView questionTextView = (TextView) view.findViewById(R.id.question_text_view);
        questionTextView.setText(Html.fromHtml(mQuestionAnswerParcel.getQuestion().getHtml()));

        mAddressEditView = (AddressEditView) ButterKnife.findById(view, R.id.address);

        // Each picker opens for a result with the current selection passed in; its reply returns
        // to onActivityResult under COUNTRY_BILLING or REGION_BILLING.
        mAddressEditView.setOnCountryTappedListener(() -> {
            new ScreenBuilder(SharedScreen.COUNTRY_PICKER, new Referrer())
                    .putExtra("current", mAddressEditView.getAddress().getCountry())
                    .openForResult(getContext(), CallevikConstants.RequestCode.COUNTRY_BILLING);
        });

        mAddressEditView.setOnStateTappedListener(() -> {
            new ScreenBuilder(SharedScreen.REGION_PICKER, new Referrer())
                    .putExtra("country", mAddressEditView.getAddress().getCountry())
                    .putExtra("current", mAddressEditView.getAddress().getRegion())
                    .openForResult(getContext(), CallevikConstants.RequestCode.REGION_BILLING);
        });

        // Every edit converts the view's address into a UserAddress and stores it in the answer,
        // so the answer follows the view without waiting for doneAnswering.
        mAddressEditView.setOnAddressChangedListener(v -> {
            ((AddressAnswer) mQuestionAnswerParcel.getAnswer()).setAddressAnswer(
                    UserAddress.fromVenueAddress(mAddressEditView.getAddress()));
        });

        // Read from the arguments only, not from saved state. For example, a required question
        // with the flag absent gets no marking.
        boolean missingRequiredAnswers = getArguments().getBoolean(HIGHLIGHT_MISSING_FIELDS, false);
        boolean requireFields = mQuestionAnswerParcel.getQuestion().isRequired() && missingRequiredAnswers;
        mAddressEditView.setRequireFields(requireFields);

        // Stays null when there is no answer or the answer is not an AddressAnswer, and is passed
        // to toVenueAddress as is.
        UserAddress answerAddress = null;
        if (mQuestionAnswerParcel.getAnswer() != null && mQuestionAnswerParcel.getAnswer() instanceof AddressAnswer) {
            answerAddress = ((AddressAnswer) mQuestionAnswerParcel.getAnswer()).getAddressAnswer();
        }
        // After the view is loaded, its address is written straight back into the answer so the
        // stored value matches what is shown, even if the user edits nothing.
        mAddressEditView.setAddress(UserAddress.toVenueAddress(answerAddress));
        ((AddressAnswer) mQuestionAnswerParcel.getAnswer()).setAddressAnswer(UserAddress.fromVenueAddress(mAddressEditView.getAddress()));
        // The keyboard is requested for the address view each time this view is built.
        showKeyboardForView(mAddressEditView);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the address held by the answer; the picker results below call setters on this
        // object, and it is then pushed back into the view.
        UserAddress address = ((AddressAnswer) mQuestionAnswerParcel.getAnswer()).getAddressAnswer();

        switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
            case COUNTRY_BILLING:
                // A picker result arrives in the "common_result" extra and is applied only when
                // present and RESULT_OK, so a cancelled picker leaves the address unchanged.
                Country selectedCountry = data != null ? data.<Country>getParcelableExtra("common_result") : null;
                if (selectedCountry != null && resultCode == Activity.RESULT_OK) {
                    address.setCountry(selectedCountry.getCode());
                }
                break;
            case REGION_BILLING:
                Region selectedRegion = data != null ? data.<Region>getParcelableExtra("common_result") : null;
                if (selectedRegion != null && resultCode == Activity.RESULT_OK) {
                    address.setState(selectedRegion.getCode());
                }
                break;
            // Request codes other than the two picker codes go to the superclass.
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

        // Refreshes the view from the address, whether or not a picker changed it; this is skipped
        // when no address view was built.
        if (mAddressEditView != null) {
            mAddressEditView.setAddress(UserAddress.toVenueAddress(address));
        }
    }

    /**
     * Back does not cancel: it goes through doneAnswering, so the parcel is always returned as a
     * result.
     */
    @Override
    public void onBackPressed() {
        doneAnswering();
    }

    /**
     * The accept action shares the same finishing path as back.
     */
    @Override
    protected void onNavigationAcceptPressed() {
        doneAnswering();
    }

    /**
     * Copies input that is not yet in the answer, then returns the parcel. Paragraph text is
     * copied only here, and the address is taken once more from the view. Waiver and dropdown
     * answers were already updated by their tap handlers, so they need nothing here.
     */
    protected void doneAnswering() {
        if (mQuestionAnswerParcel.getQuestion() instanceof ParagraphTextQuestion) {
            EditText editText = (EditText) getView().findViewById(R.id.answer_edit_text);
            ((TextAnswer) mQuestionAnswerParcel.getAnswer()).setTextAnswer(editText.getText().toString());
        }  else if (mQuestionAnswerParcel.getQuestion() instanceof AddressQuestion) {
            ((AddressAnswer) mQuestionAnswerParcel.getAnswer()).setAddressAnswer(UserAddress.fromVenueAddress(mAddressEditView.getAddress()));
        }
        super.goBackWithResult(mQuestionAnswerParcel);
    }

    /**
     * Serializable bundle passed between screens. It holds the question, its answer, a position
     * carried unchanged, and the questionnaire that the dropdown adapter asks about choice
     * availability.
     */
    public static class QuestionAnswerParcel implements Serializable {
        private transient static final long serialVersionUID = 1;

        Question question;
        Answer answer;
        int position;
        Questionnaire questionnaire;

        public QuestionAnswerParcel(Question question, Answer answer, int position, Questionnaire questionnaire) {
            this.question = question;
            this.answer = answer;
            this.position = position;
            this.questionnaire = questionnaire;
        }

        public Question getQuestion() {
            return question;
        }

        public Answer getAnswer() {
            return answer;
        }

        public int getPosition() {
            return position;
        }

        public Questionnaire getQuestionnaire() {
            return questionnaire;
        }
    }

    /**
     * Row 0 shows the question text and row n shows choice n-1; the view types and holders are
     * reused from QuestionnaireAdapter.
     */
    public class DropdownAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? QuestionnaireAdapter.ViewTypes.JUST_QUESTION_VIEW.ordinal() : QuestionnaireAdapter.ViewTypes.CHOICE_VIEW.ordinal();
        }

        @Override
        public int getItemCount() {
            DropdownQuestion dropdownQuestion = (DropdownQuestion) mQuestionAnswerParcel.getQuestion();
            // One extra row for the question, so a question with 3 choices gives 4 rows.
            return (dropdownQuestion.getChoices().size() + 1) /* for question text */;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder vh = null;
            if (viewType == QuestionnaireAdapter.ViewTypes.JUST_QUESTION_VIEW.ordinal()) {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.questionnaire_just_question_view, viewGroup, false);
                vh = new QuestionnaireAdapter.JustQuestionViewHolder(v);
            } else if (viewType == QuestionnaireAdapter.ViewTypes.CHOICE_VIEW.ordinal()) {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.questionnaire_multiple_choice_view, viewGroup, false);
                vh = new QuestionnaireAdapter.ChoiceViewHolder(v);
            }

            // getItemViewType yields only the two handled types, so the null holder is not reached
            // through this adapter.
            return vh;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            if (getItemViewType(position) == QuestionnaireAdapter.ViewTypes.JUST_QUESTION_VIEW.ordinal()) {
                QuestionnaireAdapter.JustQuestionViewHolder justQuestionViewHolder = (QuestionnaireAdapter.JustQuestionViewHolder) viewHolder;

                justQuestionViewHolder.questionTextView.setText(Html.fromHtml(mQuestionAnswerParcel.getQuestion().getHtml()));
            } else if (getItemViewType(position) == QuestionnaireAdapter.ViewTypes.CHOICE_VIEW.ordinal()) {
                QuestionnaireAdapter.ChoiceViewHolder choiceViewHolder = (QuestionnaireAdapter.ChoiceViewHolder) viewHolder;
                final DropdownQuestion dropdownQuestion = (DropdownQuestion) mQuestionAnswerParcel.getQuestion();
                // Subtracts the question row: row 2 maps to choice index 1.
                final QuestionChoice choice = dropdownQuestion.getChoices().get(position - 1 /* for question text */);
                final Answer answer = mQuestionAnswerParcel.getAnswer();

                choiceViewHolder.choiceTextView.setText(choice.getText());
                // The selected choice shows a filled radio; every other choice shows the
                // unselected icon.
                if (answer.isAnswer(choice)) {
                    choiceViewHolder.checkboxImage.setImageResource(R.drawable.ic_radio_on);
                } else {
                    choiceViewHolder.checkboxImage.setImageResource(R.drawable.ic_action_not_selected);
                }

                // Only the final row gets the closing divider instead of the middle one; with 3
                // choices, row 3 is last.
                boolean isLastChoicePresented = position == getItemCount() - 1;
                if (isLastChoicePresented) {
                    choiceViewHolder.lastDivider.setVisibility(View.VISIBLE);
                    choiceViewHolder.middleDivider.setVisibility(View.GONE);
                } else {
                    choiceViewHolder.lastDivider.setVisibility(View.GONE);
                    choiceViewHolder.middleDivider.setVisibility(View.VISIBLE);
                }

                Questionnaire questionnaire = mQuestionAnswerParcel.getQuestionnaire();
                boolean attachListenerToThisView = questionnaire.isChoiceActionable(choice, answer);
                boolean markAsOutOfStock = !questionnaire.shouldMarkChoiceAsOutOfStock(choice, answer);

                // Both branches set the paint flags and colour explicitly because a recycled
                // holder keeps the previous row's styling; the else branch clears only the
                // strike-through bit and leaves other flags alone.
                if (markAsOutOfStock) {
                    choiceViewHolder.choiceTextView.setPaintFlags(choiceViewHolder.choiceTextView.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                    choiceViewHolder.choiceTextView.setTextColor(getActivity().getResources().getColor(R.color.questionnaire_hint_and_disabled_color));
                } else {
                    choiceViewHolder.choiceTextView.setPaintFlags(choiceViewHolder.choiceTextView.getPaintFlags()&(~Paint.STRIKE_THRU_TEXT_FLAG));
                    choiceViewHolder.choiceTextView.setTextColor(getActivity().getResources().getColor(R.color.question_text_color));
                }

                // The listener is removed explicitly when the questionnaire reports the choice as
                // not actionable, since a recycled holder may still carry one from an earlier row.
                if (!attachListenerToThisView) {
                    choiceViewHolder.itemView.setOnClickListener(null);
                } else {
                    // On tap, the previous choice's row is refreshed to turn its radio off, the
                    // new choice is stored, its radio is set and bounced, and the screen closes
                    // after BOUNCE_DURATION. The handler assumes the answer is a
                    // SingleChoiceAnswer.
                    choiceViewHolder.itemView.setOnClickListener(v -> {

                        QuestionChoice previousAnswerChoice = ((SingleChoiceAnswer) answer).getChoiceAnswer();
                        if (previousAnswerChoice != null) {
                            // indexOf gives -1 for a choice not in the list, which maps to row 0,
                            // the question row.
                            int positionOfPreviousAnswerChoice = dropdownQuestion.getChoices().indexOf(previousAnswerChoice);
                            notifyItemChanged(positionOfPreviousAnswerChoice + 1 /* for question text */);
                        }

                        ((SingleChoiceAnswer) answer).setChoiceAnswer(choice);
                        choiceViewHolder.checkboxImage.setImageResource(R.drawable.ic_radio_on);
                        ViewUtils.bounceOnTapAnimation(choiceViewHolder.checkboxImage, 1.4f);

                        new Handler().postDelayed(() -> {
                            doneAnswering();
                        }, ViewUtils.BOUNCE_DURATION);
                    });
                }
            }
        }
    }
}
