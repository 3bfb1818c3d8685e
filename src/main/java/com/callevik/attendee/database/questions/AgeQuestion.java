/*
 * Age question type; instanceOfAnswer gives it an AgeAnswer.
 */
package com.callevik.attendee.database.questions;

public class AgeQuestion extends NumberQuestion {
}
