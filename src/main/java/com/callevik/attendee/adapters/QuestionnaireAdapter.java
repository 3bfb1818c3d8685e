/*
 * Renders a Questionnaire's flat item list as RecyclerView rows, one row per item plus a trailing
 * footer row. Each item is mapped to a view type, and a matching holder is bound by type-specific
 * bind methods. Text and choice edits write straight into the Questionnaire. Edits that need
 * another screen open a subscreen or date picker through the hosting fragment, which is held
 * weakly and checked before each use. The Questionnaire reports inserts, removals and changes back
 * through the listener callbacks, which become RecyclerView notifications. Alert mode recolours
 * every question whose answer is not submittable.
 */
package com.callevik.attendee.adapters;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.PurchaseDatePickerFragment;
import com.callevik.attendee.database.questions.AddressQuestion;
import com.callevik.attendee.database.questions.AgeQuestion;
import com.callevik.attendee.database.questions.Answer;
import com.callevik.attendee.database.questions.CheckboxesQuestion;
import com.callevik.attendee.database.questions.DateAnswer;
import com.callevik.attendee.database.questions.DateQuestion;
import com.callevik.attendee.database.questions.DropdownQuestion;
import com.callevik.attendee.database.questions.EmailQuestion;
import com.callevik.attendee.database.questions.InlineTextQuestion;
import com.callevik.attendee.database.questions.NumberQuestion;
import com.callevik.attendee.database.questions.ParagraphTextQuestion;
import com.callevik.attendee.database.questions.PhoneQuestion;
import com.callevik.attendee.database.questions.Question;
import com.callevik.attendee.database.questions.QuestionChoice;
import com.callevik.attendee.database.questions.Questionnaire;
import com.callevik.attendee.database.questions.RadioQuestion;
import com.callevik.attendee.database.questions.TextAnswer;
import com.callevik.attendee.database.questions.UrlQuestion;
import com.callevik.attendee.database.questions.WaiverQuestion;
import com.callevik.attendee.fragments.PurchaseQuestionSubscreenFragment;
import com.callevik.attendee.fragments.PurchaseQuestionsFragment;
import com.callevik.attendee.fragments.RegistrationInformationInstructionsFragment;
import com.callevik.attendee.utilities.QuestionsUtils;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.KeyboardUtils;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;

/**
 * The adapter is also the Questionnaire's listener, so item changes made inside the model reach
 * the RecyclerView without the fragment relaying them.
 */
public class QuestionnaireAdapter extends RecyclerView.Adapter implements Questionnaire.QuestionnaireListener {


    /**
     * Appended to a required question's HTML before Html.fromHtml renders it, so the asterisk
     * shows red after the question text.
     */
    private static final String REQUIRED_ASTERISK_HTML = "<font color=\"red\">*</font>";

    /**
     * Holder for the form header row. The instructions view can open the full instructions screen
     * when its text is cut off.
     */
    private static class FormTitleViewHolder extends RecyclerView.ViewHolder {

        TextView mTitleTextView;
        TextView mInstructionsTextView;

        FormTitleViewHolder(View itemView) {
            super(itemView);

            mTitleTextView = (TextView) itemView.findViewById(R.id.title_text_view);
            mInstructionsTextView = (TextView) itemView.findViewById(R.id.instructions_text_view);
        }
    }

    /**
     * Holder for a section header row, either for the ticket buyer or for a numbered attendee.
     */
    private static class SectionTitleViewHolder extends RecyclerView.ViewHolder {

        TextView mAttendeeOrdinalTextView;
        TextView mTicketTypeTextView;

        SectionTitleViewHolder(View itemView) {
            super(itemView);

            mAttendeeOrdinalTextView = (TextView) itemView.findViewById(R.id.attendee_ordinal_view);
            mTicketTypeTextView = (TextView) itemView.findViewById(R.id.ticket_type_text_view);
        }
    }


    /**
     * Base holder for every question row. presentQuestion needs only mQuestionTextView, so it
     * works for all three question row kinds.
     */
    public static class JustQuestionViewHolder extends RecyclerView.ViewHolder {

        View mTopPaddingView;
        public TextView mQuestionTextView;

