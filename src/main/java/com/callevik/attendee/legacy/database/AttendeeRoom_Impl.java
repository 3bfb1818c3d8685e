/*
 * Implements the abstract AttendeeRoom database on Room's open-helper machinery. It declares
 * eleven data tables, creates them on a new file, and checks their live shape against a fixed
 * description after migrations. It also hands out eleven DAOs, each built on first request.
 * Opening runs through createOpenHelper, whose RoomOpenHelper callback chooses between
 * createAllTables, migrations bracketed by onPreMigrate and onPostMigrate, a destructive reset
 * through dropAllTables, and onValidateSchema. onOpen then wires the connection into the
 * invalidation tracker built by createInvalidationTracker. The table names are listed separately
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so these lists must stay in step with one another.
 */
package com.callevik.attendee.legacy.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind AttendeeRoom, owning the schema callbacks and the DAO cache. The
 * unchecked and deprecation warnings are suppressed for the whole class, so anything added here
 * will not warn either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendeeRoom_Impl extends AttendeeRoom {
  // Cached DAO, null until getDestinationTagDao first runs. It is volatile so that a thread taking
  // the getter's unlocked fast path sees an object fully built under the lock. The ten fields
  // below follow the same rule, each with its own getter.
  private volatile DestinationTagDao _destinationTagDao;

  // Cache for getAttendeeDao, written once under the database lock and read without it afterwards.
  private volatile AttendeeDao _attendeeDao;

  // Cache for getSaveStateDao; null until first requested.
  private volatile SaveStateDao _saveStateDao;

  // Cache for getCallevikLocationDao; null until first requested.
  private volatile CallevikLocationDao _callevikLocationDao;

  // Cache for getSearchKeywordDao; null until first requested.
  private volatile SearchKeywordDao _searchKeywordDao;

  // Cache for getDestinationEventDao; null until first requested.
  private volatile DestinationEventDao _destinationEventDao;

  // Cache for getDestinationProfileDao; null until first requested.
  private volatile DestinationProfileDao _destinationProfileDao;

  // Cache for getDestinationRefundDao; null until first requested.
  private volatile DestinationRefundDao _destinationRefundDao;

  // Cache for getRemoteTweakDao; null until first requested.
  private volatile RemoteTweakDao _remoteTweakDao;

  // Cache for getExternalIdentityDao; null until first requested.
  private volatile ExternalIdentityDao _externalIdentityDao;

  // Its type lives in the event-detail package, not this one, yet it is cached and built the same
  // way. Its converters are registered in getRequiredTypeConverters alongside the others.
  private volatile EventTagDao _eventTagDao;

  // Called by RoomDatabase during initialisation with the builder's configuration, and returns the
  // helper through which every connection to the file is opened. No SQL runs here: the delegate
  // methods below fire only when the helper first opens a readable or writable database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 68 is the schema version that RoomOpenHelper compares with the file's stored version to
    // choose between create, migrate or destructive reset. The two strings after the delegate are
    // the identity hash and the legacy hash. On open, RoomOpenHelper reads the value stored in
    // room_master_table and throws if it matches neither, so the hash written in createAllTables
    // must equal the first of them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(68) {
      // Runs when the helper creates a new file, and again right after dropAllTables on a
      // destructive migration. Each CREATE uses IF NOT EXISTS, so a table that is already present
      // is left untouched instead of causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by tag alone, so a second row with the same tag conflicts with the first. The
        // eleven nullable image_ columns recur with identical names and types in
        // destination_events and destination_profile, and under an organizer_image_ prefix in
        // destination_events. 4 own columns plus 11 image columns gives the 15 columns that
        // validation expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DestinationTag` (`tag` TEXT NOT NULL, `display_name` TEXT NOT NULL, `localized_display_name` TEXT, `server_order` INTEGER, `image_mId` TEXT, `image_mUrl` TEXT, `image_mEdgeColor` TEXT, `image_mAspectRatio` REAL, `image_mCropLeft` INTEGER, `image_mCropTop` INTEGER, `image_mCropWidth` INTEGER, `image_mCropHeight` INTEGER, `image_mOriginalUrl` TEXT, `image_mOriginalWidth` INTEGER, `image_mOriginalHeight` INTEGER, PRIMARY KEY(`tag`))");
        // event_id and order_id are required text. refunded, cancelled, checked_in and
        // ticket_class_is_free are NOT NULL INTEGER columns, so every insert must supply them.
        // Names, email, barcode and the ticket-class text fields may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attendees` (`id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `event_id` TEXT NOT NULL, `barcode` TEXT, `barcode_status` TEXT, `ticket_class_name` TEXT, `refunded` INTEGER NOT NULL, `cancelled` INTEGER NOT NULL, `checked_in` INTEGER NOT NULL, `order_id` TEXT NOT NULL, `assigned_unit_description` TEXT, `ticket_class_is_free` INTEGER NOT NULL, `ticket_class_description` TEXT, PRIMARY KEY(`id`))");
        // Non-unique index on event_id: many attendee rows may share one event, and queries
        // filtering on event_id can use the index instead of scanning. Validation expects exactly
        // this name, with the single column in ascending order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_attendees_event_id` ON `attendees` (`event_id`)");
        // Text id is the key, and name is required. last_used, latitude and longitude may be null.
        // The same six fields reappear in search_keywords under a location_ prefix, where all of
        // them, name included, are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_locations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `last_used` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting a null id lets
        // SQLite assign the next number. AUTOINCREMENT keeps the high-water mark in
        // sqlite_sequence, so ids freed by deletes are not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_keywords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL, `location_id` TEXT, `location_name` TEXT, `location_subtitle` TEXT, `location_last_used` INTEGER, `location_latitude` REAL, `location_longitude` REAL)");
        // At most one row per keyword string. A repeated search must update or replace the
        // existing row, or the insert fails with a constraint error. Default BINARY collation
        // makes the match case-sensitive, so 'Jazz' and 'jazz' may both be stored.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_keywords_keyword` ON `search_keywords` (`keyword`)");
        // Five nullable id columns sit beside the required integers state and pushed. category is
        // the only nullable column with no index of its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `save_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `event_id` TEXT, `article_id` TEXT, `collection_id` TEXT, `user_id` TEXT, `organizer_id` TEXT, `state` INTEGER NOT NULL, `pushed` INTEGER NOT NULL, `category` TEXT)");
        // First of five unique indexes, one per id column. SQLite treats NULLs as distinct in a
        // unique index, so any number of rows may leave event_id null. Two rows that both carry
        // event_id 'E1' collide.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_state_event_id` ON `save_state` (`event_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_state_user_id` ON `save_state` (`user_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_state_organizer_id` ON `save_state` (`organizer_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_state_article_id` ON `save_state` (`article_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_state_collection_id` ON `save_state` (`collection_id`)");
        // pushed gets a plain index rather than a unique one, because many rows share each value.
        // Queries that select rows by pushed can use it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_save_state_pushed` ON `save_state` (`pushed`)");
        // The widest table: 90 columns, with id as the only key. name, url, start_date and
        // timezone are required text. Integers such as ticket_availability_sold_out, has_password,
        // saved_by_you, num_children, is_online_event and the two hide_ flags are NOT NULL and
        // must be supplied on every insert. Every column in the image_, organizer_,
        // organizer_image_, venue_, series_event_, facebook_attending_ and sales_status groups is
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `destination_events` (`id` TEXT NOT NULL, `ticket_availability_minimum` TEXT, `ticket_availability_maximum` TEXT, `ticket_availability_sold_out` INTEGER NOT NULL, `has_available_tickets` INTEGER NOT NULL, `ticket_availability_free` INTEGER NOT NULL, `has_password` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `summary` TEXT, `callevik_event_id` TEXT, `start_date` TEXT NOT NULL, `start_time` TEXT, `end_date` TEXT, `end_time` TEXT, `timezone` TEXT NOT NULL, `saved_by_you` INTEGER NOT NULL, `series_id` TEXT, `num_children` INTEGER NOT NULL, `is_online_event` INTEGER NOT NULL, `tickets_url` TEXT, `tickets_by` TEXT, `refund_policy_type` TEXT, `music_properties_presented_by` TEXT, `music_properties_age_restriction` TEXT, `checkout_flow` TEXT, `hide_start_date` INTEGER NOT NULL, `hide_end_date` INTEGER NOT NULL, `status` TEXT, `digital_content_url` TEXT, `listed` INTEGER, `user_id` TEXT, `ad_id` TEXT, `placement_id` TEXT, `campaign_id` TEXT, `image_mId` TEXT, `image_mUrl` TEXT, `image_mEdgeColor` TEXT, `image_mAspectRatio` REAL, `image_mCropLeft` INTEGER, `image_mCropTop` INTEGER, `image_mCropWidth` INTEGER, `image_mCropHeight` INTEGER, `image_mOriginalUrl` TEXT, `image_mOriginalWidth` INTEGER, `image_mOriginalHeight` INTEGER, `organizer_id` TEXT, `organizer_url` TEXT, `organizer_profile_type` TEXT, `organizer_name` TEXT, `organizer_summary` TEXT, `organizer_twitter` TEXT, `organizer_facebook` TEXT, `organizer_website_url` TEXT, `organizer_num_saves` INTEGER, `organizer_num_followers` INTEGER, `organizer_followed_by_you` INTEGER, `organizer_image_mId` TEXT, `organizer_image_mUrl` TEXT, `organizer_image_mEdgeColor` TEXT, `organizer_image_mAspectRatio` REAL, `organizer_image_mCropLeft` INTEGER, `organizer_image_mCropTop` INTEGER, `organizer_image_mCropWidth` INTEGER, `organizer_image_mCropHeight` INTEGER, `organizer_image_mOriginalUrl` TEXT, `organizer_image_mOriginalWidth` INTEGER, `organizer_image_mOriginalHeight` INTEGER, `venue_id` TEXT, `venue_name` TEXT, `venue_display_address` TEXT, `venue_multiline_display_address` TEXT, `venue_latitude` REAL, `venue_longitude` REAL, `venue_region` TEXT, `series_event_series_id` TEXT, `series_event_counts_current_future` INTEGER, `facebook_attending_facebook_event_id` TEXT, `facebook_attending_total_interested` INTEGER, `facebook_attending_total_attending` INTEGER, `facebook_attending_you_are_interested` INTEGER, `facebook_attending_you_are_attending` INTEGER, `facebook_attending_friends_interested` INTEGER, `facebook_attending_friends_attending` INTEGER, `facebook_attending_top_friends` TEXT, `sales_statusdefault_message` TEXT, `sales_statussales_status` TEXT, `sales_statusmessage` TEXT, `sales_statusmessage_code` TEXT, `sales_statusmessage_type` TEXT, PRIMARY KEY(`id`))");
        // Same 22 columns as the organizer_ and organizer_image_ groups of destination_events,
        // without the prefix: 11 profile fields plus 11 image_ columns. Here the id is a required
        // key, while organizer_id there may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `destination_profile` (`id` TEXT NOT NULL, `url` TEXT, `profile_type` TEXT, `name` TEXT, `summary` TEXT, `twitter` TEXT, `facebook` TEXT, `website_url` TEXT, `num_saves` INTEGER, `num_followers` INTEGER, `followed_by_you` INTEGER, `image_mId` TEXT, `image_mUrl` TEXT, `image_mEdgeColor` TEXT, `image_mAspectRatio` REAL, `image_mCropLeft` INTEGER, `image_mCropTop` INTEGER, `image_mCropWidth` INTEGER, `image_mCropHeight` INTEGER, `image_mOriginalUrl` TEXT, `image_mOriginalWidth` INTEGER, `image_mOriginalHeight` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by refund_id. order_id, event_id, status and refund_request_public_id are required
        // text. The other eight refund_request_ columns are nullable, which gives 13 in all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attendee_refunds` (`refund_id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `event_id` TEXT NOT NULL, `status` TEXT NOT NULL, `refund_request_public_id` TEXT NOT NULL, `refund_request_from_email` TEXT, `refund_request_from_name` TEXT, `refund_request_last_message` TEXT, `refund_request_last_reason` TEXT, `refund_request_message` TEXT, `refund_request_reason` TEXT, `refund_request_status` TEXT, `refund_request_refund_method_requested` TEXT, PRIMARY KEY(`refund_id`))");
        // Keyed by name. value, is_deleted, buildNumber and version are required integers, and
        // featureFlag is the only nullable column. The mixed snake_case and camelCase names must
        // be kept verbatim here and in validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remote_tweaks` (`name` TEXT NOT NULL, `value` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `buildNumber` INTEGER NOT NULL, `featureFlag` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // All four columns are required text, and only id is the key. Uniqueness is enforced on id
        // alone, so several rows may share a user_id or an external_provider.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `external_identity` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `external_user_id` TEXT NOT NULL, `external_provider` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Composite key (tag, eventId): a tag may be stored once per event. ('music','E1') and
        // ('music','E2') coexist, while a second ('music','E1') conflicts. Column names mix
        // display_name with the camelCase localized_displayedName and eventId, and validation
        // compares them literally.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_tag` (`tag` TEXT NOT NULL, `prefix` TEXT NOT NULL, `display_name` TEXT NOT NULL, `localized_displayedName` TEXT, `eventId` TEXT NOT NULL, PRIMARY KEY(`tag`, `eventId`))");
        // Bookkeeping table outside the entity set. It is not dropped by dropAllTables, not
        // emptied by clearAllTables and not tracked for invalidation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the identity hash. INSERT OR REPLACE overwrites that row
        // rather than adding one, so the table keeps a single row however often creation runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6794842fe117f452d6c961164433b263')");
      }

      // Used by RoomOpenHelper on a destructive migration, when no migration path exists and the
      // builder allows falling back. Every data table is dropped, with all its rows, and then
      // createAllTables rebuilds them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Order matters little because no table declares foreign keys, and IF EXISTS keeps a
        // partly built file from failing here.
        _db.execSQL("DROP TABLE IF EXISTS `DestinationTag`");
        _db.execSQL("DROP TABLE IF EXISTS `attendees`");
        _db.execSQL("DROP TABLE IF EXISTS `search_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `search_keywords`");
        _db.execSQL("DROP TABLE IF EXISTS `save_state`");
        _db.execSQL("DROP TABLE IF EXISTS `destination_events`");
        _db.execSQL("DROP TABLE IF EXISTS `destination_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `attendee_refunds`");
        _db.execSQL("DROP TABLE IF EXISTS `remote_tweaks`");
        _db.execSQL("DROP TABLE IF EXISTS `external_identity`");
        _db.execSQL("DROP TABLE IF EXISTS `event_tag`");
        // mCallbacks is the builder's callback list, null when none were added. Each callback is
        // told of the destructive migration after all drops, in registration order, on this same
        // connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and after the identity row is stored. It adds no
      // schema and only forwards to each registered callback, which then sees the freshly created
      // empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any creation, migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live connection in the base class before anything else, so that by the time
        // the tracker and callbacks run, RoomDatabase already holds an open database.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker. Without it, observers of those tables would not learn of
        // writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
      // triggers, so migrations can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty. RoomOpenHelper calls it after a successful validation and before it stores the new
      // identity hash.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after migrations, and when an existing file lacks the identity table. It describes
      // every table as expected, reads the real structure, and returns invalid at the first table
      // that differs. The message names the table, its entity class, and the expected and found
      // shapes. RoomOpenHelper turns an invalid result into an exception, so a migration that
      // leaves any column, nullability, key position or index different aborts opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 15 is the column count. Each Column gives the name, declared type, whether
        // NOT NULL, the position in the primary key (0 when not part of it, 1 for a single-column
        // key), no default, and that the description comes from the entity.
        final HashMap<String, TableInfo.Column> _columnsDestinationTag = new HashMap<String, TableInfo.Column>(15);
        _columnsDestinationTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("localized_display_name", new TableInfo.Column("localized_display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("server_order", new TableInfo.Column("server_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mId", new TableInfo.Column("image_mId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mUrl", new TableInfo.Column("image_mUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mEdgeColor", new TableInfo.Column("image_mEdgeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mAspectRatio", new TableInfo.Column("image_mAspectRatio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mCropLeft", new TableInfo.Column("image_mCropLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mCropTop", new TableInfo.Column("image_mCropTop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mCropWidth", new TableInfo.Column("image_mCropWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mCropHeight", new TableInfo.Column("image_mCropHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mOriginalUrl", new TableInfo.Column("image_mOriginalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mOriginalWidth", new TableInfo.Column("image_mOriginalWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationTag.put("image_mOriginalHeight", new TableInfo.Column("image_mOriginalHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table must have no foreign keys and no indexes. An index added by a
        // migration alone would make this table fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDestinationTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDestinationTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDestinationTag = new TableInfo("DestinationTag", _columnsDestinationTag, _foreignKeysDestinationTag, _indicesDestinationTag);
        final TableInfo _existingDestinationTag = TableInfo.read(_db, "DestinationTag");
        // equals compares the name, columns, foreign keys and indexes. Columns are compared by
        // type affinity rather than raw spelling, so a migration that declared VARCHAR where TEXT
        // is expected still matches, since both have TEXT affinity.
        if (!_infoDestinationTag.equals(_existingDestinationTag)) {
          // Returning here skips the remaining tables. The message's Expected and Found sections
          // show both shapes side by side for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "DestinationTag(com.callevik.legacy.models.eventTag.DestinationTag).\n"
                  + " Expected:\n" + _infoDestinationTag + "\n"
                  + " Found:\n" + _existingDestinationTag);
        }
        // 15 attendee columns. The four required INTEGER columns and the required event_id and
        // order_id match the NOT NULL clauses in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAttendees = new HashMap<String, TableInfo.Column>(15);
        _columnsAttendees.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("barcode_status", new TableInfo.Column("barcode_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("ticket_class_name", new TableInfo.Column("ticket_class_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("refunded", new TableInfo.Column("refunded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("cancelled", new TableInfo.Column("cancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("checked_in", new TableInfo.Column("checked_in", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("assigned_unit_description", new TableInfo.Column("assigned_unit_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("ticket_class_is_free", new TableInfo.Column("ticket_class_is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendees.put("ticket_class_description", new TableInfo.Column("ticket_class_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendees = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttendees = new HashSet<TableInfo.Index>(1);
        // The one expected index: non-unique, on event_id alone, ascending. Its name must equal
        // the one in createAllTables, because index names are compared as well.
        _indicesAttendees.add(new TableInfo.Index("index_attendees_event_id", false, Arrays.asList("event_id"), Arrays.asList("ASC")));
        final TableInfo _infoAttendees = new TableInfo("attendees", _columnsAttendees, _foreignKeysAttendees, _indicesAttendees);
        final TableInfo _existingAttendees = TableInfo.read(_db, "attendees");
        if (!_infoAttendees.equals(_existingAttendees)) {
          return new RoomOpenHelper.ValidationResult(false, "attendees(com.callevik.legacy.models.attendee.DestinationAttendee).\n"
                  + " Expected:\n" + _infoAttendees + "\n"
                  + " Found:\n" + _existingAttendees);
        }
        // Six columns, no index. Only id and name are NOT NULL, and the key position 1 marks id as
        // the sole key.
        final HashMap<String, TableInfo.Column> _columnsSearchLocations = new HashMap<String, TableInfo.Column>(6);
        _columnsSearchLocations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchLocations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchLocations.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchLocations.put("last_used", new TableInfo.Column("last_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchLocations.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchLocations.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchLocations = new TableInfo("search_locations", _columnsSearchLocations, _foreignKeysSearchLocations, _indicesSearchLocations);
        final TableInfo _existingSearchLocations = TableInfo.read(_db, "search_locations");
        if (!_infoSearchLocations.equals(_existingSearchLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "search_locations(com.callevik.legacy.models.search.CallevikLocation).\n"
                  + " Expected:\n" + _infoSearchLocations + "\n"
                  + " Found:\n" + _existingSearchLocations);
        }
        // 8 columns: the AUTOINCREMENT id, the required keyword and six nullable location_ fields.
        final HashMap<String, TableInfo.Column> _columnsSearchKeywords = new HashMap<String, TableInfo.Column>(8);
        // The AUTOINCREMENT id was declared without NOT NULL, so it is expected with notNull false
        // even though it is the key. Expecting true would fail against a table made by
        // createAllTables.
        _columnsSearchKeywords.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKeywords.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKeywords.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKeywords.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKeywords.put("location_subtitle", new TableInfo.Column("location_subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKeywords.put("location_last_used", new TableInfo.Column("location_last_used", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKeywords.put("location_latitude", new TableInfo.Column("location_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchKeywords.put("location_longitude", new TableInfo.Column("location_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchKeywords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchKeywords = new HashSet<TableInfo.Index>(1);
        // The true flag mirrors CREATE UNIQUE INDEX. A plain index of the same name and column
        // would not match.
        _indicesSearchKeywords.add(new TableInfo.Index("index_search_keywords_keyword", true, Arrays.asList("keyword"), Arrays.asList("ASC")));
        final TableInfo _infoSearchKeywords = new TableInfo("search_keywords", _columnsSearchKeywords, _foreignKeysSearchKeywords, _indicesSearchKeywords);
        final TableInfo _existingSearchKeywords = TableInfo.read(_db, "search_keywords");
        if (!_infoSearchKeywords.equals(_existingSearchKeywords)) {
          return new RoomOpenHelper.ValidationResult(false, "search_keywords(com.callevik.legacy.models.search.SearchKeyword).\n"
                  + " Expected:\n" + _infoSearchKeywords + "\n"
                  + " Found:\n" + _existingSearchKeywords);
        }
        // Nine columns: a nullable auto-assigned id, five nullable id columns, the required state
        // and pushed integers, and a nullable category.
        final HashMap<String, TableInfo.Column> _columnsSaveState = new HashMap<String, TableInfo.Column>(9);
        _columnsSaveState.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("article_id", new TableInfo.Column("article_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("collection_id", new TableInfo.Column("collection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("organizer_id", new TableInfo.Column("organizer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("pushed", new TableInfo.Column("pushed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaveState = new HashSet<TableInfo.ForeignKey>(0);
        // Six indexes expected, the capacity matching their count. The flags below mark five
        // unique indexes on the id columns and one plain index on pushed.
        final HashSet<TableInfo.Index> _indicesSaveState = new HashSet<TableInfo.Index>(6);
        _indicesSaveState.add(new TableInfo.Index("index_save_state_event_id", true, Arrays.asList("event_id"), Arrays.asList("ASC")));
        _indicesSaveState.add(new TableInfo.Index("index_save_state_user_id", true, Arrays.asList("user_id"), Arrays.asList("ASC")));
        _indicesSaveState.add(new TableInfo.Index("index_save_state_organizer_id", true, Arrays.asList("organizer_id"), Arrays.asList("ASC")));
        _indicesSaveState.add(new TableInfo.Index("index_save_state_article_id", true, Arrays.asList("article_id"), Arrays.asList("ASC")));
        _indicesSaveState.add(new TableInfo.Index("index_save_state_collection_id", true, Arrays.asList("collection_id"), Arrays.asList("ASC")));
        // false marks this index as non-unique, matching the plain CREATE INDEX for pushed; the
        // other five are declared unique.
        _indicesSaveState.add(new TableInfo.Index("index_save_state_pushed", false, Arrays.asList("pushed"), Arrays.asList("ASC")));
        final TableInfo _infoSaveState = new TableInfo("save_state", _columnsSaveState, _foreignKeysSaveState, _indicesSaveState);
        final TableInfo _existingSaveState = TableInfo.read(_db, "save_state");
        if (!_infoSaveState.equals(_existingSaveState)) {
          return new RoomOpenHelper.ValidationResult(false, "save_state(com.callevik.attendee.legacy.database.SaveState).\n"
                  + " Expected:\n" + _infoSaveState + "\n"
                  + " Found:\n" + _existingSaveState);
        }
        // 90 entries, matching the capacity and the columns in the CREATE statement. Only id
        // carries key position 1.
        final HashMap<String, TableInfo.Column> _columnsDestinationEvents = new HashMap<String, TableInfo.Column>(90);
        _columnsDestinationEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("ticket_availability_minimum", new TableInfo.Column("ticket_availability_minimum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("ticket_availability_maximum", new TableInfo.Column("ticket_availability_maximum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("ticket_availability_sold_out", new TableInfo.Column("ticket_availability_sold_out", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("has_available_tickets", new TableInfo.Column("has_available_tickets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("ticket_availability_free", new TableInfo.Column("ticket_availability_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("has_password", new TableInfo.Column("has_password", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("callevik_event_id", new TableInfo.Column("callevik_event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("start_date", new TableInfo.Column("start_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("saved_by_you", new TableInfo.Column("saved_by_you", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("series_id", new TableInfo.Column("series_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("num_children", new TableInfo.Column("num_children", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("is_online_event", new TableInfo.Column("is_online_event", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("tickets_url", new TableInfo.Column("tickets_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("tickets_by", new TableInfo.Column("tickets_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("refund_policy_type", new TableInfo.Column("refund_policy_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("music_properties_presented_by", new TableInfo.Column("music_properties_presented_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("music_properties_age_restriction", new TableInfo.Column("music_properties_age_restriction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("checkout_flow", new TableInfo.Column("checkout_flow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("hide_start_date", new TableInfo.Column("hide_start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("hide_end_date", new TableInfo.Column("hide_end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("digital_content_url", new TableInfo.Column("digital_content_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("listed", new TableInfo.Column("listed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("ad_id", new TableInfo.Column("ad_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("placement_id", new TableInfo.Column("placement_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The image group here uses the same eleven names and types as in DestinationTag and
        // destination_profile, but each table's copy is checked on its own.
        _columnsDestinationEvents.put("image_mId", new TableInfo.Column("image_mId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("image_mUrl", new TableInfo.Column("image_mUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("image_mEdgeColor", new TableInfo.Column("image_mEdgeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("image_mAspectRatio", new TableInfo.Column("image_mAspectRatio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("image_mCropLeft", new TableInfo.Column("image_mCropLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("image_mCropTop", new TableInfo.Column("image_mCropTop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("image_mCropWidth", new TableInfo.Column("image_mCropWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("image_mCropHeight", new TableInfo.Column("image_mCropHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("image_mOriginalUrl", new TableInfo.Column("image_mOriginalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("image_mOriginalWidth", new TableInfo.Column("image_mOriginalWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("image_mOriginalHeight", new TableInfo.Column("image_mOriginalHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The organizer_ group, followed by organizer_image_. All 22 columns are nullable here,
        // unlike destination_profile, where the unprefixed id is required.
        _columnsDestinationEvents.put("organizer_id", new TableInfo.Column("organizer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_url", new TableInfo.Column("organizer_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_profile_type", new TableInfo.Column("organizer_profile_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_name", new TableInfo.Column("organizer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_summary", new TableInfo.Column("organizer_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_twitter", new TableInfo.Column("organizer_twitter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_facebook", new TableInfo.Column("organizer_facebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_website_url", new TableInfo.Column("organizer_website_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_num_saves", new TableInfo.Column("organizer_num_saves", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_num_followers", new TableInfo.Column("organizer_num_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_followed_by_you", new TableInfo.Column("organizer_followed_by_you", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Second image group, with the organizer_ prefix in front of image_. The eleven names
        // otherwise match those above.
        _columnsDestinationEvents.put("organizer_image_mId", new TableInfo.Column("organizer_image_mId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_image_mUrl", new TableInfo.Column("organizer_image_mUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_image_mEdgeColor", new TableInfo.Column("organizer_image_mEdgeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_image_mAspectRatio", new TableInfo.Column("organizer_image_mAspectRatio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_image_mCropLeft", new TableInfo.Column("organizer_image_mCropLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_image_mCropTop", new TableInfo.Column("organizer_image_mCropTop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_image_mCropWidth", new TableInfo.Column("organizer_image_mCropWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_image_mCropHeight", new TableInfo.Column("organizer_image_mCropHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_image_mOriginalUrl", new TableInfo.Column("organizer_image_mOriginalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_image_mOriginalWidth", new TableInfo.Column("organizer_image_mOriginalWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("organizer_image_mOriginalHeight", new TableInfo.Column("organizer_image_mOriginalHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // venue_ columns, all nullable: text fields plus latitude and longitude stored as REAL.
        _columnsDestinationEvents.put("venue_id", new TableInfo.Column("venue_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_name", new TableInfo.Column("venue_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_display_address", new TableInfo.Column("venue_display_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_multiline_display_address", new TableInfo.Column("venue_multiline_display_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_latitude", new TableInfo.Column("venue_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_longitude", new TableInfo.Column("venue_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_region", new TableInfo.Column("venue_region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("series_event_series_id", new TableInfo.Column("series_event_series_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("series_event_counts_current_future", new TableInfo.Column("series_event_counts_current_future", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // facebook_attending_ group: one text id, six nullable INTEGER counts or flags, and
        // top_friends stored as TEXT.
        _columnsDestinationEvents.put("facebook_attending_facebook_event_id", new TableInfo.Column("facebook_attending_facebook_event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_total_interested", new TableInfo.Column("facebook_attending_total_interested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_total_attending", new TableInfo.Column("facebook_attending_total_attending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_you_are_interested", new TableInfo.Column("facebook_attending_you_are_interested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_you_are_attending", new TableInfo.Column("facebook_attending_you_are_attending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_friends_interested", new TableInfo.Column("facebook_attending_friends_interested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_friends_attending", new TableInfo.Column("facebook_attending_friends_attending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_top_friends", new TableInfo.Column("facebook_attending_top_friends", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In the sales_status group the prefix runs straight into the field name, as in
        // sales_statusmessage_code. These names must be kept verbatim, because columns are matched
        // by exact name.
        _columnsDestinationEvents.put("sales_statusdefault_message", new TableInfo.Column("sales_statusdefault_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("sales_statussales_status", new TableInfo.Column("sales_statussales_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("sales_statusmessage", new TableInfo.Column("sales_statusmessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("sales_statusmessage_code", new TableInfo.Column("sales_statusmessage_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("sales_statusmessage_type", new TableInfo.Column("sales_statusmessage_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indexes here, so any lookup on destination_events other than by id
        // scans the table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDestinationEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDestinationEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDestinationEvents = new TableInfo("destination_events", _columnsDestinationEvents, _foreignKeysDestinationEvents, _indicesDestinationEvents);
        final TableInfo _existingDestinationEvents = TableInfo.read(_db, "destination_events");
        if (!_infoDestinationEvents.equals(_existingDestinationEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "destination_events(com.callevik.legacy.models.destination.DestinationEvent).\n"
                  + " Expected:\n" + _infoDestinationEvents + "\n"
                  + " Found:\n" + _existingDestinationEvents);
        }
        // 22 columns, and only id is NOT NULL. The image_ entries repeat the DestinationTag set.
        final HashMap<String, TableInfo.Column> _columnsDestinationProfile = new HashMap<String, TableInfo.Column>(22);
        _columnsDestinationProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("profile_type", new TableInfo.Column("profile_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("twitter", new TableInfo.Column("twitter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("facebook", new TableInfo.Column("facebook", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("website_url", new TableInfo.Column("website_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("num_saves", new TableInfo.Column("num_saves", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("num_followers", new TableInfo.Column("num_followers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("followed_by_you", new TableInfo.Column("followed_by_you", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mId", new TableInfo.Column("image_mId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mUrl", new TableInfo.Column("image_mUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mEdgeColor", new TableInfo.Column("image_mEdgeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mAspectRatio", new TableInfo.Column("image_mAspectRatio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mCropLeft", new TableInfo.Column("image_mCropLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mCropTop", new TableInfo.Column("image_mCropTop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mCropWidth", new TableInfo.Column("image_mCropWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mCropHeight", new TableInfo.Column("image_mCropHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mOriginalUrl", new TableInfo.Column("image_mOriginalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mOriginalWidth", new TableInfo.Column("image_mOriginalWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationProfile.put("image_mOriginalHeight", new TableInfo.Column("image_mOriginalHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDestinationProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDestinationProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDestinationProfile = new TableInfo("destination_profile", _columnsDestinationProfile, _foreignKeysDestinationProfile, _indicesDestinationProfile);
        final TableInfo _existingDestinationProfile = TableInfo.read(_db, "destination_profile");
        if (!_infoDestinationProfile.equals(_existingDestinationProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "destination_profile(com.callevik.legacy.models.profile.DestinationProfile).\n"
                  + " Expected:\n" + _infoDestinationProfile + "\n"
                  + " Found:\n" + _existingDestinationProfile);
        }
        // 13 columns: five required text columns, refund_id being the key, and eight nullable
        // refund_request_ columns.
        final HashMap<String, TableInfo.Column> _columnsAttendeeRefunds = new HashMap<String, TableInfo.Column>(13);
        _columnsAttendeeRefunds.put("refund_id", new TableInfo.Column("refund_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("refund_request_public_id", new TableInfo.Column("refund_request_public_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("refund_request_from_email", new TableInfo.Column("refund_request_from_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("refund_request_from_name", new TableInfo.Column("refund_request_from_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("refund_request_last_message", new TableInfo.Column("refund_request_last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("refund_request_last_reason", new TableInfo.Column("refund_request_last_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("refund_request_message", new TableInfo.Column("refund_request_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("refund_request_reason", new TableInfo.Column("refund_request_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("refund_request_status", new TableInfo.Column("refund_request_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendeeRefunds.put("refund_request_refund_method_requested", new TableInfo.Column("refund_request_refund_method_requested", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendeeRefunds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttendeeRefunds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttendeeRefunds = new TableInfo("attendee_refunds", _columnsAttendeeRefunds, _foreignKeysAttendeeRefunds, _indicesAttendeeRefunds);
        final TableInfo _existingAttendeeRefunds = TableInfo.read(_db, "attendee_refunds");
        if (!_infoAttendeeRefunds.equals(_existingAttendeeRefunds)) {
          return new RoomOpenHelper.ValidationResult(false, "attendee_refunds(com.callevik.legacy.models.refund.DestinationRefund).\n"
                  + " Expected:\n" + _infoAttendeeRefunds + "\n"
                  + " Found:\n" + _existingAttendeeRefunds);
        }
        // Six columns keyed by name. Five are NOT NULL, and featureFlag alone may be null.
        final HashMap<String, TableInfo.Column> _columnsRemoteTweaks = new HashMap<String, TableInfo.Column>(6);
        _columnsRemoteTweaks.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteTweaks.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteTweaks.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteTweaks.put("buildNumber", new TableInfo.Column("buildNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteTweaks.put("featureFlag", new TableInfo.Column("featureFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteTweaks.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteTweaks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteTweaks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteTweaks = new TableInfo("remote_tweaks", _columnsRemoteTweaks, _foreignKeysRemoteTweaks, _indicesRemoteTweaks);
        final TableInfo _existingRemoteTweaks = TableInfo.read(_db, "remote_tweaks");
        if (!_infoRemoteTweaks.equals(_existingRemoteTweaks)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_tweaks(com.callevik.attendee.legacy.sync.models.RemoteTweak).\n"
                  + " Expected:\n" + _infoRemoteTweaks + "\n"
                  + " Found:\n" + _existingRemoteTweaks);
        }
        // Four required text columns, with id as the only key and no index.
        final HashMap<String, TableInfo.Column> _columnsExternalIdentity = new HashMap<String, TableInfo.Column>(4);
        _columnsExternalIdentity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalIdentity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalIdentity.put("external_user_id", new TableInfo.Column("external_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalIdentity.put("external_provider", new TableInfo.Column("external_provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalIdentity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalIdentity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalIdentity = new TableInfo("external_identity", _columnsExternalIdentity, _foreignKeysExternalIdentity, _indicesExternalIdentity);
        final TableInfo _existingExternalIdentity = TableInfo.read(_db, "external_identity");
        if (!_infoExternalIdentity.equals(_existingExternalIdentity)) {
          return new RoomOpenHelper.ValidationResult(false, "external_identity(com.callevik.legacy.models.social.ExternalIdentity).\n"
                  + " Expected:\n" + _infoExternalIdentity + "\n"
                  + " Found:\n" + _existingExternalIdentity);
        }
        // Five columns. tag and eventId together form the key, and only localized_displayedName
        // may be null.
        final HashMap<String, TableInfo.Column> _columnsEventTag = new HashMap<String, TableInfo.Column>(5);
        _columnsEventTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTag.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTag.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTag.put("localized_displayedName", new TableInfo.Column("localized_displayedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 records eventId as the second part of PRIMARY KEY(tag, eventId). Swapping
        // the positions would not match the table as created.
        _columnsEventTag.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventTag = new TableInfo("event_tag", _columnsEventTag, _foreignKeysEventTag, _indicesEventTag);
        final TableInfo _existingEventTag = TableInfo.read(_db, "event_tag");
        if (!_infoEventTag.equals(_existingEventTag)) {
          return new RoomOpenHelper.ValidationResult(false, "event_tag(com.callevik.legacy.models.eventTag.EventTagEntity).\n"
                  + " Expected:\n" + _infoEventTag + "\n"
                  + " Found:\n" + _existingEventTag);
        }
        // Reached only when all eleven tables match; valid, with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6794842fe117f452d6c961164433b263", "700c7b619a9d5e6f623dbc96d0aeb4f0");
    // Combines the builder's context and file name with the callback above. A null name is passed
    // through unchanged, which the framework's open helper treats as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder creates the helper. The databases it opens call back into
    // the RoomOpenHelper, which drives the delegate methods above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes are tracked, and the names must match createAllTables exactly.
  // Both maps are empty: no FTS shadow table or view stands in for another table.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DestinationTag","attendees","search_locations","search_keywords","save_state","destination_events","destination_profile","attendee_refunds","remote_tweaks","external_identity","event_tag");
  }

  // Deletes every row of the eleven data tables but keeps the schema and the identity row.
  // RoomDatabase throws if this is called on the main thread, unless the builder allowed
  // main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, so creation, migration or
    // validation callbacks may run at this point.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase's beginTransaction is used rather than the connection's, so the invalidation
      // tracker stays in step with the transaction.
      super.beginTransaction();
      // DELETE leaves sqlite_sequence alone, so AUTOINCREMENT ids in search_keywords and
      // save_state carry on from their old maximum. If the last save_state id was 57, the next
      // insert after clearing gets 58.
      _db.execSQL("DELETE FROM `DestinationTag`");
      _db.execSQL("DELETE FROM `attendees`");
      _db.execSQL("DELETE FROM `search_locations`");
      _db.execSQL("DELETE FROM `search_keywords`");
      _db.execSQL("DELETE FROM `save_state`");
      _db.execSQL("DELETE FROM `destination_events`");
      _db.execSQL("DELETE FROM `destination_profile`");
      _db.execSQL("DELETE FROM `attendee_refunds`");
      _db.execSQL("DELETE FROM `remote_tweaks`");
      _db.execSQL("DELETE FROM `external_identity`");
      _db.execSQL("DELETE FROM `event_tag`");
      // Marks success only after all eleven deletes. If any delete throws, this line is skipped
      // and endTransaction rolls everything back, leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike. Ending the outermost transaction commits or rolls back,
      // and lets the tracker tell observers about the cleared tables.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file. The cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller held an outer one
      // open. In that case the file keeps its freed pages until a later vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing.
  // RoomDatabase uses the map during initialisation to match them against converters supplied on
  // the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DestinationTagDao.class, DestinationTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttendeeDao.class, AttendeeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SaveStateDao.class, SaveStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallevikLocationDao.class, CallevikLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchKeywordDao.class, SearchKeywordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DestinationEventDao.class, DestinationEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DestinationProfileDao.class, DestinationProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DestinationRefundDao.class, DestinationRefundDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteTweakDao.class, RemoteTweakDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExternalIdentityDao.class, ExternalIdentityDao_Impl.getRequiredConverters());
    // The EventTagDao entry keys on the interface from the event-detail package, as its getter
    // does, so its converters are checked like the rest.
    _typeConvertersMap.put(EventTagDao.class, EventTagDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty, mutable set, so nothing is demanded from the builder as an auto-migration
  // spec.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns a new empty list and ignores the spec map. Upgrades therefore depend on migrations
  // passed to the builder, or on the destructive path through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO in the usual case;
  // otherwise the lock is taken and the field rechecked, so two racing threads still build only
  // one DestinationTagDao_Impl. The DAO is handed this database.
  @Override
  public DestinationTagDao getDestinationTagDao() {
    if (_destinationTagDao != null) {
      return _destinationTagDao;
    } else {
      // Locks on the database object, the same monitor used by every DAO getter here, so building
      // one DAO briefly blocks the first call to any other.
      synchronized(this) {
        if(_destinationTagDao == null) {
          _destinationTagDao = new DestinationTagDao_Impl(this);
        }
        return _destinationTagDao;
      }
    }
  }

  // Same double-checked pattern, caching one AttendeeDao_Impl bound to this database in
  // _attendeeDao.
  @Override
  public AttendeeDao getAttendeeDao() {
    if (_attendeeDao != null) {
      return _attendeeDao;
    } else {
      synchronized(this) {
        if(_attendeeDao == null) {
          _attendeeDao = new AttendeeDao_Impl(this);
        }
        return _attendeeDao;
      }
    }
  }

  // Same pattern for SaveStateDao_Impl. Later calls skip the lock once _saveStateDao is set.
  @Override
  public SaveStateDao getSaveStateDao() {
    if (_saveStateDao != null) {
      return _saveStateDao;
    } else {
      synchronized(this) {
        if(_saveStateDao == null) {
          _saveStateDao = new SaveStateDao_Impl(this);
        }
        return _saveStateDao;
      }
    }
  }

  // Same pattern for CallevikLocationDao_Impl, built at most once per database instance.
  @Override
  public CallevikLocationDao getCallevikLocationDao() {
    if (_callevikLocationDao != null) {
      return _callevikLocationDao;
    } else {
      synchronized(this) {
        if(_callevikLocationDao == null) {
          _callevikLocationDao = new CallevikLocationDao_Impl(this);
        }
        return _callevikLocationDao;
      }
    }
  }

  // Same pattern for SearchKeywordDao_Impl, stored in _searchKeywordDao under the shared lock.
  @Override
  public SearchKeywordDao getSearchKeywordDao() {
    if (_searchKeywordDao != null) {
      return _searchKeywordDao;
    } else {
      synchronized(this) {
        if(_searchKeywordDao == null) {
          _searchKeywordDao = new SearchKeywordDao_Impl(this);
        }
        return _searchKeywordDao;
      }
    }
  }

  // Same pattern for DestinationEventDao_Impl. The recheck inside the lock keeps a second thread
  // from replacing the first instance.
  @Override
  public DestinationEventDao getDestinationEventDao() {
    if (_destinationEventDao != null) {
      return _destinationEventDao;
    } else {
      synchronized(this) {
        if(_destinationEventDao == null) {
          _destinationEventDao = new DestinationEventDao_Impl(this);
        }
        return _destinationEventDao;
      }
    }
  }

  // Same pattern for DestinationProfileDao_Impl, cached in _destinationProfileDao.
  @Override
  public DestinationProfileDao getDestinationProfileDao() {
    if (_destinationProfileDao != null) {
      return _destinationProfileDao;
    } else {
      synchronized(this) {
        if(_destinationProfileDao == null) {
          _destinationProfileDao = new DestinationProfileDao_Impl(this);
        }
        return _destinationProfileDao;
      }
    }
  }

  // Same pattern for DestinationRefundDao_Impl, built on first call and returned unchanged
  // afterwards.
  @Override
  public DestinationRefundDao getDestinationRefundDao() {
    if (_destinationRefundDao != null) {
      return _destinationRefundDao;
    } else {
      synchronized(this) {
        if(_destinationRefundDao == null) {
          _destinationRefundDao = new DestinationRefundDao_Impl(this);
        }
        return _destinationRefundDao;
      }
    }
  }

  // Same pattern for RemoteTweakDao_Impl, cached in _remoteTweakDao.
  @Override
  public RemoteTweakDao getRemoteTweakDao() {
    if (_remoteTweakDao != null) {
      return _remoteTweakDao;
    } else {
      synchronized(this) {
        if(_remoteTweakDao == null) {
          _remoteTweakDao = new RemoteTweakDao_Impl(this);
        }
        return _remoteTweakDao;
      }
    }
  }

  // Same pattern for ExternalIdentityDao_Impl, built at most once under the database lock.
  @Override
  public ExternalIdentityDao getExternalIdentityDao() {
    if (_externalIdentityDao != null) {
      return _externalIdentityDao;
    } else {
      synchronized(this) {
        if(_externalIdentityDao == null) {
          _externalIdentityDao = new ExternalIdentityDao_Impl(this);
        }
        return _externalIdentityDao;
      }
    }
  }

  // Same pattern for EventTagDao_Impl from the event-detail package, cached in _eventTagDao like
  // the local DAOs.
  @Override
  public EventTagDao getEventTagDao() {
    if (_eventTagDao != null) {
      return _eventTagDao;
    } else {
      synchronized(this) {
        if(_eventTagDao == null) {
          _eventTagDao = new EventTagDao_Impl(this);
        }
        return _eventTagDao;
      }
    }
  }
}
