/*
 * Base type for an attendee's answer to one question, plus a factory that picks the answer
 * subclass matching a question's type. Subclasses must override isAnswer, isAnswered,
 * populateRequest and setFromDefault, because the base versions throw RuntimeException. isValid
 * defaults to true, and only answer types with format rules override it.
 */
package com.callevik.attendee.database.questions;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Answer implements Serializable {
	
	private static final transient long serialVersionUID = 1L;

	/**
	 * Check order matters: AgeQuestion is a NumberQuestion, so it must be tested first or it would
	 * get a plain NumberAnswer. Email, url and number questions are inline text questions and are
	 * caught inside the text branch, with TextAnswer as the text fallback. Radio and dropdown
	 * share SingleChoiceAnswer, and checkboxes get MultipleChoiceAnswer. Any other type, or a null
	 * question, yields null, which callers must handle.
	 */
	public static Answer instanceOfAnswer(Question question) {
	    if (question instanceof InlineTextQuestion || question instanceof ParagraphTextQuestion) {
            if (question instanceof EmailQuestion) {
                return new EmailAnswer();
            } else {
                if (question instanceof UrlQuestion) {
                    return new UrlAnswer();
                } else {
                    if (question instanceof AgeQuestion) {
                        return new AgeAnswer();
                    } else {
                        if (question instanceof NumberQuestion) {
                            return new NumberAnswer();
                        } else {
                            if (question instanceof PhoneQuestion) {
                                return new PhoneAnswer();
                            } else {
                                return new TextAnswer();
                            }
                        }
                    }
                }
            }
        } else {
            if (question instanceof RadioQuestion || question instanceof DropdownQuestion) {
                return new SingleChoiceAnswer();
            } else {
                if (question instanceof CheckboxesQuestion) {
                    return new MultipleChoiceAnswer();
                } else {
                    if (question instanceof WaiverQuestion) {
                        return new WaiverAnswer();
                    } else {
                        if (question instanceof AddressQuestion) {
                            return new AddressAnswer();
                        } else {
                            if (question instanceof DateQuestion) {
                                return new DateAnswer();
                            } else{
                                return null;
                            }
                        }
                    }
                }
            }
        }
    }
	
	public boolean isAnswer(Object answer) { throw new RuntimeException("Subclass must override this method"); }
	
	public boolean isAnswered() { throw new RuntimeException("Subclass must override this method"); }
	
	public void populateRequest(String questionId, JSONObject request) throws JSONException { throw new RuntimeException("Subclass must override this method"); }

    public void setFromDefault(String defaultValue) { throw new RuntimeException("Subclass must override this method"); }

    /**
     * Answers without format rules accept any value, including an empty one.
     */
    public boolean isValid() { return true; }
}
