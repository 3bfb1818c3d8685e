package com.callevik.attendee.database.questions;

/**
 * Multi-line text question; instanceOfAnswer gives it a TextAnswer.
 */
public class ParagraphTextQuestion extends Question {
	
	private static final transient long serialVersionUID = 1L;
	
}