        public JustQuestionViewHolder(View itemView) {
            super(itemView);

            mTopPaddingView = itemView.findViewById(R.id.top_padding_view);
            mQuestionTextView = (TextView) itemView.findViewById(R.id.question_text_view);
        }
    }


    /**
     * Row whose answer is a read-only label; tapping it opens a date picker or a subscreen to edit
     * the answer.
     */
    private static class TapHereToAnswerQuestionViewHolder extends JustQuestionViewHolder {

        TextView mAnswerTextView;

        TapHereToAnswerQuestionViewHolder(View itemView) {
            super(itemView);

            mAnswerTextView = (TextView) itemView.findViewById(R.id.answer_text_view);
        }
    }


    /**
     * Row whose answer is edited inline in an EditText.
     */
    private static class TypeHereToAnswerQuestionViewHolder extends JustQuestionViewHolder {

        EditText mAnswerEditText;
        /**
         * Kept so the next bind can detach the previous item's watcher before reusing this
         * EditText.
         */
        TextWatcher mCurrentTextWatcher;

        TypeHereToAnswerQuestionViewHolder(View itemView) {
            super(itemView);

            mAnswerEditText = (EditText) itemView.findViewById(R.id.answer_edit_text);
        }
    }


    /**
     * One selectable option of a checkbox or radio question. It is a row of its own, placed after
     * its question row.
     */
    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {

        public TextView mChoiceTextView;
        public ImageView mCheckboxImage;
        public View mMiddleDivider;
        public View mLastDivider;

        public ChoiceViewHolder(View itemView) {
            super(itemView);

            mChoiceTextView = (TextView) itemView.findViewById(R.id.choice_text_view);
            mCheckboxImage = (ImageView) itemView.findViewById(R.id.checkbox_image);
            mMiddleDivider = itemView.findViewById(R.id.middle_divider);
            mLastDivider = itemView.findViewById(R.id.last_divider);
        }
    }


    /**
     * Blank spacer row; onBindViewHolder sets its height from mFooterHeight.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Ordinals are the int view types passed between getItemViewType and onCreateViewHolder, so
     * both must keep using ordinal() for the mapping to agree.
     */
    public enum ViewTypes {
        FORM_TITLE_VIEW,
        SECTION_TITLE_VIEW,
        JUST_QUESTION_VIEW,
        TYPE_HERE_TO_ANSWER_QUESTION_VIEW,
        TAP_HERE_TO_ANSWER_QUESTION_VIEW,
        CHOICE_VIEW,
        FOOTER_VIEW,
    }


    /**
     * Null is treated as loading: getItemCount reports 0 rows and isLoading returns true.
     */
    protected Questionnaire mQuestionnaire;
    protected Context mContext;
    protected int mFooterHeight;
    /**
     * When true, presentQuestion paints labels of unsubmittable answers in the alert colour.
     */
    protected boolean mAlertMode;
    /**
     * Updated through indexOf each time an inline answer field gains focus; stays 0 until the
     * first focus.
     */
    protected int mPositionOfLastEditTextToReceiveFocus;

    /**
     * Weak, so the adapter does not keep a destroyed fragment alive; isFragmentAlive guards every
     * dereference.
     */
    protected WeakReference<PurchaseQuestionsFragment> mFragment;


    /**
     * The context is taken from the fragment's activity at construction time, so the fragment must
     * already be attached.
     */
    public QuestionnaireAdapter(Questionnaire questionnaire, PurchaseQuestionsFragment fragment, int footerHeight) {

        super();

        mQuestionnaire = questionnaire;
        mContext = fragment.getActivity();
        mFragment = new WeakReference<>(fragment);
        mFooterHeight = footerHeight;

        // Rows have no stable ids, so RecyclerView tracks them only by position through the notify
        // calls.
        setHasStableIds(false);
    }


    @Override
    public int getItemCount() {

        // Example: a questionnaire with 5 items gives 6 rows, and position 5 is the footer.
        return (mQuestionnaire == null) ? 0 : mQuestionnaire.getItems().size() + 1; // +1 for the footer
    }


