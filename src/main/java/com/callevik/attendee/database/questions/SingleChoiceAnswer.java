/*
 * Holds the single choice picked for a radio or dropdown question and sends that choice's id under
 * the question id.
 */
package com.callevik.attendee.database.questions;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleChoiceAnswer extends Answer {
	
	private static final transient long serialVersionUID = 1L;
	QuestionChoice choiceAnswer;
	
	public QuestionChoice getChoiceAnswer() {
		return choiceAnswer;
	}
	
	public void setChoiceAnswer(QuestionChoice choiceAnswer) {
		this.choiceAnswer = choiceAnswer;
	}

    @Override
	public boolean isAnswer(Object answer) {
		// Matches via QuestionChoice.equals against the stored choice. It returns false when
		// nothing is chosen or the candidate is not a QuestionChoice.
		return choiceAnswer != null && answer != null && answer instanceof QuestionChoice ? choiceAnswer.equals(answer) : false;
	}

    @Override
	public boolean isAnswered() {
		return choiceAnswer != null;
	}

    @Override
    public void populateRequest(String questionId, JSONObject request)
            throws JSONException {
        // When no choice is set, no key is written.
        if (choiceAnswer != null) {
            request.put(questionId, choiceAnswer.getId());
        }
    }

    @Override
    public void setFromDefault(String defaultValue) {
    }

}
