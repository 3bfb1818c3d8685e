/*
 * Holds a free-text answer and sends it unchanged under the question id. The email, url, number
 * and phone answers extend it.
 */
package com.callevik.attendee.database.questions;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TextAnswer extends Answer {
	
	private static final transient long serialVersionUID = 1L;
	String textAnswer;
	
	public TextAnswer() {
		
	}


	public TextAnswer(String answer) {
		super();
		textAnswer = answer;
	}

	public String getTextAnswer() {
		return textAnswer;
	}

    public void setTextAnswer(String answer) {
        textAnswer = answer;
    }

    @Override
	public boolean isAnswer(Object answer) {
		// String.equals only matches another String, so a StringBuilder holding the same text
		// returns false.
		return textAnswer != null && answer != null && answer instanceof CharSequence ? textAnswer.equals(answer) : false;
	}

    @Override
	public boolean isAnswered() { return !TextUtils.isEmpty(textAnswer); }

    @Override
    public void populateRequest(String questionId, JSONObject request)
            throws JSONException {
        // The org.json put removes the key when given null, so an unset answer sends nothing.
        request.put(questionId, textAnswer);
    }

    @Override
    public void setFromDefault(String defaultValue) {
        // A default overwrites any existing text, even with null or an empty string.
        textAnswer = defaultValue;
    }
}
