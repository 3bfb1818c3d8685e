/*
 * Checks under Robolectric that data binding finds the generated binding classes across modules. A
 * layout of this module and a layout of the attendee app module each inflate to their generated
 * Impl class, and a StateLayout's state view binding is one too. The adapter test checks that a
 * title holder carries a binding whose views show the row's title and subtitle. Each inflation
 * uses a new FrameLayout as parent without attaching to it, so only the binding lookup and view
 * wiring are tested.
 */
package com.callevik.legacy.components

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.databinding.CommonViewMoreHolderBinding
import com.callevik.attendee.databinding.CommonViewMoreHolderBindingImpl
import com.callevik.attendee.databinding.CommonStateLayoutEmptyBindingImpl
import com.callevik.attendee.legacy.common.components.StateLayout
import com.callevik.legacy.components.databinding.SettingsTitleHolderBinding
import com.callevik.legacy.components.databinding.SettingsTitleHolderBindingImpl
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsAdapter
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRow
import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRowType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun `DataBindingUtil inflates the settings title layout through the module mapper`() {
        // The parent is passed with attachToParent false, so root is the inflated layout itself
        // and getBinding on root below can find this same binding.
        val binding = DataBindingUtil.inflate<SettingsTitleHolderBinding>(
            LayoutInflater.from(context), R.layout.settings_title_holder, FrameLayout(context), false
        )
        assertTrue(binding is SettingsTitleHolderBindingImpl)
        // assertSame, not equals: the binding field must be the very view found in the inflated
        // tree, which shows the Impl bound its fields to that tree.
        assertSame(binding.text1, binding.root.findViewById<TextView>(R.id.text1))
        // getBinding must return the binding that inflate tied to the root view; a null or
        // different binding would fail here.
        assertSame(binding, DataBindingUtil.getBinding<SettingsTitleHolderBinding>(binding.root))
    }

    @Test
    fun `a title row bound through the settings adapter shows its title`() {
        val adapter = SettingsAdapter(listOf(SettingsRow(SettingsRowType.TITLE, title = "API Server", subtitle = "stub")))
        val parent = FrameLayout(context)
        // The view type comes from getItemViewType, as a RecyclerView would ask for it, so the
        // adapter picks the holder layout for a TITLE row.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val binding = DataBindingUtil.getBinding<SettingsTitleHolderBinding>(holder.itemView)!!
        // Binding expressions run lazily, and executePendingBindings applies them now so the text
        // checks below see the bound values.
        binding.executePendingBindings()
        assertEquals("API Server", binding.text1.text.toString())
        // The subtitle is read straight from the view tree by id.
        assertEquals("stub", holder.itemView.findViewById<TextView>(R.id.text2).text.toString())
    }

    @Test
    fun `DataBindingUtil finds the app module's mapper for an attendee layout`() {
        val binding = DataBindingUtil.inflate<CommonViewMoreHolderBinding>(
            LayoutInflater.from(context), com.callevik.attendee.R.layout.common_view_more_holder, FrameLayout(context), false
        )
        assertTrue(binding is CommonViewMoreHolderBindingImpl)
        assertSame(binding.title, binding.root.findViewById<TextView>(com.callevik.attendee.R.id.title))
    }

    @Test
    fun `a StateLayout binds its state views through the app module's mapper`() {
        // A null AttributeSet builds the layout as code would, with no XML attributes.
        val stateLayout = StateLayout(context, null)
        assertTrue(stateLayout.binding.empty is CommonStateLayoutEmptyBindingImpl)
    }
}
