/*
 * Registers the wallet bridge with React Native. The package receives the wallet, passbook, host,
 * flag and application-scope dependencies by injection. It hands them to a new
 * AddToWalletBridgeModule each time React Native asks for native modules, and it contributes no
 * view managers.
 */
package com.callevik.attendee.legacy.bridge.tickets.domain

import android.view.View
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.shared.presentation.share.AddToPassbook
import com.callevik.android.shared.presentation.share.AddToWallet
import com.callevik.platform.wallet.domain.di.EnableTicketsAddToWallet
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

/**
 * The application-named scope is passed to every module, so launched passbook additions are tied
 * to that scope rather than to a screen.
 */
class AddToWalletBridgePackage @Inject constructor(
    private val addToWallet: AddToWallet,
    private val addToPassbook: AddToPassbook,
    private val getWebHost: GetWebHost,
    @Named("application") private val scope: CoroutineScope,
    private val isAddToWalletEnabled: EnableTicketsAddToWallet,
) : ReactPackage {
    /**
     * An empty list means this package adds no native UI components.
     */
    override fun createViewManagers(
        reactContext: ReactApplicationContext,
    ): MutableList<ViewManager<View, ReactShadowNode<*>>> = mutableListOf()

    /**
     * The React context comes only from React Native at this point, which is why the module is
     * built here rather than injected.
     */
    override fun createNativeModules(
        reactContext: ReactApplicationContext,
    ): MutableList<NativeModule> {
        val modules: MutableList<NativeModule> = ArrayList()
        modules.add(
            AddToWalletBridgeModule(
                reactContext,
                addToWallet,
                addToPassbook,
                getWebHost,
                scope,
                isAddToWalletEnabled,
            ),
        )
        return modules
    }
}
