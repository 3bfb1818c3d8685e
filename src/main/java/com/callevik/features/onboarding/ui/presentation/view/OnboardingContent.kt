package com.callevik.features.onboarding.ui.presentation.view
