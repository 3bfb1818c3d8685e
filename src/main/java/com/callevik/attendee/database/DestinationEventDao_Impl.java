/*
 * Stores DestinationEvent objects in the destination_events SQLite table through Room and reads
 * them back. Each nested value is flattened into its own prefixed group of columns: the event
 * image, the organizer with its own image, the venue, the series, social attendance and sales
 * status. Writes go through an insertion adapter whose 82 bind positions must stay in step with
 * its column list, a deletion adapter keyed on id, and a shared delete-all statement, each wrapped
 * in a transaction on the same RoomDatabase. Reads run SELECT * and rebuild objects column by
 * column, turning stored text back into enums, prices, lists and JSON with SharedRoomConverters
 * and the AttendeeRoomConverters instance. A nested object comes back as null when every one of
 * its columns is NULL. Two lookups return LiveData that re-runs its query whenever the table is
 * written.
 */
package com.callevik.attendee.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.callevik.models.common.AgeRestriction;
import com.callevik.models.common.CheckoutFlow;
import com.callevik.models.common.ImageResource;
import com.callevik.models.common.Price;
import com.callevik.models.common.RefundPolicyType;
import com.callevik.models.destination.DestinationEvent;
import com.callevik.models.destination.DestinationProfile;
import com.callevik.models.destination.DestinationVenue;
import com.callevik.models.destination.EventSalesStatus;
import com.callevik.models.destination.SeriesEvent;
import com.callevik.models.social.FacebookAttending;
import com.callevik.shared.database.SharedRoomConverters;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method carries out one operation declared by DestinationEventDao. The constructor
 * prepares the write helpers once, and every query method builds its own SELECT on demand. All
 * work runs synchronously on the caller's thread except in the two LiveData queries, whose
 * Callable bodies run later on an executor chosen by Room.
 */
public final class DestinationEventDao_Impl extends DestinationEventDao {
  /**
   * Database handle shared by every adapter and query here. It supplies the transactions, the
   * invalidation tracker that drives the LiveData refreshes, and the compiled statements that the
   * adapters reuse.
   */
  private final RoomDatabase __db;

  /**
   * Writes one event per row with INSERT OR REPLACE. Its bind method is the only place that
   * decides which column position receives which field, so any change to the column list must move
   * the bind indexes with it.
   */
  private final EntityInsertionAdapter<DestinationEvent> __insertionAdapterOfDestinationEvent;

  /**
   * Deletes by the id column only, and every other field of the passed event is ignored. An event
   * object that carries just the right id is enough to remove the stored row.
   */
  private final EntityDeletionOrUpdateAdapter<DestinationEvent> __deletionAdapterOfDestinationEvent;

  /**
   * Holds one reusable compiled statement for DELETE FROM destination_events. A caller must
   * acquire it and then release it so that the next call can get it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The converters for the three sales-status enum fields (SalesStatus, MessageCode and
   * MessageType) are instance methods, so this DAO keeps one instance of its own. The other
   * conversions are static methods on SharedRoomConverters and need no field.
   */
  private final AttendeeRoomConverters __attendeeRoomConverters = new AttendeeRoomConverters();

