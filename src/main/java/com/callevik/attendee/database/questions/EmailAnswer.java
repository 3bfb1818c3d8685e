/*
 * Text answer that is valid when blank or when it matches Android's email address pattern.
 */
package com.callevik.attendee.database.questions;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailAnswer extends TextAnswer {

    public EmailAnswer() {}

    public EmailAnswer(String answer) {
        super(answer);
    }

    @Override
    public boolean isValid() {
        // A blank answer counts as valid; whether the answer is filled is left to isAnswered.
        if (textAnswer == null || TextUtils.isEmpty(textAnswer)) {
            return true;
        } else {
            return (Patterns.EMAIL_ADDRESS.matcher(textAnswer)).matches();
        }
    }

}
