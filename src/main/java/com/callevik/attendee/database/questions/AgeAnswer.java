/*
 * Accepts an age as a whole number from 0 to 99 inclusive; an empty answer also counts as valid.
 */
package com.callevik.attendee.database.questions;

import android.text.TextUtils;

public class AgeAnswer extends NumberAnswer {

    @Override
    public boolean isValid() {
        if (textAnswer == null || TextUtils.isEmpty(textAnswer)) {
            return true;
        } else {
            try {
                // parseInt rejects decimals such as 30.5.
                int answerValue = Integer.parseInt(textAnswer);
                return answerValue >= 0 && answerValue <= 99;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }

}
