/*
 * Shows the details of one order in Compose content hosted by a view-binding fragment, and passes
 * navigation effects from a view model to an injected handler. The order id stored under
 * "order_id" seeds the view model through the injected factory, which starts in a Loading state.
 * createBinding sets Compose content that renders the view model's state. onViewCreated relays the
 * view model's effects into a local shared flow and passes each Navigation effect to the handler.
 * screenBuilder writes the same "order_id" extra that the fragment reads back.
 */
package com.callevik.android.features.tickets.detail.ui.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.callevik.android.features.tickets.detail.ui.presentation.contract.Navigation
import com.callevik.android.features.tickets.detail.ui.presentation.contract.PostOrderDetailsEffects
import com.callevik.android.features.tickets.detail.ui.presentation.contract.PostOrderDetailsViewModel
import com.callevik.android.features.tickets.detail.ui.presentation.contract.TicketDetailsViewState
import com.callevik.android.features.tickets.detail.ui.presentation.viewmodel.PostOrderDetailsNavigationEffectHandler
import com.callevik.android.features.tickets.detail.ui.views.TicketDetailsScreen
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.nightmode.IsNightModeEnabled
import com.callevik.attendee.ticket.R
import com.callevik.attendee.ticket.databinding.TicketListFragmentBinding
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(CommonFragment::class)
class PostOrderFormDetailsFragment : Hilt_PostOrderFormDetailsFragment<TicketListFragmentBinding>() {
    /**
     * Filled from the "order_id" key that screenBuilder writes, and marked required. It must be
     * set before viewModel is first read, because the factory lambda reads it.
     */
    @InstanceState(required = true, value = "order_id") protected lateinit var order: String

    @Inject internal lateinit var viewModelFactory: PostOrderDetailsViewModel.Factory

    @Inject internal lateinit var navigationHandler: PostOrderDetailsNavigationEffectHandler

    @Inject lateinit var isNightModeEnabled: IsNightModeEnabled

    /**
     * The viewModels delegate builds the view model lazily on first access, here inside
     * setContent, so order and viewModelFactory must already be set by then.
     */
    private val viewModel: PostOrderDetailsViewModel by viewModels {
        PostOrderDetailsViewModel.providesFactory(
            viewModelFactory,
            initialState = TicketDetailsViewState.Loading { },
            order = order
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TicketListFragmentBinding =
        TicketListFragmentBinding.inflate(inflater, container, false).apply {
            // Makes the layout move as one unit in the entry and return transitions that
            // screenBuilder sets.
            layout.isTransitionGroup = true
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment, so content is rebuilt with each new view.
            layout.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            layout.setContent {
                EBTheme(isNightModeEnabled()) {
                    // collectAsStateWithLifecycle collects only while the view lifecycle is at
                    // least STARTED, so the screen shows the latest state each time it becomes
                    // visible again.
                    TicketDetailsScreen(
                        state = viewModel.state.collectAsStateWithLifecycle().value
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new flow is made on each view creation. Both collectors run in the view's
        // lifecycleScope, so they are cancelled when the view is destroyed.
        val effects = MutableSharedFlow<PostOrderDetailsEffects>()

        effects.filterIsInstance<Navigation>().onEach {
            // Only Navigation effects reach the handler, which gets this fragment as its host;
            // other effect types are not handled here.
            navigationHandler.handle(this, it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The relay starts after the navigation collector has subscribed, so nothing is dropped.
        viewModel.effect.onEach { effects.emit(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Suppress("MandatoryBraceStatements")
    companion object {

        /**
         * The extra key must match the InstanceState key on order.
         */
        fun screenBuilder(order: String) = ScreenBuilder(PostOrderFormDetailsFragment::class.java)
            .putExtra("order_id", order)
            .setAnalyticsCategory(AnalyticsCategory.TICKET_DETAILS)
            .setEntryTransition(R.transition.ticket_details_transition)
            .setReturnTransition(R.transition.fade)
    }
}
