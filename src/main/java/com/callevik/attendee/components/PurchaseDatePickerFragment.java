package com.callevik.attendee.components;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.callevik.attendee.database.questions.DateAnswer;
import com.callevik.attendee.database.questions.Questionnaire;

import java.util.Calendar;

public class PurchaseDatePickerFragment extends DialogFragment {
  /**
   * The listener is a plain field and is not kept in the arguments, so a fragment recreated by the
   * system has a null listener.
   */
  private DatePickerDialog.OnDateSetListener datePickerListener;

  private void setDatePickerListener(DatePickerDialog.OnDateSetListener listener) {
    datePickerListener = listener;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Arguments must hold a question whose answer is a DateAnswer, or the casts fail.
    Questionnaire.QuestionItem question = (Questionnaire.QuestionItem)getArguments().getSerializable("question");
    DateAnswer answer = (DateAnswer)question.getAnswer();
    Calendar cal = Calendar.getInstance();
    // A missing date falls back to today's date.
    if (answer.getDateObj() != null) {
      cal.setTime(answer.getDateObj());
    }
    int year = cal.get(Calendar.YEAR);
    // Calendar months are zero-based, which matches what DatePickerDialog expects.
    int month = cal.get(Calendar.MONTH);
    int day = cal.get(Calendar.DAY_OF_MONTH);
    return new DatePickerDialog(getActivity(), datePickerListener, year, month, day);
  }

  public static PurchaseDatePickerFragment newInstnace(Questionnaire.QuestionItem question,
                                                       DatePickerDialog.OnDateSetListener datePickerListener) {
    PurchaseDatePickerFragment pickerFragment = new PurchaseDatePickerFragment();
    // The listener set here is passed to the dialog when it is built, and stays null unless set
    // through this factory.
    pickerFragment.setDatePickerListener(datePickerListener);
    Bundle args = new Bundle();
    args.putSerializable("question", question);
    pickerFragment.setArguments(args);
    return pickerFragment;
  }
}
