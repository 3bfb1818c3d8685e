package com.callevik.attendee.database.questions;

/**
 * Dropdown question type; instanceOfAnswer gives it a SingleChoiceAnswer.
 */
public class DropdownQuestion extends ChoiceQuestion {
}