    @Override
    public int getItemViewType(int position) {

        int returnViewType;

        // Position equal to the item count is the extra footer row added by getItemCount.
        if (position == mQuestionnaire.getItems().size()) {

            returnViewType = ViewTypes.FOOTER_VIEW.ordinal();

        } else {

            Questionnaire.QuestionnaireItem questionnaireItem = mQuestionnaire.getItems().get(position);

            if (questionnaireItem instanceof Questionnaire.QuestionItem) {

                Question question = ((Questionnaire.QuestionItem) questionnaireItem).getQuestion();

                // Only inline text questions are edited in place. The listed types below use a
                // tap-to-answer label instead.
                if (question instanceof InlineTextQuestion) {

                    returnViewType = ViewTypes.TYPE_HERE_TO_ANSWER_QUESTION_VIEW.ordinal();

                } else if ((question instanceof ParagraphTextQuestion) ||
                        (question instanceof DropdownQuestion) ||
                        (question instanceof WaiverQuestion) ||
                        (question instanceof AddressQuestion) ||
                        (question instanceof DateQuestion)) {

                    returnViewType = ViewTypes.TAP_HERE_TO_ANSWER_QUESTION_VIEW.ordinal();

                } else if ((question instanceof CheckboxesQuestion) || (question instanceof RadioQuestion)) {

                    // Checkbox and radio questions show only their text here; their options follow
                    // as separate ChoiceItem rows.
                    returnViewType = ViewTypes.JUST_QUESTION_VIEW.ordinal();

                } else {

                    // Any other question type fails fast, because onCreateViewHolder has no layout
                    // for it.
                    throw new RuntimeException("Instance of unexpected type in QuestionsRecyclerAdapter: " + questionnaireItem.getClass());
                }

            } else if (questionnaireItem instanceof Questionnaire.ChoiceItem) {

                returnViewType = ViewTypes.CHOICE_VIEW.ordinal();

            } else if (questionnaireItem instanceof Questionnaire.SectionTitleItem) {

                returnViewType = ViewTypes.SECTION_TITLE_VIEW.ordinal();

            } else if (questionnaireItem instanceof Questionnaire.FormTitleItem) {

                returnViewType = ViewTypes.FORM_TITLE_VIEW.ordinal();

            } else {

                throw new RuntimeException("Instance of unexpected type in QuestionsRecyclerAdapter: " + questionnaireItem.getClass());
            }
        }

        return returnViewType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder returnViewHolder;

        // Each branch inflates with attachToRoot false, which RecyclerView requires because it
        // attaches the row itself.
        if (viewType == ViewTypes.FORM_TITLE_VIEW.ordinal()) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.questionnaire_form_title_view, parent, false);

