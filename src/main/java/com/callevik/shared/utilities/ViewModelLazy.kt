package com.callevik.shared.utilities

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.callevik.shared.fragments.CommonFragment
import kotlin.reflect.KClass

// Builds a saved-state factory whose ViewModels are created by [creator] with an empty default args Bundle.
fun <VM : ViewModel> internalVmFactory(
    savedStateRegistryOwnerProducer: () -> SavedStateRegistryOwner,
    creator: (SavedStateHandle) -> VM
): ViewModelProvider.Factory {
    // The owner is resolved when the factory is built, which happens on first property access, not
    // at delegate creation.
    val owner = savedStateRegistryOwnerProducer.invoke()
    val bundle = Bundle()

    // The Bundle is the default args for each SavedStateHandle, so handles start empty unless
    // state was restored.
    return object : AbstractSavedStateViewModelFactory(owner, bundle) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Key and modelClass are ignored, so this factory always returns what creator builds,
            // whatever class is requested; the cast to T is unchecked.
            return creator.invoke(handle) as T
        }
    }
}

/**
 * Creates a [ViewModelLazy] delegate which initializes a [ViewModel] when the property is first accessed.
 * Useful for when the ViewModel requires access to a [SavedStateHandle]. The default args of the
 * factory are an empty [Bundle].
 * The factory used will be an AbstractSavedStateViewModelFactory.
 *
 * @param viewModelClass A [KClass] describing the types of the [ViewModel] to be created.
 * @param savedStateRegistryOwnerProducer A lambda that will be called during delegate initialization
 * and used to extract the [SavedStateRegistryOwner] that's going to back the [SavedStateHandle].
 * @param viewModelStoreOwnerProducer A lambda that will be called during delegate initialization
 * and used to extract the [ViewModelStoreOwner] that's going to be used to get the [ViewModelStore] from.
 * @param viewModelProvider A lambda that will be used to construct the instance of [VM] when
 * constructing the [ViewModel].
 */
@Suppress("LAMBDA_IS_NOT_LAST_PARAMETER")
fun <VM : ViewModel> createLazyViewModel(
    viewModelClass: KClass<VM>,
    savedStateRegistryOwnerProducer: () -> SavedStateRegistryOwner,
    viewModelStoreOwnerProducer: () -> ViewModelStoreOwner,
    viewModelProvider: (SavedStateHandle) -> VM
): ViewModelLazy<VM> {
    // Both producers run lazily on first access, so the owners must be ready by then, for a
    // fragment at least attached. The factory is rebuilt only if the store has no cached instance.
    return ViewModelLazy(
        viewModelClass = viewModelClass,
        storeProducer = { viewModelStoreOwnerProducer.invoke().viewModelStore },
        factoryProducer = { internalVmFactory(savedStateRegistryOwnerProducer, viewModelProvider) }
    )
}

/**
 * Creates a [ViewModelLazy] that uses this fragment as both the [SavedStateRegistryOwner]
 * and the [ViewModelStoreOwner].
 */
inline fun <reified VM : ViewModel> CommonFragment<*>.viewModels(
    noinline viewModelProvider: (SavedStateHandle) -> VM
): ViewModelLazy<VM> = createLazyViewModel(VM::class, { this }, { this }, viewModelProvider)
