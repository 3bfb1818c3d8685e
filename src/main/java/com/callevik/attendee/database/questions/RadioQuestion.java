package com.callevik.attendee.database.questions;

/**
 * Radio question type; instanceOfAnswer gives it a SingleChoiceAnswer.
 */
public class RadioQuestion extends ChoiceQuestion {
}
