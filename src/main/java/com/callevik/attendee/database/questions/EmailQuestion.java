package com.callevik.attendee.database.questions;

/**
 * Email question type; instanceOfAnswer gives it an EmailAnswer.
 */
public class EmailQuestion extends InlineTextQuestion {
}
