/*
 * Declares an empty marker interface with no members.
 */
package com.callevik.attendee.legacy.onboarding

interface OnboardingPhase
