/*
 * Saves DestinationEvent objects in the destination_events SQLite table through Room and reads
 * them back. Each event, with its nested image, organizer (which has its own image), venue,
 * series, attendance and sales-status objects, is flattened into one 90-column row. Writes go
 * through a prepared INSERT OR REPLACE statement whose bind step fills placeholders strictly in
 * column order, and each insert call runs in its own transaction. Reads run a SELECT, look up
 * every column index by name once, then rebuild each nested object, treating it as absent only
 * when all of its columns are NULL. Enum and value types pass through SharedRoomConverters, a
 * per-instance AttendeeRoomConverters, and two private EventLiveStatus switches at the end, whose
 * string sets must stay in step with each other.
 */
package com.callevik.attendee.legacy.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.legacy.models.common.AgeRestriction;
import com.callevik.legacy.models.common.CheckoutFlow;
import com.callevik.legacy.models.common.ImageResource;
import com.callevik.legacy.models.common.Price;
import com.callevik.legacy.models.common.RefundPolicyType;
import com.callevik.legacy.models.destination.DestinationEvent;
import com.callevik.legacy.models.destination.DestinationVenue;
import com.callevik.legacy.models.destination.EventLiveStatus;
import com.callevik.legacy.models.destination.EventSalesStatus;
import com.callevik.legacy.models.destination.SeriesEvent;
import com.callevik.legacy.models.profile.DestinationProfile;
import com.callevik.legacy.models.social.FacebookAttending;
import com.callevik.shared.database.SharedRoomConverters;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO bound to one RoomDatabase. The constructor prepares all write statements up front,
 * so the methods after it only bind values, execute, and map cursors. Apart from the database
 * handle, the only state it holds is the three statement holders and one converter instance, so
 * calls do not affect each other beyond what they write to the table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DestinationEventDao_Impl extends DestinationEventDao {
  // Single handle used for every query and transaction in this class. Each public method asserts
  // it is not inside a suspending transaction before touching it.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement. Its bind method below decides which
  // DestinationEvent field lands in which placeholder, so the column list and the bind indices
  // must always be changed together.
  private final EntityInsertionAdapter<DestinationEvent> __insertionAdapterOfDestinationEvent;

  // Wraps the DELETE-by-id statement. Only the event's id is bound, so every other field of an
  // event passed to it is ignored when choosing the row to remove.
  private final EntityDeletionOrUpdateAdapter<DestinationEvent> __deletionAdapterOfDestinationEvent;

  // Reusable statement that clears the whole table. deleteAll acquires it before use and releases
  // it afterwards so the compiled form can be shared across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Instance-level converter, created with the DAO, used only for the three sales-status enum
  // columns. Every other conversion in this class goes through static SharedRoomConverters methods
  // or the private EventLiveStatus switches.
  private final AttendeeRoomConverters __attendeeRoomConverters = new AttendeeRoomConverters();

  // Builds the three statement holders once. None of them runs SQL here; the database is touched
  // only when a DAO method later acquires or executes one of them.
  public DestinationEventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDestinationEvent = new EntityInsertionAdapter<DestinationEvent>(__db) {
      @Override
      protected String createQuery() {
        // The column order fixes the meaning of each placeholder. Index 1 is id, 2–35 are the
        // event's own fields, 36–46 the event image, 47–57 the organizer's own fields, 58–68 the
        // organizer's image, 69–75 the venue, 76–77 the series, 78–85 attendance and 86–90 sales
        // status. OR REPLACE makes SQLite delete a conflicting existing row and insert the new one
        // instead of aborting.
        return "INSERT OR REPLACE INTO `destination_events` (`id`,`ticket_availability_minimum`,`ticket_availability_maximum`,`ticket_availability_sold_out`,`has_available_tickets`,`ticket_availability_free`,`has_password`,`name`,`url`,`summary`,`callevik_event_id`,`start_date`,`start_time`,`end_date`,`end_time`,`timezone`,`saved_by_you`,`series_id`,`num_children`,`is_online_event`,`tickets_url`,`tickets_by`,`refund_policy_type`,`music_properties_presented_by`,`music_properties_age_restriction`,`checkout_flow`,`hide_start_date`,`hide_end_date`,`status`,`digital_content_url`,`listed`,`user_id`,`ad_id`,`placement_id`,`campaign_id`,`image_mId`,`image_mUrl`,`image_mEdgeColor`,`image_mAspectRatio`,`image_mCropLeft`,`image_mCropTop`,`image_mCropWidth`,`image_mCropHeight`,`image_mOriginalUrl`,`image_mOriginalWidth`,`image_mOriginalHeight`,`organizer_id`,`organizer_url`,`organizer_profile_type`,`organizer_name`,`organizer_summary`,`organizer_twitter`,`organizer_facebook`,`organizer_website_url`,`organizer_num_saves`,`organizer_num_followers`,`organizer_followed_by_you`,`organizer_image_mId`,`organizer_image_mUrl`,`organizer_image_mEdgeColor`,`organizer_image_mAspectRatio`,`organizer_image_mCropLeft`,`organizer_image_mCropTop`,`organizer_image_mCropWidth`,`organizer_image_mCropHeight`,`organizer_image_mOriginalUrl`,`organizer_image_mOriginalWidth`,`organizer_image_mOriginalHeight`,`venue_id`,`venue_name`,`venue_display_address`,`venue_multiline_display_address`,`venue_latitude`,`venue_longitude`,`venue_region`,`series_event_series_id`,`series_event_counts_current_future`,`facebook_attending_facebook_event_id`,`facebook_attending_total_interested`,`facebook_attending_total_attending`,`facebook_attending_you_are_interested`,`facebook_attending_you_are_attending`,`facebook_attending_friends_interested`,`facebook_attending_friends_attending`,`facebook_attending_top_friends`,`sales_statusdefault_message`,`sales_statussales_status`,`sales_statusmessage`,`sales_statusmessage_code`,`sales_statusmessage_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DestinationEvent value) {
        // Fills all 90 placeholders for one event. Every index is bound on every call, with
        // explicit NULLs where a nested object is absent, because a reused statement keeps earlier
        // bindings until they are overwritten and a skipped index could carry a value from the
        // previous event. A null id is written as NULL like any other nullable text.
        if (value.getDestinationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDestinationId());
        }
        // Prices are turned into text by priceToDecimal and stored as TEXT. Whatever input makes
        // that converter return null is written as NULL, and on reading fromDecimal receives null
        // for that column.
        final String _tmp = SharedRoomConverters.priceToDecimal(value.getTicketAvailabilityMinimum());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = SharedRoomConverters.priceToDecimal(value.getTicketAvailabilityMaximum());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Primitive booleans become 1 for true and 0 for false. They can never be NULL, so
        // sold-out, available-tickets, free and password flags always carry a value in every row
        // written here.
        final int _tmp_2 = value.getTicketAvailabilityIsSoldOut() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3 = value.getTicketAvailabilityHasAvailableTickets() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4 = value.isTicketAvailabilityFree() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5 = value.getHasPassword() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        // Plain nullable strings follow one pattern from here to index 35: null is written as
        // NULL, anything else is written as text unchanged, so an empty string stays distinct from
        // an absent value.
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSummary());
        }
        if (value.getCallevikId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCallevikId());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartDate());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartTime());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndDate());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndTime());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimeZone());
        }
        // saved_by_you is another primitive flag and is always written as 1 or 0.
        final int _tmp_6 = value.getSavedByYou() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        if (value.getSeriesId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSeriesId());
        }
        // num_children is a primitive int bound directly as a long, so the column is always filled
        // for rows written by this adapter.
        stmt.bindLong(19, value.getNumChildren());
        final int _tmp_7 = value.isOnlineEvent() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        if (value.getBuyTicketsUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBuyTicketsUrl());
        }
        if (value.getTicketsBy() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTicketsBy());
        }
        // Refund policy, age restriction and checkout flow are each turned into text by a static
        // converter. A null converter result becomes NULL, and the matching from/to converter on
        // the read side receives that null.
        final String _tmp_8 = SharedRoomConverters.refundPolicyTypeToString(value.getRefundPolicy());
        if (_tmp_8 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_8);
        }
        if (value.getPresentedBy() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPresentedBy());
        }
        final String _tmp_9 = SharedRoomConverters.fromAgeRestriction(value.getAgeRestriction());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        final String _tmp_10 = SharedRoomConverters.fromCheckoutFlow(value.getCheckoutFlow());
        if (_tmp_10 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_10);
        }
        final int _tmp_11 = value.getHideStartDate() ? 1 : 0;
        stmt.bindLong(27, _tmp_11);
        final int _tmp_12 = value.getHideEndDate() ? 1 : 0;
        stmt.bindLong(28, _tmp_12);
        // Live status is null-checked before conversion because switching on a null enum throws a
        // NullPointerException in __EventLiveStatus_enumToString. A non-null value is stored as
        // its exact constant name, for example LIVE becomes "LIVE".
        if (value.getStatus() == null) {
          stmt.bindNull(29);
        } else {
          final String _tmp_13 = __EventLiveStatus_enumToString(value.getStatus());
          stmt.bindString(29, _tmp_13);
        }
        if (value.getDigitalContentURL() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDigitalContentURL());
        }
        // isListed is a nullable Boolean, giving three stored states: null becomes NULL, true
        // becomes 1, false becomes 0. The read side reverses this exactly, so all three states
        // survive a round trip.
        final Integer _tmp_14;
        if (value.isListed() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = value.isListed() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_14);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getUserId());
        }
        if (value.getAdId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAdId());
        }
        if (value.getPlacementId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPlacementId());
        }
        if (value.getCampaignId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getCampaignId());
        }
        // The event image maps to columns 36–46. When an image is present, its aspect ratio and
        // original width and height are primitives and are always bound, so at least those columns
        // are non-NULL and the read side rebuilds an image object even if every nullable field was
        // null.
        final ImageResource _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getId() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpImage.getId());
          }
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpImage.getUrl());
          }
          if (_tmpImage.getEdgeColor() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpImage.getEdgeColor());
          }
          // Aspect ratio is widened from float to double for storage. Reading uses getFloat, which
          // narrows the stored double back to the same float value, so the number round-trips
          // without drift.
          stmt.bindDouble(39, _tmpImage.getAspectRatio());
          // Crop values are nullable Integers, so each is written as NULL or as a long, keeping an
          // absent crop distinct from a crop of 0.
          if (_tmpImage.getCropLeft() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmpImage.getCropLeft());
          }
          if (_tmpImage.getCropTop() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindLong(41, _tmpImage.getCropTop());
          }
          if (_tmpImage.getCropWidth() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindLong(42, _tmpImage.getCropWidth());
          }
          if (_tmpImage.getCropHeight() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _tmpImage.getCropHeight());
          }
          if (_tmpImage.getOriginalUrl() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpImage.getOriginalUrl());
          }
          // Original width and height are primitive ints and are always written when an image
          // exists, which guarantees the image is recognized as present on read.
          stmt.bindLong(45, _tmpImage.getOriginalWidth());
          stmt.bindLong(46, _tmpImage.getOriginalHeight());
        } else {
          // With no image, all eleven image columns are set to NULL. That is exactly the condition
          // the read methods test before returning a null image.
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        // The organizer uses columns 47–68: its own eleven fields first, then its nested image.
        // Every organizer field is nullable, including the counts and the followed flag.
        final DestinationProfile _tmpOrganizer = value.getOrganizer();
        if (_tmpOrganizer != null) {
          if (_tmpOrganizer.getId() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpOrganizer.getId());
          }
          if (_tmpOrganizer.getUrl() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindString(48, _tmpOrganizer.getUrl());
          }
          if (_tmpOrganizer.getProfileType() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpOrganizer.getProfileType());
          }
          if (_tmpOrganizer.getName() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpOrganizer.getName());
          }
          if (_tmpOrganizer.getSummary() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindString(51, _tmpOrganizer.getSummary());
          }
          if (_tmpOrganizer.getTwitter() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindString(52, _tmpOrganizer.getTwitter());
          }
          if (_tmpOrganizer.getFacebook() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmpOrganizer.getFacebook());
          }
          if (_tmpOrganizer.getWebsiteUrl() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpOrganizer.getWebsiteUrl());
          }
          // Save and follower counts are nullable Integers, so an unknown count is stored as NULL
          // rather than as 0.
          if (_tmpOrganizer.getNumSaves() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindLong(55, _tmpOrganizer.getNumSaves());
          }
          if (_tmpOrganizer.getNumFollowers() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindLong(56, _tmpOrganizer.getNumFollowers());
          }
          // followed_by_you uses the same three-state encoding as isListed: null to NULL, true to
          // 1, false to 0.
          final Integer _tmp_15;
          if (_tmpOrganizer.isFollowedByYou() == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmpOrganizer.isFollowedByYou() ? 1 : 0;
          }
          if (_tmp_15 == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _tmp_15);
          }
          // The organizer's image uses columns 58–68 with the same layout and rules as the event
          // image. An organizer without an image leaves these columns NULL while its own columns
          // may still hold values.
          final ImageResource _tmpOrganizerImage = _tmpOrganizer.getImage();
          if (_tmpOrganizerImage != null) {
            if (_tmpOrganizerImage.getId() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindString(58, _tmpOrganizerImage.getId());
            }
            if (_tmpOrganizerImage.getUrl() == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmpOrganizerImage.getUrl());
            }
            if (_tmpOrganizerImage.getEdgeColor() == null) {
              stmt.bindNull(60);
            } else {
              stmt.bindString(60, _tmpOrganizerImage.getEdgeColor());
            }
            stmt.bindDouble(61, _tmpOrganizerImage.getAspectRatio());
            if (_tmpOrganizerImage.getCropLeft() == null) {
              stmt.bindNull(62);
            } else {
              stmt.bindLong(62, _tmpOrganizerImage.getCropLeft());
            }
            if (_tmpOrganizerImage.getCropTop() == null) {
              stmt.bindNull(63);
            } else {
              stmt.bindLong(63, _tmpOrganizerImage.getCropTop());
            }
            if (_tmpOrganizerImage.getCropWidth() == null) {
              stmt.bindNull(64);
            } else {
              stmt.bindLong(64, _tmpOrganizerImage.getCropWidth());
            }
            if (_tmpOrganizerImage.getCropHeight() == null) {
              stmt.bindNull(65);
            } else {
              stmt.bindLong(65, _tmpOrganizerImage.getCropHeight());
            }
            if (_tmpOrganizerImage.getOriginalUrl() == null) {
              stmt.bindNull(66);
            } else {
              stmt.bindString(66, _tmpOrganizerImage.getOriginalUrl());
            }
            stmt.bindLong(67, _tmpOrganizerImage.getOriginalWidth());
            stmt.bindLong(68, _tmpOrganizerImage.getOriginalHeight());
          } else {
            stmt.bindNull(58);
            stmt.bindNull(59);
            stmt.bindNull(60);
            stmt.bindNull(61);
            stmt.bindNull(62);
            stmt.bindNull(63);
            stmt.bindNull(64);
            stmt.bindNull(65);
            stmt.bindNull(66);
            stmt.bindNull(67);
            stmt.bindNull(68);
          }
        } else {
          // No organizer means all 22 columns, including those of the nested image, are NULL. The
          // read side returns a null organizer only when all 22 are NULL, so this branch and that
          // check describe the same state.
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
        }
        // The venue uses columns 69–75. Latitude and longitude are primitive doubles, so a present
        // venue always writes them and will be rebuilt on read even if its id, name, address and
        // region are null.
        final DestinationVenue _tmpVenue = value.getVenue();
        if (_tmpVenue != null) {
          if (_tmpVenue.getId() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmpVenue.getId());
          }
          if (_tmpVenue.getName() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpVenue.getName());
          }
          if (_tmpVenue.getDisplayAddress() == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindString(71, _tmpVenue.getDisplayAddress());
          }
          // The multi-line address list is collapsed into one text value by fromStringList and
          // expanded again by toStringList when read. A null result is stored as NULL.
          final String _tmp_16 = SharedRoomConverters.fromStringList(_tmpVenue.getMultilineDisplayAddress());
          if (_tmp_16 == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _tmp_16);
          }
          stmt.bindDouble(73, _tmpVenue.getLatitude());
          stmt.bindDouble(74, _tmpVenue.getLongitude());
          if (_tmpVenue.getRegion() == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _tmpVenue.getRegion());
          }
        } else {
          // A missing venue leaves all seven venue columns NULL, which the read side maps back to
          // a null venue.
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
        }
        // Both series fields are nullable. A SeriesEvent whose id and count are both null is
        // written as two NULLs, and because the read side treats all-NULL columns as absence, it
        // comes back as a null series rather than an empty object.
        final SeriesEvent _tmpSeriesEvent = value.getSeriesEvent();
        if (_tmpSeriesEvent != null) {
          if (_tmpSeriesEvent.getSeriesId() == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _tmpSeriesEvent.getSeriesId());
          }
          if (_tmpSeriesEvent.getSeriesCountCurrentFuture() == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindLong(77, _tmpSeriesEvent.getSeriesCountCurrentFuture());
          }
        } else {
          stmt.bindNull(76);
          stmt.bindNull(77);
        }
        // Attendance uses columns 78–85. The four counts and two flags are primitives, so a
        // present attendance object always writes them. The top-friends JSON array is serialized
        // to one text value by jsonToString and parsed again by jsonFromString on read.
        final FacebookAttending _tmpFacebookAttending = value.getFacebookAttending();
        if (_tmpFacebookAttending != null) {
          if (_tmpFacebookAttending.getFacebookEventId() == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindString(78, _tmpFacebookAttending.getFacebookEventId());
          }
          stmt.bindLong(79, _tmpFacebookAttending.getTotalInterested());
          stmt.bindLong(80, _tmpFacebookAttending.getTotalAttending());
          // The two personal flags follow the 1/0 encoding for primitive booleans and can never be
          // NULL here.
          final int _tmp_17 = _tmpFacebookAttending.getYouAreInterested() ? 1 : 0;
          stmt.bindLong(81, _tmp_17);
          final int _tmp_18 = _tmpFacebookAttending.getYouAreAttending() ? 1 : 0;
          stmt.bindLong(82, _tmp_18);
          stmt.bindLong(83, _tmpFacebookAttending.getFriendsInterested());
          stmt.bindLong(84, _tmpFacebookAttending.getFriendsAttending());
          final String _tmp_19 = SharedRoomConverters.jsonToString(_tmpFacebookAttending.getTopFriendsJson());
          if (_tmp_19 == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _tmp_19);
          }
        } else {
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
        }
        // Sales status uses columns 86–90. Its three enum fields go through the instance
        // converter, while the two messages are plain nullable strings. Every field can end up
        // NULL, so a status whose five values all become NULL is read back as null.
        final EventSalesStatus _tmpSalesStatus = value.getSalesStatus();
        if (_tmpSalesStatus != null) {
          if (_tmpSalesStatus.getDefaultMessage() == null) {
            stmt.bindNull(86);
          } else {
            stmt.bindString(86, _tmpSalesStatus.getDefaultMessage());
          }
          final String _tmp_20 = __attendeeRoomConverters.fromSalesStatus(_tmpSalesStatus.getSalesStatus());
          if (_tmp_20 == null) {
            stmt.bindNull(87);
          } else {
            stmt.bindString(87, _tmp_20);
          }
          if (_tmpSalesStatus.getMessage() == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindString(88, _tmpSalesStatus.getMessage());
          }
          final String _tmp_21 = __attendeeRoomConverters.fromMessageCode(_tmpSalesStatus.getMessageCode());
          if (_tmp_21 == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindString(89, _tmp_21);
          }
          final String _tmp_22 = __attendeeRoomConverters.fromMessageType(_tmpSalesStatus.getMessageType());
          if (_tmp_22 == null) {
            stmt.bindNull(90);
          } else {
            stmt.bindString(90, _tmp_22);
          }
        } else {
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
        }
      }
    };
    // Deletes by id alone. An event whose id is null binds NULL, and since the comparison id =
    // NULL is never true in SQL, such a call deletes nothing.
    this.__deletionAdapterOfDestinationEvent = new EntityDeletionOrUpdateAdapter<DestinationEvent>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `destination_events` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DestinationEvent value) {
        if (value.getDestinationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDestinationId());
        }
      }
    };
    // Takes no placeholders, so the same compiled statement can be reused unchanged on every
    // deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM destination_events";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DestinationEvent event) {
    // Room's guard against calling a blocking DAO method inside a suspending transaction runs
    // first, before any transaction is opened on this thread.
    __db.assertNotSuspendingTransaction();
    // The write is wrapped in a transaction that commits only if setTransactionSuccessful is
    // reached. An exception from bind or the insert skips that call, and endTransaction in the
    // finally block then rolls back, so a failed insert leaves no partial row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDestinationEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<DestinationEvent> events) {
    // Same guard as the single-event insert, checked once for the whole batch.
    __db.assertNotSuspendingTransaction();
    // All events are inserted in one transaction. If any element fails, every earlier insert in
    // the same call is rolled back. If two events in the list collide on a unique key, OR REPLACE
    // lets the later one win. An empty list opens and commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDestinationEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Checked before the statement is acquired, so a call made in the wrong context fails without
    // holding the shared statement.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally.
    // It is returned to its holder even if beginning, running or ending the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows that executeUpdateDelete returns is discarded. An already
        // empty table simply commits with nothing removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DestinationEvent getEvent(final String destinationId) {
    // Selects every column so the full nested object graph can be rebuilt from one row.
    final String _sql = "SELECT * FROM destination_events WHERE id = ?";
    // Pooled query object sized for exactly one argument. It is returned to the pool in the
    // finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because id = NULL never matches in SQL, the query returns no rows and
    // the method returns null.
    if (destinationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, destinationId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query directly. The cursor is not copied into memory and no cancellation signal is
    // passed, so the query cannot be cancelled from outside through this call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before any row is read. A missing column
      // throws at once instead of leading to misread values, and the mapping does not depend on
      // the order in which SELECT * returns columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTicketAvailabilityMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_minimum");
      final int _cursorIndexOfTicketAvailabilityMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_maximum");
      final int _cursorIndexOfTicketAvailabilityIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_sold_out");
      final int _cursorIndexOfTicketAvailabilityHasAvailableTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "has_available_tickets");
      final int _cursorIndexOfTicketAvailabilityIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_free");
      final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "has_password");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfCallevikId = CursorUtil.getColumnIndexOrThrow(_cursor, "callevik_event_id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfSavedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_by_you");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfNumChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "num_children");
      final int _cursorIndexOfIsOnlineEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_event");
      final int _cursorIndexOfBuyTicketsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_url");
      final int _cursorIndexOfTicketsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_by");
      final int _cursorIndexOfRefundPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_policy_type");
      final int _cursorIndexOfPresentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_presented_by");
      final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_age_restriction");
      final int _cursorIndexOfCheckoutFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_flow");
      final int _cursorIndexOfHideStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_start_date");
      final int _cursorIndexOfHideEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_end_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDigitalContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_content_url");
      final int _cursorIndexOfIsListed = CursorUtil.getColumnIndexOrThrow(_cursor, "listed");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_id");
      final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
      // The _1 to _4 suffixes separate same-named fields of different nested objects: _1 is the
      // event image, _2 the organizer, _3 the organizer's image and _4 the venue. Swapping these
      // indexes would silently put values into the wrong object.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mId");
      final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mUrl");
      final int _cursorIndexOfEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mEdgeColor");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mAspectRatio");
      final int _cursorIndexOfCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropLeft");
      final int _cursorIndexOfCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropTop");
      final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropWidth");
      final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropHeight");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalUrl");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalWidth");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalHeight");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_id");
      final int _cursorIndexOfUrl_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_url");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_profile_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_name");
      final int _cursorIndexOfSummary_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_summary");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_twitter");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_facebook");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_website_url");
      final int _cursorIndexOfNumSaves = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_saves");
      final int _cursorIndexOfNumFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_followers");
      final int _cursorIndexOfFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_followed_by_you");
      final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mId");
      final int _cursorIndexOfUrl_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mUrl");
      final int _cursorIndexOfEdgeColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mEdgeColor");
      final int _cursorIndexOfAspectRatio_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mAspectRatio");
      final int _cursorIndexOfCropLeft_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropLeft");
      final int _cursorIndexOfCropTop_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropTop");
      final int _cursorIndexOfCropWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropWidth");
      final int _cursorIndexOfCropHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropHeight");
      final int _cursorIndexOfOriginalUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalUrl");
      final int _cursorIndexOfOriginalWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalWidth");
      final int _cursorIndexOfOriginalHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalHeight");
      final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
      final int _cursorIndexOfDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_display_address");
      final int _cursorIndexOfMultilineDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_multiline_display_address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_region");
      final int _cursorIndexOfSeriesId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_series_id");
      final int _cursorIndexOfSeriesCurrentFuture = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_counts_current_future");
      final int _cursorIndexOfFacebookEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_facebook_event_id");
      final int _cursorIndexOfTotalInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_interested");
      final int _cursorIndexOfTotalAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_attending");
      final int _cursorIndexOfYouAreInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_interested");
      final int _cursorIndexOfYouAreAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_attending");
      final int _cursorIndexOfFriendsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_interested");
      final int _cursorIndexOfFriendsAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_attending");
      final int _cursorIndexOfTopFriendsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_top_friends");
      final int _cursorIndexOfDefaultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusdefault_message");
      final int _cursorIndexOfSalesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statussales_status");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage");
      final int _cursorIndexOfMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_code");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_type");
      final DestinationEvent _result;
      // Only the first row is mapped. If no row matches, the method returns null instead of
      // throwing, so callers must handle a missing event.
      if (_cursor.moveToFirst()) {
        final String _tmpDestinationId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpDestinationId = null;
        } else {
          _tmpDestinationId = _cursor.getString(_cursorIndexOfId);
        }
        // Price text goes back through fromDecimal. A NULL column hands that converter null,
        // matching how priceToDecimal results were stored.
        final Price _tmpTicketAvailabilityMinimum;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketAvailabilityMinimum)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketAvailabilityMinimum);
        }
        _tmpTicketAvailabilityMinimum = SharedRoomConverters.fromDecimal(_tmp);
        final Price _tmpTicketAvailabilityMaximum;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTicketAvailabilityMaximum)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTicketAvailabilityMaximum);
        }
        _tmpTicketAvailabilityMaximum = SharedRoomConverters.fromDecimal(_tmp_1);
        // Primitive flags are read with getInt and no null check. Any non-zero value becomes true,
        // so a stored 1 gives true, 0 gives false, and a value such as 2 would also read as true.
        final boolean _tmpTicketAvailabilityIsSoldOut;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTicketAvailabilityIsSoldOut);
        _tmpTicketAvailabilityIsSoldOut = _tmp_2 != 0;
        final boolean _tmpTicketAvailabilityHasAvailableTickets;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTicketAvailabilityHasAvailableTickets);
        _tmpTicketAvailabilityHasAvailableTickets = _tmp_3 != 0;
        final boolean _tmpTicketAvailabilityIsFree;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTicketAvailabilityIsFree);
        _tmpTicketAvailabilityIsFree = _tmp_4 != 0;
        final boolean _tmpHasPassword;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasPassword);
        _tmpHasPassword = _tmp_5 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpCallevikId;
        if (_cursor.isNull(_cursorIndexOfCallevikId)) {
          _tmpCallevikId = null;
        } else {
          _tmpCallevikId = _cursor.getString(_cursorIndexOfCallevikId);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final boolean _tmpSavedByYou;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSavedByYou);
        _tmpSavedByYou = _tmp_6 != 0;
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        // num_children is read straight into a primitive int with no null check, mirroring how it
        // is always written.
        final int _tmpNumChildren;
        _tmpNumChildren = _cursor.getInt(_cursorIndexOfNumChildren);
        final boolean _tmpIsOnlineEvent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsOnlineEvent);
        _tmpIsOnlineEvent = _tmp_7 != 0;
        final String _tmpBuyTicketsUrl;
        if (_cursor.isNull(_cursorIndexOfBuyTicketsUrl)) {
          _tmpBuyTicketsUrl = null;
        } else {
          _tmpBuyTicketsUrl = _cursor.getString(_cursorIndexOfBuyTicketsUrl);
        }
        final String _tmpTicketsBy;
        if (_cursor.isNull(_cursorIndexOfTicketsBy)) {
          _tmpTicketsBy = null;
        } else {
          _tmpTicketsBy = _cursor.getString(_cursorIndexOfTicketsBy);
        }
        final RefundPolicyType _tmpRefundPolicy;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRefundPolicy)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRefundPolicy);
        }
        // The stored refund-policy text is turned back into an enum by
        // SharedRoomConverters.fromString. The converters on this and the next two columns are
        // expected to accept null.
        _tmpRefundPolicy = SharedRoomConverters.fromString(_tmp_8);
        final String _tmpPresentedBy;
        if (_cursor.isNull(_cursorIndexOfPresentedBy)) {
          _tmpPresentedBy = null;
        } else {
          _tmpPresentedBy = _cursor.getString(_cursorIndexOfPresentedBy);
        }
        final AgeRestriction _tmpAgeRestriction;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfAgeRestriction)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfAgeRestriction);
        }
        _tmpAgeRestriction = SharedRoomConverters.toAgeRestriction(_tmp_9);
        final CheckoutFlow _tmpCheckoutFlow;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCheckoutFlow)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCheckoutFlow);
        }
        _tmpCheckoutFlow = SharedRoomConverters.toCheckoutFlow(_tmp_10);
        final boolean _tmpHideStartDate;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHideStartDate);
        _tmpHideStartDate = _tmp_11 != 0;
        final boolean _tmpHideEndDate;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHideEndDate);
        _tmpHideEndDate = _tmp_12 != 0;
        // A NULL status yields null without calling the converter. Text other than the eight names
        // known to __EventLiveStatus_stringToEnum makes that method throw, which makes the whole
        // getEvent call fail rather than return a partial event.
        final EventLiveStatus _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = __EventLiveStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        }
        final String _tmpDigitalContentURL;
        if (_cursor.isNull(_cursorIndexOfDigitalContentURL)) {
          _tmpDigitalContentURL = null;
        } else {
          _tmpDigitalContentURL = _cursor.getString(_cursorIndexOfDigitalContentURL);
        }
        // Rebuilds the three-state listed flag: NULL gives null, 0 gives false, any other integer
        // gives true.
        final Boolean _tmpIsListed;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsListed)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsListed);
        }
        if (_tmp_14 == null) {
          _tmpIsListed = null;
        } else {
          _tmpIsListed = _tmp_14 != 0;
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final String _tmpPlacementId;
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _tmpPlacementId = null;
        } else {
          _tmpPlacementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        // The event image is treated as absent only when all eleven of its columns are NULL. A
        // single non-NULL value, such as an aspect ratio of 0.0 written for a present image, is
        // enough for the code to build an ImageResource.
        final ImageResource _tmpImage;
        final boolean _tmp_15;
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfEdgeColor) && _cursor.isNull(_cursorIndexOfAspectRatio) && _cursor.isNull(_cursorIndexOfCropLeft) && _cursor.isNull(_cursorIndexOfCropTop) && _cursor.isNull(_cursorIndexOfCropWidth) && _cursor.isNull(_cursorIndexOfCropHeight) && _cursor.isNull(_cursorIndexOfOriginalUrl) && _cursor.isNull(_cursorIndexOfOriginalWidth) && _cursor.isNull(_cursorIndexOfOriginalHeight)) {
          _tmp_15 = true;
        } else {
          _tmp_15 = false;
        }
        if (_tmp_15) {
          _tmpImage = null;
        } else {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId_1);
          }
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfUrl_1)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
          }
          final String _tmpEdgeColor;
          if (_cursor.isNull(_cursorIndexOfEdgeColor)) {
            _tmpEdgeColor = null;
          } else {
            _tmpEdgeColor = _cursor.getString(_cursorIndexOfEdgeColor);
          }
          // Aspect ratio is read with no null check because it is a primitive float. This branch
          // is only reached when some image column is non-NULL.
          final float _tmpAspectRatio;
          _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfAspectRatio);
          final Integer _tmpCropLeft;
          if (_cursor.isNull(_cursorIndexOfCropLeft)) {
            _tmpCropLeft = null;
          } else {
            _tmpCropLeft = _cursor.getInt(_cursorIndexOfCropLeft);
          }
          final Integer _tmpCropTop;
          if (_cursor.isNull(_cursorIndexOfCropTop)) {
            _tmpCropTop = null;
          } else {
            _tmpCropTop = _cursor.getInt(_cursorIndexOfCropTop);
          }
          final Integer _tmpCropWidth;
          if (_cursor.isNull(_cursorIndexOfCropWidth)) {
            _tmpCropWidth = null;
          } else {
            _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
          }
          final Integer _tmpCropHeight;
          if (_cursor.isNull(_cursorIndexOfCropHeight)) {
            _tmpCropHeight = null;
          } else {
            _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
          }
          final String _tmpOriginalUrl;
          if (_cursor.isNull(_cursorIndexOfOriginalUrl)) {
            _tmpOriginalUrl = null;
          } else {
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
          }
          final int _tmpOriginalWidth;
          _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
          final int _tmpOriginalHeight;
          _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
          // Fields are passed positionally in the order ImageResource's constructor declares them,
          // so a change to that constructor must be mirrored here and in the organizer image
          // below.
          _tmpImage = new ImageResource(_tmpId,_tmpUrl_1,_tmpEdgeColor,_tmpAspectRatio,_tmpCropLeft,_tmpCropTop,_tmpCropWidth,_tmpCropHeight,_tmpOriginalUrl,_tmpOriginalWidth,_tmpOriginalHeight);
        }
        // The organizer absence test spans 22 columns, its own eleven plus its image's eleven. An
        // organizer whose own fields are all NULL but whose image has data is still rebuilt.
        final DestinationProfile _tmpOrganizer;
        final boolean _tmp_16;
        if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfProfileType) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSummary_1) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfNumSaves) && _cursor.isNull(_cursorIndexOfNumFollowers) && _cursor.isNull(_cursorIndexOfFollowedByYou) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfUrl_3) && _cursor.isNull(_cursorIndexOfEdgeColor_1) && _cursor.isNull(_cursorIndexOfAspectRatio_1) && _cursor.isNull(_cursorIndexOfCropLeft_1) && _cursor.isNull(_cursorIndexOfCropTop_1) && _cursor.isNull(_cursorIndexOfCropWidth_1) && _cursor.isNull(_cursorIndexOfCropHeight_1) && _cursor.isNull(_cursorIndexOfOriginalUrl_1) && _cursor.isNull(_cursorIndexOfOriginalWidth_1) && _cursor.isNull(_cursorIndexOfOriginalHeight_1)) {
          _tmp_16 = true;
        } else {
          _tmp_16 = false;
        }
        if (_tmp_16) {
          _tmpOrganizer = null;
        } else {
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_2)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfId_2);
          }
          final String _tmpUrl_2;
          if (_cursor.isNull(_cursorIndexOfUrl_2)) {
            _tmpUrl_2 = null;
          } else {
            _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2);
          }
          final String _tmpProfileType;
          if (_cursor.isNull(_cursorIndexOfProfileType)) {
            _tmpProfileType = null;
          } else {
            _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
          }
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          }
          final String _tmpSummary_1;
          if (_cursor.isNull(_cursorIndexOfSummary_1)) {
            _tmpSummary_1 = null;
          } else {
            _tmpSummary_1 = _cursor.getString(_cursorIndexOfSummary_1);
          }
          final String _tmpTwitter;
          if (_cursor.isNull(_cursorIndexOfTwitter)) {
            _tmpTwitter = null;
          } else {
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
          }
          final String _tmpFacebook;
          if (_cursor.isNull(_cursorIndexOfFacebook)) {
            _tmpFacebook = null;
          } else {
            _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
          }
          final String _tmpWebsiteUrl;
          if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
            _tmpWebsiteUrl = null;
          } else {
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
          }
          final Integer _tmpNumSaves;
          if (_cursor.isNull(_cursorIndexOfNumSaves)) {
            _tmpNumSaves = null;
          } else {
            _tmpNumSaves = _cursor.getInt(_cursorIndexOfNumSaves);
          }
          final Integer _tmpNumFollowers;
          if (_cursor.isNull(_cursorIndexOfNumFollowers)) {
            _tmpNumFollowers = null;
          } else {
            _tmpNumFollowers = _cursor.getInt(_cursorIndexOfNumFollowers);
          }
          // Rebuilds the three-state followed flag the same way as isListed, keeping unknown
          // separate from false.
          final Boolean _tmpFollowedByYou;
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfFollowedByYou)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfFollowedByYou);
          }
          if (_tmp_17 == null) {
            _tmpFollowedByYou = null;
          } else {
            _tmpFollowedByYou = _tmp_17 != 0;
          }
          // The organizer's image is checked separately within the organizer branch. An organizer
          // whose image columns are all NULL gets a null image while keeping its other fields.
          final ImageResource _tmpImage_1;
          final boolean _tmp_18;
          if (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfUrl_3) && _cursor.isNull(_cursorIndexOfEdgeColor_1) && _cursor.isNull(_cursorIndexOfAspectRatio_1) && _cursor.isNull(_cursorIndexOfCropLeft_1) && _cursor.isNull(_cursorIndexOfCropTop_1) && _cursor.isNull(_cursorIndexOfCropWidth_1) && _cursor.isNull(_cursorIndexOfCropHeight_1) && _cursor.isNull(_cursorIndexOfOriginalUrl_1) && _cursor.isNull(_cursorIndexOfOriginalWidth_1) && _cursor.isNull(_cursorIndexOfOriginalHeight_1)) {
            _tmp_18 = true;
          } else {
            _tmp_18 = false;
          }
          if (_tmp_18) {
            _tmpImage_1 = null;
          } else {
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfId_3)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfId_3);
            }
            final String _tmpUrl_3;
            if (_cursor.isNull(_cursorIndexOfUrl_3)) {
              _tmpUrl_3 = null;
            } else {
              _tmpUrl_3 = _cursor.getString(_cursorIndexOfUrl_3);
            }
            final String _tmpEdgeColor_1;
            if (_cursor.isNull(_cursorIndexOfEdgeColor_1)) {
              _tmpEdgeColor_1 = null;
            } else {
              _tmpEdgeColor_1 = _cursor.getString(_cursorIndexOfEdgeColor_1);
            }
            final float _tmpAspectRatio_1;
            _tmpAspectRatio_1 = _cursor.getFloat(_cursorIndexOfAspectRatio_1);
            final Integer _tmpCropLeft_1;
            if (_cursor.isNull(_cursorIndexOfCropLeft_1)) {
              _tmpCropLeft_1 = null;
            } else {
              _tmpCropLeft_1 = _cursor.getInt(_cursorIndexOfCropLeft_1);
            }
            final Integer _tmpCropTop_1;
            if (_cursor.isNull(_cursorIndexOfCropTop_1)) {
              _tmpCropTop_1 = null;
            } else {
              _tmpCropTop_1 = _cursor.getInt(_cursorIndexOfCropTop_1);
            }
            final Integer _tmpCropWidth_1;
            if (_cursor.isNull(_cursorIndexOfCropWidth_1)) {
              _tmpCropWidth_1 = null;
            } else {
              _tmpCropWidth_1 = _cursor.getInt(_cursorIndexOfCropWidth_1);
            }
            final Integer _tmpCropHeight_1;
            if (_cursor.isNull(_cursorIndexOfCropHeight_1)) {
              _tmpCropHeight_1 = null;
            } else {
              _tmpCropHeight_1 = _cursor.getInt(_cursorIndexOfCropHeight_1);
            }
            final String _tmpOriginalUrl_1;
            if (_cursor.isNull(_cursorIndexOfOriginalUrl_1)) {
              _tmpOriginalUrl_1 = null;
            } else {
              _tmpOriginalUrl_1 = _cursor.getString(_cursorIndexOfOriginalUrl_1);
            }
            final int _tmpOriginalWidth_1;
            _tmpOriginalWidth_1 = _cursor.getInt(_cursorIndexOfOriginalWidth_1);
            final int _tmpOriginalHeight_1;
            _tmpOriginalHeight_1 = _cursor.getInt(_cursorIndexOfOriginalHeight_1);
            _tmpImage_1 = new ImageResource(_tmpId_2,_tmpUrl_3,_tmpEdgeColor_1,_tmpAspectRatio_1,_tmpCropLeft_1,_tmpCropTop_1,_tmpCropWidth_1,_tmpCropHeight_1,_tmpOriginalUrl_1,_tmpOriginalWidth_1,_tmpOriginalHeight_1);
          }
          // The nested image is passed as the fourth argument, between profile type and name. Here
          // the constructor order differs from the column order, where the image columns come
          // after the followed flag.
          _tmpOrganizer = new DestinationProfile(_tmpId_1,_tmpUrl_2,_tmpProfileType,_tmpImage_1,_tmpName_1,_tmpSummary_1,_tmpTwitter,_tmpFacebook,_tmpWebsiteUrl,_tmpNumSaves,_tmpNumFollowers,_tmpFollowedByYou);
        }
        // The venue is absent only when all seven of its columns are NULL. A present venue always
        // wrote latitude and longitude, so in practice this test separates venue from no venue.
        final DestinationVenue _tmpVenue;
        final boolean _tmp_19;
        if (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfDisplayAddress) && _cursor.isNull(_cursorIndexOfMultilineDisplayAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfRegion)) {
          _tmp_19 = true;
        } else {
          _tmp_19 = false;
        }
        if (_tmp_19) {
          _tmpVenue = null;
        } else {
          final String _tmpId_3;
          if (_cursor.isNull(_cursorIndexOfId_4)) {
            _tmpId_3 = null;
          } else {
            _tmpId_3 = _cursor.getString(_cursorIndexOfId_4);
          }
          final String _tmpName_2;
          if (_cursor.isNull(_cursorIndexOfName_2)) {
            _tmpName_2 = null;
          } else {
            _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
          }
          final String _tmpDisplayAddress;
          if (_cursor.isNull(_cursorIndexOfDisplayAddress)) {
            _tmpDisplayAddress = null;
          } else {
            _tmpDisplayAddress = _cursor.getString(_cursorIndexOfDisplayAddress);
          }
          final List<String> _tmpMultilineDisplayAddress;
          final String _tmp_20;
          if (_cursor.isNull(_cursorIndexOfMultilineDisplayAddress)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getString(_cursorIndexOfMultilineDisplayAddress);
          }
          // The text from the multi-line address column, possibly null, is expanded back into a
          // list by toStringList.
          _tmpMultilineDisplayAddress = SharedRoomConverters.toStringList(_tmp_20);
          final double _tmpLatitude;
          // Latitude and longitude are read as primitive doubles with no null check. This branch
          // runs only when some venue column is non-NULL.
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final String _tmpRegion;
          if (_cursor.isNull(_cursorIndexOfRegion)) {
            _tmpRegion = null;
          } else {
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
          }
          _tmpVenue = new DestinationVenue(_tmpId_3,_tmpName_2,_tmpDisplayAddress,_tmpMultilineDisplayAddress,_tmpLatitude,_tmpLongitude,_tmpRegion);
        }
        // The series is absent when both its columns are NULL. A written SeriesEvent(null, null)
        // therefore comes back as null here.
        final SeriesEvent _tmpSeriesEvent;
        final boolean _tmp_21;
        if (_cursor.isNull(_cursorIndexOfSeriesId_1) && _cursor.isNull(_cursorIndexOfSeriesCurrentFuture)) {
          _tmp_21 = true;
        } else {
          _tmp_21 = false;
        }
        if (_tmp_21) {
          _tmpSeriesEvent = null;
        } else {
          final String _tmpSeriesId_1;
          if (_cursor.isNull(_cursorIndexOfSeriesId_1)) {
            _tmpSeriesId_1 = null;
          } else {
            _tmpSeriesId_1 = _cursor.getString(_cursorIndexOfSeriesId_1);
          }
          final Integer _tmpSeriesCountCurrentFuture;
          if (_cursor.isNull(_cursorIndexOfSeriesCurrentFuture)) {
            _tmpSeriesCountCurrentFuture = null;
          } else {
            _tmpSeriesCountCurrentFuture = _cursor.getInt(_cursorIndexOfSeriesCurrentFuture);
          }
          _tmpSeriesEvent = new SeriesEvent(_tmpSeriesId_1,_tmpSeriesCountCurrentFuture);
        }
        // Attendance is absent only when all eight columns are NULL. Because a present object
        // always wrote its primitive counts and flags, any stored attendance is rebuilt.
        final FacebookAttending _tmpFacebookAttending;
        final boolean _tmp_22;
        if (_cursor.isNull(_cursorIndexOfFacebookEventId) && _cursor.isNull(_cursorIndexOfTotalInterested) && _cursor.isNull(_cursorIndexOfTotalAttending) && _cursor.isNull(_cursorIndexOfYouAreInterested) && _cursor.isNull(_cursorIndexOfYouAreAttending) && _cursor.isNull(_cursorIndexOfFriendsInterested) && _cursor.isNull(_cursorIndexOfFriendsAttending) && _cursor.isNull(_cursorIndexOfTopFriendsJson)) {
          _tmp_22 = true;
        } else {
          _tmp_22 = false;
        }
        if (_tmp_22) {
          _tmpFacebookAttending = null;
        } else {
          final String _tmpFacebookEventId;
          if (_cursor.isNull(_cursorIndexOfFacebookEventId)) {
            _tmpFacebookEventId = null;
          } else {
            _tmpFacebookEventId = _cursor.getString(_cursorIndexOfFacebookEventId);
          }
          final int _tmpTotalInterested;
          _tmpTotalInterested = _cursor.getInt(_cursorIndexOfTotalInterested);
          final int _tmpTotalAttending;
          _tmpTotalAttending = _cursor.getInt(_cursorIndexOfTotalAttending);
          final boolean _tmpYouAreInterested;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfYouAreInterested);
          _tmpYouAreInterested = _tmp_23 != 0;
          final boolean _tmpYouAreAttending;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfYouAreAttending);
          _tmpYouAreAttending = _tmp_24 != 0;
          final int _tmpFriendsInterested;
          _tmpFriendsInterested = _cursor.getInt(_cursorIndexOfFriendsInterested);
          final int _tmpFriendsAttending;
          _tmpFriendsAttending = _cursor.getInt(_cursorIndexOfFriendsAttending);
          final JsonArray _tmpTopFriendsJson;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfTopFriendsJson)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfTopFriendsJson);
          }
          // The top-friends text is parsed back into a JsonArray by jsonFromString, which receives
          // null when the column is NULL.
          _tmpTopFriendsJson = SharedRoomConverters.jsonFromString(_tmp_25);
          _tmpFacebookAttending = new FacebookAttending(_tmpFacebookEventId,_tmpTotalInterested,_tmpTotalAttending,_tmpYouAreInterested,_tmpYouAreAttending,_tmpFriendsInterested,_tmpFriendsAttending,_tmpTopFriendsJson);
        }
        // Sales status is absent only when all five columns are NULL. Otherwise each enum column
        // goes back through the same converter instance that wrote it.
        final EventSalesStatus _tmpSalesStatus;
        final boolean _tmp_26;
        if (_cursor.isNull(_cursorIndexOfDefaultMessage) && _cursor.isNull(_cursorIndexOfSalesStatus) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfMessageCode) && _cursor.isNull(_cursorIndexOfMessageType)) {
          _tmp_26 = true;
        } else {
          _tmp_26 = false;
        }
        if (_tmp_26) {
          _tmpSalesStatus = null;
        } else {
          final String _tmpDefaultMessage;
          if (_cursor.isNull(_cursorIndexOfDefaultMessage)) {
            _tmpDefaultMessage = null;
          } else {
            _tmpDefaultMessage = _cursor.getString(_cursorIndexOfDefaultMessage);
          }
          final EventSalesStatus.SalesStatus _tmpSalesStatus_1;
          final String _tmp_27;
          if (_cursor.isNull(_cursorIndexOfSalesStatus)) {
            _tmp_27 = null;
          } else {
            _tmp_27 = _cursor.getString(_cursorIndexOfSalesStatus);
          }
          // toSalesStatus, toMessageCode and toMessageType are the reverse of the from* calls in
          // the insert bind. Any stored text they cannot map is handled inside those converters.
          _tmpSalesStatus_1 = __attendeeRoomConverters.toSalesStatus(_tmp_27);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          final EventSalesStatus.MessageCode _tmpMessageCode;
          final String _tmp_28;
          if (_cursor.isNull(_cursorIndexOfMessageCode)) {
            _tmp_28 = null;
          } else {
            _tmp_28 = _cursor.getString(_cursorIndexOfMessageCode);
          }
          _tmpMessageCode = __attendeeRoomConverters.toMessageCode(_tmp_28);
          final EventSalesStatus.MessageType _tmpMessageType;
          final String _tmp_29;
          if (_cursor.isNull(_cursorIndexOfMessageType)) {
            _tmp_29 = null;
          } else {
            _tmp_29 = _cursor.getString(_cursorIndexOfMessageType);
          }
          _tmpMessageType = __attendeeRoomConverters.toMessageType(_tmp_29);
          _tmpSalesStatus = new EventSalesStatus(_tmpDefaultMessage,_tmpSalesStatus_1,_tmpMessage,_tmpMessageCode,_tmpMessageType);
        }
        // The constructor takes nested objects interleaved with scalar fields. The image comes
        // after summary, organizer and venue after time zone, series after saved flag, attendance
        // after checkout flow, and sales status after live status. Its argument order must be kept
        // in step with DestinationEvent's constructor, not with the column order.
        _result = new DestinationEvent(_tmpDestinationId,_tmpTicketAvailabilityMinimum,_tmpTicketAvailabilityMaximum,_tmpTicketAvailabilityIsSoldOut,_tmpTicketAvailabilityHasAvailableTickets,_tmpTicketAvailabilityIsFree,_tmpHasPassword,_tmpName,_tmpUrl,_tmpSummary,_tmpImage,_tmpCallevikId,_tmpStartDate,_tmpStartTime,_tmpEndDate,_tmpEndTime,_tmpTimeZone,_tmpOrganizer,_tmpVenue,_tmpSavedByYou,_tmpSeriesEvent,_tmpSeriesId,_tmpNumChildren,_tmpIsOnlineEvent,_tmpBuyTicketsUrl,_tmpTicketsBy,_tmpRefundPolicy,_tmpPresentedBy,_tmpAgeRestriction,_tmpCheckoutFlow,_tmpFacebookAttending,_tmpHideStartDate,_tmpHideEndDate,_tmpStatus,_tmpSalesStatus,_tmpDigitalContentURL,_tmpIsListed,_tmpUserId,_tmpAdId,_tmpPlacementId,_tmpCampaignId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even when
      // mapping throws, for example on an unknown status string.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DestinationEvent> getEvents(final List<String> destinationIds) {
    // The SQL text depends on the number of ids, so it is built per call instead of using a
    // prepared statement field.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM destination_events WHERE id IN (");
    // A null list throws a NullPointerException here, before any SQL is built or run.
    final int _inputSize = destinationIds.size();
    // Appends one comma-separated placeholder per id. For three ids the query becomes SELECT *
    // FROM destination_events WHERE id IN (?,?,?). An empty list gives IN (), which SQLite accepts
    // and which matches no row. Very long lists can exceed SQLite's limit on bound parameters.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query has no parameters other than the ids, so the argument count equals the list size,
    // for example 3 for three ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order starting at index 1, matching the placeholders left to right. A
    // null element binds NULL, which matches no row, and a duplicate id still yields that row only
    // once because IN tests membership.
    for (String _item : destinationIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The same guard as the other methods, run after binding but before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once for the whole cursor and reused for every row in the loop
      // below, so the lookup cost does not grow with the number of rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTicketAvailabilityMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_minimum");
      final int _cursorIndexOfTicketAvailabilityMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_maximum");
      final int _cursorIndexOfTicketAvailabilityIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_sold_out");
      final int _cursorIndexOfTicketAvailabilityHasAvailableTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "has_available_tickets");
      final int _cursorIndexOfTicketAvailabilityIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_free");
      final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "has_password");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfCallevikId = CursorUtil.getColumnIndexOrThrow(_cursor, "callevik_event_id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfSavedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_by_you");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfNumChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "num_children");
      final int _cursorIndexOfIsOnlineEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_event");
      final int _cursorIndexOfBuyTicketsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_url");
      final int _cursorIndexOfTicketsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_by");
      final int _cursorIndexOfRefundPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_policy_type");
      final int _cursorIndexOfPresentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_presented_by");
      final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_age_restriction");
      final int _cursorIndexOfCheckoutFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_flow");
      final int _cursorIndexOfHideStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_start_date");
      final int _cursorIndexOfHideEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_end_date");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDigitalContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_content_url");
      final int _cursorIndexOfIsListed = CursorUtil.getColumnIndexOrThrow(_cursor, "listed");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_id");
      final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_id");
      final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mId");
      final int _cursorIndexOfUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mUrl");
      final int _cursorIndexOfEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mEdgeColor");
      final int _cursorIndexOfAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mAspectRatio");
      final int _cursorIndexOfCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropLeft");
      final int _cursorIndexOfCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropTop");
      final int _cursorIndexOfCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropWidth");
      final int _cursorIndexOfCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropHeight");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalUrl");
      final int _cursorIndexOfOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalWidth");
      final int _cursorIndexOfOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalHeight");
      final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_id");
      final int _cursorIndexOfUrl_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_url");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_profile_type");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_name");
      final int _cursorIndexOfSummary_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_summary");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_twitter");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_facebook");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_website_url");
      final int _cursorIndexOfNumSaves = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_saves");
      final int _cursorIndexOfNumFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_followers");
      final int _cursorIndexOfFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_followed_by_you");
      final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mId");
      final int _cursorIndexOfUrl_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mUrl");
      final int _cursorIndexOfEdgeColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mEdgeColor");
      final int _cursorIndexOfAspectRatio_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mAspectRatio");
      final int _cursorIndexOfCropLeft_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropLeft");
      final int _cursorIndexOfCropTop_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropTop");
      final int _cursorIndexOfCropWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropWidth");
      final int _cursorIndexOfCropHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropHeight");
      final int _cursorIndexOfOriginalUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalUrl");
      final int _cursorIndexOfOriginalWidth_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalWidth");
      final int _cursorIndexOfOriginalHeight_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalHeight");
      final int _cursorIndexOfId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_id");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
      final int _cursorIndexOfDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_display_address");
      final int _cursorIndexOfMultilineDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_multiline_display_address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_region");
      final int _cursorIndexOfSeriesId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_series_id");
      final int _cursorIndexOfSeriesCurrentFuture = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_counts_current_future");
      final int _cursorIndexOfFacebookEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_facebook_event_id");
      final int _cursorIndexOfTotalInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_interested");
      final int _cursorIndexOfTotalAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_attending");
      final int _cursorIndexOfYouAreInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_interested");
      final int _cursorIndexOfYouAreAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_attending");
      final int _cursorIndexOfFriendsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_interested");
      final int _cursorIndexOfFriendsAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_attending");
      final int _cursorIndexOfTopFriendsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_top_friends");
      final int _cursorIndexOfDefaultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusdefault_message");
      final int _cursorIndexOfSalesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statussales_status");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage");
      final int _cursorIndexOfMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_code");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_type");
      // The list is presized to the cursor's row count. Rows come back in whatever order SQLite
      // returns them, not in the order of the requested ids, so callers must not rely on
      // positional correspondence.
      final List<DestinationEvent> _result = new ArrayList<DestinationEvent>(_cursor.getCount());
      // Each row is mapped with the same rules as getEvent. A row that fails to map, such as one
      // with an unknown status, aborts the whole call, and no partial list is returned.
      while(_cursor.moveToNext()) {
        final DestinationEvent _item_1;
        final String _tmpDestinationId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpDestinationId = null;
        } else {
          _tmpDestinationId = _cursor.getString(_cursorIndexOfId);
        }
        // Prices are rebuilt with fromDecimal for each row, exactly as in the single-event read.
        final Price _tmpTicketAvailabilityMinimum;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketAvailabilityMinimum)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketAvailabilityMinimum);
        }
        _tmpTicketAvailabilityMinimum = SharedRoomConverters.fromDecimal(_tmp);
        final Price _tmpTicketAvailabilityMaximum;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTicketAvailabilityMaximum)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTicketAvailabilityMaximum);
        }
        _tmpTicketAvailabilityMaximum = SharedRoomConverters.fromDecimal(_tmp_1);
        // Flag columns use the non-zero-means-true rule for every row.
        final boolean _tmpTicketAvailabilityIsSoldOut;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTicketAvailabilityIsSoldOut);
        _tmpTicketAvailabilityIsSoldOut = _tmp_2 != 0;
        final boolean _tmpTicketAvailabilityHasAvailableTickets;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTicketAvailabilityHasAvailableTickets);
        _tmpTicketAvailabilityHasAvailableTickets = _tmp_3 != 0;
        final boolean _tmpTicketAvailabilityIsFree;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfTicketAvailabilityIsFree);
        _tmpTicketAvailabilityIsFree = _tmp_4 != 0;
        final boolean _tmpHasPassword;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasPassword);
        _tmpHasPassword = _tmp_5 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        final String _tmpCallevikId;
        if (_cursor.isNull(_cursorIndexOfCallevikId)) {
          _tmpCallevikId = null;
        } else {
          _tmpCallevikId = _cursor.getString(_cursorIndexOfCallevikId);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final boolean _tmpSavedByYou;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSavedByYou);
        _tmpSavedByYou = _tmp_6 != 0;
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final int _tmpNumChildren;
        _tmpNumChildren = _cursor.getInt(_cursorIndexOfNumChildren);
        final boolean _tmpIsOnlineEvent;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsOnlineEvent);
        _tmpIsOnlineEvent = _tmp_7 != 0;
        final String _tmpBuyTicketsUrl;
        if (_cursor.isNull(_cursorIndexOfBuyTicketsUrl)) {
          _tmpBuyTicketsUrl = null;
        } else {
          _tmpBuyTicketsUrl = _cursor.getString(_cursorIndexOfBuyTicketsUrl);
        }
        final String _tmpTicketsBy;
        if (_cursor.isNull(_cursorIndexOfTicketsBy)) {
          _tmpTicketsBy = null;
        } else {
          _tmpTicketsBy = _cursor.getString(_cursorIndexOfTicketsBy);
        }
        final RefundPolicyType _tmpRefundPolicy;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfRefundPolicy)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfRefundPolicy);
        }
        _tmpRefundPolicy = SharedRoomConverters.fromString(_tmp_8);
        final String _tmpPresentedBy;
        if (_cursor.isNull(_cursorIndexOfPresentedBy)) {
          _tmpPresentedBy = null;
        } else {
          _tmpPresentedBy = _cursor.getString(_cursorIndexOfPresentedBy);
        }
        final AgeRestriction _tmpAgeRestriction;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfAgeRestriction)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfAgeRestriction);
        }
        _tmpAgeRestriction = SharedRoomConverters.toAgeRestriction(_tmp_9);
        final CheckoutFlow _tmpCheckoutFlow;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCheckoutFlow)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCheckoutFlow);
        }
        _tmpCheckoutFlow = SharedRoomConverters.toCheckoutFlow(_tmp_10);
        final boolean _tmpHideStartDate;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHideStartDate);
        _tmpHideStartDate = _tmp_11 != 0;
        final boolean _tmpHideEndDate;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHideEndDate);
        _tmpHideEndDate = _tmp_12 != 0;
        // An unknown live-status string in any one row throws from __EventLiveStatus_stringToEnum
        // and ends the loop.
        final EventLiveStatus _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = __EventLiveStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
        }
        final String _tmpDigitalContentURL;
        if (_cursor.isNull(_cursorIndexOfDigitalContentURL)) {
          _tmpDigitalContentURL = null;
        } else {
          _tmpDigitalContentURL = _cursor.getString(_cursorIndexOfDigitalContentURL);
        }
        // The listed flag keeps its three states for each row: NULL, 0 or non-zero.
        final Boolean _tmpIsListed;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfIsListed)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsListed);
        }
        if (_tmp_14 == null) {
          _tmpIsListed = null;
        } else {
          _tmpIsListed = _tmp_14 != 0;
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAdId;
        if (_cursor.isNull(_cursorIndexOfAdId)) {
          _tmpAdId = null;
        } else {
          _tmpAdId = _cursor.getString(_cursorIndexOfAdId);
        }
        final String _tmpPlacementId;
        if (_cursor.isNull(_cursorIndexOfPlacementId)) {
          _tmpPlacementId = null;
        } else {
          _tmpPlacementId = _cursor.getString(_cursorIndexOfPlacementId);
        }
        final String _tmpCampaignId;
        if (_cursor.isNull(_cursorIndexOfCampaignId)) {
          _tmpCampaignId = null;
        } else {
          _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
        }
        // Each row's image is null only when all eleven image columns are NULL in that row. Rows
        // are judged independently, so some events may have images and others not.
        final ImageResource _tmpImage;
        final boolean _tmp_15;
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl_1) && _cursor.isNull(_cursorIndexOfEdgeColor) && _cursor.isNull(_cursorIndexOfAspectRatio) && _cursor.isNull(_cursorIndexOfCropLeft) && _cursor.isNull(_cursorIndexOfCropTop) && _cursor.isNull(_cursorIndexOfCropWidth) && _cursor.isNull(_cursorIndexOfCropHeight) && _cursor.isNull(_cursorIndexOfOriginalUrl) && _cursor.isNull(_cursorIndexOfOriginalWidth) && _cursor.isNull(_cursorIndexOfOriginalHeight)) {
          _tmp_15 = true;
        } else {
          _tmp_15 = false;
        }
        if (_tmp_15) {
          _tmpImage = null;
        } else {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId_1);
          }
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfUrl_1)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfUrl_1);
          }
          final String _tmpEdgeColor;
          if (_cursor.isNull(_cursorIndexOfEdgeColor)) {
            _tmpEdgeColor = null;
          } else {
            _tmpEdgeColor = _cursor.getString(_cursorIndexOfEdgeColor);
          }
          final float _tmpAspectRatio;
          _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfAspectRatio);
          final Integer _tmpCropLeft;
          if (_cursor.isNull(_cursorIndexOfCropLeft)) {
            _tmpCropLeft = null;
          } else {
            _tmpCropLeft = _cursor.getInt(_cursorIndexOfCropLeft);
          }
          final Integer _tmpCropTop;
          if (_cursor.isNull(_cursorIndexOfCropTop)) {
            _tmpCropTop = null;
          } else {
            _tmpCropTop = _cursor.getInt(_cursorIndexOfCropTop);
          }
          final Integer _tmpCropWidth;
          if (_cursor.isNull(_cursorIndexOfCropWidth)) {
            _tmpCropWidth = null;
          } else {
            _tmpCropWidth = _cursor.getInt(_cursorIndexOfCropWidth);
          }
          final Integer _tmpCropHeight;
          if (_cursor.isNull(_cursorIndexOfCropHeight)) {
            _tmpCropHeight = null;
          } else {
            _tmpCropHeight = _cursor.getInt(_cursorIndexOfCropHeight);
          }
          final String _tmpOriginalUrl;
          if (_cursor.isNull(_cursorIndexOfOriginalUrl)) {
            _tmpOriginalUrl = null;
          } else {
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
          }
          final int _tmpOriginalWidth;
          _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfOriginalWidth);
          final int _tmpOriginalHeight;
          _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfOriginalHeight);
          _tmpImage = new ImageResource(_tmpId,_tmpUrl_1,_tmpEdgeColor,_tmpAspectRatio,_tmpCropLeft,_tmpCropTop,_tmpCropWidth,_tmpCropHeight,_tmpOriginalUrl,_tmpOriginalWidth,_tmpOriginalHeight);
        }
        // The 22-column organizer test is repeated per row, including the nested image columns.
        final DestinationProfile _tmpOrganizer;
        final boolean _tmp_16;
        if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfUrl_2) && _cursor.isNull(_cursorIndexOfProfileType) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSummary_1) && _cursor.isNull(_cursorIndexOfTwitter) && _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfWebsiteUrl) && _cursor.isNull(_cursorIndexOfNumSaves) && _cursor.isNull(_cursorIndexOfNumFollowers) && _cursor.isNull(_cursorIndexOfFollowedByYou) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfUrl_3) && _cursor.isNull(_cursorIndexOfEdgeColor_1) && _cursor.isNull(_cursorIndexOfAspectRatio_1) && _cursor.isNull(_cursorIndexOfCropLeft_1) && _cursor.isNull(_cursorIndexOfCropTop_1) && _cursor.isNull(_cursorIndexOfCropWidth_1) && _cursor.isNull(_cursorIndexOfCropHeight_1) && _cursor.isNull(_cursorIndexOfOriginalUrl_1) && _cursor.isNull(_cursorIndexOfOriginalWidth_1) && _cursor.isNull(_cursorIndexOfOriginalHeight_1)) {
          _tmp_16 = true;
        } else {
          _tmp_16 = false;
        }
        if (_tmp_16) {
          _tmpOrganizer = null;
        } else {
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_2)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfId_2);
          }
          final String _tmpUrl_2;
          if (_cursor.isNull(_cursorIndexOfUrl_2)) {
            _tmpUrl_2 = null;
          } else {
            _tmpUrl_2 = _cursor.getString(_cursorIndexOfUrl_2);
          }
          final String _tmpProfileType;
          if (_cursor.isNull(_cursorIndexOfProfileType)) {
            _tmpProfileType = null;
          } else {
            _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
          }
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfName_1)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          }
          final String _tmpSummary_1;
          if (_cursor.isNull(_cursorIndexOfSummary_1)) {
            _tmpSummary_1 = null;
          } else {
            _tmpSummary_1 = _cursor.getString(_cursorIndexOfSummary_1);
          }
          final String _tmpTwitter;
          if (_cursor.isNull(_cursorIndexOfTwitter)) {
            _tmpTwitter = null;
          } else {
            _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter);
          }
          final String _tmpFacebook;
          if (_cursor.isNull(_cursorIndexOfFacebook)) {
            _tmpFacebook = null;
          } else {
            _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
          }
          final String _tmpWebsiteUrl;
          if (_cursor.isNull(_cursorIndexOfWebsiteUrl)) {
            _tmpWebsiteUrl = null;
          } else {
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
          }
          final Integer _tmpNumSaves;
          if (_cursor.isNull(_cursorIndexOfNumSaves)) {
            _tmpNumSaves = null;
          } else {
            _tmpNumSaves = _cursor.getInt(_cursorIndexOfNumSaves);
          }
          final Integer _tmpNumFollowers;
          if (_cursor.isNull(_cursorIndexOfNumFollowers)) {
            _tmpNumFollowers = null;
          } else {
            _tmpNumFollowers = _cursor.getInt(_cursorIndexOfNumFollowers);
          }
          final Boolean _tmpFollowedByYou;
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfFollowedByYou)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfFollowedByYou);
          }
          if (_tmp_17 == null) {
            _tmpFollowedByYou = null;
          } else {
            _tmpFollowedByYou = _tmp_17 != 0;
          }
          // The organizer image is rebuilt only inside the organizer branch, so a row with no
          // organizer never builds an organizer image.
          final ImageResource _tmpImage_1;
          final boolean _tmp_18;
          if (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfUrl_3) && _cursor.isNull(_cursorIndexOfEdgeColor_1) && _cursor.isNull(_cursorIndexOfAspectRatio_1) && _cursor.isNull(_cursorIndexOfCropLeft_1) && _cursor.isNull(_cursorIndexOfCropTop_1) && _cursor.isNull(_cursorIndexOfCropWidth_1) && _cursor.isNull(_cursorIndexOfCropHeight_1) && _cursor.isNull(_cursorIndexOfOriginalUrl_1) && _cursor.isNull(_cursorIndexOfOriginalWidth_1) && _cursor.isNull(_cursorIndexOfOriginalHeight_1)) {
            _tmp_18 = true;
          } else {
            _tmp_18 = false;
          }
          if (_tmp_18) {
            _tmpImage_1 = null;
          } else {
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfId_3)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfId_3);
            }
            final String _tmpUrl_3;
            if (_cursor.isNull(_cursorIndexOfUrl_3)) {
              _tmpUrl_3 = null;
            } else {
              _tmpUrl_3 = _cursor.getString(_cursorIndexOfUrl_3);
            }
            final String _tmpEdgeColor_1;
            if (_cursor.isNull(_cursorIndexOfEdgeColor_1)) {
              _tmpEdgeColor_1 = null;
            } else {
              _tmpEdgeColor_1 = _cursor.getString(_cursorIndexOfEdgeColor_1);
            }
            final float _tmpAspectRatio_1;
            _tmpAspectRatio_1 = _cursor.getFloat(_cursorIndexOfAspectRatio_1);
            final Integer _tmpCropLeft_1;
            if (_cursor.isNull(_cursorIndexOfCropLeft_1)) {
              _tmpCropLeft_1 = null;
            } else {
              _tmpCropLeft_1 = _cursor.getInt(_cursorIndexOfCropLeft_1);
            }
            final Integer _tmpCropTop_1;
            if (_cursor.isNull(_cursorIndexOfCropTop_1)) {
              _tmpCropTop_1 = null;
            } else {
              _tmpCropTop_1 = _cursor.getInt(_cursorIndexOfCropTop_1);
            }
            final Integer _tmpCropWidth_1;
            if (_cursor.isNull(_cursorIndexOfCropWidth_1)) {
              _tmpCropWidth_1 = null;
            } else {
              _tmpCropWidth_1 = _cursor.getInt(_cursorIndexOfCropWidth_1);
            }
            final Integer _tmpCropHeight_1;
            if (_cursor.isNull(_cursorIndexOfCropHeight_1)) {
              _tmpCropHeight_1 = null;
            } else {
              _tmpCropHeight_1 = _cursor.getInt(_cursorIndexOfCropHeight_1);
            }
            final String _tmpOriginalUrl_1;
            if (_cursor.isNull(_cursorIndexOfOriginalUrl_1)) {
              _tmpOriginalUrl_1 = null;
            } else {
              _tmpOriginalUrl_1 = _cursor.getString(_cursorIndexOfOriginalUrl_1);
            }
            final int _tmpOriginalWidth_1;
            _tmpOriginalWidth_1 = _cursor.getInt(_cursorIndexOfOriginalWidth_1);
            final int _tmpOriginalHeight_1;
            _tmpOriginalHeight_1 = _cursor.getInt(_cursorIndexOfOriginalHeight_1);
            _tmpImage_1 = new ImageResource(_tmpId_2,_tmpUrl_3,_tmpEdgeColor_1,_tmpAspectRatio_1,_tmpCropLeft_1,_tmpCropTop_1,_tmpCropWidth_1,_tmpCropHeight_1,_tmpOriginalUrl_1,_tmpOriginalWidth_1,_tmpOriginalHeight_1);
          }
          _tmpOrganizer = new DestinationProfile(_tmpId_1,_tmpUrl_2,_tmpProfileType,_tmpImage_1,_tmpName_1,_tmpSummary_1,_tmpTwitter,_tmpFacebook,_tmpWebsiteUrl,_tmpNumSaves,_tmpNumFollowers,_tmpFollowedByYou);
        }
        // Venue absence is evaluated per row from its seven columns.
        final DestinationVenue _tmpVenue;
        final boolean _tmp_19;
        if (_cursor.isNull(_cursorIndexOfId_4) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfDisplayAddress) && _cursor.isNull(_cursorIndexOfMultilineDisplayAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfRegion)) {
          _tmp_19 = true;
        } else {
          _tmp_19 = false;
        }
        if (_tmp_19) {
          _tmpVenue = null;
        } else {
          final String _tmpId_3;
          if (_cursor.isNull(_cursorIndexOfId_4)) {
            _tmpId_3 = null;
          } else {
            _tmpId_3 = _cursor.getString(_cursorIndexOfId_4);
          }
          final String _tmpName_2;
          if (_cursor.isNull(_cursorIndexOfName_2)) {
            _tmpName_2 = null;
          } else {
            _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
          }
          final String _tmpDisplayAddress;
          if (_cursor.isNull(_cursorIndexOfDisplayAddress)) {
            _tmpDisplayAddress = null;
          } else {
            _tmpDisplayAddress = _cursor.getString(_cursorIndexOfDisplayAddress);
          }
          final List<String> _tmpMultilineDisplayAddress;
          final String _tmp_20;
          if (_cursor.isNull(_cursorIndexOfMultilineDisplayAddress)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getString(_cursorIndexOfMultilineDisplayAddress);
          }
          // The address text is expanded to a list by toStringList for each row that has a venue.
          _tmpMultilineDisplayAddress = SharedRoomConverters.toStringList(_tmp_20);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final String _tmpRegion;
          if (_cursor.isNull(_cursorIndexOfRegion)) {
            _tmpRegion = null;
          } else {
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
          }
          _tmpVenue = new DestinationVenue(_tmpId_3,_tmpName_2,_tmpDisplayAddress,_tmpMultilineDisplayAddress,_tmpLatitude,_tmpLongitude,_tmpRegion);
        }
        // A row whose two series columns are both NULL yields a null series for that event.
        final SeriesEvent _tmpSeriesEvent;
        final boolean _tmp_21;
        if (_cursor.isNull(_cursorIndexOfSeriesId_1) && _cursor.isNull(_cursorIndexOfSeriesCurrentFuture)) {
          _tmp_21 = true;
        } else {
          _tmp_21 = false;
        }
        if (_tmp_21) {
          _tmpSeriesEvent = null;
        } else {
          final String _tmpSeriesId_1;
          if (_cursor.isNull(_cursorIndexOfSeriesId_1)) {
            _tmpSeriesId_1 = null;
          } else {
            _tmpSeriesId_1 = _cursor.getString(_cursorIndexOfSeriesId_1);
          }
          final Integer _tmpSeriesCountCurrentFuture;
          if (_cursor.isNull(_cursorIndexOfSeriesCurrentFuture)) {
            _tmpSeriesCountCurrentFuture = null;
          } else {
            _tmpSeriesCountCurrentFuture = _cursor.getInt(_cursorIndexOfSeriesCurrentFuture);
          }
          _tmpSeriesEvent = new SeriesEvent(_tmpSeriesId_1,_tmpSeriesCountCurrentFuture);
        }
        // Attendance is rebuilt for a row only when at least one of its eight columns is non-NULL.
        final FacebookAttending _tmpFacebookAttending;
        final boolean _tmp_22;
        if (_cursor.isNull(_cursorIndexOfFacebookEventId) && _cursor.isNull(_cursorIndexOfTotalInterested) && _cursor.isNull(_cursorIndexOfTotalAttending) && _cursor.isNull(_cursorIndexOfYouAreInterested) && _cursor.isNull(_cursorIndexOfYouAreAttending) && _cursor.isNull(_cursorIndexOfFriendsInterested) && _cursor.isNull(_cursorIndexOfFriendsAttending) && _cursor.isNull(_cursorIndexOfTopFriendsJson)) {
          _tmp_22 = true;
        } else {
          _tmp_22 = false;
        }
        if (_tmp_22) {
          _tmpFacebookAttending = null;
        } else {
          final String _tmpFacebookEventId;
          if (_cursor.isNull(_cursorIndexOfFacebookEventId)) {
            _tmpFacebookEventId = null;
          } else {
            _tmpFacebookEventId = _cursor.getString(_cursorIndexOfFacebookEventId);
          }
          final int _tmpTotalInterested;
          _tmpTotalInterested = _cursor.getInt(_cursorIndexOfTotalInterested);
          final int _tmpTotalAttending;
          _tmpTotalAttending = _cursor.getInt(_cursorIndexOfTotalAttending);
          final boolean _tmpYouAreInterested;
          final int _tmp_23;
          _tmp_23 = _cursor.getInt(_cursorIndexOfYouAreInterested);
          _tmpYouAreInterested = _tmp_23 != 0;
          final boolean _tmpYouAreAttending;
          final int _tmp_24;
          _tmp_24 = _cursor.getInt(_cursorIndexOfYouAreAttending);
          _tmpYouAreAttending = _tmp_24 != 0;
          final int _tmpFriendsInterested;
          _tmpFriendsInterested = _cursor.getInt(_cursorIndexOfFriendsInterested);
          final int _tmpFriendsAttending;
          _tmpFriendsAttending = _cursor.getInt(_cursorIndexOfFriendsAttending);
          final JsonArray _tmpTopFriendsJson;
          final String _tmp_25;
          if (_cursor.isNull(_cursorIndexOfTopFriendsJson)) {
            _tmp_25 = null;
          } else {
            _tmp_25 = _cursor.getString(_cursorIndexOfTopFriendsJson);
          }
          _tmpTopFriendsJson = SharedRoomConverters.jsonFromString(_tmp_25);
          _tmpFacebookAttending = new FacebookAttending(_tmpFacebookEventId,_tmpTotalInterested,_tmpTotalAttending,_tmpYouAreInterested,_tmpYouAreAttending,_tmpFriendsInterested,_tmpFriendsAttending,_tmpTopFriendsJson);
        }
        // The sales-status converters are the same instance used by the writer, so each row is
        // decoded with the same mapping that wrote it.
        final EventSalesStatus _tmpSalesStatus;
        final boolean _tmp_26;
        if (_cursor.isNull(_cursorIndexOfDefaultMessage) && _cursor.isNull(_cursorIndexOfSalesStatus) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfMessageCode) && _cursor.isNull(_cursorIndexOfMessageType)) {
          _tmp_26 = true;
        } else {
          _tmp_26 = false;
        }
        if (_tmp_26) {
          _tmpSalesStatus = null;
        } else {
          final String _tmpDefaultMessage;
          if (_cursor.isNull(_cursorIndexOfDefaultMessage)) {
            _tmpDefaultMessage = null;
          } else {
            _tmpDefaultMessage = _cursor.getString(_cursorIndexOfDefaultMessage);
          }
          final EventSalesStatus.SalesStatus _tmpSalesStatus_1;
          final String _tmp_27;
          if (_cursor.isNull(_cursorIndexOfSalesStatus)) {
            _tmp_27 = null;
          } else {
            _tmp_27 = _cursor.getString(_cursorIndexOfSalesStatus);
          }
          _tmpSalesStatus_1 = __attendeeRoomConverters.toSalesStatus(_tmp_27);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          final EventSalesStatus.MessageCode _tmpMessageCode;
          final String _tmp_28;
          if (_cursor.isNull(_cursorIndexOfMessageCode)) {
            _tmp_28 = null;
          } else {
            _tmp_28 = _cursor.getString(_cursorIndexOfMessageCode);
          }
          _tmpMessageCode = __attendeeRoomConverters.toMessageCode(_tmp_28);
          final EventSalesStatus.MessageType _tmpMessageType;
          final String _tmp_29;
          if (_cursor.isNull(_cursorIndexOfMessageType)) {
            _tmp_29 = null;
          } else {
            _tmp_29 = _cursor.getString(_cursorIndexOfMessageType);
          }
          _tmpMessageType = __attendeeRoomConverters.toMessageType(_tmp_29);
          _tmpSalesStatus = new EventSalesStatus(_tmpDefaultMessage,_tmpSalesStatus_1,_tmpMessage,_tmpMessageCode,_tmpMessageType);
        }
        // The positional constructor call mirrors the one in getEvent; both must change together
        // if DestinationEvent's constructor changes.
        _item_1 = new DestinationEvent(_tmpDestinationId,_tmpTicketAvailabilityMinimum,_tmpTicketAvailabilityMaximum,_tmpTicketAvailabilityIsSoldOut,_tmpTicketAvailabilityHasAvailableTickets,_tmpTicketAvailabilityIsFree,_tmpHasPassword,_tmpName,_tmpUrl,_tmpSummary,_tmpImage,_tmpCallevikId,_tmpStartDate,_tmpStartTime,_tmpEndDate,_tmpEndTime,_tmpTimeZone,_tmpOrganizer,_tmpVenue,_tmpSavedByYou,_tmpSeriesEvent,_tmpSeriesId,_tmpNumChildren,_tmpIsOnlineEvent,_tmpBuyTicketsUrl,_tmpTicketsBy,_tmpRefundPolicy,_tmpPresentedBy,_tmpAgeRestriction,_tmpCheckoutFlow,_tmpFacebookAttending,_tmpHideStartDate,_tmpHideEndDate,_tmpStatus,_tmpSalesStatus,_tmpDigitalContentURL,_tmpIsListed,_tmpUserId,_tmpAdId,_tmpPlacementId,_tmpCampaignId);
        _result.add(_item_1);
      }
      // Returns the filled list, which is empty rather than null when no ids match or the input
      // list was empty.
      return _result;
    } finally {
      // Resources are freed in finally for this method too, so a failure mid-loop still closes the
      // cursor and returns the query object to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no converter instances supplied from outside. The one converter
  // object it uses comes from its own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the eight EventLiveStatus constants to its exact name. The set of strings here
  // must match the cases in __EventLiveStatus_stringToEnum, or values written by the insert could
  // not be read back.
  private String __EventLiveStatus_enumToString(final EventLiveStatus _value) {
    // Callers must pass a non-null value, because switching on a null enum throws before any case
    // is tested; the insert bind checks for null first.
    switch (_value) {
      case COMPLETED: return "COMPLETED";
      case CANCELED: return "CANCELED";
      case LIVE: return "LIVE";
      case ENDED: return "ENDED";
      case UNSAVED: return "UNSAVED";
      case STARTED: return "STARTED";
      case INCOMPLETE: return "INCOMPLETE";
      case DELETED: return "DELETED";
      // Reached only if EventLiveStatus gains a constant not listed here. The insert then fails
      // with IllegalArgumentException, and its transaction rolls back.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __EventLiveStatus_enumToString by exact, case-sensitive string match. For example
  // "LIVE" gives LIVE, while "live" falls through to the exception.
  private EventLiveStatus __EventLiveStatus_stringToEnum(final String _value) {
    // A null argument would throw from the string switch, so both read methods test the column for
    // NULL before calling this method.
    switch (_value) {
      case "COMPLETED": return EventLiveStatus.COMPLETED;
      case "CANCELED": return EventLiveStatus.CANCELED;
      case "LIVE": return EventLiveStatus.LIVE;
      case "ENDED": return EventLiveStatus.ENDED;
      case "UNSAVED": return EventLiveStatus.UNSAVED;
      case "STARTED": return EventLiveStatus.STARTED;
      case "INCOMPLETE": return EventLiveStatus.INCOMPLETE;
      case "DELETED": return EventLiveStatus.DELETED;
      // Any stored text outside the eight names throws IllegalArgumentException, which propagates
      // out of getEvent or getEvents after their finally blocks release the cursor and query.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
