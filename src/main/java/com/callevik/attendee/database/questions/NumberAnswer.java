/*
 * Text answer that is valid when blank or when Double.parseDouble accepts it, so 2.5, -3 and 1e3
 * all pass.
 */
package com.callevik.attendee.database.questions;

import android.text.TextUtils;

public class NumberAnswer extends TextAnswer {

    @Override
    public boolean isValid() {
        if (textAnswer == null || TextUtils.isEmpty(textAnswer)) {
            return true;
        } else {
            try {
                Double.parseDouble(textAnswer);
            } catch (NumberFormatException e) {
                return false;
            }

            return true;
        }
    }
}
