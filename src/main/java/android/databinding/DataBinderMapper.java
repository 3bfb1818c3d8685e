/*
 * Maps layout identifiers to the data-binding classes that wrap them, and numeric binding ids to
 * property names. A tag string of the form "layout/<name>_0" goes through getLayoutId to become a
 * layout resource id. That id and an inflated root view go through getDataBinder, which hands the
 * view to the matching binding class's static bind method. convertBrIdToString answers the reverse
 * question for binding ids by indexing a fixed name table. No lookup keeps mutable state between
 * calls, and an unknown input yields null or 0 rather than an exception.
 */
package android.databinding;

import android.view.View;

import com.callevik.attendee.R;
import com.callevik.attendee.databinding.AddToCollectionFragmentBinding;
import com.callevik.attendee.databinding.AddToCollectionRowBinding;
import com.callevik.attendee.databinding.AutocompleteCurrentLocationRowBinding;
import com.callevik.attendee.databinding.AutocompleteSuggestionHeaderBinding;
import com.callevik.attendee.databinding.AutocompleteSuggestionRowBinding;
import com.callevik.attendee.databinding.CollectionHeaderRowBinding;
import com.callevik.attendee.databinding.CollectionRowBinding;
import com.callevik.attendee.databinding.ContactOrganizerFragmentBinding;
import com.callevik.attendee.databinding.DestinationCardFacebookBinding;
import com.callevik.attendee.databinding.DestinationCardLargeBinding;
import com.callevik.attendee.databinding.DestinationCardMapBinding;
import com.callevik.attendee.databinding.DestinationCardMiniBinding;
import com.callevik.attendee.databinding.DestinationCardSmallBinding;
import com.callevik.attendee.databinding.DestinationCardTicketBinding;
import com.callevik.attendee.databinding.DestinationLoadMoreBinding;
import com.callevik.attendee.databinding.DestinationSearchFragmentBinding;
import com.callevik.attendee.databinding.DestinationSearchHomeFragmentBinding;
import com.callevik.attendee.databinding.DestinationSearchTagBinding;
import com.callevik.attendee.databinding.DestinationSectionHeaderBinding;
import com.callevik.attendee.databinding.DestinationTicketHeaderBinding;
import com.callevik.attendee.databinding.DiscoveryFragmentBinding;
import com.callevik.attendee.databinding.DiscoveryListFragmentBinding;
import com.callevik.attendee.databinding.DiscoveryLocationFragmentBinding;
import com.callevik.attendee.databinding.DiscoveryMapFragmentBinding;
import com.callevik.attendee.databinding.DiscoveryPersonalizeFragmentBinding;
import com.callevik.attendee.databinding.DiscoveryPersonalizeTileBinding;
import com.callevik.attendee.databinding.EditCollectionFragmentBinding;
import com.callevik.attendee.databinding.EventDetailsAboutBinding;
import com.callevik.attendee.databinding.EventDetailsConnectBinding;
import com.callevik.attendee.databinding.EventDetailsFragmentBinding;
import com.callevik.attendee.databinding.EventDetailsHeaderBinding;
import com.callevik.attendee.databinding.HtmlDescriptionFragmentBinding;
import com.callevik.attendee.databinding.MofloFragmentBinding;
import com.callevik.attendee.databinding.OnboardingFragmentBinding;
import com.callevik.attendee.databinding.OrderConfirmationFragmentBinding;
import com.callevik.attendee.databinding.OrganizerDetailsFragmentBinding;
import com.callevik.attendee.databinding.ProfileEditFragmentBinding;
import com.callevik.attendee.databinding.ProfileFragmentBinding;
import com.callevik.attendee.databinding.SearchFilterFragmentBinding;
import com.callevik.attendee.databinding.SearchOverlayFragmentBinding;
import com.callevik.attendee.databinding.SearchSuggestionRowBinding;
import com.callevik.attendee.databinding.SeriesDatesFragmentBinding;
import com.callevik.attendee.databinding.SettingsFragmentBinding;
import com.callevik.attendee.databinding.StatefulRefreshableRecyclerviewBindingFragmentBinding;
import com.callevik.attendee.databinding.StatefulSublistFragmentBinding;
import com.callevik.attendee.databinding.TicketDetailsBarcodesFragmentBinding;
import com.callevik.attendee.databinding.TicketDetailsFragmentBinding;
import com.callevik.shared.databinding.EmailSentConfirmationFragmentBinding;
import com.callevik.shared.databinding.ImageCropFragmentBinding;
import com.callevik.shared.databinding.ImageUploadGalleryFragmentBinding;
import com.callevik.shared.databinding.SettingsEmptyFragmentBinding;
import com.callevik.shared.databinding.StateLayoutBinding;

