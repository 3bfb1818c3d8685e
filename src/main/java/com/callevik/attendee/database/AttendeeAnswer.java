/*
 * Gson model for one question put to an attendee and the answer they gave.
 */
package com.callevik.attendee.database;

import com.google.gson.annotations.SerializedName;

public class AttendeeAnswer {
    @SerializedName("question")
    String mQuestion;
    @SerializedName("answer")
    String mAnswer;

    protected AttendeeAnswer() {
    }

    public String getQuestion() {
        return mQuestion;
    }

    public String getAnswer() {
        return mAnswer;
    }
}
