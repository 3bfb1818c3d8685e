/*
 * Keeps the choices picked for a checkbox question and sends their ids as a JSON array under the
 * question id.
 */
package com.callevik.attendee.database.questions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultipleChoiceAnswer extends Answer {
	
	private static final transient long serialVersionUID = 1L;
	/**
	 * Starts empty, so isAnswered stays false until a choice is added. add does not check
	 * membership, and remove drops only the first equal entry.
	 */
	List<QuestionChoice> choicesAnswer = new ArrayList<>();
	
	public void addChoiceAnswer(QuestionChoice choice) {
		choicesAnswer.add(choice);
	}
	
	public void removeChoiceAnswer(QuestionChoice choice) {
		choicesAnswer.remove(choice);
	}

    /**
     * Returns the live list, so caller changes alter this answer.
     */
    public List<QuestionChoice> getChoicesAnswer() {
        return choicesAnswer;
    }

    @Override
	public boolean isAnswer(Object answer) {
		return (answer != null && answer instanceof QuestionChoice)
                ? choicesAnswer.contains(answer)
                : false;
	}

    @Override
	public boolean isAnswered() {
		return choicesAnswer.size() != 0;
	}

    @Override
    public void populateRequest(String questionId, JSONObject request)
            throws JSONException {
        // With no choice picked, no key is written at all, rather than an empty array.
        if (choicesAnswer != null && !choicesAnswer.isEmpty()) {
            JSONArray choiceIds = new JSONArray();
            for (QuestionChoice choice : choicesAnswer) {
                choiceIds.put(choice.getId());
            }
            request.put(questionId, choiceIds);
        }
    }

    @Override
    public void setFromDefault(String defaultValue) {
    }

}
