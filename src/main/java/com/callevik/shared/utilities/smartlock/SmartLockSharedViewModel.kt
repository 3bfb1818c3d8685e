/*
 * Relays smart-lock credential requests from UI callers to an effect collector through an MVI
 * pipeline, without doing the credential work itself. Each public method wraps its arguments in an
 * event, and handleEvent maps every event one-to-one onto the matching effect with the same
 * payload. The state stays at Loading throughout, so callers observe effects rather than state.
 */
package com.callevik.shared.utilities.smartlock

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.shared.presentation.Effect
import com.callevik.android.shared.presentation.Event
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.android.shared.presentation.State
import com.callevik.shared.login.utils.LoginCredentials
import com.google.android.gms.auth.api.credentials.Credential

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher and the initial Loading state are both handed to the MviViewModel base class.
 */
@HiltViewModel
class SmartLockSharedViewModel @Inject constructor(
  @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
) : MviViewModel<SmartLockSharedViewModel.SmartLockState, SmartLockSharedViewModel.SmartLockEvent, SmartLockSharedViewModel.SmartLockEffect>(SmartLockState.Loading, dispatcher) {

  fun requestSmartLockCredentials() {
    event(SmartLockEvent.RequestSmartLockCredentialsEvent)
  }

  fun deleteSmartLockCredentials(credential: Credential) {
    event(SmartLockEvent.DeleteSmartLockCredentialsEvent(credential))
  }

  /**
   * Only the email and password are copied out of LoginCredentials into the event.
   */
  fun saveCredentials(credential: LoginCredentials) {
    event(SmartLockEvent.SaveSmartLockCredentialsEvent(credential.email, credential.password))
  }

  /**
   * Loading is the only state, and nothing in this class moves away from it.
   */
  sealed class SmartLockState : State {
    data object Loading : SmartLockState()
  }

  sealed class SmartLockEvent : Event {

    data object RequestSmartLockCredentialsEvent : SmartLockEvent()

    data class DeleteSmartLockCredentialsEvent(
      val credential: Credential
    ) : SmartLockEvent()

    data class SaveSmartLockCredentialsEvent(
      val email: String,
      val password: String
    ) : SmartLockEvent()
  }

  sealed class SmartLockEffect : Effect {
    data object RequestSmartLockCredentialsEffect : SmartLockEffect()
    /**
     * The collector (SmartlockHelper) reads the credential, e-mail and password to do the work.
     */
    data class DeleteSmartLockCredentialsEffect(val credential: Credential) : SmartLockEffect()
    data class SaveSmartLockCredentialsEffect(val email: String, val password: String) : SmartLockEffect()
  }

  /**
   * The when is exhaustive over the sealed event class with no else branch, so a new event
   * subclass fails to compile until it is mapped to an effect here.
   */
  override suspend fun handleEvent(event: SmartLockEvent) {
    effect {
      when (event) {
        SmartLockEvent.RequestSmartLockCredentialsEvent -> SmartLockEffect.RequestSmartLockCredentialsEffect
        is SmartLockEvent.SaveSmartLockCredentialsEvent -> SmartLockEffect.SaveSmartLockCredentialsEffect(event.email, event.password)
        is SmartLockEvent.DeleteSmartLockCredentialsEvent -> SmartLockEffect.DeleteSmartLockCredentialsEffect(event.credential)
      }
    }
  }
}
