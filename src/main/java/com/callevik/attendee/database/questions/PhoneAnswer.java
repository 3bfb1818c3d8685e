/*
 * Phone answers behave exactly like TextAnswer, with no format check.
 */
package com.callevik.attendee.database.questions;

public class PhoneAnswer extends TextAnswer {
}
