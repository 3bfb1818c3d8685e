/*
 * Text answer that is valid when blank or when it matches Android's web URL pattern.
 */
package com.callevik.attendee.database.questions;

import android.text.TextUtils;
import android.util.Patterns;

public class UrlAnswer extends TextAnswer {

    @Override
    public boolean isValid() {
        if (textAnswer == null || TextUtils.isEmpty(textAnswer)) {
            return true;
        } else {
            return (Patterns.WEB_URL.matcher(textAnswer).matches());
        }
    }
    
}