  /**
   * Builds the three write helpers against the given database. Their SQL text comes from
   * createQuery when a statement is first acquired, so no statement is compiled in this
   * constructor.
   */
  public DestinationEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDestinationEvent = new EntityInsertionAdapter<DestinationEvent>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions that bind uses below. Top-level
        // fields take positions 1 to 28 and the event image 29 to 39. The organizer takes 40 to
        // 61, with its own image last at 51 to 61. The venue takes 62 to 67, the series 68 to 69,
        // social attendance 70 to 77 and sales status 78 to 82. OR REPLACE makes a second insert
        // of a row with a clashing key overwrite the old row in full instead of failing.
        return "INSERT OR REPLACE INTO `destination_events` (`id`,`ticket_availability_minimum`,`ticket_availability_maximum`,`ticket_availability_sold_out`,`ticket_availability_free`,`has_password`,`name`,`url`,`summary`,`callevik_event_id`,`start_date`,`start_time`,`end_date`,`end_time`,`timezone`,`saved_by_you`,`series_id`,`num_children`,`is_online_event`,`tickets_url`,`tickets_by`,`refund_policy_type`,`music_properties_presented_by`,`music_properties_age_restriction`,`checkout_flow`,`hide_start_date`,`hide_end_date`,`digital_content_url`,`image_mId`,`image_mUrl`,`image_mEdgeColor`,`image_mAspectRatio`,`image_mCropLeft`,`image_mCropTop`,`image_mCropWidth`,`image_mCropHeight`,`image_mOriginalUrl`,`image_mOriginalWidth`,`image_mOriginalHeight`,`organizer_id`,`organizer_url`,`organizer_profile_type`,`organizer_name`,`organizer_summary`,`organizer_twitter`,`organizer_facebook`,`organizer_website_url`,`organizer_num_saves`,`organizer_num_followers`,`organizer_followed_by_you`,`organizer_image_mId`,`organizer_image_mUrl`,`organizer_image_mEdgeColor`,`organizer_image_mAspectRatio`,`organizer_image_mCropLeft`,`organizer_image_mCropTop`,`organizer_image_mCropWidth`,`organizer_image_mCropHeight`,`organizer_image_mOriginalUrl`,`organizer_image_mOriginalWidth`,`organizer_image_mOriginalHeight`,`venue_id`,`venue_name`,`venue_display_address`,`venue_multiline_display_address`,`venue_latitude`,`venue_longitude`,`series_event_series_id`,`series_event_counts_current_future`,`facebook_attending_facebook_event_id`,`facebook_attending_total_interested`,`facebook_attending_total_attending`,`facebook_attending_you_are_interested`,`facebook_attending_you_are_attending`,`facebook_attending_friends_interested`,`facebook_attending_friends_attending`,`facebook_attending_top_friends`,`sales_statusdefault_message`,`sales_statussales_status`,`sales_statusmessage`,`sales_statusmessage_code`,`sales_statusmessage_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 82 parameters on every call. Absent values and absent nested objects get an
      // explicit NULL, so every position receives a value for every row written. Because the whole
      // row is replaced, re-inserting an event whose venue is now null clears the stored venue
      // columns instead of keeping the old ones.
      @Override
      public void bind(SupportSQLiteStatement stmt, DestinationEvent value) {
        // Position 1 is the id column, which the delete statement and every lookup match on. A
        // null id is stored as NULL. getEvent can't find such a row later, because id = NULL is
        // never true in SQL.
        if (value.getDestinationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDestinationId());
        }
        // Prices are stored as the text that priceToDecimal produces, not as numbers. A null
        // result from that converter becomes SQL NULL, and the readers reverse the conversion with
        // fromDecimal.
        final String _tmp = SharedRoomConverters.priceToDecimal(value.getTicketAvilabilityMinimum());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = SharedRoomConverters.priceToDecimal(value.getTicketAvilabilityMaximum());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Primitive booleans have no null case, so they are written as 1 for true and 0 for false.
        // The readers turn any non-zero value back into true.
        final int _tmp_2 = value.getTicketAvilabilityIsSoldOut() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3 = value.isTicketAvilabilityFree() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4 = value.getHasPassword() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSummary());
        }
        // Position 10 holds a second, separate event identifier as plain text. It plays no part in
        // the lookups or deletes in this class.
        if (value.getCallevikId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCallevikId());
        }
        // The dates, times and time zone are stored as the exact strings the event carries, with
        // no parsing or normalising. getSavedEvents later sorts on these raw strings.
        if (value.getStartDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartDate());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartTime());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndDate());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndTime());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTimeZone());
        }
        // saved_by_you is written as 1 or 0. That encoding is what lets getSavedEvents select
        // saved rows with the literal condition saved_by_you = 1.
        final int _tmp_5 = value.getSavedByYou() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        if (value.getSeriesId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSeriesId());
        }
        // num_children is a primitive int, so it is always bound as a number and is never NULL.
        // The readers fetch it back with getInt without a NULL check.
        stmt.bindLong(18, value.getNumChildren());
        final int _tmp_6 = value.isOnlineEvent() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        if (value.getBuyTicketsUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBuyTicketsUrl());
        }
        if (value.getTicketsBy() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTicketsBy());
        }
        // Refund policy, age restriction and checkout flow are stored as the text that their
        // SharedRoomConverters functions produce. The readers must call the matching inverse:
        // fromString for this one, then toAgeRestriction and toCheckoutFlow. Each encode/decode
        // pair has to stay in agreement, or stored rows stop decoding to the values that were
        // written.
        final String _tmp_7 = SharedRoomConverters.refundPolicyTypeToString(value.getRefundPolicy());
        if (_tmp_7 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_7);
        }
        if (value.getPresentedBy() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPresentedBy());
        }
        // Whatever string fromAgeRestriction writes at position 24 is exactly what
        // toAgeRestriction receives on read. A NULL column is passed to it as null.
        final String _tmp_8 = SharedRoomConverters.fromAgeRestriction(value.getAgeRestriction());
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_8);
        }
        final String _tmp_9 = SharedRoomConverters.fromCheckoutFlow(value.getCheckoutFlow());
        if (_tmp_9 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_9);
        }
        final int _tmp_10 = value.getHideStartDate() ? 1 : 0;
        stmt.bindLong(26, _tmp_10);
        final int _tmp_11 = value.getHideEndDate() ? 1 : 0;
        stmt.bindLong(27, _tmp_11);
        if (value.getDigitalContentURL() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDigitalContentURL());
        }
        // The event image is flattened into the eleven image_m* columns at positions 29 to 39.
        // When the image is null, every one of those positions is set to NULL. The readers test
        // for exactly that all-NULL state to decide that the event had no image.
        final ImageResource _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getId() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpImage.getId());
          }
          if (_tmpImage.getUrl() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpImage.getUrl());
          }
          if (_tmpImage.getEdgeColor() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpImage.getEdgeColor());
          }
          // The aspect ratio is a primitive float bound as a double, so a present image always
          // writes a non-NULL value here. That value alone is enough for the readers to rebuild an
          // image object, even if every other image field was null.
          stmt.bindDouble(32, _tmpImage.getAspectRatio());
          // The four crop values are nullable Integers. A missing crop side stays NULL in the
          // table and is read back as null, not 0.
          if (_tmpImage.getCropLeft() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmpImage.getCropLeft());
          }
          if (_tmpImage.getCropTop() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpImage.getCropTop());
          }
          if (_tmpImage.getCropWidth() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpImage.getCropWidth());
          }
          if (_tmpImage.getCropHeight() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmpImage.getCropHeight());
          }
          if (_tmpImage.getOriginalUrl() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpImage.getOriginalUrl());
          }
          // The original width and height are primitive ints, so they are always written as
          // numbers whenever an image is present.
          stmt.bindLong(38, _tmpImage.getOriginalWidth());
          stmt.bindLong(39, _tmpImage.getOriginalHeight());
        } else {
          // No image, so all eleven image positions become NULL. If any of them held a value, the
          // readers would build an image object for an event that never had one.
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
        // The organizer spans positions 40 to 61: eleven columns for its own fields, then eleven
        // for its nested image. The nested image is handled inside this branch because an absent
        // organizer must also null out the image positions, which the else branch below does.
        final DestinationProfile _tmpOrganizer = value.getOrganizer();
        if (_tmpOrganizer != null) {
          if (_tmpOrganizer.getId() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpOrganizer.getId());
          }
          if (_tmpOrganizer.getUrl() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpOrganizer.getUrl());
          }
          if (_tmpOrganizer.getProfileType() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpOrganizer.getProfileType());
          }
          if (_tmpOrganizer.getName() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpOrganizer.getName());
          }
          if (_tmpOrganizer.getSummary() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpOrganizer.getSummary());
          }
          if (_tmpOrganizer.getTwitter() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpOrganizer.getTwitter());
          }
          if (_tmpOrganizer.getFacebook() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpOrganizer.getFacebook());
          }
          if (_tmpOrganizer.getWebsiteUrl() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmpOrganizer.getWebsiteUrl());
          }
          // The save and follower counts are nullable Integers, so an unknown count stays NULL
          // instead of becoming 0.
          if (_tmpOrganizer.getNumSaves() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _tmpOrganizer.getNumSaves());
          }
          if (_tmpOrganizer.getNumFollowers() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindLong(49, _tmpOrganizer.getNumFollowers());
          }
          // The followed flag is a nullable Boolean with three states: null is stored as NULL,
          // true as 1 and false as 0. The intermediate Integer keeps the null case separate from
          // false.
          final Integer _tmp_12;
          if (_tmpOrganizer.isFollowedByYou() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmpOrganizer.isFollowedByYou() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindLong(50, _tmp_12);
          }
          // The organizer's image uses the same eleven-field layout as the event image, but at
          // positions 51 to 61 under the organizer_image_m* column names.
          final ImageResource _tmpOrganizerImage = _tmpOrganizer.getImage();
          if (_tmpOrganizerImage != null) {
            if (_tmpOrganizerImage.getId() == null) {
              stmt.bindNull(51);
            } else {
              stmt.bindString(51, _tmpOrganizerImage.getId());
            }
            if (_tmpOrganizerImage.getUrl() == null) {
              stmt.bindNull(52);
            } else {
              stmt.bindString(52, _tmpOrganizerImage.getUrl());
            }
            if (_tmpOrganizerImage.getEdgeColor() == null) {
              stmt.bindNull(53);
            } else {
              stmt.bindString(53, _tmpOrganizerImage.getEdgeColor());
            }
            stmt.bindDouble(54, _tmpOrganizerImage.getAspectRatio());
            if (_tmpOrganizerImage.getCropLeft() == null) {
              stmt.bindNull(55);
            } else {
              stmt.bindLong(55, _tmpOrganizerImage.getCropLeft());
            }
            if (_tmpOrganizerImage.getCropTop() == null) {
              stmt.bindNull(56);
            } else {
              stmt.bindLong(56, _tmpOrganizerImage.getCropTop());
            }
            if (_tmpOrganizerImage.getCropWidth() == null) {
              stmt.bindNull(57);
            } else {
              stmt.bindLong(57, _tmpOrganizerImage.getCropWidth());
            }
            if (_tmpOrganizerImage.getCropHeight() == null) {
              stmt.bindNull(58);
            } else {
              stmt.bindLong(58, _tmpOrganizerImage.getCropHeight());
            }
            if (_tmpOrganizerImage.getOriginalUrl() == null) {
              stmt.bindNull(59);
            } else {
              stmt.bindString(59, _tmpOrganizerImage.getOriginalUrl());
            }
            stmt.bindLong(60, _tmpOrganizerImage.getOriginalWidth());
            stmt.bindLong(61, _tmpOrganizerImage.getOriginalHeight());
          } else {
            // The organizer is present but has no image. Only image positions 51 to 61 are nulled;
            // the organizer's own fields bound above keep their values.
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
          }
        } else {
          // No organizer, so all 22 positions are nulled, covering both the organizer fields and
          // its nested image. The readers then see the whole organizer block as absent.
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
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
        }
        // The venue takes positions 62 to 67. Latitude and longitude are primitive doubles, so a
        // present venue always leaves those two columns non-NULL.
        final DestinationVenue _tmpVenue = value.getVenue();
        if (_tmpVenue != null) {
          if (_tmpVenue.getId() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmpVenue.getId());
          }
          if (_tmpVenue.getName() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpVenue.getName());
          }
          if (_tmpVenue.getDisplayAddress() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpVenue.getDisplayAddress());
          }
          // The multi-line address list is folded into one text value by fromStringList and split
          // again by toStringList on read. The stored format is whatever that pair of converters
          // agrees on. This _tmp_12 is a different local from the one in the organizer block,
          // because each is declared inside its own branch.
          final String _tmp_12 = SharedRoomConverters.fromStringList(_tmpVenue.getMultilineDisplayAddress());
          if (_tmp_12 == null) {
            stmt.bindNull(65);
          } else {
            stmt.bindString(65, _tmp_12);
          }
          // Both coordinates are bound as doubles without NULL checks, since they are primitives
          // on the venue.
          stmt.bindDouble(66, _tmpVenue.getLatitude());
          stmt.bindDouble(67, _tmpVenue.getLongitude());
        } else {
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
        }
        // The series block has two nullable fields, at positions 68 and 69. A null series writes
        // NULL to both.
        final SeriesEvent _tmpSeriesEvent = value.getSeriesEvent();
        if (_tmpSeriesEvent != null) {
          if (_tmpSeriesEvent.getSeriesId() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindString(68, _tmpSeriesEvent.getSeriesId());
          }
          if (_tmpSeriesEvent.getSeriesCountCurrentFuture() == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindLong(69, _tmpSeriesEvent.getSeriesCountCurrentFuture());
          }
        } else {
          stmt.bindNull(68);
          stmt.bindNull(69);
        }
        // Social attendance occupies positions 70 to 77. Its four counts and two "you are" flags
        // are primitives, so they are always written as numbers when the object is present. Only
        // the external event id and the top-friends JSON can be NULL here.
        final FacebookAttending _tmpFacebookAttending = value.getFacebookAttending();
        if (_tmpFacebookAttending != null) {
          if (_tmpFacebookAttending.getFacebookEventId() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpFacebookAttending.getFacebookEventId());
          }
          stmt.bindLong(71, _tmpFacebookAttending.getTotalInterested());
          stmt.bindLong(72, _tmpFacebookAttending.getTotalAttending());
          final int _tmp_13 = _tmpFacebookAttending.getYouAreInterested() ? 1 : 0;
          stmt.bindLong(73, _tmp_13);
          final int _tmp_14 = _tmpFacebookAttending.getYouAreAttending() ? 1 : 0;
          stmt.bindLong(74, _tmp_14);
          stmt.bindLong(75, _tmpFacebookAttending.getFriendsInterested());
          stmt.bindLong(76, _tmpFacebookAttending.getFriendsAttending());
          // The top-friends JsonArray is turned into text by jsonToString and parsed back by
          // jsonFromString on read.
          final String _tmp_15 = SharedRoomConverters.jsonToString(_tmpFacebookAttending.getTopFriendsJson());
          if (_tmp_15 == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindString(77, _tmp_15);
          }
        } else {
          // No attendance object, so all eight positions are nulled. This is the only path that
          // leaves the primitive-backed attendance columns NULL.
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
        }
        // Sales status fills positions 78 to 82. Its three enum fields go through the
        // AttendeeRoomConverters instance held by this DAO, not through the static shared
        // converters.
        final EventSalesStatus _tmpSalesStatus = value.getSalesStatus();
        if (_tmpSalesStatus != null) {
          if (_tmpSalesStatus.getDefaultMessage() == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindString(78, _tmpSalesStatus.getDefaultMessage());
          }
          // A null text from fromSalesStatus is stored as NULL. The message code and message type
          // below follow the same pattern with their own from* methods.
          final String _tmp_16 = __attendeeRoomConverters.fromSalesStatus(_tmpSalesStatus.getSalesStatus());
          if (_tmp_16 == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindString(79, _tmp_16);
          }
          if (_tmpSalesStatus.getMessage() == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _tmpSalesStatus.getMessage());
          }
          final String _tmp_17 = __attendeeRoomConverters.fromMessageCode(_tmpSalesStatus.getMessageCode());
          if (_tmp_17 == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindString(81, _tmp_17);
          }
          final String _tmp_18 = __attendeeRoomConverters.fromMessageType(_tmpSalesStatus.getMessageType());
          if (_tmp_18 == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindString(82, _tmp_18);
          }
        } else {
          // No sales status, so positions 78 to 82 are nulled. On read, a status object is rebuilt
          // only if at least one of these five columns holds a value.
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
        }
      }
    };
    // Compiles one DELETE keyed by id and binds only that key. The same statement is reused for
    // each event when a whole list is deleted.
    this.__deletionAdapterOfDestinationEvent = new EntityDeletionOrUpdateAdapter<DestinationEvent>(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose id equals the bound value. An event that isn't stored deletes
        // nothing and raises no error.
        return "DELETE FROM `destination_events` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DestinationEvent value) {
        // A null id is bound as NULL. Since id = NULL is never true, such an event deletes no row.
        if (value.getDestinationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDestinationId());
        }
      }
    };
    // A shared statement with no parameters. Because its SQL never changes, one compiled copy
    // serves every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM destination_events";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so either every event is stored or, if any insert
   * throws, endTransaction rolls all of them back. For example, with three events where the second
   * fails, none of the three remain. An empty list opens and commits a transaction that writes
   * nothing.
   */
  @Override
  public void insert(final List<DestinationEvent> events) {
    // Throws when called from inside a suspending transaction, which a blocking DAO call can't
    // join on this thread.
    __db.assertNotSuspendingTransaction();
    // Grouping the inserts in one transaction means the table's observers, such as the LiveData
    // queries below, are refreshed after the transaction ends instead of after each row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDestinationEvent.insert(events);
      // Marks the work to be committed. It must come after the last write and before
      // endTransaction; if it is skipped, the finally block rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed and a
      // half-finished batch never stays open.
      __db.endTransaction();
    }
  }

  /**
   * Single-event form of the list insert: one INSERT OR REPLACE in its own transaction. An
   * existing row with the same key is overwritten in full, including its nested-object columns.
   */
  @Override
  public void insert(final DestinationEvent event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDestinationEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed event by id within one transaction, so a failure part-way through leaves
   * all of them in place. Events that aren't stored, or whose id is null, are skipped without
   * error.
   */
  @Override
  public void delete(final List<DestinationEvent> ticket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element and adds up the affected row counts. This
      // method doesn't return that total.
      __deletionAdapterOfDestinationEvent.handleMultiple(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties destination_events with a single statement inside a transaction. Any observed LiveData
   * from this DAO then re-runs, and getEventLiveData emits null while getSavedEvents emits an
   * empty list.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after the transaction ends. This way it goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that count is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the stored event with the given id, or null when no row matches. It blocks the calling
   * thread until the cursor has been fully read.
   */
  @Override
  public DestinationEvent getEvent(final String id) {
    final String _sql = "SELECT * FROM destination_events WHERE id = ?";
    // Borrows a pooled query object with one argument slot. It has to be handed back after use,
    // which the finally block does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and because id = NULL never matches, passing null always yields
    // a null result instead of a row whose id column is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as the database returns it, without first copying it into
    // memory. The null argument means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing, so a table that lacks any of these 82 columns fails here
      // instead of returning partly filled data.
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTicketAvilabilityMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_minimum");
      final int _cursorIndexOfTicketAvilabilityMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_maximum");
      final int _cursorIndexOfTicketAvilabilityIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_sold_out");
      final int _cursorIndexOfTicketAvilabilityIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_free");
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
      final int _cursorIndexOfOnlineEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_event");
      final int _cursorIndexOfBuyTicketsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_url");
      final int _cursorIndexOfTicketsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_by");
      final int _cursorIndexOfRefundPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_policy_type");
      final int _cursorIndexOfPresentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_presented_by");
      final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_age_restriction");
      final int _cursorIndexOfCheckoutFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_flow");
      final int _cursorIndexOfHideStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_start_date");
      final int _cursorIndexOfHideEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_end_date");
      final int _cursorIndexOfDigitalContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_content_url");
      // The event image and the organizer image have the same field names but different column
      // prefixes (image_m and organizer_image_m). Each block therefore gets its own set of
      // indices, and mixing them up would silently swap the two images.
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mUrl");
      final int _cursorIndexOfImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mEdgeColor");
      final int _cursorIndexOfImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mAspectRatio");
      final int _cursorIndexOfImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropLeft");
      final int _cursorIndexOfImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropTop");
      final int _cursorIndexOfImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropWidth");
      final int _cursorIndexOfImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropHeight");
      final int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalUrl");
      final int _cursorIndexOfImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalWidth");
      final int _cursorIndexOfImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalHeight");
      final int _cursorIndexOfOrganizerId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_id");
      final int _cursorIndexOfOrganizerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_url");
      final int _cursorIndexOfOrganizerProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_profile_type");
      final int _cursorIndexOfOrganizerName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_name");
      final int _cursorIndexOfOrganizerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_summary");
      final int _cursorIndexOfOrganizerTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_twitter");
      final int _cursorIndexOfOrganizerFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_facebook");
      final int _cursorIndexOfOrganizerWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_website_url");
      final int _cursorIndexOfOrganizerNumSaves = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_saves");
      final int _cursorIndexOfOrganizerNumFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_followers");
      final int _cursorIndexOfOrganizerIsFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_followed_by_you");
      final int _cursorIndexOfOrganizerImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mId");
      final int _cursorIndexOfOrganizerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mUrl");
      final int _cursorIndexOfOrganizerImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mEdgeColor");
      final int _cursorIndexOfOrganizerImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mAspectRatio");
      final int _cursorIndexOfOrganizerImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropLeft");
      final int _cursorIndexOfOrganizerImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropTop");
      final int _cursorIndexOfOrganizerImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropWidth");
      final int _cursorIndexOfOrganizerImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropHeight");
      final int _cursorIndexOfOrganizerImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalUrl");
      final int _cursorIndexOfOrganizerImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalWidth");
      final int _cursorIndexOfOrganizerImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalHeight");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_id");
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
      final int _cursorIndexOfVenueDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_display_address");
      final int _cursorIndexOfVenueMultilineDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_multiline_display_address");
      final int _cursorIndexOfVenueLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude");
      final int _cursorIndexOfVenueLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude");
      final int _cursorIndexOfSeriesEventSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_series_id");
      final int _cursorIndexOfSeriesEventSeriesCountCurrentFuture = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_counts_current_future");
      final int _cursorIndexOfFacebookAttendingFacebookEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_facebook_event_id");
      final int _cursorIndexOfFacebookAttendingTotalInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_interested");
      final int _cursorIndexOfFacebookAttendingTotalAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_attending");
      final int _cursorIndexOfFacebookAttendingYouAreInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_interested");
      final int _cursorIndexOfFacebookAttendingYouAreAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_attending");
      final int _cursorIndexOfFacebookAttendingFriendsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_interested");
      final int _cursorIndexOfFacebookAttendingFriendsAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_attending");
      final int _cursorIndexOfFacebookAttendingTopFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_top_friends");
      final int _cursorIndexOfDefaultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusdefault_message");
      final int _cursorIndexOfSalesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statussales_status");
      final int _cursorIndexOfSalesMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage");
      final int _cursorIndexOfSalesMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_code");
      final int _cursorIndexOfSalesMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_type");
      final DestinationEvent _result;
      // Only the first matching row is used and any further rows are ignored. An empty cursor
      // leads to the null result below.
      if(_cursor.moveToFirst()) {
        final String _tmpDestinationId;
        if (_cursor.isNull(_cursorIndexOfDestinationId)) {
          _tmpDestinationId = null;
        } else {
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
        }
        // A price is decoded by fromDecimal, which receives null for a NULL column and otherwise
        // the stored text.
        final Price _tmpTicketAvilabilityMinimum;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketAvilabilityMinimum)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketAvilabilityMinimum);
        }
        _tmpTicketAvilabilityMinimum = SharedRoomConverters.fromDecimal(_tmp);
        final Price _tmpTicketAvilabilityMaximum;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTicketAvilabilityMaximum)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTicketAvilabilityMaximum);
        }
        _tmpTicketAvilabilityMaximum = SharedRoomConverters.fromDecimal(_tmp_1);
        // Booleans are read with getInt and compared with 0, so 1 gives true and 0 gives false;
        // any other non-zero value also gives true.
        final boolean _tmpTicketAvilabilityIsSoldOut;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTicketAvilabilityIsSoldOut);
        _tmpTicketAvilabilityIsSoldOut = _tmp_2 != 0;
        final boolean _tmpTicketAvilabilityIsFree;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTicketAvilabilityIsFree);
        _tmpTicketAvilabilityIsFree = _tmp_3 != 0;
        final boolean _tmpHasPassword;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasPassword);
        _tmpHasPassword = _tmp_4 != 0;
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSavedByYou);
        _tmpSavedByYou = _tmp_5 != 0;
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        // num_children is read straight into an int with no NULL check, because the writer always
        // binds a number there.
        final int _tmpNumChildren;
        _tmpNumChildren = _cursor.getInt(_cursorIndexOfNumChildren);
        final boolean _tmpIsOnlineEvent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineEvent);
        _tmpIsOnlineEvent = _tmp_6 != 0;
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
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRefundPolicy)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRefundPolicy);
        }
        // fromString is the inverse of refundPolicyTypeToString used by the insert bind. The two
        // names differ, but they form one pair.
        _tmpRefundPolicy = SharedRoomConverters.fromString(_tmp_7);
        final String _tmpPresentedBy;
        if (_cursor.isNull(_cursorIndexOfPresentedBy)) {
          _tmpPresentedBy = null;
        } else {
          _tmpPresentedBy = _cursor.getString(_cursorIndexOfPresentedBy);
        }
        final AgeRestriction _tmpAgeRestriction;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAgeRestriction)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAgeRestriction);
        }
        _tmpAgeRestriction = SharedRoomConverters.toAgeRestriction(_tmp_8);
        final CheckoutFlow _tmpCheckoutFlow;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCheckoutFlow)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCheckoutFlow);
        }
        _tmpCheckoutFlow = SharedRoomConverters.toCheckoutFlow(_tmp_9);
        final boolean _tmpHideStartDate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHideStartDate);
        _tmpHideStartDate = _tmp_10 != 0;
        final boolean _tmpHideEndDate;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHideEndDate);
        _tmpHideEndDate = _tmp_11 != 0;
        final String _tmpDigitalContentURL;
        if (_cursor.isNull(_cursorIndexOfDigitalContentURL)) {
          _tmpDigitalContentURL = null;
        } else {
          _tmpDigitalContentURL = _cursor.getString(_cursorIndexOfDigitalContentURL);
        }
        // The event image is rebuilt only if at least one of its eleven columns is non-NULL. When
        // all are NULL, which is how the writer leaves them for a missing image, the event gets a
        // null image.
        final ImageResource _tmpImage;
        if ( ! (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageEdgeColor) && _cursor.isNull(_cursorIndexOfImageAspectRatio) && _cursor.isNull(_cursorIndexOfImageCropLeft) && _cursor.isNull(_cursorIndexOfImageCropTop) && _cursor.isNull(_cursorIndexOfImageCropWidth) && _cursor.isNull(_cursorIndexOfImageCropHeight) && _cursor.isNull(_cursorIndexOfImageOriginalUrl) && _cursor.isNull(_cursorIndexOfImageOriginalWidth) && _cursor.isNull(_cursorIndexOfImageOriginalHeight))) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpEdgeColor;
          if (_cursor.isNull(_cursorIndexOfImageEdgeColor)) {
            _tmpEdgeColor = null;
          } else {
            _tmpEdgeColor = _cursor.getString(_cursorIndexOfImageEdgeColor);
          }
          final float _tmpAspectRatio;
          // The aspect ratio is read with getFloat and no NULL check. For rows written by the
          // insert above, this column is non-NULL whenever this branch runs, because a present
          // image always has its ratio written.
          _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfImageAspectRatio);
          final Integer _tmpCropLeft;
          if (_cursor.isNull(_cursorIndexOfImageCropLeft)) {
            _tmpCropLeft = null;
          } else {
            _tmpCropLeft = _cursor.getInt(_cursorIndexOfImageCropLeft);
          }
          final Integer _tmpCropTop;
          if (_cursor.isNull(_cursorIndexOfImageCropTop)) {
            _tmpCropTop = null;
          } else {
            _tmpCropTop = _cursor.getInt(_cursorIndexOfImageCropTop);
          }
          final Integer _tmpCropWidth;
          if (_cursor.isNull(_cursorIndexOfImageCropWidth)) {
            _tmpCropWidth = null;
          } else {
            _tmpCropWidth = _cursor.getInt(_cursorIndexOfImageCropWidth);
          }
          final Integer _tmpCropHeight;
          if (_cursor.isNull(_cursorIndexOfImageCropHeight)) {
            _tmpCropHeight = null;
          } else {
            _tmpCropHeight = _cursor.getInt(_cursorIndexOfImageCropHeight);
          }
          final String _tmpOriginalUrl;
          if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
            _tmpOriginalUrl = null;
          } else {
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
          }
          final int _tmpOriginalWidth;
          _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfImageOriginalWidth);
          final int _tmpOriginalHeight;
          _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfImageOriginalHeight);
          // ImageResource takes its eleven arguments in column order: id, url, edge color, aspect
          // ratio, the four crop values, original url, then original width and height.
          _tmpImage = new ImageResource(_tmpId,_tmpUrl_1,_tmpEdgeColor,_tmpAspectRatio,_tmpCropLeft,_tmpCropTop,_tmpCropWidth,_tmpCropHeight,_tmpOriginalUrl,_tmpOriginalWidth,_tmpOriginalHeight);
        }  else  {
          _tmpImage = null;
        }
        final DestinationProfile _tmpOrganizer;
        // The organizer test covers all 22 organizer columns, including its image columns. An
        // organizer whose only stored data is its image still comes back as an organizer object,
        // with its other fields null.
        if ( ! (_cursor.isNull(_cursorIndexOfOrganizerId) && _cursor.isNull(_cursorIndexOfOrganizerUrl) && _cursor.isNull(_cursorIndexOfOrganizerProfileType) && _cursor.isNull(_cursorIndexOfOrganizerName) && _cursor.isNull(_cursorIndexOfOrganizerSummary) && _cursor.isNull(_cursorIndexOfOrganizerTwitter) && _cursor.isNull(_cursorIndexOfOrganizerFacebook) && _cursor.isNull(_cursorIndexOfOrganizerWebsiteUrl) && _cursor.isNull(_cursorIndexOfOrganizerNumSaves) && _cursor.isNull(_cursorIndexOfOrganizerNumFollowers) && _cursor.isNull(_cursorIndexOfOrganizerIsFollowedByYou) && _cursor.isNull(_cursorIndexOfOrganizerImageId) && _cursor.isNull(_cursorIndexOfOrganizerImageUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor) && _cursor.isNull(_cursorIndexOfOrganizerImageAspectRatio) && _cursor.isNull(_cursorIndexOfOrganizerImageCropLeft) && _cursor.isNull(_cursorIndexOfOrganizerImageCropTop) && _cursor.isNull(_cursorIndexOfOrganizerImageCropWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageCropHeight) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalHeight))) {
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfOrganizerId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfOrganizerId);
          }
          final String _tmpUrl_2;
          if (_cursor.isNull(_cursorIndexOfOrganizerUrl)) {
            _tmpUrl_2 = null;
          } else {
            _tmpUrl_2 = _cursor.getString(_cursorIndexOfOrganizerUrl);
          }
          final String _tmpProfileType;
          if (_cursor.isNull(_cursorIndexOfOrganizerProfileType)) {
            _tmpProfileType = null;
          } else {
            _tmpProfileType = _cursor.getString(_cursorIndexOfOrganizerProfileType);
          }
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfOrganizerName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfOrganizerName);
          }
          final String _tmpSummary_1;
          if (_cursor.isNull(_cursorIndexOfOrganizerSummary)) {
            _tmpSummary_1 = null;
          } else {
            _tmpSummary_1 = _cursor.getString(_cursorIndexOfOrganizerSummary);
          }
          final String _tmpTwitter;
          if (_cursor.isNull(_cursorIndexOfOrganizerTwitter)) {
            _tmpTwitter = null;
          } else {
            _tmpTwitter = _cursor.getString(_cursorIndexOfOrganizerTwitter);
          }
          final String _tmpFacebook;
          if (_cursor.isNull(_cursorIndexOfOrganizerFacebook)) {
            _tmpFacebook = null;
          } else {
            _tmpFacebook = _cursor.getString(_cursorIndexOfOrganizerFacebook);
          }
          final String _tmpWebsiteUrl;
          if (_cursor.isNull(_cursorIndexOfOrganizerWebsiteUrl)) {
            _tmpWebsiteUrl = null;
          } else {
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfOrganizerWebsiteUrl);
          }
          final Integer _tmpNumSaves;
          if (_cursor.isNull(_cursorIndexOfOrganizerNumSaves)) {
            _tmpNumSaves = null;
          } else {
            _tmpNumSaves = _cursor.getInt(_cursorIndexOfOrganizerNumSaves);
          }
          final Integer _tmpNumFollowers;
          if (_cursor.isNull(_cursorIndexOfOrganizerNumFollowers)) {
            _tmpNumFollowers = null;
          } else {
            _tmpNumFollowers = _cursor.getInt(_cursorIndexOfOrganizerNumFollowers);
          }
          // Rebuilds the three-state followed flag: NULL gives null, 0 gives false, and any other
          // value gives true.
          final Boolean _tmpIsFollowedByYou;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfOrganizerIsFollowedByYou)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfOrganizerIsFollowedByYou);
          }
          if (_tmp_12 == null) {
            _tmpIsFollowedByYou = null;
          } else {
            _tmpIsFollowedByYou = _tmp_12 != 0;
          }
          final ImageResource _tmpImage_1;
          // This nested check tests only the eleven organizer_image_m* columns. An organizer can
          // therefore come back with its own fields set and a null image.
          if ( ! (_cursor.isNull(_cursorIndexOfOrganizerImageId) && _cursor.isNull(_cursorIndexOfOrganizerImageUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor) && _cursor.isNull(_cursorIndexOfOrganizerImageAspectRatio) && _cursor.isNull(_cursorIndexOfOrganizerImageCropLeft) && _cursor.isNull(_cursorIndexOfOrganizerImageCropTop) && _cursor.isNull(_cursorIndexOfOrganizerImageCropWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageCropHeight) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalHeight))) {
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfOrganizerImageId);
            }
            final String _tmpUrl_3;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageUrl)) {
              _tmpUrl_3 = null;
            } else {
              _tmpUrl_3 = _cursor.getString(_cursorIndexOfOrganizerImageUrl);
            }
            final String _tmpEdgeColor_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor)) {
              _tmpEdgeColor_1 = null;
            } else {
              _tmpEdgeColor_1 = _cursor.getString(_cursorIndexOfOrganizerImageEdgeColor);
            }
            final float _tmpAspectRatio_1;
            _tmpAspectRatio_1 = _cursor.getFloat(_cursorIndexOfOrganizerImageAspectRatio);
            final Integer _tmpCropLeft_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageCropLeft)) {
              _tmpCropLeft_1 = null;
            } else {
              _tmpCropLeft_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropLeft);
            }
            final Integer _tmpCropTop_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageCropTop)) {
              _tmpCropTop_1 = null;
            } else {
              _tmpCropTop_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropTop);
            }
            final Integer _tmpCropWidth_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageCropWidth)) {
              _tmpCropWidth_1 = null;
            } else {
              _tmpCropWidth_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropWidth);
            }
            final Integer _tmpCropHeight_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageCropHeight)) {
              _tmpCropHeight_1 = null;
            } else {
              _tmpCropHeight_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropHeight);
            }
            final String _tmpOriginalUrl_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl)) {
              _tmpOriginalUrl_1 = null;
            } else {
              _tmpOriginalUrl_1 = _cursor.getString(_cursorIndexOfOrganizerImageOriginalUrl);
            }
            final int _tmpOriginalWidth_1;
            _tmpOriginalWidth_1 = _cursor.getInt(_cursorIndexOfOrganizerImageOriginalWidth);
            final int _tmpOriginalHeight_1;
            _tmpOriginalHeight_1 = _cursor.getInt(_cursorIndexOfOrganizerImageOriginalHeight);
            _tmpImage_1 = new ImageResource(_tmpId_2,_tmpUrl_3,_tmpEdgeColor_1,_tmpAspectRatio_1,_tmpCropLeft_1,_tmpCropTop_1,_tmpCropWidth_1,_tmpCropHeight_1,_tmpOriginalUrl_1,_tmpOriginalWidth_1,_tmpOriginalHeight_1);
          }  else  {
            _tmpImage_1 = null;
          }
          // DestinationProfile takes its image as the fourth argument, between profile type and
          // name, even though the image columns come last in the table. Arguments must follow the
          // constructor's order, not the column order.
          _tmpOrganizer = new DestinationProfile(_tmpId_1,_tmpUrl_2,_tmpProfileType,_tmpImage_1,_tmpName_1,_tmpSummary_1,_tmpTwitter,_tmpFacebook,_tmpWebsiteUrl,_tmpNumSaves,_tmpNumFollowers,_tmpIsFollowedByYou);
        }  else  {
          _tmpOrganizer = null;
        }
        final DestinationVenue _tmpVenue;
        // The venue is rebuilt when any of its six columns is non-NULL. The writer always stores
        // latitude and longitude for a present venue, so a stored venue always passes this test.
        if ( ! (_cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfVenueName) && _cursor.isNull(_cursorIndexOfVenueDisplayAddress) && _cursor.isNull(_cursorIndexOfVenueMultilineDisplayAddress) && _cursor.isNull(_cursorIndexOfVenueLatitude) && _cursor.isNull(_cursorIndexOfVenueLongitude))) {
          final String _tmpId_3;
          if (_cursor.isNull(_cursorIndexOfVenueId)) {
            _tmpId_3 = null;
          } else {
            _tmpId_3 = _cursor.getString(_cursorIndexOfVenueId);
          }
          final String _tmpName_2;
          if (_cursor.isNull(_cursorIndexOfVenueName)) {
            _tmpName_2 = null;
          } else {
            _tmpName_2 = _cursor.getString(_cursorIndexOfVenueName);
          }
          final String _tmpDisplayAddress;
          if (_cursor.isNull(_cursorIndexOfVenueDisplayAddress)) {
            _tmpDisplayAddress = null;
          } else {
            _tmpDisplayAddress = _cursor.getString(_cursorIndexOfVenueDisplayAddress);
          }
          final List<String> _tmpMultilineDisplayAddress;
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfVenueMultilineDisplayAddress)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfVenueMultilineDisplayAddress);
          }
          // toStringList is given null for a NULL address column. What it returns for null is
          // decided by that converter.
          _tmpMultilineDisplayAddress = SharedRoomConverters.toStringList(_tmp_13);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfVenueLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfVenueLongitude);
          // DestinationVenue arguments follow column order: id, name, display address, address
          // lines, latitude, longitude.
          _tmpVenue = new DestinationVenue(_tmpId_3,_tmpName_2,_tmpDisplayAddress,_tmpMultilineDisplayAddress,_tmpLatitude,_tmpLongitude);
        }  else  {
          _tmpVenue = null;
        }
        final SeriesEvent _tmpSeriesEvent;
        // Both series fields are nullable. A series object whose id and count were both null was
        // stored as two NULLs, so this test reads it back as null, not as an empty SeriesEvent.
        if ( ! (_cursor.isNull(_cursorIndexOfSeriesEventSeriesId) && _cursor.isNull(_cursorIndexOfSeriesEventSeriesCountCurrentFuture))) {
          final String _tmpSeriesId_1;
          if (_cursor.isNull(_cursorIndexOfSeriesEventSeriesId)) {
            _tmpSeriesId_1 = null;
          } else {
            _tmpSeriesId_1 = _cursor.getString(_cursorIndexOfSeriesEventSeriesId);
          }
          final Integer _tmpSeriesCountCurrentFuture;
          if (_cursor.isNull(_cursorIndexOfSeriesEventSeriesCountCurrentFuture)) {
            _tmpSeriesCountCurrentFuture = null;
          } else {
            _tmpSeriesCountCurrentFuture = _cursor.getInt(_cursorIndexOfSeriesEventSeriesCountCurrentFuture);
          }
          _tmpSeriesEvent = new SeriesEvent(_tmpSeriesId_1,_tmpSeriesCountCurrentFuture);
        }  else  {
          _tmpSeriesEvent = null;
        }
        final FacebookAttending _tmpFacebookAttending;
        // Attendance is rebuilt when any of its eight columns holds a value. The counts and the
        // two flags are then read as primitives without NULL checks, since the writer stored them
        // as numbers for every present attendance object.
        if ( ! (_cursor.isNull(_cursorIndexOfFacebookAttendingFacebookEventId) && _cursor.isNull(_cursorIndexOfFacebookAttendingTotalInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingTotalAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingYouAreInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingYouAreAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingFriendsInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingFriendsAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingTopFriends))) {
          final String _tmpFacebookEventId;
          if (_cursor.isNull(_cursorIndexOfFacebookAttendingFacebookEventId)) {
            _tmpFacebookEventId = null;
          } else {
            _tmpFacebookEventId = _cursor.getString(_cursorIndexOfFacebookAttendingFacebookEventId);
          }
          final int _tmpTotalInterested;
          _tmpTotalInterested = _cursor.getInt(_cursorIndexOfFacebookAttendingTotalInterested);
          final int _tmpTotalAttending;
          _tmpTotalAttending = _cursor.getInt(_cursorIndexOfFacebookAttendingTotalAttending);
          final boolean _tmpYouAreInterested;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfFacebookAttendingYouAreInterested);
          _tmpYouAreInterested = _tmp_14 != 0;
          final boolean _tmpYouAreAttending;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfFacebookAttendingYouAreAttending);
          _tmpYouAreAttending = _tmp_15 != 0;
          final int _tmpFriendsInterested;
          _tmpFriendsInterested = _cursor.getInt(_cursorIndexOfFacebookAttendingFriendsInterested);
          final int _tmpFriendsAttending;
          _tmpFriendsAttending = _cursor.getInt(_cursorIndexOfFacebookAttendingFriendsAttending);
          final JsonArray _tmpTopFriendsJson;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfFacebookAttendingTopFriends)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfFacebookAttendingTopFriends);
          }
          // jsonFromString turns the stored text back into a JsonArray and is handed null when the
          // column is NULL.
          _tmpTopFriendsJson = SharedRoomConverters.jsonFromString(_tmp_16);
          // FacebookAttending arguments follow column order, from the external event id first to
          // the top-friends JSON last.
          _tmpFacebookAttending = new FacebookAttending(_tmpFacebookEventId,_tmpTotalInterested,_tmpTotalAttending,_tmpYouAreInterested,_tmpYouAreAttending,_tmpFriendsInterested,_tmpFriendsAttending,_tmpTopFriendsJson);
        }  else  {
          _tmpFacebookAttending = null;
        }
        final EventSalesStatus _tmpSalesStatus;
        // Sales status is rebuilt when any of its five columns is non-NULL. All five fields may be
        // null, so a status whose fields were all null, or whose enum fields converted to null
        // text, was stored as five NULLs and comes back as null.
        if ( ! (_cursor.isNull(_cursorIndexOfDefaultMessage) && _cursor.isNull(_cursorIndexOfSalesStatus) && _cursor.isNull(_cursorIndexOfSalesMessage) && _cursor.isNull(_cursorIndexOfSalesMessageCode) && _cursor.isNull(_cursorIndexOfSalesMessageType))) {
          final String _tmpDefaultMessage;
          if (_cursor.isNull(_cursorIndexOfDefaultMessage)) {
            _tmpDefaultMessage = null;
          } else {
            _tmpDefaultMessage = _cursor.getString(_cursorIndexOfDefaultMessage);
          }
          final EventSalesStatus.SalesStatus _tmpSalesStatus_1;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfSalesStatus)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfSalesStatus);
          }
          // The three enum fields are decoded with the to* methods of the same
          // AttendeeRoomConverters instance whose from* methods encoded them.
          _tmpSalesStatus_1 = __attendeeRoomConverters.toSalesStatus(_tmp_17);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfSalesMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfSalesMessage);
          }
          final EventSalesStatus.MessageCode _tmpMessageCode;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfSalesMessageCode)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfSalesMessageCode);
          }
          _tmpMessageCode = __attendeeRoomConverters.toMessageCode(_tmp_18);
          final EventSalesStatus.MessageType _tmpMessageType;
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfSalesMessageType)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfSalesMessageType);
          }
          _tmpMessageType = __attendeeRoomConverters.toMessageType(_tmp_19);
          // EventSalesStatus takes its fields in column order: default message, status, message,
          // message code, message type.
          _tmpSalesStatus = new EventSalesStatus(_tmpDefaultMessage,_tmpSalesStatus_1,_tmpMessage,_tmpMessageCode,_tmpMessageType);
        }  else  {
          _tmpSalesStatus = null;
        }
        // DestinationEvent takes 34 arguments in its own order, which differs from the column
        // order. The image is tenth, the organizer and venue come right after the time zone, and
        // the digital content URL is last. A new field must go into its constructor position, not
        // simply be appended at the end.
        _result = new DestinationEvent(_tmpDestinationId,_tmpTicketAvilabilityMinimum,_tmpTicketAvilabilityMaximum,_tmpTicketAvilabilityIsSoldOut,_tmpTicketAvilabilityIsFree,_tmpHasPassword,_tmpName,_tmpUrl,_tmpSummary,_tmpImage,_tmpCallevikId,_tmpStartDate,_tmpStartTime,_tmpEndDate,_tmpEndTime,_tmpTimeZone,_tmpOrganizer,_tmpVenue,_tmpSavedByYou,_tmpSeriesEvent,_tmpSeriesId,_tmpNumChildren,_tmpIsOnlineEvent,_tmpBuyTicketsUrl,_tmpTicketsBy,_tmpRefundPolicy,_tmpPresentedBy,_tmpAgeRestriction,_tmpCheckoutFlow,_tmpFacebookAttending,_tmpHideStartDate,_tmpHideEndDate,_tmpSalesStatus,_tmpDigitalContentURL);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query handed back whether reading succeeded or threw.
      // Neither is leaked when, for example, a column lookup fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData holding the event with the given id, kept current as destination_events
   * changes. It emits null while no such row exists, and a null id gives a LiveData that keeps
   * emitting null. No query runs until the LiveData becomes active.
   */
  @Override
  public LiveData<DestinationEvent> getEventLiveData(final String id) {
    final String _sql = "SELECT * FROM destination_events WHERE id = ?";
    // Unlike in getEvent, the pooled query isn't handed back at the end of this method. The
    // Callable captures it and runs it again on every refresh, so it must outlive this call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table-name array tells the invalidation tracker which writes trigger a refresh. Any
    // insert, delete or deleteAll on destination_events re-runs the Callable, even one that
    // touched a different id. The false flag means the refresh query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"destination_events"}, false, new Callable<DestinationEvent>() {
      @Override
      public DestinationEvent call() throws Exception {
        // This path has no assertNotSuspendingTransaction check, because the Callable runs on
        // Room's query executor, not on the thread that called getEventLiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved again on every refresh, since each run opens a new
          // cursor.
          final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTicketAvilabilityMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_minimum");
          final int _cursorIndexOfTicketAvilabilityMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_maximum");
          final int _cursorIndexOfTicketAvilabilityIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_sold_out");
          final int _cursorIndexOfTicketAvilabilityIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_free");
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
          final int _cursorIndexOfOnlineEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_event");
          final int _cursorIndexOfBuyTicketsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_url");
          final int _cursorIndexOfTicketsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_by");
          final int _cursorIndexOfRefundPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_policy_type");
          final int _cursorIndexOfPresentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_presented_by");
          final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_age_restriction");
          final int _cursorIndexOfCheckoutFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_flow");
          final int _cursorIndexOfHideStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_start_date");
          final int _cursorIndexOfHideEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_end_date");
          final int _cursorIndexOfDigitalContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_content_url");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mUrl");
          final int _cursorIndexOfImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mEdgeColor");
          final int _cursorIndexOfImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mAspectRatio");
          final int _cursorIndexOfImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropLeft");
          final int _cursorIndexOfImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropTop");
          final int _cursorIndexOfImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropWidth");
          final int _cursorIndexOfImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropHeight");
          final int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalUrl");
          final int _cursorIndexOfImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalWidth");
          final int _cursorIndexOfImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalHeight");
          final int _cursorIndexOfOrganizerId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_id");
          final int _cursorIndexOfOrganizerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_url");
          final int _cursorIndexOfOrganizerProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_profile_type");
          final int _cursorIndexOfOrganizerName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_name");
          final int _cursorIndexOfOrganizerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_summary");
          final int _cursorIndexOfOrganizerTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_twitter");
          final int _cursorIndexOfOrganizerFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_facebook");
          final int _cursorIndexOfOrganizerWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_website_url");
          final int _cursorIndexOfOrganizerNumSaves = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_saves");
          final int _cursorIndexOfOrganizerNumFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_followers");
          final int _cursorIndexOfOrganizerIsFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_followed_by_you");
          final int _cursorIndexOfOrganizerImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mId");
          final int _cursorIndexOfOrganizerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mUrl");
          final int _cursorIndexOfOrganizerImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mEdgeColor");
          final int _cursorIndexOfOrganizerImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mAspectRatio");
          final int _cursorIndexOfOrganizerImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropLeft");
          final int _cursorIndexOfOrganizerImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropTop");
          final int _cursorIndexOfOrganizerImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropWidth");
          final int _cursorIndexOfOrganizerImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropHeight");
          final int _cursorIndexOfOrganizerImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalUrl");
          final int _cursorIndexOfOrganizerImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalWidth");
          final int _cursorIndexOfOrganizerImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalHeight");
          final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_id");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
          final int _cursorIndexOfVenueDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_display_address");
          final int _cursorIndexOfVenueMultilineDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_multiline_display_address");
          final int _cursorIndexOfVenueLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude");
          final int _cursorIndexOfVenueLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude");
          final int _cursorIndexOfSeriesEventSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_series_id");
          final int _cursorIndexOfSeriesEventSeriesCountCurrentFuture = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_counts_current_future");
          final int _cursorIndexOfFacebookAttendingFacebookEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_facebook_event_id");
          final int _cursorIndexOfFacebookAttendingTotalInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_interested");
          final int _cursorIndexOfFacebookAttendingTotalAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_attending");
          final int _cursorIndexOfFacebookAttendingYouAreInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_interested");
          final int _cursorIndexOfFacebookAttendingYouAreAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_attending");
          final int _cursorIndexOfFacebookAttendingFriendsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_interested");
          final int _cursorIndexOfFacebookAttendingFriendsAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_attending");
          final int _cursorIndexOfFacebookAttendingTopFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_top_friends");
          final int _cursorIndexOfDefaultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusdefault_message");
          final int _cursorIndexOfSalesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statussales_status");
          final int _cursorIndexOfSalesMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage");
          final int _cursorIndexOfSalesMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_code");
          final int _cursorIndexOfSalesMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_type");
          // Each refresh builds fresh objects, so observers get a new DestinationEvent every time
          // the table changes, even when this row's values are the same as before.
          final DestinationEvent _result;
          if(_cursor.moveToFirst()) {
            final String _tmpDestinationId;
            if (_cursor.isNull(_cursorIndexOfDestinationId)) {
              _tmpDestinationId = null;
            } else {
              _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
            }
            final Price _tmpTicketAvilabilityMinimum;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTicketAvilabilityMinimum)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTicketAvilabilityMinimum);
            }
            _tmpTicketAvilabilityMinimum = SharedRoomConverters.fromDecimal(_tmp);
            final Price _tmpTicketAvilabilityMaximum;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTicketAvilabilityMaximum)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTicketAvilabilityMaximum);
            }
            _tmpTicketAvilabilityMaximum = SharedRoomConverters.fromDecimal(_tmp_1);
            final boolean _tmpTicketAvilabilityIsSoldOut;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTicketAvilabilityIsSoldOut);
            _tmpTicketAvilabilityIsSoldOut = _tmp_2 != 0;
            final boolean _tmpTicketAvilabilityIsFree;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTicketAvilabilityIsFree);
            _tmpTicketAvilabilityIsFree = _tmp_3 != 0;
            final boolean _tmpHasPassword;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasPassword);
            _tmpHasPassword = _tmp_4 != 0;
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
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSavedByYou);
            _tmpSavedByYou = _tmp_5 != 0;
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            final int _tmpNumChildren;
            _tmpNumChildren = _cursor.getInt(_cursorIndexOfNumChildren);
            final boolean _tmpIsOnlineEvent;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineEvent);
            _tmpIsOnlineEvent = _tmp_6 != 0;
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
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRefundPolicy)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRefundPolicy);
            }
            _tmpRefundPolicy = SharedRoomConverters.fromString(_tmp_7);
            final String _tmpPresentedBy;
            if (_cursor.isNull(_cursorIndexOfPresentedBy)) {
              _tmpPresentedBy = null;
            } else {
              _tmpPresentedBy = _cursor.getString(_cursorIndexOfPresentedBy);
            }
            final AgeRestriction _tmpAgeRestriction;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAgeRestriction)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAgeRestriction);
            }
            _tmpAgeRestriction = SharedRoomConverters.toAgeRestriction(_tmp_8);
            final CheckoutFlow _tmpCheckoutFlow;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCheckoutFlow)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCheckoutFlow);
            }
            _tmpCheckoutFlow = SharedRoomConverters.toCheckoutFlow(_tmp_9);
            final boolean _tmpHideStartDate;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHideStartDate);
            _tmpHideStartDate = _tmp_10 != 0;
            final boolean _tmpHideEndDate;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHideEndDate);
            _tmpHideEndDate = _tmp_11 != 0;
            final String _tmpDigitalContentURL;
            if (_cursor.isNull(_cursorIndexOfDigitalContentURL)) {
              _tmpDigitalContentURL = null;
            } else {
              _tmpDigitalContentURL = _cursor.getString(_cursorIndexOfDigitalContentURL);
            }
            final ImageResource _tmpImage;
            // The nested blocks are decoded with the same all-NULL tests as in getEvent. A change
            // to how one reader handles a column must be made in all four readers, or the same row
            // decodes differently depending on which method fetched it.
            if ( ! (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageEdgeColor) && _cursor.isNull(_cursorIndexOfImageAspectRatio) && _cursor.isNull(_cursorIndexOfImageCropLeft) && _cursor.isNull(_cursorIndexOfImageCropTop) && _cursor.isNull(_cursorIndexOfImageCropWidth) && _cursor.isNull(_cursorIndexOfImageCropHeight) && _cursor.isNull(_cursorIndexOfImageOriginalUrl) && _cursor.isNull(_cursorIndexOfImageOriginalWidth) && _cursor.isNull(_cursorIndexOfImageOriginalHeight))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfImageId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfImageId);
              }
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpEdgeColor;
              if (_cursor.isNull(_cursorIndexOfImageEdgeColor)) {
                _tmpEdgeColor = null;
              } else {
                _tmpEdgeColor = _cursor.getString(_cursorIndexOfImageEdgeColor);
              }
              final float _tmpAspectRatio;
              _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfImageAspectRatio);
              final Integer _tmpCropLeft;
              if (_cursor.isNull(_cursorIndexOfImageCropLeft)) {
                _tmpCropLeft = null;
              } else {
                _tmpCropLeft = _cursor.getInt(_cursorIndexOfImageCropLeft);
              }
              final Integer _tmpCropTop;
              if (_cursor.isNull(_cursorIndexOfImageCropTop)) {
                _tmpCropTop = null;
              } else {
                _tmpCropTop = _cursor.getInt(_cursorIndexOfImageCropTop);
              }
              final Integer _tmpCropWidth;
              if (_cursor.isNull(_cursorIndexOfImageCropWidth)) {
                _tmpCropWidth = null;
              } else {
                _tmpCropWidth = _cursor.getInt(_cursorIndexOfImageCropWidth);
              }
              final Integer _tmpCropHeight;
              if (_cursor.isNull(_cursorIndexOfImageCropHeight)) {
                _tmpCropHeight = null;
              } else {
                _tmpCropHeight = _cursor.getInt(_cursorIndexOfImageCropHeight);
              }
              final String _tmpOriginalUrl;
              if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
                _tmpOriginalUrl = null;
              } else {
                _tmpOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
              }
              final int _tmpOriginalWidth;
              _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfImageOriginalWidth);
              final int _tmpOriginalHeight;
              _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfImageOriginalHeight);
              _tmpImage = new ImageResource(_tmpId,_tmpUrl_1,_tmpEdgeColor,_tmpAspectRatio,_tmpCropLeft,_tmpCropTop,_tmpCropWidth,_tmpCropHeight,_tmpOriginalUrl,_tmpOriginalWidth,_tmpOriginalHeight);
            }  else  {
              _tmpImage = null;
            }
            final DestinationProfile _tmpOrganizer;
            if ( ! (_cursor.isNull(_cursorIndexOfOrganizerId) && _cursor.isNull(_cursorIndexOfOrganizerUrl) && _cursor.isNull(_cursorIndexOfOrganizerProfileType) && _cursor.isNull(_cursorIndexOfOrganizerName) && _cursor.isNull(_cursorIndexOfOrganizerSummary) && _cursor.isNull(_cursorIndexOfOrganizerTwitter) && _cursor.isNull(_cursorIndexOfOrganizerFacebook) && _cursor.isNull(_cursorIndexOfOrganizerWebsiteUrl) && _cursor.isNull(_cursorIndexOfOrganizerNumSaves) && _cursor.isNull(_cursorIndexOfOrganizerNumFollowers) && _cursor.isNull(_cursorIndexOfOrganizerIsFollowedByYou) && _cursor.isNull(_cursorIndexOfOrganizerImageId) && _cursor.isNull(_cursorIndexOfOrganizerImageUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor) && _cursor.isNull(_cursorIndexOfOrganizerImageAspectRatio) && _cursor.isNull(_cursorIndexOfOrganizerImageCropLeft) && _cursor.isNull(_cursorIndexOfOrganizerImageCropTop) && _cursor.isNull(_cursorIndexOfOrganizerImageCropWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageCropHeight) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalHeight))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfOrganizerId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfOrganizerId);
              }
              final String _tmpUrl_2;
              if (_cursor.isNull(_cursorIndexOfOrganizerUrl)) {
                _tmpUrl_2 = null;
              } else {
                _tmpUrl_2 = _cursor.getString(_cursorIndexOfOrganizerUrl);
              }
              final String _tmpProfileType;
              if (_cursor.isNull(_cursorIndexOfOrganizerProfileType)) {
                _tmpProfileType = null;
              } else {
                _tmpProfileType = _cursor.getString(_cursorIndexOfOrganizerProfileType);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfOrganizerName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfOrganizerName);
              }
              final String _tmpSummary_1;
              if (_cursor.isNull(_cursorIndexOfOrganizerSummary)) {
                _tmpSummary_1 = null;
              } else {
                _tmpSummary_1 = _cursor.getString(_cursorIndexOfOrganizerSummary);
              }
              final String _tmpTwitter;
              if (_cursor.isNull(_cursorIndexOfOrganizerTwitter)) {
                _tmpTwitter = null;
              } else {
                _tmpTwitter = _cursor.getString(_cursorIndexOfOrganizerTwitter);
              }
              final String _tmpFacebook;
              if (_cursor.isNull(_cursorIndexOfOrganizerFacebook)) {
                _tmpFacebook = null;
              } else {
                _tmpFacebook = _cursor.getString(_cursorIndexOfOrganizerFacebook);
              }
              final String _tmpWebsiteUrl;
              if (_cursor.isNull(_cursorIndexOfOrganizerWebsiteUrl)) {
                _tmpWebsiteUrl = null;
              } else {
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfOrganizerWebsiteUrl);
              }
              final Integer _tmpNumSaves;
              if (_cursor.isNull(_cursorIndexOfOrganizerNumSaves)) {
                _tmpNumSaves = null;
              } else {
                _tmpNumSaves = _cursor.getInt(_cursorIndexOfOrganizerNumSaves);
              }
              final Integer _tmpNumFollowers;
              if (_cursor.isNull(_cursorIndexOfOrganizerNumFollowers)) {
                _tmpNumFollowers = null;
              } else {
                _tmpNumFollowers = _cursor.getInt(_cursorIndexOfOrganizerNumFollowers);
              }
              final Boolean _tmpIsFollowedByYou;
              final Integer _tmp_12;
              if (_cursor.isNull(_cursorIndexOfOrganizerIsFollowedByYou)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfOrganizerIsFollowedByYou);
              }
              if (_tmp_12 == null) {
                _tmpIsFollowedByYou = null;
              } else {
                _tmpIsFollowedByYou = _tmp_12 != 0;
              }
              final ImageResource _tmpImage_1;
              if ( ! (_cursor.isNull(_cursorIndexOfOrganizerImageId) && _cursor.isNull(_cursorIndexOfOrganizerImageUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor) && _cursor.isNull(_cursorIndexOfOrganizerImageAspectRatio) && _cursor.isNull(_cursorIndexOfOrganizerImageCropLeft) && _cursor.isNull(_cursorIndexOfOrganizerImageCropTop) && _cursor.isNull(_cursorIndexOfOrganizerImageCropWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageCropHeight) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalHeight))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfOrganizerImageId);
                }
                final String _tmpUrl_3;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageUrl)) {
                  _tmpUrl_3 = null;
                } else {
                  _tmpUrl_3 = _cursor.getString(_cursorIndexOfOrganizerImageUrl);
                }
                final String _tmpEdgeColor_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor)) {
                  _tmpEdgeColor_1 = null;
                } else {
                  _tmpEdgeColor_1 = _cursor.getString(_cursorIndexOfOrganizerImageEdgeColor);
                }
                final float _tmpAspectRatio_1;
                _tmpAspectRatio_1 = _cursor.getFloat(_cursorIndexOfOrganizerImageAspectRatio);
                final Integer _tmpCropLeft_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageCropLeft)) {
                  _tmpCropLeft_1 = null;
                } else {
                  _tmpCropLeft_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropLeft);
                }
                final Integer _tmpCropTop_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageCropTop)) {
                  _tmpCropTop_1 = null;
                } else {
                  _tmpCropTop_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropTop);
                }
                final Integer _tmpCropWidth_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageCropWidth)) {
                  _tmpCropWidth_1 = null;
                } else {
                  _tmpCropWidth_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropWidth);
                }
                final Integer _tmpCropHeight_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageCropHeight)) {
                  _tmpCropHeight_1 = null;
                } else {
                  _tmpCropHeight_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropHeight);
                }
                final String _tmpOriginalUrl_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl)) {
                  _tmpOriginalUrl_1 = null;
                } else {
                  _tmpOriginalUrl_1 = _cursor.getString(_cursorIndexOfOrganizerImageOriginalUrl);
                }
                final int _tmpOriginalWidth_1;
                _tmpOriginalWidth_1 = _cursor.getInt(_cursorIndexOfOrganizerImageOriginalWidth);
                final int _tmpOriginalHeight_1;
                _tmpOriginalHeight_1 = _cursor.getInt(_cursorIndexOfOrganizerImageOriginalHeight);
                _tmpImage_1 = new ImageResource(_tmpId_2,_tmpUrl_3,_tmpEdgeColor_1,_tmpAspectRatio_1,_tmpCropLeft_1,_tmpCropTop_1,_tmpCropWidth_1,_tmpCropHeight_1,_tmpOriginalUrl_1,_tmpOriginalWidth_1,_tmpOriginalHeight_1);
              }  else  {
                _tmpImage_1 = null;
              }
              _tmpOrganizer = new DestinationProfile(_tmpId_1,_tmpUrl_2,_tmpProfileType,_tmpImage_1,_tmpName_1,_tmpSummary_1,_tmpTwitter,_tmpFacebook,_tmpWebsiteUrl,_tmpNumSaves,_tmpNumFollowers,_tmpIsFollowedByYou);
            }  else  {
              _tmpOrganizer = null;
            }
            final DestinationVenue _tmpVenue;
            if ( ! (_cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfVenueName) && _cursor.isNull(_cursorIndexOfVenueDisplayAddress) && _cursor.isNull(_cursorIndexOfVenueMultilineDisplayAddress) && _cursor.isNull(_cursorIndexOfVenueLatitude) && _cursor.isNull(_cursorIndexOfVenueLongitude))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfVenueId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfVenueId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfVenueName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfVenueName);
              }
              final String _tmpDisplayAddress;
              if (_cursor.isNull(_cursorIndexOfVenueDisplayAddress)) {
                _tmpDisplayAddress = null;
              } else {
                _tmpDisplayAddress = _cursor.getString(_cursorIndexOfVenueDisplayAddress);
              }
              final List<String> _tmpMultilineDisplayAddress;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfVenueMultilineDisplayAddress)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfVenueMultilineDisplayAddress);
              }
              _tmpMultilineDisplayAddress = SharedRoomConverters.toStringList(_tmp_13);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfVenueLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfVenueLongitude);
              _tmpVenue = new DestinationVenue(_tmpId_3,_tmpName_2,_tmpDisplayAddress,_tmpMultilineDisplayAddress,_tmpLatitude,_tmpLongitude);
            }  else  {
              _tmpVenue = null;
            }
            final SeriesEvent _tmpSeriesEvent;
            if ( ! (_cursor.isNull(_cursorIndexOfSeriesEventSeriesId) && _cursor.isNull(_cursorIndexOfSeriesEventSeriesCountCurrentFuture))) {
              final String _tmpSeriesId_1;
              if (_cursor.isNull(_cursorIndexOfSeriesEventSeriesId)) {
                _tmpSeriesId_1 = null;
              } else {
                _tmpSeriesId_1 = _cursor.getString(_cursorIndexOfSeriesEventSeriesId);
              }
              final Integer _tmpSeriesCountCurrentFuture;
              if (_cursor.isNull(_cursorIndexOfSeriesEventSeriesCountCurrentFuture)) {
                _tmpSeriesCountCurrentFuture = null;
              } else {
                _tmpSeriesCountCurrentFuture = _cursor.getInt(_cursorIndexOfSeriesEventSeriesCountCurrentFuture);
              }
              _tmpSeriesEvent = new SeriesEvent(_tmpSeriesId_1,_tmpSeriesCountCurrentFuture);
            }  else  {
              _tmpSeriesEvent = null;
            }
            final FacebookAttending _tmpFacebookAttending;
            if ( ! (_cursor.isNull(_cursorIndexOfFacebookAttendingFacebookEventId) && _cursor.isNull(_cursorIndexOfFacebookAttendingTotalInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingTotalAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingYouAreInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingYouAreAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingFriendsInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingFriendsAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingTopFriends))) {
              final String _tmpFacebookEventId;
              if (_cursor.isNull(_cursorIndexOfFacebookAttendingFacebookEventId)) {
                _tmpFacebookEventId = null;
              } else {
                _tmpFacebookEventId = _cursor.getString(_cursorIndexOfFacebookAttendingFacebookEventId);
              }
              final int _tmpTotalInterested;
              _tmpTotalInterested = _cursor.getInt(_cursorIndexOfFacebookAttendingTotalInterested);
              final int _tmpTotalAttending;
              _tmpTotalAttending = _cursor.getInt(_cursorIndexOfFacebookAttendingTotalAttending);
              final boolean _tmpYouAreInterested;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfFacebookAttendingYouAreInterested);
              _tmpYouAreInterested = _tmp_14 != 0;
              final boolean _tmpYouAreAttending;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfFacebookAttendingYouAreAttending);
              _tmpYouAreAttending = _tmp_15 != 0;
              final int _tmpFriendsInterested;
              _tmpFriendsInterested = _cursor.getInt(_cursorIndexOfFacebookAttendingFriendsInterested);
              final int _tmpFriendsAttending;
              _tmpFriendsAttending = _cursor.getInt(_cursorIndexOfFacebookAttendingFriendsAttending);
              final JsonArray _tmpTopFriendsJson;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfFacebookAttendingTopFriends)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfFacebookAttendingTopFriends);
              }
              _tmpTopFriendsJson = SharedRoomConverters.jsonFromString(_tmp_16);
              _tmpFacebookAttending = new FacebookAttending(_tmpFacebookEventId,_tmpTotalInterested,_tmpTotalAttending,_tmpYouAreInterested,_tmpYouAreAttending,_tmpFriendsInterested,_tmpFriendsAttending,_tmpTopFriendsJson);
            }  else  {
              _tmpFacebookAttending = null;
            }
            final EventSalesStatus _tmpSalesStatus;
            if ( ! (_cursor.isNull(_cursorIndexOfDefaultMessage) && _cursor.isNull(_cursorIndexOfSalesStatus) && _cursor.isNull(_cursorIndexOfSalesMessage) && _cursor.isNull(_cursorIndexOfSalesMessageCode) && _cursor.isNull(_cursorIndexOfSalesMessageType))) {
              final String _tmpDefaultMessage;
              if (_cursor.isNull(_cursorIndexOfDefaultMessage)) {
                _tmpDefaultMessage = null;
              } else {
                _tmpDefaultMessage = _cursor.getString(_cursorIndexOfDefaultMessage);
              }
              final EventSalesStatus.SalesStatus _tmpSalesStatus_1;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfSalesStatus)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfSalesStatus);
              }
              _tmpSalesStatus_1 = __attendeeRoomConverters.toSalesStatus(_tmp_17);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfSalesMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfSalesMessage);
              }
              final EventSalesStatus.MessageCode _tmpMessageCode;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfSalesMessageCode)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfSalesMessageCode);
              }
              _tmpMessageCode = __attendeeRoomConverters.toMessageCode(_tmp_18);
              final EventSalesStatus.MessageType _tmpMessageType;
              final String _tmp_19;
              if (_cursor.isNull(_cursorIndexOfSalesMessageType)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(_cursorIndexOfSalesMessageType);
              }
              _tmpMessageType = __attendeeRoomConverters.toMessageType(_tmp_19);
              _tmpSalesStatus = new EventSalesStatus(_tmpDefaultMessage,_tmpSalesStatus_1,_tmpMessage,_tmpMessageCode,_tmpMessageType);
            }  else  {
              _tmpSalesStatus = null;
            }
            _result = new DestinationEvent(_tmpDestinationId,_tmpTicketAvilabilityMinimum,_tmpTicketAvilabilityMaximum,_tmpTicketAvilabilityIsSoldOut,_tmpTicketAvilabilityIsFree,_tmpHasPassword,_tmpName,_tmpUrl,_tmpSummary,_tmpImage,_tmpCallevikId,_tmpStartDate,_tmpStartTime,_tmpEndDate,_tmpEndTime,_tmpTimeZone,_tmpOrganizer,_tmpVenue,_tmpSavedByYou,_tmpSeriesEvent,_tmpSeriesId,_tmpNumChildren,_tmpIsOnlineEvent,_tmpBuyTicketsUrl,_tmpTicketsBy,_tmpRefundPolicy,_tmpPresentedBy,_tmpAgeRestriction,_tmpCheckoutFlow,_tmpFacebookAttending,_tmpHideStartDate,_tmpHideEndDate,_tmpSalesStatus,_tmpDigitalContentURL);
          } else {
            // After the row is deleted, the next refresh emits null, so an observer can see null
            // after it has already received an event.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query object stays alive for the next
          // refresh.
          _cursor.close();
        }
      }

      // The JVM runs finalize only when it collects this Callable, at no fixed time. Until then
      // the one-argument query stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up every event whose id appears in the list and returns them in whatever order SQLite
   * produces, not in the order of the ids. Ids with no stored row are simply missing from the
   * result, and an id listed twice still yields its row once.
   */
  @Override
  public List<DestinationEvent> getEvents(final List<String> ids) {
    // The SQL is built on each call, because the number of placeholders depends on the size of the
    // list.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM destination_events WHERE id IN (");
    final int _inputSize = ids.size();
    // appendPlaceholders writes one ? per id, separated by commas, so three ids give SELECT * FROM
    // destination_events WHERE id IN (?,?,?). An empty list gives IN (), which SQLite accepts and
    // which matches no row, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, giving the pooled query one slot per placeholder.
    // The leading 0 counts the fixed parameters, and this query has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order to positions 1 upwards. A null entry becomes NULL and matches
    // nothing, because IN never matches NULL.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously, and every row is decoded before the method returns, which is why the
    // cursor can be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTicketAvilabilityMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_minimum");
      final int _cursorIndexOfTicketAvilabilityMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_maximum");
      final int _cursorIndexOfTicketAvilabilityIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_sold_out");
      final int _cursorIndexOfTicketAvilabilityIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_free");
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
      final int _cursorIndexOfOnlineEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_event");
      final int _cursorIndexOfBuyTicketsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_url");
      final int _cursorIndexOfTicketsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_by");
      final int _cursorIndexOfRefundPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_policy_type");
      final int _cursorIndexOfPresentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_presented_by");
      final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_age_restriction");
      final int _cursorIndexOfCheckoutFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_flow");
      final int _cursorIndexOfHideStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_start_date");
      final int _cursorIndexOfHideEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_end_date");
      final int _cursorIndexOfDigitalContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_content_url");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mId");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mUrl");
      final int _cursorIndexOfImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mEdgeColor");
      final int _cursorIndexOfImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mAspectRatio");
      final int _cursorIndexOfImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropLeft");
      final int _cursorIndexOfImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropTop");
      final int _cursorIndexOfImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropWidth");
      final int _cursorIndexOfImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropHeight");
      final int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalUrl");
      final int _cursorIndexOfImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalWidth");
      final int _cursorIndexOfImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalHeight");
      final int _cursorIndexOfOrganizerId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_id");
      final int _cursorIndexOfOrganizerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_url");
      final int _cursorIndexOfOrganizerProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_profile_type");
      final int _cursorIndexOfOrganizerName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_name");
      final int _cursorIndexOfOrganizerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_summary");
      final int _cursorIndexOfOrganizerTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_twitter");
      final int _cursorIndexOfOrganizerFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_facebook");
      final int _cursorIndexOfOrganizerWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_website_url");
      final int _cursorIndexOfOrganizerNumSaves = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_saves");
      final int _cursorIndexOfOrganizerNumFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_followers");
      final int _cursorIndexOfOrganizerIsFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_followed_by_you");
      final int _cursorIndexOfOrganizerImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mId");
      final int _cursorIndexOfOrganizerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mUrl");
      final int _cursorIndexOfOrganizerImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mEdgeColor");
      final int _cursorIndexOfOrganizerImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mAspectRatio");
      final int _cursorIndexOfOrganizerImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropLeft");
      final int _cursorIndexOfOrganizerImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropTop");
      final int _cursorIndexOfOrganizerImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropWidth");
      final int _cursorIndexOfOrganizerImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropHeight");
      final int _cursorIndexOfOrganizerImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalUrl");
      final int _cursorIndexOfOrganizerImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalWidth");
      final int _cursorIndexOfOrganizerImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalHeight");
      final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_id");
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
      final int _cursorIndexOfVenueDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_display_address");
      final int _cursorIndexOfVenueMultilineDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_multiline_display_address");
      final int _cursorIndexOfVenueLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude");
      final int _cursorIndexOfVenueLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude");
      final int _cursorIndexOfSeriesEventSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_series_id");
      final int _cursorIndexOfSeriesEventSeriesCountCurrentFuture = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_counts_current_future");
      final int _cursorIndexOfFacebookAttendingFacebookEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_facebook_event_id");
      final int _cursorIndexOfFacebookAttendingTotalInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_interested");
      final int _cursorIndexOfFacebookAttendingTotalAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_attending");
      final int _cursorIndexOfFacebookAttendingYouAreInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_interested");
      final int _cursorIndexOfFacebookAttendingYouAreAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_attending");
      final int _cursorIndexOfFacebookAttendingFriendsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_interested");
      final int _cursorIndexOfFacebookAttendingFriendsAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_attending");
      final int _cursorIndexOfFacebookAttendingTopFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_top_friends");
      final int _cursorIndexOfDefaultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusdefault_message");
      final int _cursorIndexOfSalesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statussales_status");
      final int _cursorIndexOfSalesMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage");
      final int _cursorIndexOfSalesMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_code");
      final int _cursorIndexOfSalesMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_type");
      // getCount sizes the list to the number of rows up front, so appending results never grows
      // the backing array.
      final List<DestinationEvent> _result = new ArrayList<DestinationEvent>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext decodes exactly one
      // row. The column indices found above are reused for every row.
      while(_cursor.moveToNext()) {
        final DestinationEvent _item_1;
        final String _tmpDestinationId;
        if (_cursor.isNull(_cursorIndexOfDestinationId)) {
          _tmpDestinationId = null;
        } else {
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
        }
        final Price _tmpTicketAvilabilityMinimum;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTicketAvilabilityMinimum)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTicketAvilabilityMinimum);
        }
        _tmpTicketAvilabilityMinimum = SharedRoomConverters.fromDecimal(_tmp);
        final Price _tmpTicketAvilabilityMaximum;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTicketAvilabilityMaximum)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTicketAvilabilityMaximum);
        }
        _tmpTicketAvilabilityMaximum = SharedRoomConverters.fromDecimal(_tmp_1);
        final boolean _tmpTicketAvilabilityIsSoldOut;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTicketAvilabilityIsSoldOut);
        _tmpTicketAvilabilityIsSoldOut = _tmp_2 != 0;
        final boolean _tmpTicketAvilabilityIsFree;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTicketAvilabilityIsFree);
        _tmpTicketAvilabilityIsFree = _tmp_3 != 0;
        final boolean _tmpHasPassword;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasPassword);
        _tmpHasPassword = _tmp_4 != 0;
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
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSavedByYou);
        _tmpSavedByYou = _tmp_5 != 0;
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final int _tmpNumChildren;
        _tmpNumChildren = _cursor.getInt(_cursorIndexOfNumChildren);
        final boolean _tmpIsOnlineEvent;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineEvent);
        _tmpIsOnlineEvent = _tmp_6 != 0;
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
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRefundPolicy)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfRefundPolicy);
        }
        _tmpRefundPolicy = SharedRoomConverters.fromString(_tmp_7);
        final String _tmpPresentedBy;
        if (_cursor.isNull(_cursorIndexOfPresentedBy)) {
          _tmpPresentedBy = null;
        } else {
          _tmpPresentedBy = _cursor.getString(_cursorIndexOfPresentedBy);
        }
        final AgeRestriction _tmpAgeRestriction;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAgeRestriction)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfAgeRestriction);
        }
        _tmpAgeRestriction = SharedRoomConverters.toAgeRestriction(_tmp_8);
        final CheckoutFlow _tmpCheckoutFlow;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCheckoutFlow)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCheckoutFlow);
        }
        _tmpCheckoutFlow = SharedRoomConverters.toCheckoutFlow(_tmp_9);
        final boolean _tmpHideStartDate;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfHideStartDate);
        _tmpHideStartDate = _tmp_10 != 0;
        final boolean _tmpHideEndDate;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfHideEndDate);
        _tmpHideEndDate = _tmp_11 != 0;
        final String _tmpDigitalContentURL;
        if (_cursor.isNull(_cursorIndexOfDigitalContentURL)) {
          _tmpDigitalContentURL = null;
        } else {
          _tmpDigitalContentURL = _cursor.getString(_cursorIndexOfDigitalContentURL);
        }
        final ImageResource _tmpImage;
        if ( ! (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageEdgeColor) && _cursor.isNull(_cursorIndexOfImageAspectRatio) && _cursor.isNull(_cursorIndexOfImageCropLeft) && _cursor.isNull(_cursorIndexOfImageCropTop) && _cursor.isNull(_cursorIndexOfImageCropWidth) && _cursor.isNull(_cursorIndexOfImageCropHeight) && _cursor.isNull(_cursorIndexOfImageOriginalUrl) && _cursor.isNull(_cursorIndexOfImageOriginalWidth) && _cursor.isNull(_cursorIndexOfImageOriginalHeight))) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfImageId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfImageId);
          }
          final String _tmpUrl_1;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpUrl_1 = null;
          } else {
            _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpEdgeColor;
          if (_cursor.isNull(_cursorIndexOfImageEdgeColor)) {
            _tmpEdgeColor = null;
          } else {
            _tmpEdgeColor = _cursor.getString(_cursorIndexOfImageEdgeColor);
          }
          final float _tmpAspectRatio;
          _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfImageAspectRatio);
          final Integer _tmpCropLeft;
          if (_cursor.isNull(_cursorIndexOfImageCropLeft)) {
            _tmpCropLeft = null;
          } else {
            _tmpCropLeft = _cursor.getInt(_cursorIndexOfImageCropLeft);
          }
          final Integer _tmpCropTop;
          if (_cursor.isNull(_cursorIndexOfImageCropTop)) {
            _tmpCropTop = null;
          } else {
            _tmpCropTop = _cursor.getInt(_cursorIndexOfImageCropTop);
          }
          final Integer _tmpCropWidth;
          if (_cursor.isNull(_cursorIndexOfImageCropWidth)) {
            _tmpCropWidth = null;
          } else {
            _tmpCropWidth = _cursor.getInt(_cursorIndexOfImageCropWidth);
          }
          final Integer _tmpCropHeight;
          if (_cursor.isNull(_cursorIndexOfImageCropHeight)) {
            _tmpCropHeight = null;
          } else {
            _tmpCropHeight = _cursor.getInt(_cursorIndexOfImageCropHeight);
          }
          final String _tmpOriginalUrl;
          if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
            _tmpOriginalUrl = null;
          } else {
            _tmpOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
          }
          final int _tmpOriginalWidth;
          _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfImageOriginalWidth);
          final int _tmpOriginalHeight;
          _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfImageOriginalHeight);
          _tmpImage = new ImageResource(_tmpId,_tmpUrl_1,_tmpEdgeColor,_tmpAspectRatio,_tmpCropLeft,_tmpCropTop,_tmpCropWidth,_tmpCropHeight,_tmpOriginalUrl,_tmpOriginalWidth,_tmpOriginalHeight);
        }  else  {
          _tmpImage = null;
        }
        // Nested objects are rebuilt separately for each row, so two events that share an
        // organizer get two distinct DestinationProfile objects, not one shared instance.
        final DestinationProfile _tmpOrganizer;
        if ( ! (_cursor.isNull(_cursorIndexOfOrganizerId) && _cursor.isNull(_cursorIndexOfOrganizerUrl) && _cursor.isNull(_cursorIndexOfOrganizerProfileType) && _cursor.isNull(_cursorIndexOfOrganizerName) && _cursor.isNull(_cursorIndexOfOrganizerSummary) && _cursor.isNull(_cursorIndexOfOrganizerTwitter) && _cursor.isNull(_cursorIndexOfOrganizerFacebook) && _cursor.isNull(_cursorIndexOfOrganizerWebsiteUrl) && _cursor.isNull(_cursorIndexOfOrganizerNumSaves) && _cursor.isNull(_cursorIndexOfOrganizerNumFollowers) && _cursor.isNull(_cursorIndexOfOrganizerIsFollowedByYou) && _cursor.isNull(_cursorIndexOfOrganizerImageId) && _cursor.isNull(_cursorIndexOfOrganizerImageUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor) && _cursor.isNull(_cursorIndexOfOrganizerImageAspectRatio) && _cursor.isNull(_cursorIndexOfOrganizerImageCropLeft) && _cursor.isNull(_cursorIndexOfOrganizerImageCropTop) && _cursor.isNull(_cursorIndexOfOrganizerImageCropWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageCropHeight) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalHeight))) {
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfOrganizerId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfOrganizerId);
          }
          final String _tmpUrl_2;
          if (_cursor.isNull(_cursorIndexOfOrganizerUrl)) {
            _tmpUrl_2 = null;
          } else {
            _tmpUrl_2 = _cursor.getString(_cursorIndexOfOrganizerUrl);
          }
          final String _tmpProfileType;
          if (_cursor.isNull(_cursorIndexOfOrganizerProfileType)) {
            _tmpProfileType = null;
          } else {
            _tmpProfileType = _cursor.getString(_cursorIndexOfOrganizerProfileType);
          }
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfOrganizerName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfOrganizerName);
          }
          final String _tmpSummary_1;
          if (_cursor.isNull(_cursorIndexOfOrganizerSummary)) {
            _tmpSummary_1 = null;
          } else {
            _tmpSummary_1 = _cursor.getString(_cursorIndexOfOrganizerSummary);
          }
          final String _tmpTwitter;
          if (_cursor.isNull(_cursorIndexOfOrganizerTwitter)) {
            _tmpTwitter = null;
          } else {
            _tmpTwitter = _cursor.getString(_cursorIndexOfOrganizerTwitter);
          }
          final String _tmpFacebook;
          if (_cursor.isNull(_cursorIndexOfOrganizerFacebook)) {
            _tmpFacebook = null;
          } else {
            _tmpFacebook = _cursor.getString(_cursorIndexOfOrganizerFacebook);
          }
          final String _tmpWebsiteUrl;
          if (_cursor.isNull(_cursorIndexOfOrganizerWebsiteUrl)) {
            _tmpWebsiteUrl = null;
          } else {
            _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfOrganizerWebsiteUrl);
          }
          final Integer _tmpNumSaves;
          if (_cursor.isNull(_cursorIndexOfOrganizerNumSaves)) {
            _tmpNumSaves = null;
          } else {
            _tmpNumSaves = _cursor.getInt(_cursorIndexOfOrganizerNumSaves);
          }
          final Integer _tmpNumFollowers;
          if (_cursor.isNull(_cursorIndexOfOrganizerNumFollowers)) {
            _tmpNumFollowers = null;
          } else {
            _tmpNumFollowers = _cursor.getInt(_cursorIndexOfOrganizerNumFollowers);
          }
          final Boolean _tmpIsFollowedByYou;
          final Integer _tmp_12;
          if (_cursor.isNull(_cursorIndexOfOrganizerIsFollowedByYou)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _cursor.getInt(_cursorIndexOfOrganizerIsFollowedByYou);
          }
          if (_tmp_12 == null) {
            _tmpIsFollowedByYou = null;
          } else {
            _tmpIsFollowedByYou = _tmp_12 != 0;
          }
          final ImageResource _tmpImage_1;
          if ( ! (_cursor.isNull(_cursorIndexOfOrganizerImageId) && _cursor.isNull(_cursorIndexOfOrganizerImageUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor) && _cursor.isNull(_cursorIndexOfOrganizerImageAspectRatio) && _cursor.isNull(_cursorIndexOfOrganizerImageCropLeft) && _cursor.isNull(_cursorIndexOfOrganizerImageCropTop) && _cursor.isNull(_cursorIndexOfOrganizerImageCropWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageCropHeight) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalHeight))) {
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfOrganizerImageId);
            }
            final String _tmpUrl_3;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageUrl)) {
              _tmpUrl_3 = null;
            } else {
              _tmpUrl_3 = _cursor.getString(_cursorIndexOfOrganizerImageUrl);
            }
            final String _tmpEdgeColor_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor)) {
              _tmpEdgeColor_1 = null;
            } else {
              _tmpEdgeColor_1 = _cursor.getString(_cursorIndexOfOrganizerImageEdgeColor);
            }
            final float _tmpAspectRatio_1;
            _tmpAspectRatio_1 = _cursor.getFloat(_cursorIndexOfOrganizerImageAspectRatio);
            final Integer _tmpCropLeft_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageCropLeft)) {
              _tmpCropLeft_1 = null;
            } else {
              _tmpCropLeft_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropLeft);
            }
            final Integer _tmpCropTop_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageCropTop)) {
              _tmpCropTop_1 = null;
            } else {
              _tmpCropTop_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropTop);
            }
            final Integer _tmpCropWidth_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageCropWidth)) {
              _tmpCropWidth_1 = null;
            } else {
              _tmpCropWidth_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropWidth);
            }
            final Integer _tmpCropHeight_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageCropHeight)) {
              _tmpCropHeight_1 = null;
            } else {
              _tmpCropHeight_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropHeight);
            }
            final String _tmpOriginalUrl_1;
            if (_cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl)) {
              _tmpOriginalUrl_1 = null;
            } else {
              _tmpOriginalUrl_1 = _cursor.getString(_cursorIndexOfOrganizerImageOriginalUrl);
            }
            final int _tmpOriginalWidth_1;
            _tmpOriginalWidth_1 = _cursor.getInt(_cursorIndexOfOrganizerImageOriginalWidth);
            final int _tmpOriginalHeight_1;
            _tmpOriginalHeight_1 = _cursor.getInt(_cursorIndexOfOrganizerImageOriginalHeight);
            _tmpImage_1 = new ImageResource(_tmpId_2,_tmpUrl_3,_tmpEdgeColor_1,_tmpAspectRatio_1,_tmpCropLeft_1,_tmpCropTop_1,_tmpCropWidth_1,_tmpCropHeight_1,_tmpOriginalUrl_1,_tmpOriginalWidth_1,_tmpOriginalHeight_1);
          }  else  {
            _tmpImage_1 = null;
          }
          _tmpOrganizer = new DestinationProfile(_tmpId_1,_tmpUrl_2,_tmpProfileType,_tmpImage_1,_tmpName_1,_tmpSummary_1,_tmpTwitter,_tmpFacebook,_tmpWebsiteUrl,_tmpNumSaves,_tmpNumFollowers,_tmpIsFollowedByYou);
        }  else  {
          _tmpOrganizer = null;
        }
        final DestinationVenue _tmpVenue;
        if ( ! (_cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfVenueName) && _cursor.isNull(_cursorIndexOfVenueDisplayAddress) && _cursor.isNull(_cursorIndexOfVenueMultilineDisplayAddress) && _cursor.isNull(_cursorIndexOfVenueLatitude) && _cursor.isNull(_cursorIndexOfVenueLongitude))) {
          final String _tmpId_3;
          if (_cursor.isNull(_cursorIndexOfVenueId)) {
            _tmpId_3 = null;
          } else {
            _tmpId_3 = _cursor.getString(_cursorIndexOfVenueId);
          }
          final String _tmpName_2;
          if (_cursor.isNull(_cursorIndexOfVenueName)) {
            _tmpName_2 = null;
          } else {
            _tmpName_2 = _cursor.getString(_cursorIndexOfVenueName);
          }
          final String _tmpDisplayAddress;
          if (_cursor.isNull(_cursorIndexOfVenueDisplayAddress)) {
            _tmpDisplayAddress = null;
          } else {
            _tmpDisplayAddress = _cursor.getString(_cursorIndexOfVenueDisplayAddress);
          }
          final List<String> _tmpMultilineDisplayAddress;
          final String _tmp_13;
          if (_cursor.isNull(_cursorIndexOfVenueMultilineDisplayAddress)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getString(_cursorIndexOfVenueMultilineDisplayAddress);
          }
          _tmpMultilineDisplayAddress = SharedRoomConverters.toStringList(_tmp_13);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfVenueLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfVenueLongitude);
          _tmpVenue = new DestinationVenue(_tmpId_3,_tmpName_2,_tmpDisplayAddress,_tmpMultilineDisplayAddress,_tmpLatitude,_tmpLongitude);
        }  else  {
          _tmpVenue = null;
        }
        final SeriesEvent _tmpSeriesEvent;
        if ( ! (_cursor.isNull(_cursorIndexOfSeriesEventSeriesId) && _cursor.isNull(_cursorIndexOfSeriesEventSeriesCountCurrentFuture))) {
          final String _tmpSeriesId_1;
          if (_cursor.isNull(_cursorIndexOfSeriesEventSeriesId)) {
            _tmpSeriesId_1 = null;
          } else {
            _tmpSeriesId_1 = _cursor.getString(_cursorIndexOfSeriesEventSeriesId);
          }
          final Integer _tmpSeriesCountCurrentFuture;
          if (_cursor.isNull(_cursorIndexOfSeriesEventSeriesCountCurrentFuture)) {
            _tmpSeriesCountCurrentFuture = null;
          } else {
            _tmpSeriesCountCurrentFuture = _cursor.getInt(_cursorIndexOfSeriesEventSeriesCountCurrentFuture);
          }
          _tmpSeriesEvent = new SeriesEvent(_tmpSeriesId_1,_tmpSeriesCountCurrentFuture);
        }  else  {
          _tmpSeriesEvent = null;
        }
        final FacebookAttending _tmpFacebookAttending;
        if ( ! (_cursor.isNull(_cursorIndexOfFacebookAttendingFacebookEventId) && _cursor.isNull(_cursorIndexOfFacebookAttendingTotalInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingTotalAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingYouAreInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingYouAreAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingFriendsInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingFriendsAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingTopFriends))) {
          final String _tmpFacebookEventId;
          if (_cursor.isNull(_cursorIndexOfFacebookAttendingFacebookEventId)) {
            _tmpFacebookEventId = null;
          } else {
            _tmpFacebookEventId = _cursor.getString(_cursorIndexOfFacebookAttendingFacebookEventId);
          }
          final int _tmpTotalInterested;
          _tmpTotalInterested = _cursor.getInt(_cursorIndexOfFacebookAttendingTotalInterested);
          final int _tmpTotalAttending;
          _tmpTotalAttending = _cursor.getInt(_cursorIndexOfFacebookAttendingTotalAttending);
          final boolean _tmpYouAreInterested;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfFacebookAttendingYouAreInterested);
          _tmpYouAreInterested = _tmp_14 != 0;
          final boolean _tmpYouAreAttending;
          final int _tmp_15;
          _tmp_15 = _cursor.getInt(_cursorIndexOfFacebookAttendingYouAreAttending);
          _tmpYouAreAttending = _tmp_15 != 0;
          final int _tmpFriendsInterested;
          _tmpFriendsInterested = _cursor.getInt(_cursorIndexOfFacebookAttendingFriendsInterested);
          final int _tmpFriendsAttending;
          _tmpFriendsAttending = _cursor.getInt(_cursorIndexOfFacebookAttendingFriendsAttending);
          final JsonArray _tmpTopFriendsJson;
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfFacebookAttendingTopFriends)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfFacebookAttendingTopFriends);
          }
          _tmpTopFriendsJson = SharedRoomConverters.jsonFromString(_tmp_16);
          _tmpFacebookAttending = new FacebookAttending(_tmpFacebookEventId,_tmpTotalInterested,_tmpTotalAttending,_tmpYouAreInterested,_tmpYouAreAttending,_tmpFriendsInterested,_tmpFriendsAttending,_tmpTopFriendsJson);
        }  else  {
          _tmpFacebookAttending = null;
        }
        final EventSalesStatus _tmpSalesStatus;
        if ( ! (_cursor.isNull(_cursorIndexOfDefaultMessage) && _cursor.isNull(_cursorIndexOfSalesStatus) && _cursor.isNull(_cursorIndexOfSalesMessage) && _cursor.isNull(_cursorIndexOfSalesMessageCode) && _cursor.isNull(_cursorIndexOfSalesMessageType))) {
          final String _tmpDefaultMessage;
          if (_cursor.isNull(_cursorIndexOfDefaultMessage)) {
            _tmpDefaultMessage = null;
          } else {
            _tmpDefaultMessage = _cursor.getString(_cursorIndexOfDefaultMessage);
          }
          final EventSalesStatus.SalesStatus _tmpSalesStatus_1;
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfSalesStatus)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfSalesStatus);
          }
          _tmpSalesStatus_1 = __attendeeRoomConverters.toSalesStatus(_tmp_17);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfSalesMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfSalesMessage);
          }
          final EventSalesStatus.MessageCode _tmpMessageCode;
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfSalesMessageCode)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfSalesMessageCode);
          }
          _tmpMessageCode = __attendeeRoomConverters.toMessageCode(_tmp_18);
          final EventSalesStatus.MessageType _tmpMessageType;
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfSalesMessageType)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfSalesMessageType);
          }
          _tmpMessageType = __attendeeRoomConverters.toMessageType(_tmp_19);
          _tmpSalesStatus = new EventSalesStatus(_tmpDefaultMessage,_tmpSalesStatus_1,_tmpMessage,_tmpMessageCode,_tmpMessageType);
        }  else  {
          _tmpSalesStatus = null;
        }
        _item_1 = new DestinationEvent(_tmpDestinationId,_tmpTicketAvilabilityMinimum,_tmpTicketAvilabilityMaximum,_tmpTicketAvilabilityIsSoldOut,_tmpTicketAvilabilityIsFree,_tmpHasPassword,_tmpName,_tmpUrl,_tmpSummary,_tmpImage,_tmpCallevikId,_tmpStartDate,_tmpStartTime,_tmpEndDate,_tmpEndTime,_tmpTimeZone,_tmpOrganizer,_tmpVenue,_tmpSavedByYou,_tmpSeriesEvent,_tmpSeriesId,_tmpNumChildren,_tmpIsOnlineEvent,_tmpBuyTicketsUrl,_tmpTicketsBy,_tmpRefundPolicy,_tmpPresentedBy,_tmpAgeRestriction,_tmpCheckoutFlow,_tmpFacebookAttending,_tmpHideStartDate,_tmpHideEndDate,_tmpSalesStatus,_tmpDigitalContentURL);
        _result.add(_item_1);
      }
      // A list is returned even when nothing matched; it is never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData list of every saved event, ordered by start date, then start time, then id.
   * It re-queries whenever destination_events changes and emits an empty list when nothing is
   * saved.
   */
  @Override
  public LiveData<List<DestinationEvent>> getSavedEvents() {
    // The ordering columns hold text, so rows sort by string comparison. The date and time strings
    // sort chronologically only as far as their stored format allows. Rows with a NULL start_date
    // come first, because SQLite puts NULL first in ascending order. The id comes last to break
    // ties, so saved events with equal start date and time keep a stable order between refreshes.
    final String _sql = "SELECT * FROM destination_events WHERE saved_by_you = 1\n            ORDER BY destination_events.start_date, destination_events.start_time, destination_events.id";
    // The query has no parameters, so the pooled query has zero slots and runs unchanged on every
    // refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like getEventLiveData, this query is tied to the whole destination_events table. Any write,
    // including saving or unsaving a single event, rebuilds the entire list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"destination_events"}, false, new Callable<List<DestinationEvent>>() {
      @Override
      public List<DestinationEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTicketAvilabilityMinimum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_minimum");
          final int _cursorIndexOfTicketAvilabilityMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_maximum");
          final int _cursorIndexOfTicketAvilabilityIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_sold_out");
          final int _cursorIndexOfTicketAvilabilityIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_availability_free");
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
          final int _cursorIndexOfOnlineEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_online_event");
          final int _cursorIndexOfBuyTicketsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_url");
          final int _cursorIndexOfTicketsBy = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets_by");
          final int _cursorIndexOfRefundPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_policy_type");
          final int _cursorIndexOfPresentedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_presented_by");
          final int _cursorIndexOfAgeRestriction = CursorUtil.getColumnIndexOrThrow(_cursor, "music_properties_age_restriction");
          final int _cursorIndexOfCheckoutFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout_flow");
          final int _cursorIndexOfHideStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_start_date");
          final int _cursorIndexOfHideEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hide_end_date");
          final int _cursorIndexOfDigitalContentURL = CursorUtil.getColumnIndexOrThrow(_cursor, "digital_content_url");
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mId");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mUrl");
          final int _cursorIndexOfImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mEdgeColor");
          final int _cursorIndexOfImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mAspectRatio");
          final int _cursorIndexOfImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropLeft");
          final int _cursorIndexOfImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropTop");
          final int _cursorIndexOfImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropWidth");
          final int _cursorIndexOfImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mCropHeight");
          final int _cursorIndexOfImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalUrl");
          final int _cursorIndexOfImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalWidth");
          final int _cursorIndexOfImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mOriginalHeight");
          final int _cursorIndexOfOrganizerId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_id");
          final int _cursorIndexOfOrganizerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_url");
          final int _cursorIndexOfOrganizerProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_profile_type");
          final int _cursorIndexOfOrganizerName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_name");
          final int _cursorIndexOfOrganizerSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_summary");
          final int _cursorIndexOfOrganizerTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_twitter");
          final int _cursorIndexOfOrganizerFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_facebook");
          final int _cursorIndexOfOrganizerWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_website_url");
          final int _cursorIndexOfOrganizerNumSaves = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_saves");
          final int _cursorIndexOfOrganizerNumFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_num_followers");
          final int _cursorIndexOfOrganizerIsFollowedByYou = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_followed_by_you");
          final int _cursorIndexOfOrganizerImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mId");
          final int _cursorIndexOfOrganizerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mUrl");
          final int _cursorIndexOfOrganizerImageEdgeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mEdgeColor");
          final int _cursorIndexOfOrganizerImageAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mAspectRatio");
          final int _cursorIndexOfOrganizerImageCropLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropLeft");
          final int _cursorIndexOfOrganizerImageCropTop = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropTop");
          final int _cursorIndexOfOrganizerImageCropWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropWidth");
          final int _cursorIndexOfOrganizerImageCropHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mCropHeight");
          final int _cursorIndexOfOrganizerImageOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalUrl");
          final int _cursorIndexOfOrganizerImageOriginalWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalWidth");
          final int _cursorIndexOfOrganizerImageOriginalHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "organizer_image_mOriginalHeight");
          final int _cursorIndexOfVenueId = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_id");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
          final int _cursorIndexOfVenueDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_display_address");
          final int _cursorIndexOfVenueMultilineDisplayAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_multiline_display_address");
          final int _cursorIndexOfVenueLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_latitude");
          final int _cursorIndexOfVenueLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_longitude");
          final int _cursorIndexOfSeriesEventSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_series_id");
          final int _cursorIndexOfSeriesEventSeriesCountCurrentFuture = CursorUtil.getColumnIndexOrThrow(_cursor, "series_event_counts_current_future");
          final int _cursorIndexOfFacebookAttendingFacebookEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_facebook_event_id");
          final int _cursorIndexOfFacebookAttendingTotalInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_interested");
          final int _cursorIndexOfFacebookAttendingTotalAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_total_attending");
          final int _cursorIndexOfFacebookAttendingYouAreInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_interested");
          final int _cursorIndexOfFacebookAttendingYouAreAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_you_are_attending");
          final int _cursorIndexOfFacebookAttendingFriendsInterested = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_interested");
          final int _cursorIndexOfFacebookAttendingFriendsAttending = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_friends_attending");
          final int _cursorIndexOfFacebookAttendingTopFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_attending_top_friends");
          final int _cursorIndexOfDefaultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusdefault_message");
          final int _cursorIndexOfSalesStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statussales_status");
          final int _cursorIndexOfSalesMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage");
          final int _cursorIndexOfSalesMessageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_code");
          final int _cursorIndexOfSalesMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_statusmessage_type");
          final List<DestinationEvent> _result = new ArrayList<DestinationEvent>(_cursor.getCount());
          // Rows arrive already sorted by the SQL ORDER BY, and appending each decoded item keeps
          // that order in the list; no sorting happens in Java.
          while(_cursor.moveToNext()) {
            final DestinationEvent _item;
            final String _tmpDestinationId;
            if (_cursor.isNull(_cursorIndexOfDestinationId)) {
              _tmpDestinationId = null;
            } else {
              _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
            }
            final Price _tmpTicketAvilabilityMinimum;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTicketAvilabilityMinimum)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTicketAvilabilityMinimum);
            }
            _tmpTicketAvilabilityMinimum = SharedRoomConverters.fromDecimal(_tmp);
            final Price _tmpTicketAvilabilityMaximum;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTicketAvilabilityMaximum)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTicketAvilabilityMaximum);
            }
            _tmpTicketAvilabilityMaximum = SharedRoomConverters.fromDecimal(_tmp_1);
            final boolean _tmpTicketAvilabilityIsSoldOut;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTicketAvilabilityIsSoldOut);
            _tmpTicketAvilabilityIsSoldOut = _tmp_2 != 0;
            final boolean _tmpTicketAvilabilityIsFree;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTicketAvilabilityIsFree);
            _tmpTicketAvilabilityIsFree = _tmp_3 != 0;
            final boolean _tmpHasPassword;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasPassword);
            _tmpHasPassword = _tmp_4 != 0;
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
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSavedByYou);
            // The WHERE clause keeps only rows with saved_by_you = 1, so the flag decoded here is
            // true for every item in this list.
            _tmpSavedByYou = _tmp_5 != 0;
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            final int _tmpNumChildren;
            _tmpNumChildren = _cursor.getInt(_cursorIndexOfNumChildren);
            final boolean _tmpIsOnlineEvent;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineEvent);
            _tmpIsOnlineEvent = _tmp_6 != 0;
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
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRefundPolicy)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfRefundPolicy);
            }
            _tmpRefundPolicy = SharedRoomConverters.fromString(_tmp_7);
            final String _tmpPresentedBy;
            if (_cursor.isNull(_cursorIndexOfPresentedBy)) {
              _tmpPresentedBy = null;
            } else {
              _tmpPresentedBy = _cursor.getString(_cursorIndexOfPresentedBy);
            }
            final AgeRestriction _tmpAgeRestriction;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfAgeRestriction)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfAgeRestriction);
            }
            _tmpAgeRestriction = SharedRoomConverters.toAgeRestriction(_tmp_8);
            final CheckoutFlow _tmpCheckoutFlow;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCheckoutFlow)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCheckoutFlow);
            }
            _tmpCheckoutFlow = SharedRoomConverters.toCheckoutFlow(_tmp_9);
            final boolean _tmpHideStartDate;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfHideStartDate);
            _tmpHideStartDate = _tmp_10 != 0;
            final boolean _tmpHideEndDate;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfHideEndDate);
            _tmpHideEndDate = _tmp_11 != 0;
            final String _tmpDigitalContentURL;
            if (_cursor.isNull(_cursorIndexOfDigitalContentURL)) {
              _tmpDigitalContentURL = null;
            } else {
              _tmpDigitalContentURL = _cursor.getString(_cursorIndexOfDigitalContentURL);
            }
            final ImageResource _tmpImage;
            if ( ! (_cursor.isNull(_cursorIndexOfImageId) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfImageEdgeColor) && _cursor.isNull(_cursorIndexOfImageAspectRatio) && _cursor.isNull(_cursorIndexOfImageCropLeft) && _cursor.isNull(_cursorIndexOfImageCropTop) && _cursor.isNull(_cursorIndexOfImageCropWidth) && _cursor.isNull(_cursorIndexOfImageCropHeight) && _cursor.isNull(_cursorIndexOfImageOriginalUrl) && _cursor.isNull(_cursorIndexOfImageOriginalWidth) && _cursor.isNull(_cursorIndexOfImageOriginalHeight))) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfImageId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfImageId);
              }
              final String _tmpUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                _tmpUrl_1 = null;
              } else {
                _tmpUrl_1 = _cursor.getString(_cursorIndexOfImageUrl);
              }
              final String _tmpEdgeColor;
              if (_cursor.isNull(_cursorIndexOfImageEdgeColor)) {
                _tmpEdgeColor = null;
              } else {
                _tmpEdgeColor = _cursor.getString(_cursorIndexOfImageEdgeColor);
              }
              final float _tmpAspectRatio;
              _tmpAspectRatio = _cursor.getFloat(_cursorIndexOfImageAspectRatio);
              final Integer _tmpCropLeft;
              if (_cursor.isNull(_cursorIndexOfImageCropLeft)) {
                _tmpCropLeft = null;
              } else {
                _tmpCropLeft = _cursor.getInt(_cursorIndexOfImageCropLeft);
              }
              final Integer _tmpCropTop;
              if (_cursor.isNull(_cursorIndexOfImageCropTop)) {
                _tmpCropTop = null;
              } else {
                _tmpCropTop = _cursor.getInt(_cursorIndexOfImageCropTop);
              }
              final Integer _tmpCropWidth;
              if (_cursor.isNull(_cursorIndexOfImageCropWidth)) {
                _tmpCropWidth = null;
              } else {
                _tmpCropWidth = _cursor.getInt(_cursorIndexOfImageCropWidth);
              }
              final Integer _tmpCropHeight;
              if (_cursor.isNull(_cursorIndexOfImageCropHeight)) {
                _tmpCropHeight = null;
              } else {
                _tmpCropHeight = _cursor.getInt(_cursorIndexOfImageCropHeight);
              }
              final String _tmpOriginalUrl;
              if (_cursor.isNull(_cursorIndexOfImageOriginalUrl)) {
                _tmpOriginalUrl = null;
              } else {
                _tmpOriginalUrl = _cursor.getString(_cursorIndexOfImageOriginalUrl);
              }
              final int _tmpOriginalWidth;
              _tmpOriginalWidth = _cursor.getInt(_cursorIndexOfImageOriginalWidth);
              final int _tmpOriginalHeight;
              _tmpOriginalHeight = _cursor.getInt(_cursorIndexOfImageOriginalHeight);
              _tmpImage = new ImageResource(_tmpId,_tmpUrl_1,_tmpEdgeColor,_tmpAspectRatio,_tmpCropLeft,_tmpCropTop,_tmpCropWidth,_tmpCropHeight,_tmpOriginalUrl,_tmpOriginalWidth,_tmpOriginalHeight);
            }  else  {
              _tmpImage = null;
            }
            final DestinationProfile _tmpOrganizer;
            if ( ! (_cursor.isNull(_cursorIndexOfOrganizerId) && _cursor.isNull(_cursorIndexOfOrganizerUrl) && _cursor.isNull(_cursorIndexOfOrganizerProfileType) && _cursor.isNull(_cursorIndexOfOrganizerName) && _cursor.isNull(_cursorIndexOfOrganizerSummary) && _cursor.isNull(_cursorIndexOfOrganizerTwitter) && _cursor.isNull(_cursorIndexOfOrganizerFacebook) && _cursor.isNull(_cursorIndexOfOrganizerWebsiteUrl) && _cursor.isNull(_cursorIndexOfOrganizerNumSaves) && _cursor.isNull(_cursorIndexOfOrganizerNumFollowers) && _cursor.isNull(_cursorIndexOfOrganizerIsFollowedByYou) && _cursor.isNull(_cursorIndexOfOrganizerImageId) && _cursor.isNull(_cursorIndexOfOrganizerImageUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor) && _cursor.isNull(_cursorIndexOfOrganizerImageAspectRatio) && _cursor.isNull(_cursorIndexOfOrganizerImageCropLeft) && _cursor.isNull(_cursorIndexOfOrganizerImageCropTop) && _cursor.isNull(_cursorIndexOfOrganizerImageCropWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageCropHeight) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalHeight))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfOrganizerId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfOrganizerId);
              }
              final String _tmpUrl_2;
              if (_cursor.isNull(_cursorIndexOfOrganizerUrl)) {
                _tmpUrl_2 = null;
              } else {
                _tmpUrl_2 = _cursor.getString(_cursorIndexOfOrganizerUrl);
              }
              final String _tmpProfileType;
              if (_cursor.isNull(_cursorIndexOfOrganizerProfileType)) {
                _tmpProfileType = null;
              } else {
                _tmpProfileType = _cursor.getString(_cursorIndexOfOrganizerProfileType);
              }
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfOrganizerName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfOrganizerName);
              }
              final String _tmpSummary_1;
              if (_cursor.isNull(_cursorIndexOfOrganizerSummary)) {
                _tmpSummary_1 = null;
              } else {
                _tmpSummary_1 = _cursor.getString(_cursorIndexOfOrganizerSummary);
              }
              final String _tmpTwitter;
              if (_cursor.isNull(_cursorIndexOfOrganizerTwitter)) {
                _tmpTwitter = null;
              } else {
                _tmpTwitter = _cursor.getString(_cursorIndexOfOrganizerTwitter);
              }
              final String _tmpFacebook;
              if (_cursor.isNull(_cursorIndexOfOrganizerFacebook)) {
                _tmpFacebook = null;
              } else {
                _tmpFacebook = _cursor.getString(_cursorIndexOfOrganizerFacebook);
              }
              final String _tmpWebsiteUrl;
              if (_cursor.isNull(_cursorIndexOfOrganizerWebsiteUrl)) {
                _tmpWebsiteUrl = null;
              } else {
                _tmpWebsiteUrl = _cursor.getString(_cursorIndexOfOrganizerWebsiteUrl);
              }
              final Integer _tmpNumSaves;
              if (_cursor.isNull(_cursorIndexOfOrganizerNumSaves)) {
                _tmpNumSaves = null;
              } else {
                _tmpNumSaves = _cursor.getInt(_cursorIndexOfOrganizerNumSaves);
              }
              final Integer _tmpNumFollowers;
              if (_cursor.isNull(_cursorIndexOfOrganizerNumFollowers)) {
                _tmpNumFollowers = null;
              } else {
                _tmpNumFollowers = _cursor.getInt(_cursorIndexOfOrganizerNumFollowers);
              }
              final Boolean _tmpIsFollowedByYou;
              final Integer _tmp_12;
              if (_cursor.isNull(_cursorIndexOfOrganizerIsFollowedByYou)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getInt(_cursorIndexOfOrganizerIsFollowedByYou);
              }
              if (_tmp_12 == null) {
                _tmpIsFollowedByYou = null;
              } else {
                _tmpIsFollowedByYou = _tmp_12 != 0;
              }
              final ImageResource _tmpImage_1;
              if ( ! (_cursor.isNull(_cursorIndexOfOrganizerImageId) && _cursor.isNull(_cursorIndexOfOrganizerImageUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor) && _cursor.isNull(_cursorIndexOfOrganizerImageAspectRatio) && _cursor.isNull(_cursorIndexOfOrganizerImageCropLeft) && _cursor.isNull(_cursorIndexOfOrganizerImageCropTop) && _cursor.isNull(_cursorIndexOfOrganizerImageCropWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageCropHeight) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalWidth) && _cursor.isNull(_cursorIndexOfOrganizerImageOriginalHeight))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfOrganizerImageId);
                }
                final String _tmpUrl_3;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageUrl)) {
                  _tmpUrl_3 = null;
                } else {
                  _tmpUrl_3 = _cursor.getString(_cursorIndexOfOrganizerImageUrl);
                }
                final String _tmpEdgeColor_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageEdgeColor)) {
                  _tmpEdgeColor_1 = null;
                } else {
                  _tmpEdgeColor_1 = _cursor.getString(_cursorIndexOfOrganizerImageEdgeColor);
                }
                final float _tmpAspectRatio_1;
                _tmpAspectRatio_1 = _cursor.getFloat(_cursorIndexOfOrganizerImageAspectRatio);
                final Integer _tmpCropLeft_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageCropLeft)) {
                  _tmpCropLeft_1 = null;
                } else {
                  _tmpCropLeft_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropLeft);
                }
                final Integer _tmpCropTop_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageCropTop)) {
                  _tmpCropTop_1 = null;
                } else {
                  _tmpCropTop_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropTop);
                }
                final Integer _tmpCropWidth_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageCropWidth)) {
                  _tmpCropWidth_1 = null;
                } else {
                  _tmpCropWidth_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropWidth);
                }
                final Integer _tmpCropHeight_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageCropHeight)) {
                  _tmpCropHeight_1 = null;
                } else {
                  _tmpCropHeight_1 = _cursor.getInt(_cursorIndexOfOrganizerImageCropHeight);
                }
                final String _tmpOriginalUrl_1;
                if (_cursor.isNull(_cursorIndexOfOrganizerImageOriginalUrl)) {
                  _tmpOriginalUrl_1 = null;
                } else {
                  _tmpOriginalUrl_1 = _cursor.getString(_cursorIndexOfOrganizerImageOriginalUrl);
                }
                final int _tmpOriginalWidth_1;
                _tmpOriginalWidth_1 = _cursor.getInt(_cursorIndexOfOrganizerImageOriginalWidth);
                final int _tmpOriginalHeight_1;
                _tmpOriginalHeight_1 = _cursor.getInt(_cursorIndexOfOrganizerImageOriginalHeight);
                _tmpImage_1 = new ImageResource(_tmpId_2,_tmpUrl_3,_tmpEdgeColor_1,_tmpAspectRatio_1,_tmpCropLeft_1,_tmpCropTop_1,_tmpCropWidth_1,_tmpCropHeight_1,_tmpOriginalUrl_1,_tmpOriginalWidth_1,_tmpOriginalHeight_1);
              }  else  {
                _tmpImage_1 = null;
              }
              _tmpOrganizer = new DestinationProfile(_tmpId_1,_tmpUrl_2,_tmpProfileType,_tmpImage_1,_tmpName_1,_tmpSummary_1,_tmpTwitter,_tmpFacebook,_tmpWebsiteUrl,_tmpNumSaves,_tmpNumFollowers,_tmpIsFollowedByYou);
            }  else  {
              _tmpOrganizer = null;
            }
            final DestinationVenue _tmpVenue;
            if ( ! (_cursor.isNull(_cursorIndexOfVenueId) && _cursor.isNull(_cursorIndexOfVenueName) && _cursor.isNull(_cursorIndexOfVenueDisplayAddress) && _cursor.isNull(_cursorIndexOfVenueMultilineDisplayAddress) && _cursor.isNull(_cursorIndexOfVenueLatitude) && _cursor.isNull(_cursorIndexOfVenueLongitude))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfVenueId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfVenueId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfVenueName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfVenueName);
              }
              final String _tmpDisplayAddress;
              if (_cursor.isNull(_cursorIndexOfVenueDisplayAddress)) {
                _tmpDisplayAddress = null;
              } else {
                _tmpDisplayAddress = _cursor.getString(_cursorIndexOfVenueDisplayAddress);
              }
              final List<String> _tmpMultilineDisplayAddress;
              final String _tmp_13;
              if (_cursor.isNull(_cursorIndexOfVenueMultilineDisplayAddress)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getString(_cursorIndexOfVenueMultilineDisplayAddress);
              }
              _tmpMultilineDisplayAddress = SharedRoomConverters.toStringList(_tmp_13);
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfVenueLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfVenueLongitude);
              _tmpVenue = new DestinationVenue(_tmpId_3,_tmpName_2,_tmpDisplayAddress,_tmpMultilineDisplayAddress,_tmpLatitude,_tmpLongitude);
            }  else  {
              _tmpVenue = null;
            }
            final SeriesEvent _tmpSeriesEvent;
            if ( ! (_cursor.isNull(_cursorIndexOfSeriesEventSeriesId) && _cursor.isNull(_cursorIndexOfSeriesEventSeriesCountCurrentFuture))) {
              final String _tmpSeriesId_1;
              if (_cursor.isNull(_cursorIndexOfSeriesEventSeriesId)) {
                _tmpSeriesId_1 = null;
              } else {
                _tmpSeriesId_1 = _cursor.getString(_cursorIndexOfSeriesEventSeriesId);
              }
              final Integer _tmpSeriesCountCurrentFuture;
              if (_cursor.isNull(_cursorIndexOfSeriesEventSeriesCountCurrentFuture)) {
                _tmpSeriesCountCurrentFuture = null;
              } else {
                _tmpSeriesCountCurrentFuture = _cursor.getInt(_cursorIndexOfSeriesEventSeriesCountCurrentFuture);
              }
              _tmpSeriesEvent = new SeriesEvent(_tmpSeriesId_1,_tmpSeriesCountCurrentFuture);
            }  else  {
              _tmpSeriesEvent = null;
            }
            final FacebookAttending _tmpFacebookAttending;
            if ( ! (_cursor.isNull(_cursorIndexOfFacebookAttendingFacebookEventId) && _cursor.isNull(_cursorIndexOfFacebookAttendingTotalInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingTotalAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingYouAreInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingYouAreAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingFriendsInterested) && _cursor.isNull(_cursorIndexOfFacebookAttendingFriendsAttending) && _cursor.isNull(_cursorIndexOfFacebookAttendingTopFriends))) {
              final String _tmpFacebookEventId;
              if (_cursor.isNull(_cursorIndexOfFacebookAttendingFacebookEventId)) {
                _tmpFacebookEventId = null;
              } else {
                _tmpFacebookEventId = _cursor.getString(_cursorIndexOfFacebookAttendingFacebookEventId);
              }
              final int _tmpTotalInterested;
              _tmpTotalInterested = _cursor.getInt(_cursorIndexOfFacebookAttendingTotalInterested);
              final int _tmpTotalAttending;
              _tmpTotalAttending = _cursor.getInt(_cursorIndexOfFacebookAttendingTotalAttending);
              final boolean _tmpYouAreInterested;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfFacebookAttendingYouAreInterested);
              _tmpYouAreInterested = _tmp_14 != 0;
              final boolean _tmpYouAreAttending;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfFacebookAttendingYouAreAttending);
              _tmpYouAreAttending = _tmp_15 != 0;
              final int _tmpFriendsInterested;
              _tmpFriendsInterested = _cursor.getInt(_cursorIndexOfFacebookAttendingFriendsInterested);
              final int _tmpFriendsAttending;
              _tmpFriendsAttending = _cursor.getInt(_cursorIndexOfFacebookAttendingFriendsAttending);
              final JsonArray _tmpTopFriendsJson;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfFacebookAttendingTopFriends)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getString(_cursorIndexOfFacebookAttendingTopFriends);
              }
              _tmpTopFriendsJson = SharedRoomConverters.jsonFromString(_tmp_16);
              _tmpFacebookAttending = new FacebookAttending(_tmpFacebookEventId,_tmpTotalInterested,_tmpTotalAttending,_tmpYouAreInterested,_tmpYouAreAttending,_tmpFriendsInterested,_tmpFriendsAttending,_tmpTopFriendsJson);
            }  else  {
              _tmpFacebookAttending = null;
            }
            final EventSalesStatus _tmpSalesStatus;
            if ( ! (_cursor.isNull(_cursorIndexOfDefaultMessage) && _cursor.isNull(_cursorIndexOfSalesStatus) && _cursor.isNull(_cursorIndexOfSalesMessage) && _cursor.isNull(_cursorIndexOfSalesMessageCode) && _cursor.isNull(_cursorIndexOfSalesMessageType))) {
              final String _tmpDefaultMessage;
              if (_cursor.isNull(_cursorIndexOfDefaultMessage)) {
                _tmpDefaultMessage = null;
              } else {
                _tmpDefaultMessage = _cursor.getString(_cursorIndexOfDefaultMessage);
              }
              final EventSalesStatus.SalesStatus _tmpSalesStatus_1;
              final String _tmp_17;
              if (_cursor.isNull(_cursorIndexOfSalesStatus)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getString(_cursorIndexOfSalesStatus);
              }
              _tmpSalesStatus_1 = __attendeeRoomConverters.toSalesStatus(_tmp_17);
              final String _tmpMessage;
              if (_cursor.isNull(_cursorIndexOfSalesMessage)) {
                _tmpMessage = null;
              } else {
                _tmpMessage = _cursor.getString(_cursorIndexOfSalesMessage);
              }
              final EventSalesStatus.MessageCode _tmpMessageCode;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfSalesMessageCode)) {
                _tmp_18 = null;
              } else {
                _tmp_18 = _cursor.getString(_cursorIndexOfSalesMessageCode);
              }
              _tmpMessageCode = __attendeeRoomConverters.toMessageCode(_tmp_18);
              final EventSalesStatus.MessageType _tmpMessageType;
              final String _tmp_19;
              if (_cursor.isNull(_cursorIndexOfSalesMessageType)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getString(_cursorIndexOfSalesMessageType);
              }
              _tmpMessageType = __attendeeRoomConverters.toMessageType(_tmp_19);
              _tmpSalesStatus = new EventSalesStatus(_tmpDefaultMessage,_tmpSalesStatus_1,_tmpMessage,_tmpMessageCode,_tmpMessageType);
            }  else  {
              _tmpSalesStatus = null;
            }
            _item = new DestinationEvent(_tmpDestinationId,_tmpTicketAvilabilityMinimum,_tmpTicketAvilabilityMaximum,_tmpTicketAvilabilityIsSoldOut,_tmpTicketAvilabilityIsFree,_tmpHasPassword,_tmpName,_tmpUrl,_tmpSummary,_tmpImage,_tmpCallevikId,_tmpStartDate,_tmpStartTime,_tmpEndDate,_tmpEndTime,_tmpTimeZone,_tmpOrganizer,_tmpVenue,_tmpSavedByYou,_tmpSeriesEvent,_tmpSeriesId,_tmpNumChildren,_tmpIsOnlineEvent,_tmpBuyTicketsUrl,_tmpTicketsBy,_tmpRefundPolicy,_tmpPresentedBy,_tmpAgeRestriction,_tmpCheckoutFlow,_tmpFacebookAttending,_tmpHideStartDate,_tmpHideEndDate,_tmpSalesStatus,_tmpDigitalContentURL);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled zero-argument query is handed back only when this Callable is collected, so it
      // stays held for at least as long as the Callable is reachable through the returned
      // LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no type converters supplied through the database builder.
   * SharedRoomConverters is called through static methods, and AttendeeRoomConverters is created
   * in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
