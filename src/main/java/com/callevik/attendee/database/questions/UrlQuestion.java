package com.callevik.attendee.database.questions;

/**
 * Url question type; instanceOfAnswer gives it a UrlAnswer.
 */
public class UrlQuestion extends InlineTextQuestion {
}
