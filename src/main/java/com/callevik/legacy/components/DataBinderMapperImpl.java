/*
 * Maps layout resource ids and root-view tags to the matching ViewDataBinding implementation for
 * twenty layouts in this package. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. The root view's tag is then checked
 * against the expected "layout/name_0" string, and only then is the binding constructed.
 * getLayoutId runs the reverse direction, from tag string to resource id, through a map built on
 * first use, and collectDependencies names two further mappers. Unknown layouts yield null rather
 * than an exception, while a known layout with a missing or wrong tag throws.
 */
package com.callevik.legacy.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.databinding.ComponentCustomCircularBackgroundViewBindingImpl;
import com.callevik.legacy.components.databinding.CustomLoadingButtonRebrandBindingImpl;
import com.callevik.legacy.components.databinding.CustomTypefaceCheckboxBindingImpl;
import com.callevik.legacy.components.databinding.LabeledValueBindingImpl;
import com.callevik.legacy.components.databinding.SettingsCheckboxHolderBindingImpl;
import com.callevik.legacy.components.databinding.SettingsGearHolderBindingImpl;
import com.callevik.legacy.components.databinding.SettingsIntFieldBindingImpl;
import com.callevik.legacy.components.databinding.SettingsLinkHolderBindingImpl;
import com.callevik.legacy.components.databinding.SettingsLinkLoadingHolderBindingImpl;
import com.callevik.legacy.components.databinding.SettingsLinkRadioHolderBindingImpl;
import com.callevik.legacy.components.databinding.SettingsLoadingHolderBindingImpl;
import com.callevik.legacy.components.databinding.SettingsRadioHolderBindingImpl;
import com.callevik.legacy.components.databinding.SettingsSectionHolderBindingImpl;
import com.callevik.legacy.components.databinding.SettingsTitleHolderBindingImpl;
import com.callevik.legacy.components.databinding.SettingsToggleHolderBindingImpl;
import com.callevik.legacy.components.databinding.SettingsVersionSectionBindingImpl;
import com.callevik.legacy.components.databinding.SocialLoginButtonBindingImpl;
import com.callevik.legacy.components.databinding.SocialLoginButtonRebrandBindingImpl;
import com.callevik.legacy.components.databinding.ToastMessageBindingImpl;
import com.callevik.legacy.components.databinding.ToastMessageLegacyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 20 because SparseIntArray.get returns 0 for a missing key. Keeping 0
   * unused lets getDataBinder treat 0 as "not one of these layouts". Adding a layout needs a new
   * unused positive constant, an entry in both lookup tables and a switch case.
   */
  private static final int LAYOUT_COMPONENTCUSTOMCIRCULARBACKGROUNDVIEW = 1;

  private static final int LAYOUT_CUSTOMLOADINGBUTTONREBRAND = 2;

  private static final int LAYOUT_CUSTOMTYPEFACECHECKBOX = 3;

  private static final int LAYOUT_LABELEDVALUE = 4;

  private static final int LAYOUT_SETTINGSCHECKBOXHOLDER = 5;

  private static final int LAYOUT_SETTINGSGEARHOLDER = 6;

  private static final int LAYOUT_SETTINGSINTFIELD = 7;

  private static final int LAYOUT_SETTINGSLINKHOLDER = 8;

  private static final int LAYOUT_SETTINGSLINKLOADINGHOLDER = 9;

  private static final int LAYOUT_SETTINGSLINKRADIOHOLDER = 10;

  private static final int LAYOUT_SETTINGSLOADINGHOLDER = 11;

  private static final int LAYOUT_SETTINGSRADIOHOLDER = 12;

  private static final int LAYOUT_SETTINGSSECTIONHOLDER = 13;

  private static final int LAYOUT_SETTINGSTITLEHOLDER = 14;

  private static final int LAYOUT_SETTINGSTOGGLEHOLDER = 15;

  private static final int LAYOUT_SETTINGSVERSIONSECTION = 16;

  private static final int LAYOUT_SOCIALLOGINBUTTON = 17;

  private static final int LAYOUT_SOCIALLOGINBUTTONREBRAND = 18;

  private static final int LAYOUT_TOASTMESSAGE = 19;

  private static final int LAYOUT_TOASTMESSAGELEGACY = 20;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The initial capacity of
   * 20 matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once when the class loads, so every getDataBinder call sees the complete table. For
    // example, R.layout.labeled_value maps to 4 and R.layout.toast_message_legacy maps to 20.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_custom_circular_background_view, LAYOUT_COMPONENTCUSTOMCIRCULARBACKGROUNDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_loading_button_rebrand, LAYOUT_CUSTOMLOADINGBUTTONREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_typeface_checkbox, LAYOUT_CUSTOMTYPEFACECHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.labeled_value, LAYOUT_LABELEDVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_checkbox_holder, LAYOUT_SETTINGSCHECKBOXHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_gear_holder, LAYOUT_SETTINGSGEARHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_int_field, LAYOUT_SETTINGSINTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_link_holder, LAYOUT_SETTINGSLINKHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_link_loading_holder, LAYOUT_SETTINGSLINKLOADINGHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_link_radio_holder, LAYOUT_SETTINGSLINKRADIOHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_loading_holder, LAYOUT_SETTINGSLOADINGHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_radio_holder, LAYOUT_SETTINGSRADIOHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_section_holder, LAYOUT_SETTINGSSECTIONHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_title_holder, LAYOUT_SETTINGSTITLEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_toggle_holder, LAYOUT_SETTINGSTOGGLEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_version_section, LAYOUT_SETTINGSVERSIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_login_button, LAYOUT_SOCIALLOGINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_login_button_rebrand, LAYOUT_SOCIALLOGINBUTTONREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_message, LAYOUT_TOASTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_message_legacy, LAYOUT_TOASTMESSAGELEGACY);
  }

  /**
   * Builds the binding for a single root view. For layoutId R.layout.settings_toggle_holder the
   * lookup yields 15, the tag must equal "layout/settings_toggle_holder_0", and a
   * SettingsToggleHolderBindingImpl built from the view is returned. The component argument is
   * passed to the binding constructor unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids that were never put in the table come back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id means this mapper owns the layout; any other value skips straight
    // to the null return.
    if(localizedLayoutId > 0) {
      // The root view's tag is compared with the expected layout string in each case below, and it
      // is read only after the layout is known to belong here.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error, not as an unknown
      // layout, so it throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: an exact equals on the tag string, the binding
      // constructor on a match, and otherwise an IllegalArgumentException naming the layout and
      // the received tag. A view tagged for a different layout therefore fails loudly, even if
      // that other layout is also listed here.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPONENTCUSTOMCIRCULARBACKGROUNDVIEW: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if ("layout/component_custom_circular_background_view_0".equals(tag)) {
            return new ComponentCustomCircularBackgroundViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_custom_circular_background_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLOADINGBUTTONREBRAND: {
          if ("layout/custom_loading_button_rebrand_0".equals(tag)) {
            return new CustomLoadingButtonRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_loading_button_rebrand is invalid. Received: " + tag);
        }
        // This binding and LabeledValueBindingImpl take an array of root views, so the single view
        // is wrapped in a one-element array. The View[] overload below handles the same two
        // layouts when several roots are given.
        case  LAYOUT_CUSTOMTYPEFACECHECKBOX: {
          if ("layout/custom_typeface_checkbox_0".equals(tag)) {
            return new CustomTypefaceCheckboxBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for custom_typeface_checkbox is invalid. Received: " + tag);
        }
        // Same one-element array wrapping as the checkbox case.
        case  LAYOUT_LABELEDVALUE: {
          if ("layout/labeled_value_0".equals(tag)) {
            return new LabeledValueBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for labeled_value is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCHECKBOXHOLDER: {
          if ("layout/settings_checkbox_holder_0".equals(tag)) {
            return new SettingsCheckboxHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_checkbox_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSGEARHOLDER: {
          if ("layout/settings_gear_holder_0".equals(tag)) {
            return new SettingsGearHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_gear_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSINTFIELD: {
          if ("layout/settings_int_field_0".equals(tag)) {
            return new SettingsIntFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_int_field is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLINKHOLDER: {
          if ("layout/settings_link_holder_0".equals(tag)) {
            return new SettingsLinkHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_link_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLINKLOADINGHOLDER: {
          if ("layout/settings_link_loading_holder_0".equals(tag)) {
            return new SettingsLinkLoadingHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_link_loading_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLINKRADIOHOLDER: {
          if ("layout/settings_link_radio_holder_0".equals(tag)) {
            return new SettingsLinkRadioHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_link_radio_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLOADINGHOLDER: {
          if ("layout/settings_loading_holder_0".equals(tag)) {
            return new SettingsLoadingHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_loading_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSRADIOHOLDER: {
          if ("layout/settings_radio_holder_0".equals(tag)) {
            return new SettingsRadioHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_radio_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSECTIONHOLDER: {
          if ("layout/settings_section_holder_0".equals(tag)) {
            return new SettingsSectionHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_section_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSTITLEHOLDER: {
          if ("layout/settings_title_holder_0".equals(tag)) {
            return new SettingsTitleHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_title_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSTOGGLEHOLDER: {
          if ("layout/settings_toggle_holder_0".equals(tag)) {
            return new SettingsToggleHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_toggle_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSVERSIONSECTION: {
          if ("layout/settings_version_section_0".equals(tag)) {
            return new SettingsVersionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_version_section is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALLOGINBUTTON: {
          if ("layout/social_login_button_0".equals(tag)) {
            return new SocialLoginButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_login_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALLOGINBUTTONREBRAND: {
          if ("layout/social_login_button_rebrand_0".equals(tag)) {
            return new SocialLoginButtonRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_login_button_rebrand is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTMESSAGE: {
          if ("layout/toast_message_0".equals(tag)) {
            return new ToastMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_message is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTMESSAGELEGACY: {
          if ("layout/toast_message_legacy_0".equals(tag)) {
            return new ToastMessageLegacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_message_legacy is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP; the null tells the caller this
    // mapper has no binding for the id.
    return null;
  }

  /**
   * Builds a binding from several root views and accepts only custom_typeface_checkbox and
   * labeled_value. For instance, a layoutId of R.layout.toast_message looks up to 19, matches no
   * case and returns null even with a correct tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; tags on the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // On a match the whole array, not just the first view, goes to the binding constructor.
        case  LAYOUT_CUSTOMTYPEFACECHECKBOX: {
          if ("layout/custom_typeface_checkbox_0".equals(tag)) {
            return new CustomTypefaceCheckboxBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for custom_typeface_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELEDVALUE: {
          if ("layout/labeled_value_0".equals(tag)) {
            return new LabeledValueBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for labeled_value is invalid. Received: " + tag);
        }
      }
    }
    // Covers unknown layouts and known layouts that have no multi-view binding.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. "layout/settings_gear_holder_0"
   * gives R.layout.settings_gear_holder, while null or an unlisted string gives 0. A tag without
   * the _0 suffix counts as unlisted too.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here triggers its static block, so the map is built on the
    // first call and not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, hence the explicit null check before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local BR id into its name through InnerBrLookup. 0 gives "_all", and any other id
   * gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names the other mappers this one relies on: the androidx base adapters mapper and the mapper
   * in com.callevik.legacy.common. A fresh list with new mapper instances is created on every
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on first access to sKeys, by Java's class-initialization
   * rules.
   */
  private static class InnerBrLookup {
    /** This module's layouts declare no variables, so "_all" is the only BR id. */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used only by getLayoutId. As a nested static class, it is
   * initialized on first use, separately from the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same twenty layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead. The
     * two tables must list the same layouts for getLayoutId and getDataBinder to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is the exact tag string getDataBinder compares against, so a layout renamed in
      // one place must also change here, in the switch and in the id table.
      sKeys.put("layout/component_custom_circular_background_view_0", R.layout.component_custom_circular_background_view);
      sKeys.put("layout/custom_loading_button_rebrand_0", R.layout.custom_loading_button_rebrand);
      sKeys.put("layout/custom_typeface_checkbox_0", R.layout.custom_typeface_checkbox);
      sKeys.put("layout/labeled_value_0", R.layout.labeled_value);
      sKeys.put("layout/settings_checkbox_holder_0", R.layout.settings_checkbox_holder);
      sKeys.put("layout/settings_gear_holder_0", R.layout.settings_gear_holder);
      sKeys.put("layout/settings_int_field_0", R.layout.settings_int_field);
      sKeys.put("layout/settings_link_holder_0", R.layout.settings_link_holder);
      sKeys.put("layout/settings_link_loading_holder_0", R.layout.settings_link_loading_holder);
      sKeys.put("layout/settings_link_radio_holder_0", R.layout.settings_link_radio_holder);
      sKeys.put("layout/settings_loading_holder_0", R.layout.settings_loading_holder);
      sKeys.put("layout/settings_radio_holder_0", R.layout.settings_radio_holder);
      sKeys.put("layout/settings_section_holder_0", R.layout.settings_section_holder);
      sKeys.put("layout/settings_title_holder_0", R.layout.settings_title_holder);
      sKeys.put("layout/settings_toggle_holder_0", R.layout.settings_toggle_holder);
      sKeys.put("layout/settings_version_section_0", R.layout.settings_version_section);
      sKeys.put("layout/social_login_button_0", R.layout.social_login_button);
      sKeys.put("layout/social_login_button_rebrand_0", R.layout.social_login_button_rebrand);
      sKeys.put("layout/toast_message_0", R.layout.toast_message);
      sKeys.put("layout/toast_message_legacy_0", R.layout.toast_message_legacy);
    }
  }
}
