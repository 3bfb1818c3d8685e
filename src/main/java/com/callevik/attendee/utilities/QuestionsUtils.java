/*
 * Turns a stored questionnaire answer into the text shown to the user. It checks the answer's
 * runtime type and reads the value for that type, and it uses the Context only to resolve the
 * string for an agreed waiver.
 */
package com.callevik.attendee.utilities;

import android.content.Context;

import com.callevik.attendee.R;
import com.callevik.attendee.database.questions.AddressAnswer;
import com.callevik.attendee.database.questions.Answer;
import com.callevik.attendee.database.questions.DateAnswer;
import com.callevik.attendee.database.questions.MultipleChoiceAnswer;
import com.callevik.attendee.database.questions.QuestionChoice;
import com.callevik.attendee.database.questions.SingleChoiceAnswer;
import com.callevik.attendee.database.questions.TextAnswer;
import com.callevik.attendee.database.questions.WaiverAnswer;
import com.callevik.shared.utilities.AddressUtils;

public class QuestionsUtils {


    /**
     * Obtain the human readable string that should be displayed to the user for an answer.
     *
     * @param answer     Answer to obtain the display string for.
     * @param aContext   Context used to resolve string resources.
     * @return A string of the human readable form of the structured data answer.
     */
    public static String getAnswerDisplayString(Answer answer, Context aContext) {
        // Stays null when the answer matches none of the six types, or when its value is absent,
        // so callers must handle a null display string.
        String answerDisplayString = null;

        if (answer instanceof TextAnswer) {
            TextAnswer textAnswer = (TextAnswer) answer;
            answerDisplayString = textAnswer.getTextAnswer();
        } else if (answer instanceof SingleChoiceAnswer) {
            SingleChoiceAnswer singleChoiceAnswer = (SingleChoiceAnswer) answer;
            // A single-choice answer with no chosen option yields null rather than failing on
            // getText().
            answerDisplayString = singleChoiceAnswer.getChoiceAnswer() != null ?
                                  singleChoiceAnswer.getChoiceAnswer().getText() : null;
        } else if (answer instanceof MultipleChoiceAnswer) {
            MultipleChoiceAnswer multipleChoiceAnswer = (MultipleChoiceAnswer) answer;

            // Joins the chosen option texts in list order. For example, options A, B and C give
            // "A, B, C", one option gives just its text, and an empty list gives "" rather than
            // null.
            StringBuilder displayStrBuilder = new StringBuilder();
            for (int i = 0; i < multipleChoiceAnswer.getChoicesAnswer().size(); i++) {
                QuestionChoice questionChoice = multipleChoiceAnswer.getChoicesAnswer().get(i);
                displayStrBuilder.append(questionChoice.getText());
                // The separator is skipped after the last index (size - 1), so there is no
                // trailing ", ".
                if (i != multipleChoiceAnswer.getChoicesAnswer().size() - 1) {
                    displayStrBuilder.append(", ");
                }
            }
            answerDisplayString = displayStrBuilder.toString();
        } else if (answer instanceof AddressAnswer) {
            AddressAnswer addressAnswer = (AddressAnswer) answer;
            // A missing address gives null, so the formatter in AddressUtils is only called with
            // an address.
            answerDisplayString = addressAnswer.getAddressAnswer() != null ?
                                  AddressUtils.getTextFromAddress(addressAnswer.getAddressAnswer(), false) : null;
        } else if (answer instanceof DateAnswer) {
            DateAnswer dateAnswer = (DateAnswer) answer;
            answerDisplayString = dateAnswer.getDisplayDate();
        } else if (answer instanceof WaiverAnswer) {
            WaiverAnswer waiverAnswer = (WaiverAnswer) answer;

            // Only an agreed waiver gets text; a waiver that was not agreed shows nothing, the
            // same as an unanswered question.
            answerDisplayString = waiverAnswer.getAgreed() ?
                                  aContext.getString(R.string.questionnaire_waiver_agreed) :
                                  null;
        }

        return answerDisplayString;
    }
}
