package com.callevik.shared;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// import com.callevik.shared.databinding.AnalyticsViewerRowBindingImpl; (its BindingImpl is missing from the tree)
import com.callevik.shared.databinding.CommonRateLimitFragmentBindingImpl;
import com.callevik.shared.databinding.CommonStatefulRecyclerviewFragmentBindingImpl;
import com.callevik.shared.databinding.CommonTosDialogFragmentRebrandBindingImpl;
// import com.callevik.shared.databinding.CommonUserImageBindingImpl; (its BindingImpl is missing from the tree)
import com.callevik.shared.databinding.CommonWelcomeBackDrawerRebrandBindingImpl;
// import com.callevik.shared.databinding.ComponentTestFragmentBindingImpl; (its binding is missing from the tree)
// import com.callevik.shared.databinding.CustomDialogBindingImpl; (its BindingImpl is missing from the tree)
// import com.callevik.shared.databinding.CustomEditTextDialogBindingImpl; (its binding is missing from the tree)
// import com.callevik.shared.databinding.DetailsSectionHeaderBindingImpl; (its binding is missing from the tree)
import com.callevik.shared.databinding.EmailSentConfirmationFragmentRebrandBindingImpl;
import com.callevik.shared.databinding.EmptyFragmentBindingImpl;
// import com.callevik.shared.databinding.GenericPickerOverlayRowBindingImpl; (its binding is missing from the tree)
// import com.callevik.shared.databinding.ImageUploadGalleryItemBindingImpl; (its binding is missing from the tree)
import com.callevik.shared.databinding.LoginEmailVerificationFragmentRebrandBindingImpl;
import com.callevik.shared.databinding.LoginMagicLinkFragmentBindingImpl;
import com.callevik.shared.databinding.LoginOnboardingFragmentRebrandBindingImpl;
import com.callevik.shared.databinding.LoginPasswordFragmentRebrandBindingImpl;
import com.callevik.shared.databinding.LoginPasswordlessFragmentRebrandBindingImpl;
import com.callevik.shared.databinding.LoginResetPasswordRebrandBindingImpl;
import com.callevik.shared.databinding.LoginSignUpFragmentRebrandBindingImpl;
import com.callevik.shared.databinding.LoginSplitFragmentBindingImpl;
import com.callevik.shared.databinding.PasswordlessSetPasswordRebrandBindingImpl;
import com.callevik.shared.databinding.SettingsFragmentBindingImpl;
// import com.callevik.shared.databinding.SimpleSpinnerBindingImpl; (its BindingImpl is missing from the tree)
// import com.callevik.shared.databinding.SimpleSpinnerChevronCardBindingImpl; (its BindingImpl is missing from the tree)
// import com.callevik.shared.databinding.SimpleTextWithCheckboxHolderBindingImpl; (its binding is not in the build (no built code binds it))
// import com.callevik.shared.databinding.StateLayoutBindingImpl; (its layout with the bound views (loading view, texts) is not written yet)
// import com.callevik.shared.databinding.WebviewFragmentBindingImpl; (its BindingImpl is missing from the tree)

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layout resource ids of this module to binding classes and passes lookups for other
 * modules to the dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because the lookup returns 0 for unknown layouts, and getDataBinder
   * treats 0 as "not mine".
   */
  private static final int LAYOUT_ANALYTICSVIEWERROW = 1;

  private static final int LAYOUT_COMMONRATELIMITFRAGMENT = 2;

  private static final int LAYOUT_COMMONSTATEFULRECYCLERVIEWFRAGMENT = 3;

  private static final int LAYOUT_COMMONTOSDIALOGFRAGMENTREBRAND = 4;

  private static final int LAYOUT_COMMONUSERIMAGE = 5;

  private static final int LAYOUT_COMMONWELCOMEBACKDRAWERREBRAND = 6;

  private static final int LAYOUT_COMPONENTTESTFRAGMENT = 7;

  private static final int LAYOUT_CUSTOMDIALOG = 8;

  private static final int LAYOUT_CUSTOMEDITTEXTDIALOG = 9;

  private static final int LAYOUT_DETAILSSECTIONHEADER = 10;

  private static final int LAYOUT_EMAILSENTCONFIRMATIONFRAGMENTREBRAND = 11;

  private static final int LAYOUT_EMPTYFRAGMENT = 12;

  private static final int LAYOUT_GENERICPICKEROVERLAYROW = 13;

  private static final int LAYOUT_IMAGEUPLOADGALLERYITEM = 14;

  private static final int LAYOUT_LOGINEMAILVERIFICATIONFRAGMENTREBRAND = 15;

  private static final int LAYOUT_LOGINMAGICLINKFRAGMENT = 16;

  private static final int LAYOUT_LOGINONBOARDINGFRAGMENTREBRAND = 17;

  private static final int LAYOUT_LOGINPASSWORDFRAGMENTREBRAND = 18;

  private static final int LAYOUT_LOGINPASSWORDLESSFRAGMENTREBRAND = 19;

  private static final int LAYOUT_LOGINRESETPASSWORDREBRAND = 20;

  private static final int LAYOUT_LOGINSIGNUPFRAGMENTREBRAND = 21;

  private static final int LAYOUT_LOGINSPLITFRAGMENT = 22;

  private static final int LAYOUT_PASSWORDLESSSETPASSWORDREBRAND = 23;

  private static final int LAYOUT_SETTINGSFRAGMENT = 24;

  private static final int LAYOUT_SIMPLESPINNER = 25;

  private static final int LAYOUT_SIMPLESPINNERCHEVRONCARD = 26;

  private static final int LAYOUT_SIMPLETEXTWITHCHECKBOXHOLDER = 27;

  private static final int LAYOUT_STATELAYOUT = 28;

  private static final int LAYOUT_WEBVIEWFRAGMENT = 29;

  /**
   * The capacity of 29 matches the number of layouts put below; adding a layout means adding a
   * constant, a put and a switch case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.analytics_viewer_row, LAYOUT_ANALYTICSVIEWERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.common_rate_limit_fragment, LAYOUT_COMMONRATELIMITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.common_stateful_recyclerview_fragment, LAYOUT_COMMONSTATEFULRECYCLERVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.common_tos_dialog_fragment_rebrand, LAYOUT_COMMONTOSDIALOGFRAGMENTREBRAND);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.common_user_image, LAYOUT_COMMONUSERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.common_welcome_back_drawer_rebrand, LAYOUT_COMMONWELCOMEBACKDRAWERREBRAND);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.component_test_fragment, LAYOUT_COMPONENTTESTFRAGMENT);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.custom_edit_text_dialog, LAYOUT_CUSTOMEDITTEXTDIALOG);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.details_section_header, LAYOUT_DETAILSSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.email_sent_confirmation_fragment_rebrand, LAYOUT_EMAILSENTCONFIRMATIONFRAGMENTREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.empty_fragment, LAYOUT_EMPTYFRAGMENT);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.generic_picker_overlay_row, LAYOUT_GENERICPICKEROVERLAYROW);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.image_upload_gallery_item, LAYOUT_IMAGEUPLOADGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.login_email_verification_fragment_rebrand, LAYOUT_LOGINEMAILVERIFICATIONFRAGMENTREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.login_magic_link_fragment, LAYOUT_LOGINMAGICLINKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.login_onboarding_fragment_rebrand, LAYOUT_LOGINONBOARDINGFRAGMENTREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.login_password_fragment_rebrand, LAYOUT_LOGINPASSWORDFRAGMENTREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.login_passwordless_fragment_rebrand, LAYOUT_LOGINPASSWORDLESSFRAGMENTREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.login_reset_password_rebrand, LAYOUT_LOGINRESETPASSWORDREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.login_sign_up_fragment_rebrand, LAYOUT_LOGINSIGNUPFRAGMENTREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.login_split_fragment, LAYOUT_LOGINSPLITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.passwordless_set_password_rebrand, LAYOUT_PASSWORDLESSSETPASSWORDREBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.simple_spinner, LAYOUT_SIMPLESPINNER);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.simple_spinner_chevron_card, LAYOUT_SIMPLESPINNERCHEVRONCARD);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.simple_text_with_checkbox_holder, LAYOUT_SIMPLETEXTWITHCHECKBOXHOLDER);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.state_layout, LAYOUT_STATELAYOUT);
    // INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.shared.R.layout.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not registered here gives 0, so the method returns null and other mappers can
    // try it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding layouts tag their root view; an untagged view here cannot be bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // case  LAYOUT_ANALYTICSVIEWERROW: {
        //   // The "_0" suffix marks the single layout variant. A view from another variant or
        //   // another layout fails the match and throws instead of getting the wrong binding.
        //   if ("layout/analytics_viewer_row_0".equals(tag)) {
        //     return new AnalyticsViewerRowBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for analytics_viewer_row is invalid. Received: " + tag);
        // }
        case  LAYOUT_COMMONRATELIMITFRAGMENT: {
          if ("layout/common_rate_limit_fragment_0".equals(tag)) {
            return new CommonRateLimitFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_rate_limit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSTATEFULRECYCLERVIEWFRAGMENT: {
          if ("layout/common_stateful_recyclerview_fragment_0".equals(tag)) {
            return new CommonStatefulRecyclerviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_stateful_recyclerview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTOSDIALOGFRAGMENTREBRAND: {
          if ("layout/common_tos_dialog_fragment_rebrand_0".equals(tag)) {
            return new CommonTosDialogFragmentRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_tos_dialog_fragment_rebrand is invalid. Received: " + tag);
        }
        // case  LAYOUT_COMMONUSERIMAGE: {
        //   if ("layout/common_user_image_0".equals(tag)) {
        //     return new CommonUserImageBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for common_user_image is invalid. Received: " + tag);
        // }
        case  LAYOUT_COMMONWELCOMEBACKDRAWERREBRAND: {
          if ("layout/common_welcome_back_drawer_rebrand_0".equals(tag)) {
            return new CommonWelcomeBackDrawerRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_welcome_back_drawer_rebrand is invalid. Received: " + tag);
        }
        // case  LAYOUT_COMPONENTTESTFRAGMENT: {
        //   if ("layout/component_test_fragment_0".equals(tag)) {
        //     return new ComponentTestFragmentBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for component_test_fragment is invalid. Received: " + tag);
        // }
        // case  LAYOUT_CUSTOMDIALOG: {
        //   if ("layout/custom_dialog_0".equals(tag)) {
        //     return new CustomDialogBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
        // }
        // case  LAYOUT_CUSTOMEDITTEXTDIALOG: {
        //   if ("layout/custom_edit_text_dialog_0".equals(tag)) {
        //     return new CustomEditTextDialogBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for custom_edit_text_dialog is invalid. Received: " + tag);
        // }
        // case  LAYOUT_DETAILSSECTIONHEADER: {
        //   if ("layout/details_section_header_0".equals(tag)) {
        //     return new DetailsSectionHeaderBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for details_section_header is invalid. Received: " + tag);
        // }
        case  LAYOUT_EMAILSENTCONFIRMATIONFRAGMENTREBRAND: {
          if ("layout/email_sent_confirmation_fragment_rebrand_0".equals(tag)) {
            return new EmailSentConfirmationFragmentRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_sent_confirmation_fragment_rebrand is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYFRAGMENT: {
          if ("layout/empty_fragment_0".equals(tag)) {
            return new EmptyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_fragment is invalid. Received: " + tag);
        }
        // case  LAYOUT_GENERICPICKEROVERLAYROW: {
        //   if ("layout/generic_picker_overlay_row_0".equals(tag)) {
        //     return new GenericPickerOverlayRowBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for generic_picker_overlay_row is invalid. Received: " + tag);
        // }
        // case  LAYOUT_IMAGEUPLOADGALLERYITEM: {
        //   if ("layout/image_upload_gallery_item_0".equals(tag)) {
        //     return new ImageUploadGalleryItemBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for image_upload_gallery_item is invalid. Received: " + tag);
        // }
        case  LAYOUT_LOGINEMAILVERIFICATIONFRAGMENTREBRAND: {
          if ("layout/login_email_verification_fragment_rebrand_0".equals(tag)) {
            return new LoginEmailVerificationFragmentRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_email_verification_fragment_rebrand is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINMAGICLINKFRAGMENT: {
          if ("layout/login_magic_link_fragment_0".equals(tag)) {
            return new LoginMagicLinkFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_magic_link_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINONBOARDINGFRAGMENTREBRAND: {
          if ("layout/login_onboarding_fragment_rebrand_0".equals(tag)) {
            return new LoginOnboardingFragmentRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_onboarding_fragment_rebrand is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPASSWORDFRAGMENTREBRAND: {
          if ("layout/login_password_fragment_rebrand_0".equals(tag)) {
            return new LoginPasswordFragmentRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_password_fragment_rebrand is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPASSWORDLESSFRAGMENTREBRAND: {
          if ("layout/login_passwordless_fragment_rebrand_0".equals(tag)) {
            return new LoginPasswordlessFragmentRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_passwordless_fragment_rebrand is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINRESETPASSWORDREBRAND: {
          if ("layout/login_reset_password_rebrand_0".equals(tag)) {
            return new LoginResetPasswordRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_reset_password_rebrand is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSIGNUPFRAGMENTREBRAND: {
          if ("layout/login_sign_up_fragment_rebrand_0".equals(tag)) {
            return new LoginSignUpFragmentRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_sign_up_fragment_rebrand is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSPLITFRAGMENT: {
          if ("layout/login_split_fragment_0".equals(tag)) {
            return new LoginSplitFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_split_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDLESSSETPASSWORDREBRAND: {
          if ("layout/passwordless_set_password_rebrand_0".equals(tag)) {
            return new PasswordlessSetPasswordRebrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passwordless_set_password_rebrand is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSFRAGMENT: {
          if ("layout/settings_fragment_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
        }
        // case  LAYOUT_SIMPLESPINNER: {
        //   if ("layout/simple_spinner_0".equals(tag)) {
        //     return new SimpleSpinnerBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for simple_spinner is invalid. Received: " + tag);
        // }
        // case  LAYOUT_SIMPLESPINNERCHEVRONCARD: {
        //   if ("layout/simple_spinner_chevron_card_0".equals(tag)) {
        //     return new SimpleSpinnerChevronCardBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for simple_spinner_chevron_card is invalid. Received: " + tag);
        // }
        // case  LAYOUT_SIMPLETEXTWITHCHECKBOXHOLDER: {
        //   if ("layout/simple_text_with_checkbox_holder_0".equals(tag)) {
        //     return new SimpleTextWithCheckboxHolderBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for simple_text_with_checkbox_holder is invalid. Received: " + tag);
        // }
        // case  LAYOUT_STATELAYOUT: {
        //   if ("layout/state_layout_0".equals(tag)) {
        //     return new StateLayoutBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for state_layout is invalid. Received: " + tag);
        // }
        // case  LAYOUT_WEBVIEWFRAGMENT: {
        //   if ("layout/webview_fragment_0".equals(tag)) {
        //     return new WebviewFragmentBindingImpl(component, view);
        //   }
        //   throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
        // }
      }
    }
    // Null means this mapper does not own the layout.
    return null;
  }

  /**
   * Handles multi-root layouts. None of this module's layouts has multiple roots, so this always
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and a missing tag still throws even though no
      // binding is built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Mappers for the base adapters and other app modules, so layouts from those modules can be
    // resolved through this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // result.add(new com.callevik.app.ui.DataBinderMapperImpl()); app/ui's bindings are missing from the tree
    result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.models.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.network.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /** These layouts declare no variables, so "_all" is the only BR id. */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/common_rate_limit_fragment_0", com.callevik.shared.R.layout.common_rate_limit_fragment);
      sKeys.put("layout/common_stateful_recyclerview_fragment_0", com.callevik.shared.R.layout.common_stateful_recyclerview_fragment);
      sKeys.put("layout/common_tos_dialog_fragment_rebrand_0", com.callevik.shared.R.layout.common_tos_dialog_fragment_rebrand);
      sKeys.put("layout/common_welcome_back_drawer_rebrand_0", com.callevik.shared.R.layout.common_welcome_back_drawer_rebrand);
      sKeys.put("layout/email_sent_confirmation_fragment_rebrand_0", com.callevik.shared.R.layout.email_sent_confirmation_fragment_rebrand);
      sKeys.put("layout/empty_fragment_0", com.callevik.shared.R.layout.empty_fragment);
      sKeys.put("layout/login_email_verification_fragment_rebrand_0", com.callevik.shared.R.layout.login_email_verification_fragment_rebrand);
      sKeys.put("layout/login_magic_link_fragment_0", com.callevik.shared.R.layout.login_magic_link_fragment);
      sKeys.put("layout/login_onboarding_fragment_rebrand_0", com.callevik.shared.R.layout.login_onboarding_fragment_rebrand);
      sKeys.put("layout/login_password_fragment_rebrand_0", com.callevik.shared.R.layout.login_password_fragment_rebrand);
      sKeys.put("layout/login_passwordless_fragment_rebrand_0", com.callevik.shared.R.layout.login_passwordless_fragment_rebrand);
      sKeys.put("layout/login_reset_password_rebrand_0", com.callevik.shared.R.layout.login_reset_password_rebrand);
      sKeys.put("layout/login_sign_up_fragment_rebrand_0", com.callevik.shared.R.layout.login_sign_up_fragment_rebrand);
      sKeys.put("layout/login_split_fragment_0", com.callevik.shared.R.layout.login_split_fragment);
      sKeys.put("layout/passwordless_set_password_rebrand_0", com.callevik.shared.R.layout.passwordless_set_password_rebrand);
      sKeys.put("layout/settings_fragment_0", com.callevik.shared.R.layout.settings_fragment);
    }
  }
}
