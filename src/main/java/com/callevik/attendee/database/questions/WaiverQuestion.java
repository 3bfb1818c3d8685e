/*
 * Question that carries the waiver text; instanceOfAnswer pairs it with a WaiverAnswer.
 */
package com.callevik.attendee.database.questions;

public class WaiverQuestion extends Question {

	private static final transient long serialVersionUID = 1L;
	
	String waiverText;
	
	public String getWaiverText() {
		return waiverText;
	}
	
	public void setWaiverText(String waiverText) {
		this.waiverText = waiverText;
	}
	
	
}
