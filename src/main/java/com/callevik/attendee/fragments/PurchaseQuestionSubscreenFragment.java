/*
 * Shows one questionnaire question on its own screen, lets the user answer it, and returns the
 * updated answer to the caller. The question, its answer, a position and the owning questionnaire
 * travel together in a serializable parcel, read from the arguments or the saved state.
 * onCreateCommonView picks one of four view builders by the question's runtime type. Paragraph and
 * address questions turn on the accept button and keep edits until accept or back. Waiver and
 * dropdown questions write the answer on tap and close themselves after the bounce animation.
 * Back, accept and these tap handlers all call doneAnswering, which copies pending text or address
 * into the answer and hands the parcel back through goBackWithResult.
 */
package com.callevik.attendee.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.QuestionnaireAdapter;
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
import com.callevik.shared.components.AddressEditView;
import com.callevik.shared.fragments.CommonNavigationAcceptFragment;
import com.callevik.shared.objects.Country;
import com.callevik.shared.objects.Referrer;
import com.callevik.shared.objects.Region;
import com.callevik.shared.objects.UserAddress;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.ViewUtils;

import java.io.Serializable;

public class PurchaseQuestionSubscreenFragment extends CommonNavigationAcceptFragment {

	/**
	 * Argument key read only by the address builder; when true and the question is required, the
	 * address view is told to mark its required fields.
	 */
	public static final String HIGHLIGHT_MISSING_FIELDS = "HIGHLIGHT_MISSING_FIELDS";
	/**
	 * The same key is used for the fragment arguments and the saved instance state, so both places
	 * hold the same parcel type.
	 */
	public static final String QUESTION_ANSWER_PARCEL = "QUESTION_ANSWER_PARCEL";
	/**
	 * Assigned only when an address question is built, and null for the other question types,
	 * which is why onActivityResult checks it before use.
	 */
	AddressEditView			      mAddressEditView;
	private QuestionAnswerParcel  mQuestionAnswerParcel;
	/**
	 * False unless the paragraph or address builder sets it; useNavigationAcceptActionBar reports
	 * this value.
	 */
	private boolean               mUseNavigationAcceptFeature;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On first creation the parcel comes from the arguments. After recreation it comes from
		// the saved state, which keeps any changes already made to the answer object.
		if (savedInstanceState == null) {
			mQuestionAnswerParcel = (QuestionAnswerParcel) getArguments().getSerializable(QUESTION_ANSWER_PARCEL);
		}
		else {
			mQuestionAnswerParcel = (QuestionAnswerParcel) savedInstanceState.getSerializable(QUESTION_ANSWER_PARCEL);
		}
	}
	
	@Override
	public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
		View wrapper = inflater.inflate(R.layout.purchase_question_subscreen_wrapper_fragment, container, false);

		setSupportActionBar((Toolbar) wrapper.findViewById(R.id.toolbar), false);
		// The title starts empty; only the waiver builder replaces it with the question text.
		setActionBarTitle(null);
		ViewGroup content = (ViewGroup) wrapper.findViewById(R.id.wrapper_content);
		
		// A missing parcel or an unmatched question type is logged, and the wrapper is returned
		// with no content added.
		if (mQuestionAnswerParcel == null) {
			ELog.e("Question parcel is null", new Exception());
		}
		else if (mQuestionAnswerParcel.getQuestion() instanceof ParagraphTextQuestion) {
			content.addView(createParagraphTextQuestionView(inflater, content));
		}
		else if (mQuestionAnswerParcel.getQuestion() instanceof DropdownQuestion) {
			content.addView(createDropDownQuestionView(inflater, content));
		}
		else if (mQuestionAnswerParcel.getQuestion() instanceof WaiverQuestion) {
			content.addView(createWaiverTextQuestionView(inflater, content));
		}
		else if (mQuestionAnswerParcel.getQuestion() instanceof AddressQuestion) {
			content.addView(createAddressQuestionView(inflater, content));
		}
		else {
			ELog.e("Can't create view for question: " + mQuestionAnswerParcel.getQuestion(), new Exception());
		}
		
		
		return wrapper;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The answer object is changed in place by the tap and change listeners, so saving the
		// parcel here keeps the user's current selection across recreation.
		outState.putSerializable(QUESTION_ANSWER_PARCEL, mQuestionAnswerParcel);
	}

	@Override
	public boolean useNavigationAcceptActionBar() {
		return mUseNavigationAcceptFeature;
	}


	//********************************************
	//				Waiver Questions
	//********************************************
	
	private View createWaiverTextQuestionView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.waiver_question_subscreen_fragment, container, false);
		
		WaiverQuestion waiverQuestion = (WaiverQuestion) mQuestionAnswerParcel.getQuestion();
		setActionBarTitle(waiverQuestion.getText());
		
		TextView waiverTextView = (TextView) view.findViewById(R.id.waiver_text_view);
		waiverTextView.setText(waiverQuestion.getWaiverText());
		
		final ImageView checkboxImageView = (ImageView) view.findViewById(R.id.checkbox_image);
		
		// For waiver questions the parcel's answer must be a WaiverAnswer, or this cast throws.
		final WaiverAnswer answer = (WaiverAnswer) mQuestionAnswerParcel.getAnswer();
		
		// The checkbox first shows the stored agreed state, so reopening a waiver that was
		// accepted earlier shows it as checked.
		if (answer.getAgreed()) {
			checkboxImageView.setImageResource(R.drawable.ic_action_selected);
		}
		else {
			checkboxImageView.setImageResource(R.drawable.ic_action_not_selected);
		}
		
		View tapTargetView = view.findViewById(R.id.tap_target_view);
		
		// Each tap flips the stored flag, so tapping an already agreed waiver withdraws agreement,
		// then redraws the icon to match.
		tapTargetView.setOnClickListener(v -> {
            answer.setAgreed(!answer.getAgreed());
            
            if (answer.getAgreed()) {
            	checkboxImageView.setImageResource(R.drawable.ic_action_selected);
            }
            else {
            	checkboxImageView.setImageResource(R.drawable.ic_action_not_selected);
            }
            
            
            ViewUtils.bounceOnTapAnimation(checkboxImageView, 1.4f);
            
            // Closing waits BOUNCE_DURATION so the bounce animation can finish before the screen
            // leaves; for waivers doneAnswering only returns the parcel.
            new Handler().postDelayed(PurchaseQuestionSubscreenFragment.this::doneAnswering, ViewUtils.BOUNCE_DURATION);
        });

		
		return view;
	}

	
	//********************************************
	//				DropDown Questions
	//********************************************
	
	private View createDropDownQuestionView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.dropdown_question_subscreen_fragment, container, false);


		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(false);

		DropdownAdapter adapter = new DropdownAdapter();
		recyclerView.setAdapter(adapter);
		
		return view;
	}
	
	/**
	 * Row 0 is the question text and rows 1 to n are the choices, so every choice row maps to list
	 * index position minus one. The question and answer are read from the parcel on each call
	 * rather than cached.
	 */
	public class DropdownAdapter extends RecyclerView.Adapter {

		@Override
		public int getItemViewType(int position) {
			if (position == 0) {
				return QuestionnaireAdapter.ViewTypes.JUST_QUESTION_VIEW.ordinal();
			}
			else {
				return QuestionnaireAdapter.ViewTypes.CHOICE_VIEW.ordinal();
			}
		}
		
		@Override
		public int getItemCount() {
			DropdownQuestion question = (DropdownQuestion) mQuestionAnswerParcel.getQuestion();
			// With 3 choices this returns 4 rows; with no choices only the header row remains.
			return 1 + question.getChoices().size();
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
			if (type == QuestionnaireAdapter.ViewTypes.JUST_QUESTION_VIEW.ordinal()) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.questionnaire_just_question_view, parent, false);
				return new QuestionnaireAdapter.JustQuestionViewHolder(view);
			}
			else if (type == QuestionnaireAdapter.ViewTypes.CHOICE_VIEW.ordinal()) {
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.questionnaire_multiple_choice_view, parent, false);
				return new QuestionnaireAdapter.ChoiceViewHolder(view);
			}

			// Reached only for a view type that getItemViewType never produces.
			return null;
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
			if (getItemViewType(position) == QuestionnaireAdapter.ViewTypes.JUST_QUESTION_VIEW.ordinal()) {
				QuestionnaireAdapter.JustQuestionViewHolder justQuestionViewHolder = (QuestionnaireAdapter.JustQuestionViewHolder) viewHolder;
				// The question's HTML is rendered through Html.fromHtml, so markup in the question
				// text shows as styled text.
				justQuestionViewHolder.mQuestionTextView.setText(Html.fromHtml(mQuestionAnswerParcel.getQuestion().getHtml()));
			}
			else if (getItemViewType(position) == QuestionnaireAdapter.ViewTypes.CHOICE_VIEW.ordinal()) {
				final QuestionnaireAdapter.ChoiceViewHolder choiceViewHolder = (QuestionnaireAdapter.ChoiceViewHolder) viewHolder;

				final DropdownQuestion question = (DropdownQuestion) mQuestionAnswerParcel.getQuestion();
				// For example, position 3 maps to choice index 2.
				final QuestionChoice choice = question.getChoices().get(position - 1); // Subtracting one because the first row is the question itself
				final Answer answer = mQuestionAnswerParcel.getAnswer();
				
				choiceViewHolder.mChoiceTextView.setText(choice.getText());
				// isAnswer decides which row shows the filled radio icon; every other row gets the
				// unselected icon, which also resets recycled holders.
				if (answer.isAnswer(choice)) {
					choiceViewHolder.mCheckboxImage.setImageResource(R.drawable.ic_radio_on);
				}
				else {
					choiceViewHolder.mCheckboxImage.setImageResource(R.drawable.ic_action_not_selected);
				}
				
				final View itemView = choiceViewHolder.itemView;

				// With 3 choices getItemCount is 4, so position 3 is last and shows the closing
				// divider instead of the middle one.
				boolean isLastChoicePresented = position == getItemCount() - 1;
				if (isLastChoicePresented) {
					choiceViewHolder.mLastDivider.setVisibility(View.VISIBLE);
					choiceViewHolder.mMiddleDivider.setVisibility(View.GONE);
				} else {
					choiceViewHolder.mLastDivider.setVisibility(View.GONE);
					choiceViewHolder.mMiddleDivider.setVisibility(View.VISIBLE);
				}

				Questionnaire questionnaire = mQuestionAnswerParcel.getQuestionnaire();
				// The questionnaire decides, from the choice and the current answer, whether
				// tapping this row may select it.
				boolean attachListenerToThisView = questionnaire.isChoiceActionable(choice, answer);
				boolean markAsOutOfStock = !questionnaire.shouldMarkChoiceAsOutOfStock(choice, answer);
				// Both branches set or clear the strike-through flag and the text colour
				// explicitly, because a recycled holder keeps the paint flags and colour from the
				// row it showed before.
				if (markAsOutOfStock) {
					choiceViewHolder.mChoiceTextView.setPaintFlags(choiceViewHolder.mChoiceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					choiceViewHolder.mChoiceTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.questionnaire_hint_and_disabled_color));
				} else {
					choiceViewHolder.mChoiceTextView.setPaintFlags(choiceViewHolder.mChoiceTextView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
					choiceViewHolder.mChoiceTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.question_text_color));
				}

				// Clearing the listener matters for recycled holders, which could otherwise keep a
				// listener bound to another choice.
				if (!attachListenerToThisView) {
					itemView.setOnClickListener(null);
				}
				else {
					itemView.setOnClickListener(v -> {
                        // For dropdown questions the answer must be a SingleChoiceAnswer, or this
                        // cast throws.
                        QuestionChoice previousAnswerChoice = ((SingleChoiceAnswer) answer).getChoiceAnswer();
                        if (previousAnswerChoice != null) {
                            // Refresh only the previously selected row
                            int positionOfPreviousAnswerChoice = question.getChoices().indexOf(previousAnswerChoice);
                            // The list index is shifted by one for the header row; for example a
                            // previous choice at index 0 refreshes row 1. If the choice is not
                            // found, indexOf gives -1 and row 0, the header, is refreshed.
                            notifyItemChanged(positionOfPreviousAnswerChoice + 1);
                        }

                        // Update model
                        ((SingleChoiceAnswer) answer).setChoiceAnswer(choice);

                        // Update UI
                        choiceViewHolder.mCheckboxImage.setImageResource(R.drawable.ic_radio_on);
                        // The tapped row's icon is set directly instead of being rebound, and the
                        // bounce plays before the delayed close on the next line.
                        ViewUtils.bounceOnTapAnimation(choiceViewHolder.mCheckboxImage, 1.4f);

                        new Handler().postDelayed(PurchaseQuestionSubscreenFragment.this::doneAnswering, ViewUtils.BOUNCE_DURATION);
                    });
				}
			}
		}
	}
	
	
	//********************************************
	//				Paragraph Questions
	//********************************************
	
	private View createParagraphTextQuestionView(LayoutInflater inflater, ViewGroup containerView) {

		// Paragraph answers are not written while typing; doneAnswering reads the edit text when
		// the user accepts or goes back.
		setNavigationAcceptEnabled(true);
		mUseNavigationAcceptFeature = true;
		
		View view = inflater.inflate(R.layout.paragraph_question_subscreen_fragment, containerView, false);
		
		TextView questionTextView = (TextView) view.findViewById(R.id.question_text_view);
		questionTextView.setText(Html.fromHtml(mQuestionAnswerParcel.getQuestion().getHtml()));

		EditText editText = (EditText) view.findViewById(R.id.answer_edit_text);
        TextAnswer textAnswer = (TextAnswer) mQuestionAnswerParcel.getAnswer();
		// Existing text is restored with the cursor at its end, and the keyboard opens only when
		// there is no stored text or it is empty.
		if (mQuestionAnswerParcel.getAnswer() != null && textAnswer.getTextAnswer() != null) {
            editText.setText(textAnswer.getTextAnswer());
			editText.setSelection(editText.getText().length()); // Ensure that the cursor is at the end of the text
			if (textAnswer.getTextAnswer().length() == 0) {
				showKeyboardForView(editText);
			}
		}
		else {
			showKeyboardForView(editText);
		}
		
		return view;
	}

	
	//********************************************
	//				Address Questions
	//********************************************

	private View createAddressQuestionView(LayoutInflater inflater, ViewGroup containerView) {

		// The address answer is kept current by the change listener below, and accept or back
		// writes it once more from the view.
		setNavigationAcceptEnabled(true);
		mUseNavigationAcceptFeature = true;

		View view = inflater.inflate(R.layout.address_question_subscreen_fragment, containerView, false);
		
		TextView questionTextView = (TextView) view.findViewById(R.id.question_text_view);
		questionTextView.setText(Html.fromHtml(mQuestionAnswerParcel.getQuestion().getHtml()));

		mAddressEditView = ButterKnife.findById(view, R.id.address);

		// Opens the country picker with the current country as "current". Its result arrives in
		// onActivityResult under COUNTRY_BILLING.
		mAddressEditView.setOnCountryTappedListener(() -> ScreenBuilder.untyped(CountryFragment.class, new Referrer())
                .putExtra("current", mAddressEditView.getAddress().getCountry())
                .openForResult(getContext(), CallevikConstants.RequestCode.COUNTRY_BILLING));

		// The region picker is given the current country as well as the current region, and its
		// result comes back under REGION_BILLING.
		mAddressEditView.setOnStateTappedListener(() -> ScreenBuilder.untyped(RegionFragment.class, new Referrer())
                .putExtra("country", mAddressEditView.getAddress().getCountry())
                .putExtra("current", mAddressEditView.getAddress().getRegion())
                .openForResult(getContext(), CallevikConstants.RequestCode.REGION_BILLING));

		// Each change in the edit view converts the view's address into a UserAddress and stores
		// it in the answer.
		mAddressEditView.setOnAddressChangedListener(v -> ((AddressAnswer) mQuestionAnswerParcel.getAnswer()).setAddressAnswer(UserAddress.fromVenueAddress(mAddressEditView.getAddress())));

		boolean highlight = getArguments().getBoolean(HIGHLIGHT_MISSING_FIELDS, false);
		// Required fields are marked only when the question is required and the caller asked for
		// missing fields to be highlighted.
		mAddressEditView.setRequireFields(mQuestionAnswerParcel.getQuestion().isRequired() && highlight);

		// The stored address is used only when the answer really is an AddressAnswer; otherwise
		// defaultAddress stays null.
		UserAddress defaultAddress = null;
		if (mQuestionAnswerParcel.getAnswer() != null && mQuestionAnswerParcel.getAnswer() instanceof AddressAnswer) {
			defaultAddress = ((AddressAnswer) mQuestionAnswerParcel.getAnswer()).getAddressAnswer();
		}
		// After the view is filled, the answer is at once rewritten from the view, so it holds the
		// view's form of the address even if the user changes nothing.
		mAddressEditView.setAddress(UserAddress.toVenueAddress(defaultAddress));
		((AddressAnswer) mQuestionAnswerParcel.getAnswer()).setAddressAnswer(UserAddress.fromVenueAddress(mAddressEditView.getAddress()));

		showKeyboardForView(mAddressEditView);

		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The country or region picked below is set on this address object, which is then pushed
		// back into the edit view.
		UserAddress address = ((AddressAnswer)mQuestionAnswerParcel.getAnswer()).getAddressAnswer();

		// fromInt turns the raw request code into the enum used by the cases.
		switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
            case COUNTRY_BILLING:
                // A null data Intent yields no value. The value is used only when it is non-null
                // and the result is RESULT_OK.
                Country selectedCountry = data != null ? data.getParcelableExtra("common_result") : null;
                if (selectedCountry != null && resultCode == Activity.RESULT_OK) {
                    address.setCountry(selectedCountry.getCode());
                }
                break;
            case REGION_BILLING:
                // Same rule as for the country: the region is applied only when data carries a
                // non-null result and the result code is RESULT_OK.
                Region selectedRegion = data != null ? data.getParcelableExtra("common_result") : null;
                if (selectedRegion != null && resultCode == Activity.RESULT_OK) {
                    address.setState(selectedRegion.getCode());
                }
                break;
            default:
                // Other request codes go to the superclass, but the address below is still written
                // back into the view.
                super.onActivityResult(requestCode, resultCode, data);
        }

		// The edit view exists only for address questions, so the refresh is skipped for other
		// types.
		if (mAddressEditView != null) {
            mAddressEditView.setAddress(UserAddress.toVenueAddress(address));
        }
	}


	//********************************************
	//				Universal Functionality / Other
	//********************************************

	@Override
	public void onBackPressed() {
		// Back saves and returns the answer just as accept does, instead of dropping the edits.
		doneAnswering();
	}
	
	@Override
	protected void onNavigationAcceptPressed() {
		doneAnswering();
	}
	
	/**
	 * Paragraph text and the address are read from the current views here. Waiver and dropdown
	 * answers were already changed in place by their tap handlers, so for them the parcel is
	 * returned as it is.
	 */
	protected void doneAnswering() {
		
		if (mQuestionAnswerParcel.getQuestion() instanceof ParagraphTextQuestion) {
			EditText editText = (EditText) getView().findViewById(R.id.answer_edit_text);
            ((TextAnswer) mQuestionAnswerParcel.getAnswer()).setTextAnswer(editText.getText().toString());

		} else if (mQuestionAnswerParcel.getQuestion() instanceof AddressQuestion) {
			((AddressAnswer)mQuestionAnswerParcel.getAnswer()).setAddressAnswer(UserAddress.fromVenueAddress(mAddressEditView.getAddress()));
		}
		
		goBackWithResult(mQuestionAnswerParcel);
	}
	
	/**
	 * Carried in bundles through Java serialization, which also needs the referenced question,
	 * answer and questionnaire objects to be serializable.
	 */
	public static class QuestionAnswerParcel implements Serializable {

		private static final long serialVersionUID = 1L;

		Question question;
		Answer   answer;
		int position;
		/**
		 * Used by the dropdown adapter to decide whether each choice can be selected and how it is
		 * styled.
		 */
		Questionnaire questionnaire;

		public QuestionAnswerParcel(Question question, Answer answer, int position, Questionnaire questionnaire) {
			this.question = question;
			this.answer = answer;
			this.position = position;
			this.questionnaire = questionnaire;
		}

		public Question getQuestion() { return question; }

		public Answer   getAnswer() {
			return answer;
		}

		public int getPosition() {
			return position;
		}

		public Questionnaire getQuestionnaire() {return questionnaire;}
	}

}
