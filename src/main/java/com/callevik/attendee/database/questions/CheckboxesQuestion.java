/*
 * Checkbox question type; instanceOfAnswer gives it a MultipleChoiceAnswer.
 */
package com.callevik.attendee.database.questions;

public class CheckboxesQuestion extends ChoiceQuestion {
}
