package com.callevik.attendee.database.questions;

/**
 * Phone question type; instanceOfAnswer gives it a PhoneAnswer.
 */
public class PhoneQuestion extends InlineTextQuestion {
}
