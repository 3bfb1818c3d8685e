/*
 * Records whether the attendee accepted a waiver. Only acceptance counts as answered, and it is
 * sent as "Accepted"; otherwise an empty string is sent.
 */
package com.callevik.attendee.database.questions;

import org.json.JSONException;
import org.json.JSONObject;

public class WaiverAnswer extends Answer {
	
	private static final transient long serialVersionUID = 1L;
	boolean agreed;
	
	public boolean getAgreed() {
		return agreed;
	}
	
	public void setAgreed(boolean agreed) {
		this.agreed = agreed;
	}

    @Override
	public boolean isAnswer(Object answer) {
		// Compares the flag with a Boolean candidate, so isAnswer(false) is true while the waiver
		// is not accepted.
		return answer != null && answer instanceof Boolean ? agreed == (Boolean)answer : false;
	}

    @Override
	public boolean isAnswered() {
		return agreed;
	}

    @Override
    public void populateRequest(String questionId, JSONObject request)
            throws JSONException {
        request.put(questionId, agreed ? "Accepted" : "");
    }

    @Override
    public void setFromDefault(String defaultValue) {
    }

}