/**
 * Holds the three lookups as instance methods on a class with no fields of its own, so any
 * instance gives the same answers. Only the first getDataBinder overload and the constructor are
 * public; the rest are package-private and reachable only from classes in this package.
 */
@SuppressWarnings("unchecked")
class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Returns a new binding object for the view, or null when layoutId is not one of the layouts
   * listed below. The view is expected to be the root of a layout inflated from layoutId, because
   * each bind call works from that structure. The bindingComponent is passed through unchanged so
   * every binding built here shares the same component.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires every case label to be a distinct compile-time constant, so each layout
    // resource id appears exactly once. For example, layoutId equal to R.layout.collection_row
    // selects CollectionRowBinding.bind(view, bindingComponent), and that object is returned
    // directly.
    switch(layoutId) {
      case R.layout.add_to_collection_fragment:
        return AddToCollectionFragmentBinding.bind(view, bindingComponent);
      case R.layout.add_to_collection_row:
        return AddToCollectionRowBinding.bind(view, bindingComponent);
      case R.layout.autocomplete_current_location_row:
        return AutocompleteCurrentLocationRowBinding.bind(view, bindingComponent);
      case R.layout.autocomplete_suggestion_header:
        return AutocompleteSuggestionHeaderBinding.bind(view, bindingComponent);
      case R.layout.autocomplete_suggestion_row:
        return AutocompleteSuggestionRowBinding.bind(view, bindingComponent);
      case R.layout.collection_header_row:
        return CollectionHeaderRowBinding.bind(view, bindingComponent);
      case R.layout.collection_row:
        return CollectionRowBinding.bind(view, bindingComponent);
      case R.layout.contact_organizer_fragment:
        return ContactOrganizerFragmentBinding.bind(view, bindingComponent);
      case R.layout.destination_card_facebook:
        return DestinationCardFacebookBinding.bind(view, bindingComponent);
      case R.layout.destination_card_large:
        return DestinationCardLargeBinding.bind(view, bindingComponent);
      case R.layout.destination_card_map:
        return DestinationCardMapBinding.bind(view, bindingComponent);
      case R.layout.destination_card_mini:
        return DestinationCardMiniBinding.bind(view, bindingComponent);
      case R.layout.destination_card_small:
        return DestinationCardSmallBinding.bind(view, bindingComponent);
      case R.layout.destination_card_ticket:
        return DestinationCardTicketBinding.bind(view, bindingComponent);
      case R.layout.destination_load_more:
        return DestinationLoadMoreBinding.bind(view, bindingComponent);
      case R.layout.destination_search_fragment:
        return DestinationSearchFragmentBinding.bind(view, bindingComponent);
      case R.layout.destination_search_home_fragment:
        return DestinationSearchHomeFragmentBinding.bind(view, bindingComponent);
      case R.layout.destination_search_tag:
        return DestinationSearchTagBinding.bind(view, bindingComponent);
      case R.layout.destination_section_header:
        return DestinationSectionHeaderBinding.bind(view, bindingComponent);
      case R.layout.destination_ticket_header:
        return DestinationTicketHeaderBinding.bind(view, bindingComponent);
      case R.layout.discovery_fragment:
        return DiscoveryFragmentBinding.bind(view, bindingComponent);
      case R.layout.discovery_list_fragment:
        return DiscoveryListFragmentBinding.bind(view, bindingComponent);
      case R.layout.discovery_location_fragment:
        return DiscoveryLocationFragmentBinding.bind(view, bindingComponent);
      case R.layout.discovery_map_fragment:
        return DiscoveryMapFragmentBinding.bind(view, bindingComponent);
      case R.layout.discovery_personalize_fragment:
        return DiscoveryPersonalizeFragmentBinding.bind(view, bindingComponent);
      case R.layout.discovery_personalize_tile:
        return DiscoveryPersonalizeTileBinding.bind(view, bindingComponent);
      case R.layout.edit_collection_fragment:
        return EditCollectionFragmentBinding.bind(view, bindingComponent);
      // Three case labels here name layouts through com.callevik.shared.R rather than the app's R:
      // email_sent_confirmation_fragment, image_crop_fragment and state_layout. A new entry from
      // that module must use whichever R field holds the constant it will be matched against.
      case com.callevik.shared.R.layout.email_sent_confirmation_fragment:
        return EmailSentConfirmationFragmentBinding.bind(view, bindingComponent);
      case R.layout.event_details_about:
        return EventDetailsAboutBinding.bind(view, bindingComponent);
      case R.layout.event_details_connect:
        return EventDetailsConnectBinding.bind(view, bindingComponent);
      case R.layout.event_details_fragment:
        return EventDetailsFragmentBinding.bind(view, bindingComponent);
      case R.layout.event_details_header:
        return EventDetailsHeaderBinding.bind(view, bindingComponent);
      case R.layout.html_description_fragment:
        return HtmlDescriptionFragmentBinding.bind(view, bindingComponent);
      case com.callevik.shared.R.layout.image_crop_fragment:
        return ImageCropFragmentBinding.bind(view, bindingComponent);
      case R.layout.image_upload_gallery_fragment:
        return ImageUploadGalleryFragmentBinding.bind(view, bindingComponent);
      case R.layout.moflo_fragment:
        return MofloFragmentBinding.bind(view, bindingComponent);
      case R.layout.onboarding_fragment:
        return OnboardingFragmentBinding.bind(view, bindingComponent);
      case R.layout.order_confirmation_fragment:
        return OrderConfirmationFragmentBinding.bind(view, bindingComponent);
      case R.layout.organizer_details_fragment:
        return OrganizerDetailsFragmentBinding.bind(view, bindingComponent);
      case R.layout.profile_edit_fragment:
        return ProfileEditFragmentBinding.bind(view, bindingComponent);
      case R.layout.profile_fragment:
        return ProfileFragmentBinding.bind(view, bindingComponent);
      case R.layout.search_filter_fragment:
        return SearchFilterFragmentBinding.bind(view, bindingComponent);
      case R.layout.search_overlay_fragment:
        return SearchOverlayFragmentBinding.bind(view, bindingComponent);
      case R.layout.search_suggestion_row:
        return SearchSuggestionRowBinding.bind(view, bindingComponent);
      case R.layout.series_dates_fragment:
        return SeriesDatesFragmentBinding.bind(view, bindingComponent);
      // settings_empty_fragment is bound by a class imported from com.callevik.shared.databinding,
      // yet its case label uses the app's R. The binding class's package and the R class named in
      // the label are chosen independently for each entry.
      case R.layout.settings_empty_fragment:
        return SettingsEmptyFragmentBinding.bind(view, bindingComponent);
      case R.layout.settings_fragment:
        return SettingsFragmentBinding.bind(view, bindingComponent);
      case com.callevik.shared.R.layout.state_layout:
        return StateLayoutBinding.bind(view, bindingComponent);
      case R.layout.stateful_refreshable_recyclerview_binding_fragment:
        return StatefulRefreshableRecyclerviewBindingFragmentBinding.bind(view, bindingComponent);
      case R.layout.stateful_sublist_fragment:
        return StatefulSublistFragmentBinding.bind(view, bindingComponent);
      case R.layout.ticket_details_barcodes_fragment:
        return TicketDetailsBarcodesFragmentBinding.bind(view, bindingComponent);
      case R.layout.ticket_details_fragment:
        return TicketDetailsFragmentBinding.bind(view, bindingComponent);
    }
    // Reached when no case matched, including layoutId 0, which getLayoutId returns for an unknown
    // tag. Callers must treat null as "this layout has no binding here".
    return null;
  }
  /**
   * The multi-view overload returns null for every input, so none of the layouts in this table can
   * be bound from an array of root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Converts a view tag into a layout resource id by matching it against a fixed set of
   * "layout/<name>_0" strings. It returns 0 when the tag is null or unrecognized, and 0 is the
   * only value here meaning "no match".
   */
  int getLayoutId(String tag) {
    // The null check must come before hashCode, which would otherwise throw a NullPointerException
    // on a null tag.
    if (tag == null) {
      return 0;
    }
    // Switching on the hash jumps straight to one candidate string instead of comparing the tag
    // with every entry in turn. Each case label below is the hashCode of the exact string tested
    // in that case.
    final int code = tag.hashCode();
    switch(code) {
      // A matching hash alone is not proof: different strings can share a hashCode. Each case
      // therefore confirms with equals before returning. If equals fails, break leaves the switch
      // and the method falls through to return 0.
      case -1913422629: {
        // Matching is exact and case-sensitive, suffix included. "layout/profile_edit_fragment_0"
        // returns R.layout.profile_edit_fragment, while "layout/profile_edit_fragment_1" or
        // "Layout/profile_edit_fragment_0" gets no match and yields 0.
        if(tag.equals("layout/profile_edit_fragment_0")) {
          return R.layout.profile_edit_fragment;
        }
        break;
      }
      case -1851907422: {
        if(tag.equals("layout/ticket_details_barcodes_fragment_0")) {
          return R.layout.ticket_details_barcodes_fragment;
        }
        break;
      }
      case -1583119211: {
        if(tag.equals("layout/contact_organizer_fragment_0")) {
          return R.layout.contact_organizer_fragment;
        }
        break;
      }
      case -1393854176: {
        if(tag.equals("layout/destination_search_home_fragment_0")) {
          return R.layout.destination_search_home_fragment;
        }
        break;
      }
      case -1322701066: {
        if(tag.equals("layout/destination_card_ticket_0")) {
          return R.layout.destination_card_ticket;
        }
        break;
      }
      case -1152250038: {
        if(tag.equals("layout/destination_search_tag_0")) {
          return R.layout.destination_search_tag;
        }
        break;
      }
      case -1147708290: {
        if(tag.equals("layout/stateful_refreshable_recyclerview_binding_fragment_0")) {
          return R.layout.stateful_refreshable_recyclerview_binding_fragment;
        }
        break;
      }
      case -1053651230: {
        if(tag.equals("layout/destination_search_fragment_0")) {
          return R.layout.destination_search_fragment;
        }
        break;
      }
      case -1018756293: {
        if(tag.equals("layout/destination_ticket_header_0")) {
          return R.layout.destination_ticket_header;
        }
        break;
      }
      case -956013409: {
        if(tag.equals("layout/destination_card_small_0")) {
          return R.layout.destination_card_small;
        }
        break;
      }
      case -894472720: {
        if(tag.equals("layout/destination_card_facebook_0")) {
          return R.layout.destination_card_facebook;
        }
        break;
      }
      case -861000750: {
        if(tag.equals("layout/edit_collection_fragment_0")) {
          return R.layout.edit_collection_fragment;
        }
        break;
      }
      case -855232969: {
        if(tag.equals("layout/event_details_about_0")) {
          return R.layout.event_details_about;
        }
        break;
      }
      case -779946476: {
        if(tag.equals("layout/event_details_connect_0")) {
          return R.layout.event_details_connect;
        }
        break;
      }
      case -770603358: {
        if(tag.equals("layout/search_overlay_fragment_0")) {
          return R.layout.search_overlay_fragment;
        }
        break;
      }
      case -731163094: {
        if(tag.equals("layout/settings_empty_fragment_0")) {
          return R.layout.settings_empty_fragment;
        }
        break;
      }
      case -658481319: {
        if(tag.equals("layout/autocomplete_current_location_row_0")) {
          return R.layout.autocomplete_current_location_row;
        }
        break;
      }
      case -534253196: {
        if(tag.equals("layout/destination_card_map_0")) {
          return R.layout.destination_card_map;
        }
        break;
      }
      case -450911063: {
        if(tag.equals("layout/destination_load_more_0")) {
          return R.layout.destination_load_more;
        }
        break;
      }
      case -437973037: {
        if(tag.equals("layout/html_description_fragment_0")) {
          return R.layout.html_description_fragment;
        }
        break;
      }
      case -434427498: {
        if(tag.equals("layout/search_filter_fragment_0")) {
          return R.layout.search_filter_fragment;
        }
        break;
      }
      case -425104072: {
        if(tag.equals("layout/settings_fragment_0")) {
          return R.layout.settings_fragment;
        }
        break;
      }
      case -189516452: {
        if(tag.equals("layout/profile_fragment_0")) {
          return R.layout.profile_fragment;
        }
        break;
      }
      case -101719307: {
        if(tag.equals("layout/collection_header_row_0")) {
          return R.layout.collection_header_row;
        }
        break;
      }
      case -49131625: {
        if(tag.equals("layout/discovery_location_fragment_0")) {
          return R.layout.discovery_location_fragment;
        }
        break;
      }
      // The hashCode of a string can be positive, negative or small, so this small positive label
      // is as valid as the large ones. Adding an entry means adding a label equal to the new tag's
      // exact hashCode together with its equals check.
      case 1484172: {
        if(tag.equals("layout/ticket_details_fragment_0")) {
          return R.layout.ticket_details_fragment;
        }
        break;
      }
      case 261079582: {
        if(tag.equals("layout/discovery_personalize_tile_0")) {
          return R.layout.discovery_personalize_tile;
        }
        break;
      }
      case 335386232: {
        if(tag.equals("layout/discovery_map_fragment_0")) {
          return R.layout.discovery_map_fragment;
        }
        break;
      }
      case 359931886: {
        if(tag.equals("layout/destination_section_header_0")) {
          return R.layout.destination_section_header;
        }
        break;
      }
      case 374418654: {
        if(tag.equals("layout/series_dates_fragment_0")) {
          return R.layout.series_dates_fragment;
        }
        break;
      }
      // As in getDataBinder, these shared-module layouts return the com.callevik.shared.R
      // constant. The value handed back here is the same constant getDataBinder's matching case
      // label expects, so passing it on finds that binding class.
      case 375339884: {
        if(tag.equals("layout/email_sent_confirmation_fragment_0")) {
          return com.callevik.shared.R.layout.email_sent_confirmation_fragment;
        }
        break;
      }
      case 429303906: {
        if(tag.equals("layout/autocomplete_suggestion_row_0")) {
          return R.layout.autocomplete_suggestion_row;
        }
        break;
      }
      case 503280078: {
        if(tag.equals("layout/state_layout_0")) {
          return com.callevik.shared.R.layout.state_layout;
        }
        break;
      }
      case 625359809: {
        if(tag.equals("layout/destination_card_mini_0")) {
          return R.layout.destination_card_mini;
        }
        break;
      }
      case 656437235: {
        if(tag.equals("layout/organizer_details_fragment_0")) {
          return R.layout.organizer_details_fragment;
        }
        break;
      }
      case 743429867: {
        if(tag.equals("layout/add_to_collection_row_0")) {
          return R.layout.add_to_collection_row;
        }
        break;
      }
      // Traced example: the tag "layout/collection_row_0" lands on this case through its hashCode.
      // equals succeeds, so R.layout.collection_row is returned. Passing that to getDataBinder
      // produces a CollectionRowBinding.
      case 816061039: {
        if(tag.equals("layout/collection_row_0")) {
          return R.layout.collection_row;
        }
        break;
      }
      case 817928165: {
        if(tag.equals("layout/event_details_header_0")) {
          return R.layout.event_details_header;
        }
        break;
      }
      case 1093389779: {
        if(tag.equals("layout/destination_card_large_0")) {
          return R.layout.destination_card_large;
        }
        break;
      }
      case 1094060302: {
        if(tag.equals("layout/discovery_list_fragment_0")) {
          return R.layout.discovery_list_fragment;
        }
        break;
      }
      case 1171071811: {
        if(tag.equals("layout/image_upload_gallery_fragment_0")) {
          return R.layout.image_upload_gallery_fragment;
        }
        break;
      }
      case 1208695232: {
        if(tag.equals("layout/discovery_personalize_fragment_0")) {
          return R.layout.discovery_personalize_fragment;
        }
        break;
      }
      case 1237028224: {
        if(tag.equals("layout/onboarding_fragment_0")) {
          return R.layout.onboarding_fragment;
        }
        break;
      }
      case 1300960552: {
        if(tag.equals("layout/event_details_fragment_0")) {
          return R.layout.event_details_fragment;
        }
        break;
      }
      case 1413321141: {
        if(tag.equals("layout/discovery_fragment_0")) {
          return R.layout.discovery_fragment;
        }
        break;
      }
      case 1547134497: {
        if(tag.equals("layout/add_to_collection_fragment_0")) {
          return R.layout.add_to_collection_fragment;
        }
        break;
      }
      case 1575365346: {
        if(tag.equals("layout/search_suggestion_row_0")) {
          return R.layout.search_suggestion_row;
        }
        break;
      }
      case 1640002672: {
        if(tag.equals("layout/stateful_sublist_fragment_0")) {
          return R.layout.stateful_sublist_fragment;
        }
        break;
      }
      case 1943078663: {
        if(tag.equals("layout/image_crop_fragment_0")) {
          return com.callevik.shared.R.layout.image_crop_fragment;
        }
        break;
      }
      case 2037987893: {
        if(tag.equals("layout/order_confirmation_fragment_0")) {
          return R.layout.order_confirmation_fragment;
        }
        break;
      }
      case 2118154823: {
        if(tag.equals("layout/autocomplete_suggestion_header_0")) {
          return R.layout.autocomplete_suggestion_header;
        }
        break;
      }
      case 2138407422: {
        if(tag.equals("layout/moflo_fragment_0")) {
          return R.layout.moflo_fragment;
        }
        break;
      }
    }
    // Reached for a tag whose hash matches no case, or whose hash matches but whose text differs.
    // Returning 0 rather than throwing lets callers treat an unrecognized tag as "not bound by
    // this table".
    return 0;
  }
  /**
   * Looks a binding id up by array position: id n returns the n-th entry of InnerBrLookup.sKeys.
   * With the 30 entries below, id 0 gives "_all", id 7 gives "event" and id 29 gives "total".
   */
  String convertBrIdToString(int id) {
    // Valid ids run from 0 through sKeys.length - 1, which is 0 to 29 here. A negative id or one
    // past the end, such as 30, returns null instead of raising ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Returns the array element itself, so equal ids always give the same String instance.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Keeping the table in a nested class means it is built only when the class is first
   * initialized, at the first convertBrIdToString call, rather than when DataBinderMapper loads.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its binding id, so order matters. The entries are alphabetical
     * after "_all" at index 0. Inserting, removing or reordering a name shifts the id of every
     * name after it, and callers looking up those ids would then get a different property name.
     */
    static String[] sKeys = new String[] {
      "_all"
      ,"attendee"
      ,"buttonListener"
      ,"buttonText"
      ,"collection"
      ,"count"
      ,"end"
      ,"event"
      ,"eventTitle"
      ,"expandReadMore"
      ,"expanded"
      ,"facebookConnected"
      ,"header"
      ,"html"
      ,"image"
      ,"index"
      ,"isBookmarked"
      ,"name"
      ,"onlineEvent"
      ,"organizer"
      ,"plainText"
      ,"shareMode"
      ,"shutterTranslation"
      ,"start"
      ,"state"
      ,"subtitle"
      ,"summary"
      ,"ticket"
      ,"title"
      ,"total"};
  }
}
