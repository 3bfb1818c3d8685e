/*
 * Shows the ticket list as a Compose screen inside a view-binding fragment. The view model comes
 * from an injected assisted factory together with the login check. Its state is collected into the
 * composable, and its effects are re-emitted so that navigation effects reach the injected
 * handler. Both effect collectors start in onCreate and run in the fragment's lifecycleScope.
 */
package com.callevik.android.features.tickets.lists.ui.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.tickets.lists.ui.presentation.contract.Navigation
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListEffects
import com.callevik.android.features.tickets.lists.ui.presentation.viewmodel.TicketListNavigationEffectHandler
import com.callevik.android.features.tickets.lists.ui.presentation.viewmodel.TicketListViewModel
import com.callevik.android.features.tickets.lists.ui.views.TicketListScreen
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.attendee.ticket.databinding.TicketListFragmentBinding
import com.callevik.auth.IsUserLogged
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(CommonFragment::class)
class TicketListFragment : Hilt_TicketListFragment<TicketListFragmentBinding>() {
    @Inject
    internal lateinit var isNightModeEnabled: IsNightModeEnabled
    @Inject
    internal lateinit var viewModelFactory: TicketListViewModel.Factory
    @Inject
    internal lateinit var isLoggedIn: IsUserLogged
    /**
     * The viewModels lambda runs only on first access and reads two injected fields, so viewModel
     * must not be touched before injection has happened.
     */
    private val viewModel: TicketListViewModel by viewModels {
        TicketListViewModel.providesFactory(
            assistedFactory = viewModelFactory,
            isUserLogged = isLoggedIn,
        )
    }

    @Inject
    internal lateinit var navigationHandler: TicketListNavigationEffectHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so the collectors are tied to the fragment's lifecycle, not
        // its view's, and keep running across view recreation.
        subscribeToHandlers()
    }

    private fun subscribeToHandlers() {
        // Re-broadcast view model effects so each handler can pick its own effect type
        val effectsFlow = MutableSharedFlow<TicketListEffects>()
        viewModel.effect.onEach {
            effectsFlow.emit(it)
        }.launchIn(lifecycleScope)

        effectsFlow.filterIsInstance<Navigation>().onEach {
            // The context is taken when each navigation effect is handled, so the handler gets the
            // fragment's current host.
            navigationHandler.handle(requireContext(), it)
        }.launchIn(lifecycleScope)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketListFragmentBinding {
        return TicketListFragmentBinding.inflate(inflater, container, false).apply {
            layout.apply {
                // Marks the compose host so fragment transitions animate it as one unit instead of
                // its children.
                isTransitionGroup = true
                // Keeps the composition until the fragment's view lifecycle is destroyed, not
                // merely when the view is detached from the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    EBTheme(isNightModeEnabled()) {
                        TicketListScreen(
                            state = viewModel.state.collectAsStateWithLifecycle().value
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Gives callers a screen description for this fragment, tagged with the TICKETS analytics
         * category.
         */
        fun screenBuilder(): ScreenBuilder {
            return ScreenBuilder(
                fragmentClass = TicketListFragment::class.java,
            ).setAnalyticsCategory(AnalyticsCategory.TICKETS)
        }
    }
}