            returnViewHolder = new FormTitleViewHolder(itemView);

        } else if (viewType == ViewTypes.SECTION_TITLE_VIEW.ordinal()) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.questionnaire_section_title_view, parent, false);

            returnViewHolder = new SectionTitleViewHolder(itemView);

        } else if (viewType == ViewTypes.JUST_QUESTION_VIEW.ordinal()) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.questionnaire_just_question_view, parent, false);

            returnViewHolder = new JustQuestionViewHolder(itemView);

        } else if (viewType == ViewTypes.TAP_HERE_TO_ANSWER_QUESTION_VIEW.ordinal()) {


            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.questionnaire_tap_here_to_answer_question_view, parent, false);

            returnViewHolder = new TapHereToAnswerQuestionViewHolder(itemView);

        } else if (viewType == ViewTypes.TYPE_HERE_TO_ANSWER_QUESTION_VIEW.ordinal()) {


            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.questionnaire_type_here_to_answer_question_view, parent, false);

            returnViewHolder = new TypeHereToAnswerQuestionViewHolder(itemView);

        } else if (viewType == ViewTypes.CHOICE_VIEW.ordinal()) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.questionnaire_multiple_choice_view, parent, false);

            returnViewHolder = new ChoiceViewHolder(itemView);

        } else if (viewType == ViewTypes.FOOTER_VIEW.ordinal()) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.questionnaire_footer_view, parent, false);

            returnViewHolder = new FooterViewHolder(itemView);

        } else {

            // Only reached for a view type not produced by getItemViewType.
            returnViewHolder = null;
        }

        return returnViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Footer rows are given the height passed to the constructor by changing their layout
        // params directly.
        if (position == mQuestionnaire.getItems().size()) {

            viewHolder.itemView.getLayoutParams().height = mFooterHeight;

        } else {

            Questionnaire.QuestionnaireItem questionnaireItem = mQuestionnaire.getItems().get(position);

            // The casts below rely on getItemViewType having chosen the holder class for the same
            // item type.
            if (questionnaireItem instanceof Questionnaire.FormTitleItem) {

                bindFormTitleItemViewHolder((FormTitleViewHolder) viewHolder, position);

            } else if (questionnaireItem instanceof Questionnaire.SectionTitleItem) {

                bindSectionTitleItemViewHolder((SectionTitleViewHolder) viewHolder, position);

            } else if (questionnaireItem instanceof Questionnaire.QuestionItem) {

                Questionnaire.QuestionItem questionItem = (Questionnaire.QuestionItem) questionnaireItem;

                Question question = questionItem.getQuestion();

                if ((question instanceof CheckboxesQuestion) || (question instanceof RadioQuestion)) {

                    bindJustQuestionViewHolder((JustQuestionViewHolder) viewHolder, position);

                } else if ((question instanceof ParagraphTextQuestion) ||
                                (question instanceof DropdownQuestion) ||
                                (question instanceof WaiverQuestion) ||
                                (question instanceof AddressQuestion) ||
                                (question instanceof DateQuestion)) {

                    bindTapHereToAnswerQuestionViewHolder((TapHereToAnswerQuestionViewHolder) viewHolder, position);

                } else if (question instanceof InlineTextQuestion) {

                    bindTypeHereToAnswerQuestionHolder((TypeHereToAnswerQuestionViewHolder) viewHolder, position);
                }

            } else if (questionnaireItem instanceof Questionnaire.ChoiceItem) {

                bindChoiceViewHolder((ChoiceViewHolder) viewHolder, position);
            }
        }
    }


    /**
     * Model callbacks are forwarded unchanged; the Questionnaire positions equal adapter positions
     * because the footer is always last.
     */
    @Override
    public void questionnaireItemChanged(int position) {

        notifyItemChanged(position);
    }


    @Override
    public void questionnaireItemInserted(int position) {

        notifyItemInserted(position);
    }


    @Override
    public void questionnaireItemRemoved(int position) {

        notifyItemRemoved(position);
    }


    public Questionnaire getQuestionnaire() {

        return mQuestionnaire;
    }


    /**
     * Redraws every row, because any question label may change colour when alert mode toggles.
     */
    public void setAlertMode(boolean alertMode) {

        mAlertMode = alertMode;
        notifyDataSetChanged();
    }

    private boolean isAlertMode() {

        return mAlertMode;
    }


    /**
     * Lets the caller find which inline answer was edited most recently, for example to scroll
     * back to it.
     */
    public int getPositionOfLastEditTextToReceiveFocus() {

        return mPositionOfLastEditTextToReceiveFocus;
    }


    /**
     * These checks delegate to the Questionnaire and pass its integer result through unchanged.
     */
    public int requiredCheck() {

        return mQuestionnaire.requiredCheck();
    }

    public int stockCheck() {

        return mQuestionnaire.stockCheck();
    }

    public int validCheck() {

        return mQuestionnaire.validCheck();
    }

    /**
     * Stores an answer for the item at the given Questionnaire position; the row is not redrawn
     * here.
     */
    public void setAnswer(int position, Answer answer) {

        mQuestionnaire.setAnswer(position, answer);
    }


    /**
     * Binding methods
     */


    private void bindFormTitleItemViewHolder(FormTitleViewHolder viewHolder, int position) {

        Questionnaire.QuestionnaireItem questionnaireItem = mQuestionnaire.getItems().get(position);
        final Questionnaire.FormTitleItem formTitleItem = (Questionnaire.FormTitleItem) questionnaireItem;

        // Title and instructions are both HTML strings from the form.
        viewHolder.mTitleTextView.setText(Html.fromHtml(formTitleItem.getTitle()));

        if (!TextUtils.isEmpty(formTitleItem.getInstructions())) {

            viewHolder.mInstructionsTextView.setText(Html.fromHtml(formTitleItem.getInstructions()));
            // The tap only does something when the text is cut short, so short instructions stay
            // inert.
            viewHolder.mInstructionsTextView.setOnClickListener(view -> {

                TextView textView = (TextView) view;

                Layout layout = textView.getLayout();

                if (layout != null) {

                    int lines = layout.getLineCount();

                    if (lines > 0) {

                        // The last laid-out line reports a non-zero ellipsis count only when the
                        // text was truncated to fit the view.
                        boolean ellipsized = layout.getEllipsisCount(lines - 1) > 0;

                        if (ellipsized && isFragmentAlive()) {

                            // Passes the full instructions text to a separate screen opened for a
                            // result.
                            ScreenBuilder.untyped(RegistrationInformationInstructionsFragment.class, mFragment.get().getReferrer())
                                    .putExtra("INSTRUCTIONS_TEXT", formTitleItem.getInstructions())
                                    .openForResult(mFragment.get().getActivity(), CallevikConstants.RequestCode.FORM_INSTRUCTIONS_SUBSCREEN);
                        }
                    }
                }
            });

        } else {

            viewHolder.mInstructionsTextView.setVisibility(View.GONE);
        }
    }


    private void bindSectionTitleItemViewHolder(SectionTitleViewHolder viewHolder, int position) {

        Questionnaire.QuestionnaireItem questionnaireItem = mQuestionnaire.getItems().get(position);
        Questionnaire.SectionTitleItem sectionTitleItem = (Questionnaire.SectionTitleItem) questionnaireItem;

        // A null ticket type marks the ticket buyer's section; that section has no ticket type
        // label.
        if (sectionTitleItem.getTicketType() == null) {

            viewHolder.mAttendeeOrdinalTextView.setText(mContext.getString(R.string.questionnaire_ticket_buyer));
            viewHolder.mTicketTypeTextView.setVisibility(View.GONE);

        } else {

            // Builds the label from the attendee string, a space and the ordinal; an ordinal of 2
            // gives that string followed by " 2".
            viewHolder.mAttendeeOrdinalTextView.setText(mContext.getString(R.string.questionnaire_attendee) + " " + sectionTitleItem.getAttendeeOrdinal());
            viewHolder.mTicketTypeTextView.setText(sectionTitleItem.getTicketType().getType());
            viewHolder.mTicketTypeTextView.setVisibility(View.VISIBLE);
        }
    }


    private void bindJustQuestionViewHolder(final JustQuestionViewHolder viewHolder, final int position) {

        Questionnaire.QuestionnaireItem questionnaireItem = mQuestionnaire.getItems().get(position);
        Questionnaire.QuestionItem questionItem = (Questionnaire.QuestionItem) questionnaireItem;

        TextView questionTextView = viewHolder.mQuestionTextView;

        presentQuestion(position, questionItem, questionTextView);
    }


    private void bindTapHereToAnswerQuestionViewHolder(TapHereToAnswerQuestionViewHolder holder, int position){

        Questionnaire.QuestionnaireItem questionnaireItem = mQuestionnaire.getItems().get(position);
        final Questionnaire.QuestionItem questionItem = (Questionnaire.QuestionItem) questionnaireItem;

        Question question = questionItem.getQuestion();


        // Set the question text and state

        TextView questionTextView = holder.mQuestionTextView;

        presentQuestion(position, questionItem, questionTextView);


        // Set the answer string and state

        String answerText = QuestionsUtils.getAnswerDisplayString(questionItem.getAnswer(), mContext);

        // A null or empty display string means unanswered, so a grey hint chosen by question type
        // is shown instead.
        if ((answerText == null) || (answerText.length() <= 0)) {

            answerText = getHintTextForQuestion(question);

            holder.mAnswerTextView.setText(answerText);
            holder.mAnswerTextView.setTextColor(ContextCompat.getColor(mContext, R.color.questionnaire_hint_and_disabled_color));

        } else {

            holder.mAnswerTextView.setText(answerText);
            holder.mAnswerTextView.setTextColor(ContextCompat.getColor(mContext, R.color.question_text_color));
        }


        // Set up question-tap handler

        View.OnClickListener onClickListener;

        // Date questions open a picker dialog in place; every other tap-to-answer type opens a
        // subscreen.
        if (question instanceof DateQuestion) {

            onClickListener = v -> {

                if (isFragmentAlive()) {

                    DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {

                        // Calendar.getInstance starts from the current time, so only year, month
                        // and day come from the picker and the time fields keep their current
                        // values.
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);

                        ((DateAnswer) questionItem.getAnswer()).setDateAnswer(newDate.getTime());
                        // The position is looked up again because inserts or removals since
                        // binding may have moved the item.
                        notifyItemChanged(mQuestionnaire.getItems().indexOf(questionItem));
                    };

                    PurchaseDatePickerFragment newFragment = PurchaseDatePickerFragment.newInstnace(questionItem, onDateSetListener);
                    newFragment.show(mFragment.get().getFragmentManager(), "datePicker");
                }
            };

        } else {

            // The item's position and the questionnaire go with the question and answer into the
            // parcel, so the subscreen has them for its edit.
            onClickListener = v -> {

                if (isFragmentAlive()) {

                    int questionItemPosition = mQuestionnaire.getItems().indexOf(questionItem);
                    Answer answerToEdit = questionItem.getAnswer();

                    PurchaseQuestionSubscreenFragment.QuestionAnswerParcel questionAnswerParcel =
                            new PurchaseQuestionSubscreenFragment.QuestionAnswerParcel(question, answerToEdit, questionItemPosition, mQuestionnaire);

                    // Asks the subscreen to highlight missing fields only while alert mode is on
                    // and the answer is still not submittable.
                    boolean highlightMissingFields = isAlertMode() && !mQuestionnaire.isAnswerSubmittable(position);

                    ScreenBuilder.untyped(PurchaseQuestionSubscreenFragment.class, mFragment.get().getReferrer())
                            .putExtra("QUESTION_ANSWER_PARCEL", questionAnswerParcel)
                            .putExtra("HIGHLIGHT_MISSING_FIELDS", highlightMissingFields)
                            .openForResult(mFragment.get().getActivity(), CallevikConstants.RequestCode.CUSTOM_QUESTION_SUBSCREEN);
                }
            };
        }

        // The listener sits on the answer label, not on the whole row.
        holder.mAnswerTextView.setOnClickListener(onClickListener);
    }


    private void bindTypeHereToAnswerQuestionHolder(TypeHereToAnswerQuestionViewHolder holder, int position) {

        Questionnaire.QuestionnaireItem questionnaireItem = mQuestionnaire.getItems().get(position);
        final Questionnaire.QuestionItem questionItem = (Questionnaire.QuestionItem) questionnaireItem;

        final Question question = questionItem.getQuestion();

        // Detaching first means the setText below does not fire the previous item's watcher and
        // write this answer's text into the wrong answer.
        holder.mAnswerEditText.removeTextChangedListener(holder.mCurrentTextWatcher);

        // Set the question text and state

        TextView questionTextView = holder.mQuestionTextView;

        presentQuestion(position, questionItem, questionTextView);


        // Set the answer string and state

        String answerText = QuestionsUtils.getAnswerDisplayString(questionItem.getAnswer(), mContext);

        // Runs before the new watcher is attached, so filling in the stored answer does not echo
        // back into the model.
        holder.mAnswerEditText.setText(answerText);


        // Set up the change listener

        final TextAnswer textQuestionAnswer = (TextAnswer) questionItem.getAnswer();

        // Assumes every inline text question carries a TextAnswer, since the cast above has no
        // type check.
        holder.mCurrentTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {

                // The model is updated on every keystroke, with no separate save step.
                textQuestionAnswer.setTextAnswer(editable.toString());

                int questionItemPosition = mQuestionnaire.getItems().indexOf(questionItem);
                // Re-presenting the label lets the alert colour clear as soon as the typed answer
                // becomes submittable.
                presentQuestion(questionItemPosition, questionItem, holder.mQuestionTextView);
            }
        };

        holder.mAnswerEditText.addTextChangedListener(holder.mCurrentTextWatcher);


        // On focus, update the position of the last edit text to receive the focus

        holder.mAnswerEditText.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {

                // indexOf is used instead of the bound position, which can be stale after rows are
                // inserted or removed.
                mPositionOfLastEditTextToReceiveFocus = mQuestionnaire.getItems().indexOf(questionItem);
            }
        });


        // On submit, scroll to the next question, or close the keyboard if the current question is the last one

        holder.mAnswerEditText.setOnEditorActionListener((v, actionId, event) -> {

            boolean returnValue = false;

            // Done and Next are handled the same way: go to the next question, or close the
            // keyboard if none follows.
            if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {

                int questionItemPosition = mQuestionnaire.getItems().indexOf(questionItem);
                int nextQuestionPosition = mQuestionnaire.positionOfTheFirstSubsequentQuestionItem(questionItemPosition);

                // positionOfTheFirstSubsequentQuestionItem returns -1 when no later question
                // exists.
                if (nextQuestionPosition != -1) {

                    if (isFragmentAlive()) {

                        mFragment.get().scrollToNextQuestion(nextQuestionPosition);
                    }

                } else {

                    if (isFragmentAlive()) {

                        KeyboardUtils.hideKeyboard(mFragment.get().getActivity());
                    }
                }

                // Returning true consumes the action, so the keyboard does not also apply its own
                // default for Done or Next.
                returnValue = true;
            }

            return returnValue;
        });


        // Set the input type accordingly (numbers, etc)

        if (question instanceof UrlQuestion) {

            holder.mAnswerEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);

        } else if (question instanceof EmailQuestion) {

            holder.mAnswerEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        } else if (question instanceof AgeQuestion) {

            // The signed flag lets the number keyboard accept a minus sign.
            holder.mAnswerEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

        } else if (question instanceof NumberQuestion) {

            holder.mAnswerEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        } else if (question instanceof PhoneQuestion) {

            holder.mAnswerEditText.setInputType(InputType.TYPE_CLASS_PHONE);

        } else {

            holder.mAnswerEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        }


        // Special case: the ticket buyer's email question is not editable

        if (question.getId().equals("email") && question.getRespondent() == Question.Respondent.TICKET_BUYER) {

            holder.mAnswerEditText.setEnabled(false);

        } else {

            // Set explicitly in both branches because a recycled holder may still be disabled from
            // a previous bind.
            holder.mAnswerEditText.setEnabled(true);
        }
    }


    private void bindChoiceViewHolder(ChoiceViewHolder holder, int position) {

        Questionnaire.QuestionnaireItem questionnaireItem = mQuestionnaire.getItems().get(position);
        final Questionnaire.ChoiceItem choiceItem = (Questionnaire.ChoiceItem) questionnaireItem;

        QuestionChoice questionChoice = choiceItem.getChoice();

        // Find the question item this choice belongs to
        int questionItemPosition = mQuestionnaire.positionOfQuestionItemForChoiceItem(position);
        // The choice's question row is found by position so the selected icon can match the
        // question type.
        Questionnaire.QuestionItem parentQuestionItem = (Questionnaire.QuestionItem) mQuestionnaire.getItems().get(questionItemPosition);

        Question question = parentQuestionItem.getQuestion();

        holder.mChoiceTextView.setText(questionChoice.getText());


        // A selected checkbox shows a tick icon and a selected radio shows a filled circle.
        // Unselected choices of both kinds share one icon.
        if (mQuestionnaire.isChoiceSelected(position)) {

            if (question instanceof CheckboxesQuestion) {

                holder.mCheckboxImage.setImageResource(R.drawable.ic_action_selected);

            } else {

                holder.mCheckboxImage.setImageResource(R.drawable.ic_radio_on);
            }


        } else {

            holder.mCheckboxImage.setImageResource(R.drawable.ic_action_not_selected);
        }


        // A choice is last in its group when the next row is not a choice; it then gets the
        // closing divider instead of the inner one.
        boolean isLastChoicePresented = !mQuestionnaire.isTheNextPositionAChoiceItem(position);

        if (isLastChoicePresented) {

            holder.mLastDivider.setVisibility(View.VISIBLE);
            holder.mMiddleDivider.setVisibility(View.GONE);

        } else {

            holder.mLastDivider.setVisibility(View.GONE);
            holder.mMiddleDivider.setVisibility(View.VISIBLE);
        }


        if (mQuestionnaire.shouldMarkChoiceAsOutOfStock(position)) {

            holder.mChoiceTextView.setPaintFlags(holder.mChoiceTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            holder.mChoiceTextView.setTextColor(ContextCompat.getColor(mContext, R.color.question_text_color));

        } else {

            holder.mChoiceTextView.setPaintFlags(holder.mChoiceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.mChoiceTextView.setTextColor(ContextCompat.getColor(mContext, R.color.questionnaire_hint_and_disabled_color));
        }


        // On non-actionable choices, remove the click listener so they can no longer be toggled

        if (!mQuestionnaire.isChoiceActionable(position)) {

            // Clearing the listener matters because a recycled row may still carry a listener from
            // an actionable choice.
            holder.itemView.setOnClickListener(null);

        } else {

            holder.itemView.setOnClickListener(v -> {

                // Looked up again at tap time; choiceAction may itself insert or remove rows
                // through the listener callbacks.
                int choiceItemPosition = mQuestionnaire.getItems().indexOf(choiceItem);
                mQuestionnaire.choiceAction(choiceItemPosition);

                // Animates the checkbox icon with a scale factor of 1.4f as feedback for the tap.
                ViewUtils.bounceOnTapAnimation(holder.mCheckboxImage, 1.4f);
            });
        }
    }


    /**
     * Shared by all question row kinds and by the text watcher, so the label updates both on bind
     * and while typing.
     */
    void presentQuestion(int position, Questionnaire.QuestionItem questionItem, TextView questionTextView){

        Question question = questionItem.getQuestion();

        // Question text is formatted with HTML

        String formattedQuestionString = String.valueOf(question.getHtml());

        // Required questions get the asterisk HTML appended to the question HTML before rendering.
        if (question.isRequired()) {

            formattedQuestionString += REQUIRED_ASTERISK_HTML;
        }
        
        // String.valueOf above turns a null question HTML into the text "null" rather than
        // throwing.
        questionTextView.setText(Html.fromHtml(formattedQuestionString));
        // Makes links inside the question HTML clickable.
        questionTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Base color

        questionTextView.setTextColor(ContextCompat.getColor(mContext, R.color.question_text_color));

         // Set the text color of the question label based on the presence of an alert and the answer's validity

        if (isAlertMode()) {

            // Only unsubmittable answers turn the alert colour; the base colour set just before
            // resets recycled labels.
            if (!mQuestionnaire.isAnswerSubmittable(position)) {

                questionTextView.setTextColor(ContextCompat.getColor(mContext, R.color.questionnaire_alert_text_color));
            }

        }
    }


    /**
     * Returns a prompt fitting the kind of input: enter, select or view. Every type that
     * getItemViewType sends to the tap-to-answer row gets one of the three.
     */
    private String getHintTextForQuestion(Question question) {

        String hintText;

        if ((question instanceof  InlineTextQuestion) ||
                (question instanceof ParagraphTextQuestion) ||
                (question instanceof  AddressQuestion) ||
                (question instanceof  DateQuestion)) {

            hintText = mContext.getString(R.string.questionnaire_tap_to_enter);

        } else if (question instanceof DropdownQuestion) {
            
            hintText = mContext.getString(R.string.questionnaire_tap_to_select);

        } else if (question instanceof WaiverQuestion) {

            hintText = mContext.getString(R.string.questionnaire_tap_to_view);

        } else {

            // Other question types get null; the tap-to-answer row never asks for them.
            hintText = null;
        }

        return hintText;
    }


    /**
     * The fragment must still exist and be attached to an activity before its manager or activity
     * is used to open screens or hide the keyboard.
     */
    private boolean isFragmentAlive() {

        return ((mFragment.get() != null) && (mFragment.get().getActivity() != null));
    }


    /**
     * Mirrors the null check in getItemCount: no questionnaire means zero rows.
     */
    public boolean isLoading() {

        return mQuestionnaire == null;
    }
}
