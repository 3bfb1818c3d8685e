package com.callevik.attendee.database.questions;

/**
 * Number question type; instanceOfAnswer gives it a NumberAnswer.
 */
public class NumberQuestion extends InlineTextQuestion {
}
