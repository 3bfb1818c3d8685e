/*
 * Declares an empty class with no members or behaviour of its own.
 */
package com.callevik.attendee;

public class DataBindingTriggerClass {
}
