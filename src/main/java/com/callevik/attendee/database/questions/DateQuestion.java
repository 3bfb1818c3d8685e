package com.callevik.attendee.database.questions;

/**
 * Date question type; instanceOfAnswer gives it a DateAnswer.
 */
public class DateQuestion extends Question {
	
	private static final transient long serialVersionUID = 1L;
	
}
