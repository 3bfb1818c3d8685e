/*
 * Address question type, paired with an AddressAnswer by Answer.instanceOfAnswer.
 */
package com.callevik.attendee.database.questions;

public class AddressQuestion extends Question {
	
	private static final transient long serialVersionUID = 1L;
	
}
