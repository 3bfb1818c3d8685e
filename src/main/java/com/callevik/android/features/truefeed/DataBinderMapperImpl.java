/*
 * Turns a layout resource id and an inflated view into the matching binding class for the twelve
 * layouts of this feature, and turns a view tag back into a layout id. getDataBinder maps the
 * resource id to a local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected string and constructs the binding. getLayoutId goes the other way through
 * InnerLayoutIdLookup. Layouts that are not in these tables yield null or 0, and
 * collectDependencies lists the mappers of other modules that can handle them. The two tables and
 * the switch must name the same layouts.
 */
package com.callevik.android.features.truefeed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.databinding.CarouselGroupieItemBindingImpl;
import com.callevik.android.features.truefeed.databinding.ComposeViewGroupieItemBindingImpl;
import com.callevik.android.features.truefeed.databinding.EditorialCollectionGroupieItemBindingImpl;
import com.callevik.android.features.truefeed.databinding.EventBucketFooterGroupieItemBindingImpl;
import com.callevik.android.features.truefeed.databinding.EventOverflowMenuBindingImpl;
import com.callevik.android.features.truefeed.databinding.FragmentTrueFeedBindingImpl;
import com.callevik.android.features.truefeed.databinding.LocationPillBindingImpl;
import com.callevik.android.features.truefeed.databinding.OrganizerProfileGroupieItemBindingImpl;
import com.callevik.android.features.truefeed.databinding.SectionEditorialHeaderBindingImpl;
import com.callevik.android.features.truefeed.databinding.SectionEditorialHeaderGroupieItemBindingImpl;
import com.callevik.android.features.truefeed.databinding.SectionHeaderBindingImpl;
import com.callevik.android.features.truefeed.databinding.SectionHeaderGroupieItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is kept
   * to mean a layout outside this module. Each value must stay unique and match one switch case.
   */
  private static final int LAYOUT_CAROUSELGROUPIEITEM = 1;

  private static final int LAYOUT_COMPOSEVIEWGROUPIEITEM = 2;

  private static final int LAYOUT_EDITORIALCOLLECTIONGROUPIEITEM = 3;

  private static final int LAYOUT_EVENTBUCKETFOOTERGROUPIEITEM = 4;

  private static final int LAYOUT_EVENTOVERFLOWMENU = 5;

  private static final int LAYOUT_FRAGMENTTRUEFEED = 6;

  private static final int LAYOUT_LOCATIONPILL = 7;

  private static final int LAYOUT_ORGANIZERPROFILEGROUPIEITEM = 8;

  private static final int LAYOUT_SECTIONEDITORIALHEADER = 9;

  private static final int LAYOUT_SECTIONEDITORIALHEADERGROUPIEITEM = 10;

  private static final int LAYOUT_SECTIONHEADER = 11;

  private static final int LAYOUT_SECTIONHEADERGROUPIEITEM = 12;

  // Maps layout resource ids to the local LAYOUT_* indices
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // A layout registered here without a matching switch case would pass the lookup and then fall
    // through the switch to the null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.carousel_groupie_item, LAYOUT_CAROUSELGROUPIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.compose_view_groupie_item, LAYOUT_COMPOSEVIEWGROUPIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.editorial_collection_groupie_item, LAYOUT_EDITORIALCOLLECTIONGROUPIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.event_bucket_footer_groupie_item, LAYOUT_EVENTBUCKETFOOTERGROUPIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.event_overflow_menu, LAYOUT_EVENTOVERFLOWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.fragment_true_feed, LAYOUT_FRAGMENTTRUEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.location_pill, LAYOUT_LOCATIONPILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.organizer_profile_groupie_item, LAYOUT_ORGANIZERPROFILEGROUPIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.section_editorial_header, LAYOUT_SECTIONEDITORIALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.section_editorial_header_groupie_item, LAYOUT_SECTIONEDITORIALHEADERGROUPIEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.section_header, LAYOUT_SECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.callevik.android.features.truefeed.R.layout.section_header_groupie_item, LAYOUT_SECTIONHEADERGROUPIEITEM);
  }

  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new list on each call holding seven other mappers, from the base adapters library
   * and other app modules, so their layouts can be resolved alongside these. The capacity of 7
   * matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callevik.android.features.eventsignal.DataBinderMapperImpl());
    result.add(new com.callevik.app.ui.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.common.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.components.DataBinderMapperImpl());
    result.add(new com.callevik.legacy.models.DataBinderMapperImpl());
    result.add(new com.callevik.shared.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a single root view that was inflated from the layout named by layoutId.
   * The component is passed to the binding constructor unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id that is not in the table reads as 0 and goes straight to the null return, which leaves
    // the layout to another mapper. For example, R.layout.location_pill reads as 7.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so a view without a tag from
      // another module's layout does not throw in this mapper.
      final Object tag = view.getTag();
      // A missing tag on a known layout is treated as a hard error, not as a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case requires the exact tag of its own layout. If layoutId is
      // R.layout.section_header_groupie_item (index 12) but the view is tagged
      // "layout/section_header_0", the equals check fails and the case throws
      // IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CAROUSELGROUPIEITEM: {
          // equals is called on the literal, so a tag that is not a String fails the match instead
          // of throwing a ClassCastException.
          if("layout/carousel_groupie_item_0".equals(tag)) {
            return new CarouselGroupieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_groupie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPOSEVIEWGROUPIEITEM: {
          if("layout/compose_view_groupie_item_0".equals(tag)) {
            return new ComposeViewGroupieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_view_groupie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORIALCOLLECTIONGROUPIEITEM: {
          if("layout/editorial_collection_groupie_item_0".equals(tag)) {
            return new EditorialCollectionGroupieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for editorial_collection_groupie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTBUCKETFOOTERGROUPIEITEM: {
          if("layout/event_bucket_footer_groupie_item_0".equals(tag)) {
            return new EventBucketFooterGroupieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_bucket_footer_groupie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EVENTOVERFLOWMENU: {
          if("layout/event_overflow_menu_0".equals(tag)) {
            return new EventOverflowMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for event_overflow_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUEFEED: {
          if("layout/fragment_true_feed_0".equals(tag)) {
            return new FragmentTrueFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_true_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONPILL: {
          if("layout/location_pill_0".equals(tag)) {
            return new LocationPillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_pill is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGANIZERPROFILEGROUPIEITEM: {
          if("layout/organizer_profile_groupie_item_0".equals(tag)) {
            return new OrganizerProfileGroupieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for organizer_profile_groupie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONEDITORIALHEADER: {
          if("layout/section_editorial_header_0".equals(tag)) {
            return new SectionEditorialHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_editorial_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONEDITORIALHEADERGROUPIEITEM: {
          if("layout/section_editorial_header_groupie_item_0".equals(tag)) {
            return new SectionEditorialHeaderGroupieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_editorial_header_groupie_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONHEADER: {
          if("layout/section_header_0".equals(tag)) {
            return new SectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONHEADERGROUPIEITEM: {
          if("layout/section_header_groupie_item_0".equals(tag)) {
            return new SectionHeaderGroupieItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_header_groupie_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id has no local index, because every index from 1 to 12 either returns
    // a binding or throws.
    return null;
  }

  /**
   * Handles a layout given as several root views. For a known id it only requires the first view
   * to carry a tag and then still returns null, because no case here builds a binding from several
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws the same RuntimeException as
      // the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works as the inverse of the lookup. A tag such as "layout/fragment_true_feed_0" returns
   * R.layout.fragment_true_feed, while null or an unlisted tag returns 0, the same absent value
   * that the other table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys here loads InnerLayoutIdLookup, so its map is filled only when a tag
    // lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the tag-to-id map in a nested class so the map is built on first use, and Java class
   * initialization finishes before any caller can read it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Keys must match the tag strings in getDataBinder exactly; otherwise a tag accepted here
      // would resolve to an id whose tag check then throws.
      sKeys.put("layout/carousel_groupie_item_0", com.callevik.android.features.truefeed.R.layout.carousel_groupie_item);
      sKeys.put("layout/compose_view_groupie_item_0", com.callevik.android.features.truefeed.R.layout.compose_view_groupie_item);
      sKeys.put("layout/editorial_collection_groupie_item_0", com.callevik.android.features.truefeed.R.layout.editorial_collection_groupie_item);
      sKeys.put("layout/event_bucket_footer_groupie_item_0", com.callevik.android.features.truefeed.R.layout.event_bucket_footer_groupie_item);
      sKeys.put("layout/event_overflow_menu_0", com.callevik.android.features.truefeed.R.layout.event_overflow_menu);
      sKeys.put("layout/fragment_true_feed_0", com.callevik.android.features.truefeed.R.layout.fragment_true_feed);
      sKeys.put("layout/location_pill_0", com.callevik.android.features.truefeed.R.layout.location_pill);
      sKeys.put("layout/organizer_profile_groupie_item_0", com.callevik.android.features.truefeed.R.layout.organizer_profile_groupie_item);
      sKeys.put("layout/section_editorial_header_0", com.callevik.android.features.truefeed.R.layout.section_editorial_header);
      sKeys.put("layout/section_editorial_header_groupie_item_0", com.callevik.android.features.truefeed.R.layout.section_editorial_header_groupie_item);
      sKeys.put("layout/section_header_0", com.callevik.android.features.truefeed.R.layout.section_header);
      sKeys.put("layout/section_header_groupie_item_0", com.callevik.android.features.truefeed.R.layout.section_header_groupie_item);
    }
  }
}
