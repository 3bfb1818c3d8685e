/*
 * Declares an empty final class with no fields or methods.
 */
package com.callevik.attendee.activities;

public final class CallevikApplication_ComponentTreeDeps {
}
