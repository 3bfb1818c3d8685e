/*
 * A Gson-filled pair of a question and the attendee's answer to it, exposed read-only through
 * getters.
 */
package com.callevik.shared.objects;

import com.google.gson.annotations.SerializedName;

public class AttendeeAnswer {
    @SerializedName("question")
    String mQuestion;
    @SerializedName("answer")
    String mAnswer;

    protected AttendeeAnswer( ) { }

    public String getQuestion() {
        return mQuestion;
    }

    public String getAnswer() {
        return mAnswer;
    }
}
