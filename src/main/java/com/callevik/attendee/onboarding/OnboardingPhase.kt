package com.callevik.attendee.onboarding

/**
 * Defines a phase of the onboarding process
 */
interface OnboardingPhase
