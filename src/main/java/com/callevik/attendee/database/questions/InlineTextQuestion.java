package com.callevik.attendee.database.questions;

/**
 * Single-line text question; instanceOfAnswer defaults it to TextAnswer.
 */
public class InlineTextQuestion extends Question {
	
	private static final transient long serialVersionUID = 1L;
	
}
