/*
 * Shows a developer screen of feature-flag rows where flags can be forced on or off locally, or
 * their overrides cleared. The fromSplitIo flag is read under the key that screenBuilder writes,
 * and it also picks the title. createBinding sets up the list and search filter once. Each
 * onResume calls updateUI, which rebuilds all rows and hands them to the SettingsAdapter. Row
 * clicks save flag records through SplitIoFeatureFlagsDao, then either update their own row or,
 * for the bulk actions, rebuild the whole list.
 */
package com.callevik.shared.debug

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import com.callevik.android.language.core.feature.Target
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.R
import com.callevik.legacy.components.ui.DividerItemDecoration
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsAdapter
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRow
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRowType
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.platform.logger.Logger
import com.callevik.shared.database.SplitIoFeatureFlagsDao
import com.callevik.shared.databinding.SettingsFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint(CommonFragment::class)
class FeatureFlagDebugFragment : Hilt_FeatureFlagDebugFragment<SettingsFragmentBinding>() {
    /**
     * Bound to the same key that screenBuilder puts; true is only the initial value. overrideValue
     * changes flags only when this is true.
     */
    @InstanceState(required = true, value = "feature_flag_source")
    private val fromSplitIo: Boolean = true

    @JvmField
    @Inject
    var logger: Logger? = null

    @Inject
    lateinit var target: Target

    @Inject
    lateinit var getFeatureFlagStatus: GetFeatureFlagStatus

    val title: String
        get() = if (fromSplitIo) "Feature Flags from SplitIO" else "Tweaks"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettingsFragmentBinding {
        val binding = SettingsFragmentBinding.inflate(inflater, container, false)

        setToolbar(binding.toolbar)
        setActionBarTitle(title)

        val adapter = SettingsAdapter()
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addDivider()

        // Both submitting and typing pass the text to the adapter's filter, so the list narrows as
        // the user types.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter.filter(query)
                return true;
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter(newText)
                return true;
            }
        })

        return binding
    }

    override fun onResume() {
        super.onResume()
        // Rows are rebuilt on every resume, so they reflect the DAO's current values.
        updateUI()
    }

    /**
     * Builds a new row list in a fixed order: the three bulk actions first, then one checkbox per
     * platform flag. It then swaps the list into the adapter on the UI thread, and returns the
     * launched Job.
     */
    fun updateUI() = lifecycleScope.launch {
        val data: MutableList<SettingsRow> = ArrayList()

        addEnableAllOption(data)
        addDisableAllOption(data)
        addResetOption(data)
        addSplitIoOptions(data)

        runOnUI {
            // If the binding or its adapter is absent at this point, the update is skipped.
            val adapter = binding?.recyclerview?.adapter as? SettingsAdapter
            adapter?.data = data
        }
    }

    private fun addSplitIoOptions(data: MutableList<SettingsRow>) {
        // Without an attached context no flag rows are added, leaving only the three bulk actions.
        context?.apply {
            val dao = SplitIoFeatureFlagsDao.get()

            SplitIoFeatureKey.featureFlagsByPlatform(getApplicationType(this)).toList().forEach { flag ->
                val existingObj = dao.getSplitIoFeatureFlag(flag)
                val enabled = dao.enabled(flag)

                // checked shows the effective value reported by the DAO, and enabled reflects
                // whether a local override is stored.
                data.add(
                    SettingsRow(
                        type = SettingsRowType.CHECKBOX,
                        title = flag.title,
                        subtitle = flag.summary,
                        checked = enabled,
                        enabled = existingObj?.overridden ?: false,
                        onClick = { row ->
                            existingObj?.apply {
                                // Toggles between an override and none. With value true and no
                                // override, a click stores false; a second click stores null,
                                // which falls back to the server value. If the flag has no stored
                                // record, the click does nothing.
                                overrideValue =
                                    if (this.overrideValue == null) !this.value else null
                                dao.insert(this)
                                // The clicked row is updated in place from the saved record
                                // instead of rebuilding the list.
                                row.checked = this.enabled
                                row.enabled = this.overridden
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * The bulk actions write overrides and then call updateUI, because the existing rows would
     * otherwise keep their old checked states.
     */
    fun addEnableAllOption(data: MutableList<SettingsRow>) {
        data.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Enable all",
                subtitle = "Enable all feature flags",
                onClick = {
                    overrideValue(true)
                    updateUI()
                }
            )
        )
    }

    fun addDisableAllOption(data: MutableList<SettingsRow>) {
        data.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Disable all",
                subtitle = "Disable all feature flags",
                onClick = {
                    overrideValue(false)
                    updateUI()
                }
            )
        )
    }

    fun addResetOption(data: MutableList<SettingsRow>) {
        data.add(
            SettingsRow(
                type = SettingsRowType.LINK,
                title = "Reset",
                subtitle = "Goes back to server values",
                onClick = {
                    overrideValue(null)
                    updateUI()
                }
            )
        )
    }

    /**
     * Sets, or with null clears, the override on every SplitIoFeatureKey, not only those for the
     * current platform. Keys with no stored record are skipped.
     */
    private fun overrideValue(overrideValue: Boolean?) {
        val dao = SplitIoFeatureFlagsDao.get()

        if (fromSplitIo) {
            val values = SplitIoFeatureKey.values()

            values.forEach { value ->
                dao.getSplitIoFeatureFlag(value)?.apply {
                    this.overrideValue = overrideValue
                    dao.insert(this)
                }
            }
        }
    }

    private fun RecyclerView.addDivider(full: Boolean = false, afterLast: Boolean = false) {
        // full selects the edge-to-edge divider; the default uses the padded one.
        val drawableRes =
            if (full) R.drawable.list_divider_horizontal_full else R.drawable.list_divider_horizontal_padded
        val context = this.context

        addItemDecoration(
            DividerItemDecoration(context, drawableRes)
        )
    }

    companion object {
        /**
         * Builds the navigation target for this fragment and stores fromSplitIo under the key its
         * field is bound to.
         */
        fun screenBuilder(fromSplitIo: Boolean): ScreenBuilder {
            return ScreenBuilder(FeatureFlagDebugFragment::class.java)
                .putExtra("feature_flag_source", fromSplitIo)
        }
    }
}
