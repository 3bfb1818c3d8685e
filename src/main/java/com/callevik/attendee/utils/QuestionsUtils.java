/*
 * Turns a stored questionnaire answer into display text by checking its concrete type and reading
 * the matching value; unknown types and missing values give null.
 */
package com.callevik.attendee.utils;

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

public class QuestionsUtils {

    public static String getAnswerDisplayString(Answer answer, Context context) {
        String answerString = null;
        if (answer instanceof TextAnswer) {
            answerString = ((TextAnswer)answer).getTextAnswer();
        } else if (answer instanceof SingleChoiceAnswer) {
            // Null when no choice is selected, rather than calling getText on a missing choice.
            answerString = ((SingleChoiceAnswer)answer).getChoiceAnswer() != null ? ((SingleChoiceAnswer)answer).getChoiceAnswer().getText() : null;
        } else if (answer instanceof MultipleChoiceAnswer) {
            MultipleChoiceAnswer multipleChoiceAnswer = (MultipleChoiceAnswer)answer;
            StringBuilder builder = new StringBuilder();
            // Joins choice texts with ", " and no trailing separator; choices A, B, C give "A, B,
            // C", and no choices give an empty string, not null.
            for(int i = 0; i < multipleChoiceAnswer.getChoicesAnswer().size(); i++) {
                builder.append(((QuestionChoice) multipleChoiceAnswer.getChoicesAnswer().get(i)).getText());
                if (i != multipleChoiceAnswer.getChoicesAnswer().size() -1) {
                    builder.append(", ");
                }
            }
            answerString = builder.toString();
        } else if (answer instanceof AddressAnswer) {
            // The text comes from AddressUtils with false as its second argument; a missing
            // address yields null.
            answerString = (((AddressAnswer)answer).getAddressAnswer() != null ? AddressUtils.getTextFromAddress(((AddressAnswer)answer).getAddressAnswer(), false) : null);
        } else if (answer instanceof DateAnswer) {
            answerString = ((DateAnswer)answer).getDisplayDate();
        } else if (answer instanceof WaiverAnswer) {
            // Only an agreed waiver shows text; an unagreed one returns null, the same as no
            // answer at all.
            answerString = ((WaiverAnswer)answer).getAgreed() ? context.getString(R.string.questionnaire_waiver_agreed) : null;
        }
        return answerString;
    }

}
