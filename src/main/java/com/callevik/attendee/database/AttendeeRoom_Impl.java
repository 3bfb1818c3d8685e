/*
 * Sets up and maintains a Room database of fifteen tables, and hands out one lazily built DAO for
 * each of fifteen interfaces. Room drives the open helper built here. A new file gets
 * createAllTables, then onCreate. An upgrade runs onPreMigrate, the configured migrations, then
 * validation. Every open ends in onOpen, which starts invalidation tracking. The same fifteen
 * table names appear in five places that must stay in step: the CREATE statements, the DROP
 * statements, the validation blocks, the tracker's table list and clearAllTables. All DAO getters
 * use this object as one shared lock and publish their instances through volatile fields.
 */
package com.callevik.attendee.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract database type by supplying the open helper, invalidation tracker, table
 * wipe, converter map and DAO getters. All schema knowledge sits in literal SQL and TableInfo
 * expectations inside this class. A change to any table's columns, nullability, keys or indexes
 * must therefore be made in its CREATE statement and its validation block together, or opening a
 * file fails validation.
 */
public final class AttendeeRoom_Impl extends AttendeeRoom {
  /**
   * Cache for the DAO built on first request. It is volatile so that a thread reading it outside
   * the lock sees either null or a fully constructed instance, never a half-built one. Only its
   * getter assigns it and nothing resets it, so one DAO lives as long as this database object.
   */
  private volatile DestinationTagDao _destinationTagDao;

  private volatile AttendeeDao _attendeeDao;

  private volatile SaveStateDao _saveStateDao;

  private volatile CallevikLocationDao _callevikLocationDao;

  private volatile SearchKeywordDao _searchKeywordDao;

  private volatile DestinationEventDao _destinationEventDao;

  private volatile DestinationProfileDao _destinationProfileDao;

  private volatile DestinationRefundDao _destinationRefundDao;

  private volatile RemoteTweakDao _remoteTweakDao;

  private volatile UserVirtualIncentivesDao _userVirtualIncentivesDao;

  private volatile OrganizationDao _organizationDao;

  private volatile ExternalIdentityDao _externalIdentityDao;

  private volatile CollectionDao _collectionDao;

  /**
   * Typed with a DAO interface imported from the event-details package, yet cached and created
   * exactly like the DAOs of this package.
   */
  private volatile EventTagDao _eventTagDao;

  private volatile EventsViewedDao _eventsViewedDao;

  /**
   * Builds the SQLite open helper that Room uses for its connections. The inner delegate carries
   * the whole schema. The two hash literals after it let RoomOpenHelper compare the identity
   * recorded in the file with this code's. The finished helper comes from whatever factory the
   * configuration holds, so this schema logic runs unchanged under any SQLite backend plugged in
   * there.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's constructor argument is the schema version. An existing file at a lower
    // version is brought up through the configured migrations, and validation must pass
    // afterwards. Raising it without a matching migration path either fails the open or, when
    // destructive fallback is allowed, leads to dropAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(61) {
      // Runs on a fresh file and again after dropAllTables. IF NOT EXISTS on every statement keeps
      // a rerun from failing on tables that already exist. That matters because room_master_table
      // survives the drop.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by tag alone, so a second row with an existing tag collides with the old one. Only
        // tag and display_name are NOT NULL. Each of the eleven image_ columns may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DestinationTag` (`tag` TEXT NOT NULL, `display_name` TEXT NOT NULL, `localized_display_name` TEXT, `server_order` INTEGER, `image_mId` TEXT, `image_mUrl` TEXT, `image_mEdgeColor` TEXT, `image_mAspectRatio` REAL, `image_mCropLeft` INTEGER, `image_mCropTop` INTEGER, `image_mCropWidth` INTEGER, `image_mCropHeight` INTEGER, `image_mOriginalUrl` TEXT, `image_mOriginalWidth` INTEGER, `image_mOriginalHeight` INTEGER, PRIMARY KEY(`tag`))");
        // Keyed by a text id. event_id and order_id are required text. refunded, cancelled,
        // checked_in and ticket_class_is_free are required integers. An insert leaving any of
        // these NULL is rejected by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attendees` (`id` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `event_id` TEXT NOT NULL, `barcode` TEXT, `barcode_status` TEXT, `ticket_class_name` TEXT, `refunded` INTEGER NOT NULL, `cancelled` INTEGER NOT NULL, `checked_in` INTEGER NOT NULL, `order_id` TEXT NOT NULL, `assigned_unit_description` TEXT, `ticket_class_is_free` INTEGER NOT NULL, `ticket_class_description` TEXT, PRIMARY KEY(`id`))");
        // A non-unique index, so many attendees may share one event_id. For example, three
        // attendees of event E1 sit under one index key, and lookups by event avoid a full table
        // scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_attendees_event_id` ON `attendees` (`event_id`)");
        // Keyed by text id with a required name. last_used, latitude and longitude are nullable,
        // so a location without coordinates can still be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_locations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT, `last_used` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps ids from being reused. After rows 1 to 5 are deleted, the next
        // insert still gets id 6, because SQLite remembers the highest id in sqlite_sequence. The
        // location_ columns repeat the search_locations fields inline, and no foreign key links
        // the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_keywords` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL, `location_id` TEXT, `location_name` TEXT, `location_subtitle` TEXT, `location_last_used` INTEGER, `location_latitude` REAL, `location_longitude` REAL)");
        // Unique on keyword, so each keyword text can appear in one row only, and a second plain
        // insert of the same text fails with a constraint error. SQLite compares with its default
        // binary collation, so "Jazz" and "jazz" count as different keywords.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_keywords_keyword` ON `search_keywords` (`keyword`)");
        // Each row has a required state and pushed integer plus five nullable id columns. Its id
        // comes from AUTOINCREMENT, as in search_keywords.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `save_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `event_id` TEXT, `article_id` TEXT, `collection_id` TEXT, `user_id` TEXT, `organizer_id` TEXT, `state` INTEGER NOT NULL, `pushed` INTEGER NOT NULL)");
        // The unique indexes on the five nullable id columns allow any number of rows where the
        // column is NULL, because SQLite treats NULLs as distinct in a unique index. Only two rows
        // with the same non-null value collide, for example two rows both with event_id E1.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_state_event_id` ON `save_state` (`event_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_state_user_id` ON `save_state` (`user_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_state_organizer_id` ON `save_state` (`organizer_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_state_article_id` ON `save_state` (`article_id`)");
        // Five unique indexes plus the plain one below make six, and the validation block must
        // declare the same six with the same names and uniqueness flags.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_save_state_collection_id` ON `save_state` (`collection_id`)");
        // Unlike the five above, this index allows duplicates, so any number of rows may share the
        // same pushed value.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_save_state_pushed` ON `save_state` (`pushed`)");
        // The widest table, with 82 columns keyed by text id. Only thirteen columns are NOT NULL:
        // id, name, url, start_date, timezone, and the integers ticket_availability_sold_out,
        // ticket_availability_free, has_password, saved_by_you, num_children, is_online_event,
        // hide_start_date and hide_end_date. Every column in the prefixed groups (image_,
        // organizer_, venue_, series_event_, facebook_attending_, sales_status) may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `destination_events` (`id` TEXT NOT NULL, `ticket_availability_minimum` TEXT, `ticket_availability_maximum` TEXT, `ticket_availability_sold_out` INTEGER NOT NULL, `ticket_availability_free` INTEGER NOT NULL, `has_password` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `summary` TEXT, `callevik_event_id` TEXT, `start_date` TEXT NOT NULL, `start_time` TEXT, `end_date` TEXT, `end_time` TEXT, `timezone` TEXT NOT NULL, `saved_by_you` INTEGER NOT NULL, `series_id` TEXT, `num_children` INTEGER NOT NULL, `is_online_event` INTEGER NOT NULL, `tickets_url` TEXT, `tickets_by` TEXT, `refund_policy_type` TEXT, `music_properties_presented_by` TEXT, `music_properties_age_restriction` TEXT, `checkout_flow` TEXT, `hide_start_date` INTEGER NOT NULL, `hide_end_date` INTEGER NOT NULL, `digital_content_url` TEXT, `image_mId` TEXT, `image_mUrl` TEXT, `image_mEdgeColor` TEXT, `image_mAspectRatio` REAL, `image_mCropLeft` INTEGER, `image_mCropTop` INTEGER, `image_mCropWidth` INTEGER, `image_mCropHeight` INTEGER, `image_mOriginalUrl` TEXT, `image_mOriginalWidth` INTEGER, `image_mOriginalHeight` INTEGER, `organizer_id` TEXT, `organizer_url` TEXT, `organizer_profile_type` TEXT, `organizer_name` TEXT, `organizer_summary` TEXT, `organizer_twitter` TEXT, `organizer_facebook` TEXT, `organizer_website_url` TEXT, `organizer_num_saves` INTEGER, `organizer_num_followers` INTEGER, `organizer_followed_by_you` INTEGER, `organizer_image_mId` TEXT, `organizer_image_mUrl` TEXT, `organizer_image_mEdgeColor` TEXT, `organizer_image_mAspectRatio` REAL, `organizer_image_mCropLeft` INTEGER, `organizer_image_mCropTop` INTEGER, `organizer_image_mCropWidth` INTEGER, `organizer_image_mCropHeight` INTEGER, `organizer_image_mOriginalUrl` TEXT, `organizer_image_mOriginalWidth` INTEGER, `organizer_image_mOriginalHeight` INTEGER, `venue_id` TEXT, `venue_name` TEXT, `venue_display_address` TEXT, `venue_multiline_display_address` TEXT, `venue_latitude` REAL, `venue_longitude` REAL, `series_event_series_id` TEXT, `series_event_counts_current_future` INTEGER, `facebook_attending_facebook_event_id` TEXT, `facebook_attending_total_interested` INTEGER, `facebook_attending_total_attending` INTEGER, `facebook_attending_you_are_interested` INTEGER, `facebook_attending_you_are_attending` INTEGER, `facebook_attending_friends_interested` INTEGER, `facebook_attending_friends_attending` INTEGER, `facebook_attending_top_friends` TEXT, `sales_statusdefault_message` TEXT, `sales_statussales_status` TEXT, `sales_statusmessage` TEXT, `sales_statusmessage_code` TEXT, `sales_statusmessage_type` TEXT, PRIMARY KEY(`id`))");
        // Only id is required. Even num_saves and num_followers are nullable integers, so an
        // unknown count can be stored as NULL, which differs from a stored zero.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `destination_profile` (`id` TEXT NOT NULL, `url` TEXT, `profile_type` TEXT, `name` TEXT, `summary` TEXT, `twitter` TEXT, `facebook` TEXT, `website_url` TEXT, `num_saves` INTEGER, `num_followers` INTEGER, `followed_by_you` INTEGER, `image_mId` TEXT, `image_mUrl` TEXT, `image_mEdgeColor` TEXT, `image_mAspectRatio` REAL, `image_mCropLeft` INTEGER, `image_mCropTop` INTEGER, `image_mCropWidth` INTEGER, `image_mCropHeight` INTEGER, `image_mOriginalUrl` TEXT, `image_mOriginalWidth` INTEGER, `image_mOriginalHeight` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by refund_id. refund_id, order_id, event_id, status and refund_request_public_id
        // are required text, and the remaining refund_request_ columns are optional. Unlike
        // attendees, event_id has no index here, so a query filtering on it scans the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attendee_refunds` (`refund_id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `event_id` TEXT NOT NULL, `status` TEXT NOT NULL, `refund_request_public_id` TEXT NOT NULL, `refund_request_from_email` TEXT, `refund_request_from_name` TEXT, `refund_request_last_message` TEXT, `refund_request_last_reason` TEXT, `refund_request_message` TEXT, `refund_request_reason` TEXT, `refund_request_status` TEXT, `refund_request_refund_method_requested` TEXT, PRIMARY KEY(`refund_id`))");
        // One row per name. value, is_deleted, buildNumber and version are required integers, and
        // featureFlag is the only nullable column. The camel-case column names must be spelled
        // identically in the validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remote_tweaks` (`name` TEXT NOT NULL, `value` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `buildNumber` INTEGER NOT NULL, `featureFlag` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // Keyed by text id. organization_id and user_balance_value are required, while expires_at
        // and user_balance_currency may be NULL, so a balance can be stored without a currency.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_virtual_incentives` (`id` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `expires_at` TEXT, `user_balance_currency` TEXT, `user_balance_value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Needs id, name and vertical. The eleven image_ columns are nullable and follow the same
        // layout as in DestinationTag and destination_profile.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organizations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `vertical` TEXT NOT NULL, `image_mId` TEXT, `image_mUrl` TEXT, `image_mEdgeColor` TEXT, `image_mAspectRatio` REAL, `image_mCropLeft` INTEGER, `image_mCropTop` INTEGER, `image_mCropWidth` INTEGER, `image_mCropHeight` INTEGER, `image_mOriginalUrl` TEXT, `image_mOriginalWidth` INTEGER, `image_mOriginalHeight` INTEGER, PRIMARY KEY(`id`))");
        // All four columns are required text, but only id is keyed. The same user_id and
        // external_provider pair may therefore appear in several rows, since no constraint here
        // limits one identity per provider.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `external_identity` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `external_user_id` TEXT NOT NULL, `external_provider` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. can_edit, event_count, is_public, is_published, is_online and
        // followed_by_you are required integers. The collection_image_ group uses a longer prefix
        // than the image_ columns of other tables, and all eleven of its columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collection` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `summary` TEXT, `can_edit` INTEGER NOT NULL, `event_count` INTEGER NOT NULL, `display_creator_image_id` TEXT, `display_creator_name` TEXT, `display_creator_description` TEXT, `is_public` INTEGER NOT NULL, `is_published` INTEGER NOT NULL, `is_online` INTEGER NOT NULL, `artist_attribution` TEXT, `followed_by_you` INTEGER NOT NULL, `collection_image_mId` TEXT, `collection_image_mUrl` TEXT, `collection_image_mEdgeColor` TEXT, `collection_image_mAspectRatio` REAL, `collection_image_mCropLeft` INTEGER, `collection_image_mCropTop` INTEGER, `collection_image_mCropWidth` INTEGER, `collection_image_mCropHeight` INTEGER, `collection_image_mOriginalUrl` TEXT, `collection_image_mOriginalWidth` INTEGER, `collection_image_mOriginalHeight` INTEGER, PRIMARY KEY(`id`))");
        // The composite primary key (tag, eventId) lets one tag be stored once per event. Tag T on
        // events E1 and E2 makes two rows, but a second T for E1 collides. The key order, tag then
        // eventId, reappears as key positions 1 and 2 in validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_tag` (`tag` TEXT NOT NULL, `prefix` TEXT NOT NULL, `display_name` TEXT NOT NULL, `localized_displayedName` TEXT, `eventId` TEXT NOT NULL, PRIMARY KEY(`tag`, `eventId`))");
        // Unlike the other AUTOINCREMENT tables, this id is declared NOT NULL. event_id carries no
        // unique index, so the same event_id may appear in several rows with ascending ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events_viewed` (`eventsViewedDatabaseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` TEXT NOT NULL)");
        // Holds Room's identity record. It is not one of the fifteen entity tables, so
        // dropAllTables, clearAllTables and the invalidation tracker all leave it untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row that each run overwrites. The
        // literal written here must equal the first hash literal passed to RoomOpenHelper after
        // the delegate. When the value stored in a file differs on a later open, Room refuses to
        // use the file rather than read it with a mismatched schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e67fdc89fc85541690434140d5d3d13b')");
      }

      // Serves destructive migration: it removes every entity table, then lets registered
      // callbacks react. This list must name the same tables as createAllTables. A table left
      // behind keeps its old columns, because CREATE IF NOT EXISTS then skips it, and validation
      // fails on it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares foreign keys, so the drop order does not matter. It simply follows the
        // create order.
        _db.execSQL("DROP TABLE IF EXISTS `DestinationTag`");
        _db.execSQL("DROP TABLE IF EXISTS `attendees`");
        _db.execSQL("DROP TABLE IF EXISTS `search_locations`");
        _db.execSQL("DROP TABLE IF EXISTS `search_keywords`");
        _db.execSQL("DROP TABLE IF EXISTS `save_state`");
        _db.execSQL("DROP TABLE IF EXISTS `destination_events`");
        _db.execSQL("DROP TABLE IF EXISTS `destination_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `attendee_refunds`");
        _db.execSQL("DROP TABLE IF EXISTS `remote_tweaks`");
        _db.execSQL("DROP TABLE IF EXISTS `user_virtual_incentives`");
        _db.execSQL("DROP TABLE IF EXISTS `organizations`");
        _db.execSQL("DROP TABLE IF EXISTS `external_identity`");
        _db.execSQL("DROP TABLE IF EXISTS `collection`");
        _db.execSQL("DROP TABLE IF EXISTS `event_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `events_viewed`");
        // mCallbacks is null when no callbacks were registered, hence the guard. The callbacks run
        // only after every table is gone, so each sees the emptied database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables has built a fresh file. It only forwards to the registered
      // callbacks in registration order, which is where code can, for example, seed initial rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection first, because the tracker set up next needs a live
        // database. Callbacks run last, so they see a fully prepared database with change tracking
        // already active.
        mDatabase = _db;
        // Prepares the tracker's bookkeeping on this connection. Without it, observers of the
        // fifteen tables would not learn of writes made through this database.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. DBUtil.dropFtsSyncTriggers removes Room's full-text sync
      // triggers so that migrations can rewrite tables without those triggers firing. The empty
      // shadow-table map in createInvalidationTracker shows that no table here is full-text.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's expected shape with what the file holds, one table at a time, and
      // returns at the first mismatch. On failure RoomOpenHelper raises an error carrying the
      // returned message, which names the table and its entity class and prints both shapes.
      // Tables after a failing one are not checked, so fixing one mismatch can reveal the next.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count. Each TableInfo.Column gives the name, type
        // affinity, NOT NULL flag, position in the primary key (0 when outside it, 1 for the first
        // key column) and default value. No column here has a default, matching the CREATE
        // statements.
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
        // The empty sets state that this table is expected to have no foreign keys and no indexes.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDestinationTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDestinationTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDestinationTag = new TableInfo("DestinationTag", _columnsDestinationTag, _foreignKeysDestinationTag, _indicesDestinationTag);
        // Reads the live table's columns, keys and indexes from the file. A missing table reads
        // back with no columns, so it also fails the comparison.
        final TableInfo _existingDestinationTag = TableInfo.read(_db, "DestinationTag");
        // equals compares name, columns, foreign keys and indexes. A single difference, such as
        // display_name losing its NOT NULL flag, makes it false and returns the failure below.
        if (!_infoDestinationTag.equals(_existingDestinationTag)) {
          return new RoomOpenHelper.ValidationResult(false, "DestinationTag(com.callevik.models.destination.DestinationTag).\n"
                  + " Expected:\n" + _infoDestinationTag + "\n"
                  + " Found:\n" + _existingDestinationTag);
        }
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
        // The single expected index is non-unique on event_id. Indexes are compared by name,
        // uniqueness and columns, so renaming the index in SQL alone breaks this check.
        final HashSet<TableInfo.Index> _indicesAttendees = new HashSet<TableInfo.Index>(1);
        _indicesAttendees.add(new TableInfo.Index("index_attendees_event_id", false, Arrays.asList("event_id")));
        final TableInfo _infoAttendees = new TableInfo("attendees", _columnsAttendees, _foreignKeysAttendees, _indicesAttendees);
        final TableInfo _existingAttendees = TableInfo.read(_db, "attendees");
        if (!_infoAttendees.equals(_existingAttendees)) {
          return new RoomOpenHelper.ValidationResult(false, "attendees(com.callevik.models.destination.DestinationAttendee).\n"
                  + " Expected:\n" + _infoAttendees + "\n"
                  + " Found:\n" + _existingAttendees);
        }
        // Six columns with no indexes, and id alone forms the key at position 1.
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
          return new RoomOpenHelper.ValidationResult(false, "search_locations(com.callevik.models.search.CallevikLocation).\n"
                  + " Expected:\n" + _infoSearchLocations + "\n"
                  + " Found:\n" + _existingSearchLocations);
        }
        // id is expected nullable because its CREATE statement omits NOT NULL. Adding NOT NULL to
        // that statement without changing this line would fail validation on new files.
        final HashMap<String, TableInfo.Column> _columnsSearchKeywords = new HashMap<String, TableInfo.Column>(8);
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
        // true marks the keyword index unique, matching the CREATE UNIQUE INDEX statement.
        _indicesSearchKeywords.add(new TableInfo.Index("index_search_keywords_keyword", true, Arrays.asList("keyword")));
        final TableInfo _infoSearchKeywords = new TableInfo("search_keywords", _columnsSearchKeywords, _foreignKeysSearchKeywords, _indicesSearchKeywords);
        final TableInfo _existingSearchKeywords = TableInfo.read(_db, "search_keywords");
        if (!_infoSearchKeywords.equals(_existingSearchKeywords)) {
          return new RoomOpenHelper.ValidationResult(false, "search_keywords(com.callevik.models.search.SearchKeyword).\n"
                  + " Expected:\n" + _infoSearchKeywords + "\n"
                  + " Found:\n" + _existingSearchKeywords);
        }
        final HashMap<String, TableInfo.Column> _columnsSaveState = new HashMap<String, TableInfo.Column>(8);
        _columnsSaveState.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("event_id", new TableInfo.Column("event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("article_id", new TableInfo.Column("article_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("collection_id", new TableInfo.Column("collection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("organizer_id", new TableInfo.Column("organizer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaveState.put("pushed", new TableInfo.Column("pushed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaveState = new HashSet<TableInfo.ForeignKey>(0);
        // Six indexes are expected. The uniqueness flag must match for each one: true for the five
        // id indexes, false for pushed.
        final HashSet<TableInfo.Index> _indicesSaveState = new HashSet<TableInfo.Index>(6);
        _indicesSaveState.add(new TableInfo.Index("index_save_state_event_id", true, Arrays.asList("event_id")));
        _indicesSaveState.add(new TableInfo.Index("index_save_state_user_id", true, Arrays.asList("user_id")));
        _indicesSaveState.add(new TableInfo.Index("index_save_state_organizer_id", true, Arrays.asList("organizer_id")));
        _indicesSaveState.add(new TableInfo.Index("index_save_state_article_id", true, Arrays.asList("article_id")));
        _indicesSaveState.add(new TableInfo.Index("index_save_state_collection_id", true, Arrays.asList("collection_id")));
        _indicesSaveState.add(new TableInfo.Index("index_save_state_pushed", false, Arrays.asList("pushed")));
        final TableInfo _infoSaveState = new TableInfo("save_state", _columnsSaveState, _foreignKeysSaveState, _indicesSaveState);
        final TableInfo _existingSaveState = TableInfo.read(_db, "save_state");
        if (!_infoSaveState.equals(_existingSaveState)) {
          return new RoomOpenHelper.ValidationResult(false, "save_state(com.callevik.attendee.database.SaveState).\n"
                  + " Expected:\n" + _infoSaveState + "\n"
                  + " Found:\n" + _existingSaveState);
        }
        // The capacity of 82 equals this table's column count. Every column put below must appear
        // in the CREATE statement with identical spelling, sales_statusdefault_message included as
        // it stands.
        final HashMap<String, TableInfo.Column> _columnsDestinationEvents = new HashMap<String, TableInfo.Column>(82);
        _columnsDestinationEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("ticket_availability_minimum", new TableInfo.Column("ticket_availability_minimum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("ticket_availability_maximum", new TableInfo.Column("ticket_availability_maximum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("ticket_availability_sold_out", new TableInfo.Column("ticket_availability_sold_out", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        _columnsDestinationEvents.put("digital_content_url", new TableInfo.Column("digital_content_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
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
        _columnsDestinationEvents.put("venue_id", new TableInfo.Column("venue_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_name", new TableInfo.Column("venue_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_display_address", new TableInfo.Column("venue_display_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_multiline_display_address", new TableInfo.Column("venue_multiline_display_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_latitude", new TableInfo.Column("venue_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("venue_longitude", new TableInfo.Column("venue_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("series_event_series_id", new TableInfo.Column("series_event_series_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("series_event_counts_current_future", new TableInfo.Column("series_event_counts_current_future", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_facebook_event_id", new TableInfo.Column("facebook_attending_facebook_event_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_total_interested", new TableInfo.Column("facebook_attending_total_interested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_total_attending", new TableInfo.Column("facebook_attending_total_attending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_you_are_interested", new TableInfo.Column("facebook_attending_you_are_interested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_you_are_attending", new TableInfo.Column("facebook_attending_you_are_attending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_friends_interested", new TableInfo.Column("facebook_attending_friends_interested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_friends_attending", new TableInfo.Column("facebook_attending_friends_attending", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("facebook_attending_top_friends", new TableInfo.Column("facebook_attending_top_friends", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("sales_statusdefault_message", new TableInfo.Column("sales_statusdefault_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("sales_statussales_status", new TableInfo.Column("sales_statussales_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("sales_statusmessage", new TableInfo.Column("sales_statusmessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("sales_statusmessage_code", new TableInfo.Column("sales_statusmessage_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinationEvents.put("sales_statusmessage_type", new TableInfo.Column("sales_statusmessage_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDestinationEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDestinationEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDestinationEvents = new TableInfo("destination_events", _columnsDestinationEvents, _foreignKeysDestinationEvents, _indicesDestinationEvents);
        final TableInfo _existingDestinationEvents = TableInfo.read(_db, "destination_events");
        if (!_infoDestinationEvents.equals(_existingDestinationEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "destination_events(com.callevik.models.destination.DestinationEvent).\n"
                  + " Expected:\n" + _infoDestinationEvents + "\n"
                  + " Found:\n" + _existingDestinationEvents);
        }
        // Only id is expected NOT NULL. The other twenty-one columns are optional, and the table
        // has no indexes.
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
          return new RoomOpenHelper.ValidationResult(false, "destination_profile(com.callevik.models.destination.DestinationProfile).\n"
                  + " Expected:\n" + _infoDestinationProfile + "\n"
                  + " Found:\n" + _existingDestinationProfile);
        }
        // refund_id sits at key position 1. The five NOT NULL flags below mirror the five required
        // text columns of the CREATE statement.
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
          return new RoomOpenHelper.ValidationResult(false, "attendee_refunds(com.callevik.models.destination.DestinationRefund).\n"
                  + " Expected:\n" + _infoAttendeeRefunds + "\n"
                  + " Found:\n" + _existingAttendeeRefunds);
        }
        // buildNumber and featureFlag are compared by exact name, so renaming either needs a
        // migration as well as a change here.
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
          return new RoomOpenHelper.ValidationResult(false, "remote_tweaks(com.callevik.models.destination.RemoteTweak).\n"
                  + " Expected:\n" + _infoRemoteTweaks + "\n"
                  + " Found:\n" + _existingRemoteTweaks);
        }
        // Five columns. Besides the key, only organization_id and user_balance_value are expected
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUserVirtualIncentives = new HashMap<String, TableInfo.Column>(5);
        _columnsUserVirtualIncentives.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVirtualIncentives.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVirtualIncentives.put("expires_at", new TableInfo.Column("expires_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVirtualIncentives.put("user_balance_currency", new TableInfo.Column("user_balance_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserVirtualIncentives.put("user_balance_value", new TableInfo.Column("user_balance_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserVirtualIncentives = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserVirtualIncentives = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserVirtualIncentives = new TableInfo("user_virtual_incentives", _columnsUserVirtualIncentives, _foreignKeysUserVirtualIncentives, _indicesUserVirtualIncentives);
        final TableInfo _existingUserVirtualIncentives = TableInfo.read(_db, "user_virtual_incentives");
        if (!_infoUserVirtualIncentives.equals(_existingUserVirtualIncentives)) {
          return new RoomOpenHelper.ValidationResult(false, "user_virtual_incentives(com.callevik.models.credits.UserVirtualIncentives).\n"
                  + " Expected:\n" + _infoUserVirtualIncentives + "\n"
                  + " Found:\n" + _existingUserVirtualIncentives);
        }
        // name and vertical are required text besides the id key, and the eleven image_ columns
        // are optional.
        final HashMap<String, TableInfo.Column> _columnsOrganizations = new HashMap<String, TableInfo.Column>(14);
        _columnsOrganizations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("vertical", new TableInfo.Column("vertical", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mId", new TableInfo.Column("image_mId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mUrl", new TableInfo.Column("image_mUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mEdgeColor", new TableInfo.Column("image_mEdgeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mAspectRatio", new TableInfo.Column("image_mAspectRatio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mCropLeft", new TableInfo.Column("image_mCropLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mCropTop", new TableInfo.Column("image_mCropTop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mCropWidth", new TableInfo.Column("image_mCropWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mCropHeight", new TableInfo.Column("image_mCropHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mOriginalUrl", new TableInfo.Column("image_mOriginalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mOriginalWidth", new TableInfo.Column("image_mOriginalWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("image_mOriginalHeight", new TableInfo.Column("image_mOriginalHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizations = new TableInfo("organizations", _columnsOrganizations, _foreignKeysOrganizations, _indicesOrganizations);
        final TableInfo _existingOrganizations = TableInfo.read(_db, "organizations");
        if (!_infoOrganizations.equals(_existingOrganizations)) {
          return new RoomOpenHelper.ValidationResult(false, "organizations(com.callevik.models.organization.Organization).\n"
                  + " Expected:\n" + _infoOrganizations + "\n"
                  + " Found:\n" + _existingOrganizations);
        }
        // All four columns are expected NOT NULL, with id at key position 1 and no index on
        // user_id.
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
          return new RoomOpenHelper.ValidationResult(false, "external_identity(com.callevik.models.social.ExternalIdentity).\n"
                  + " Expected:\n" + _infoExternalIdentity + "\n"
                  + " Found:\n" + _existingExternalIdentity);
        }
        // Twenty-four columns, including the eleven collection_image_ ones, and no indexes.
        final HashMap<String, TableInfo.Column> _columnsCollection = new HashMap<String, TableInfo.Column>(24);
        _columnsCollection.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("can_edit", new TableInfo.Column("can_edit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("event_count", new TableInfo.Column("event_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("display_creator_image_id", new TableInfo.Column("display_creator_image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("display_creator_name", new TableInfo.Column("display_creator_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("display_creator_description", new TableInfo.Column("display_creator_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("is_public", new TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("is_published", new TableInfo.Column("is_published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("is_online", new TableInfo.Column("is_online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("artist_attribution", new TableInfo.Column("artist_attribution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("followed_by_you", new TableInfo.Column("followed_by_you", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mId", new TableInfo.Column("collection_image_mId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mUrl", new TableInfo.Column("collection_image_mUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mEdgeColor", new TableInfo.Column("collection_image_mEdgeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mAspectRatio", new TableInfo.Column("collection_image_mAspectRatio", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mCropLeft", new TableInfo.Column("collection_image_mCropLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mCropTop", new TableInfo.Column("collection_image_mCropTop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mCropWidth", new TableInfo.Column("collection_image_mCropWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mCropHeight", new TableInfo.Column("collection_image_mCropHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mOriginalUrl", new TableInfo.Column("collection_image_mOriginalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mOriginalWidth", new TableInfo.Column("collection_image_mOriginalWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollection.put("collection_image_mOriginalHeight", new TableInfo.Column("collection_image_mOriginalHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollection = new TableInfo("collection", _columnsCollection, _foreignKeysCollection, _indicesCollection);
        final TableInfo _existingCollection = TableInfo.read(_db, "collection");
        if (!_infoCollection.equals(_existingCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "collection(com.callevik.models.destination.Collection).\n"
                  + " Expected:\n" + _infoCollection + "\n"
                  + " Found:\n" + _existingCollection);
        }
        // tag and eventId carry key positions 1 and 2, which is how the composite primary key is
        // described. Swapping the positions would describe a different key order and fail against
        // files created from the statement above.
        final HashMap<String, TableInfo.Column> _columnsEventTag = new HashMap<String, TableInfo.Column>(5);
        _columnsEventTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTag.put("prefix", new TableInfo.Column("prefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTag.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTag.put("localized_displayedName", new TableInfo.Column("localized_displayedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTag.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventTag = new TableInfo("event_tag", _columnsEventTag, _foreignKeysEventTag, _indicesEventTag);
        final TableInfo _existingEventTag = TableInfo.read(_db, "event_tag");
        if (!_infoEventTag.equals(_existingEventTag)) {
          return new RoomOpenHelper.ValidationResult(false, "event_tag(com.callevik.models.eventTag.EventTagEntity).\n"
                  + " Expected:\n" + _infoEventTag + "\n"
                  + " Found:\n" + _existingEventTag);
        }
        // The id is expected NOT NULL at key position 1, mirroring the AUTOINCREMENT NOT NULL
        // declaration.
        final HashMap<String, TableInfo.Column> _columnsEventsViewed = new HashMap<String, TableInfo.Column>(2);
        _columnsEventsViewed.put("eventsViewedDatabaseId", new TableInfo.Column("eventsViewedDatabaseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventsViewed.put("event_id", new TableInfo.Column("event_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventsViewed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventsViewed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventsViewed = new TableInfo("events_viewed", _columnsEventsViewed, _foreignKeysEventsViewed, _indicesEventsViewed);
        final TableInfo _existingEventsViewed = TableInfo.read(_db, "events_viewed");
        if (!_infoEventsViewed.equals(_existingEventsViewed)) {
          return new RoomOpenHelper.ValidationResult(false, "events_viewed(com.callevik.models.event.EventsViewedEntity).\n"
                  + " Expected:\n" + _infoEventsViewed + "\n"
                  + " Found:\n" + _existingEventsViewed);
        }
        // Reached only when all fifteen tables match. The message is null because nothing needs
        // reporting.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e67fdc89fc85541690434140d5d3d13b", "52422e3e987c5b30937dbcd437099320");
    // Registers the Room open helper as the callback of the SQLite configuration, so the factory's
    // helper calls back into it on create, upgrade and open. The file name comes from the Room
    // configuration, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory comes from the Room configuration, so another SQLite helper can be substituted
    // while this schema logic stays the same.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that records writes per table and notifies observers of the tables they
   * watch.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no table is treated as a full-text shadow table and no view is
    // mapped onto tables. The tracker therefore watches only the fifteen names passed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each name must match its CREATE statement exactly, including the mixed case of
    // DestinationTag. A table missing from this list cannot be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DestinationTag","attendees","search_locations","search_keywords","save_state","destination_events","destination_profile","attendee_refunds","remote_tweaks","user_virtual_incentives","organizations","external_identity","collection","event_tag","events_viewed");
  }

  /**
   * Empties all fifteen entity tables in one transaction while keeping their schema and the
   * room_master_table row.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was configured to allow
    // main-thread queries, since deleting and vacuuming can take a long time.
    super.assertNotMainThread();
    // Fetches the writable connection up front so the checkpoint and VACUUM in the finally block
    // can use it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own beginTransaction rather than the connection's, so Room keeps its
      // invalidation tracking in step and observers learn of the wiped tables once the transaction
      // ends.
      super.beginTransaction();
      // Without foreign keys the deletes can run in any order. DELETE does not reset the
      // AUTOINCREMENT counters in sqlite_sequence. Ids in search_keywords, save_state and
      // events_viewed therefore keep rising after a wipe: if the last id was 9, the next is 10.
      _db.execSQL("DELETE FROM `DestinationTag`");
      _db.execSQL("DELETE FROM `attendees`");
      _db.execSQL("DELETE FROM `search_locations`");
      _db.execSQL("DELETE FROM `search_keywords`");
      _db.execSQL("DELETE FROM `save_state`");
      _db.execSQL("DELETE FROM `destination_events`");
      _db.execSQL("DELETE FROM `destination_profile`");
      _db.execSQL("DELETE FROM `attendee_refunds`");
      _db.execSQL("DELETE FROM `remote_tweaks`");
      _db.execSQL("DELETE FROM `user_virtual_incentives`");
      _db.execSQL("DELETE FROM `organizations`");
      _db.execSQL("DELETE FROM `external_identity`");
      _db.execSQL("DELETE FROM `collection`");
      _db.execSQL("DELETE FROM `event_tag`");
      _db.execSQL("DELETE FROM `events_viewed`");
      // Marks the deletes for commit. If any statement above throws, this line is skipped and
      // endTransaction rolls back every delete, leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back. The cleanup below runs in both
      // cases, and any exception then continues to the caller.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. It runs only when this call was not nested in
      // an outer transaction still open on the connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room
   * checks this map when the database is initialised, so a required converter that was never
   * supplied is caught early rather than at query time.
   */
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
    _typeConvertersMap.put(UserVirtualIncentivesDao.class, UserVirtualIncentivesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganizationDao.class, OrganizationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExternalIdentityDao.class, ExternalIdentityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectionDao.class, CollectionDao_Impl.getRequiredConverters());
    // EventTagDao comes from another package but is registered exactly like the rest.
    _typeConvertersMap.put(EventTagDao.class, EventTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventsViewedDao.class, EventsViewedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Builds the DAO lazily with double-checked locking. The first read skips the lock once the
   * field is set. The synchronized block lets only one thread build the instance, and the second
   * null check stops a thread that waited on the lock from building a duplicate. Every getter
   * locks on this same object, so first calls to different DAOs briefly wait for one another.
   */
  @Override
  public DestinationTagDao getDestinationTagDao() {
    // Fast path: once set, a single volatile read returns the cached instance with no locking.
    if (_destinationTagDao != null) {
      return _destinationTagDao;
    } else {
      synchronized(this) {
        // Re-checks under the lock, because another thread may have assigned the field in the
        // meantime. If threads A and B both see null, A builds and assigns, and B must then return
        // A's instance.
        if(_destinationTagDao == null) {
          _destinationTagDao = new DestinationTagDao_Impl(this);
        }
        // Returning inside the block hands back the value just checked or built while the lock is
        // still held.
        return _destinationTagDao;
      }
    }
  }

  /**
   * Same pattern. AttendeeDao_Impl receives this database object as its only constructor argument.
   */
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

  /**
   * Same pattern. The instance is built at most once per database object, however many threads
   * ask.
   */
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

  /**
   * Same lazy, lock-guarded construction, cached in its own volatile field.
   */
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

  /**
   * Same pattern. A thread that finds the field set never touches the shared lock.
   */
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

  /**
   * Same pattern for the DAO paired with the widest table's entity type.
   */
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

  /**
   * Same pattern. The shared lock also serialises first construction with every other getter.
   */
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

  /**
   * Same pattern. The cached field is never cleared, so clearAllTables does not replace this DAO.
   */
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

  /**
   * Same pattern, with its own volatile cache field.
   */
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

  /**
   * Same pattern. A first call that races with another getter's first call waits on the shared
   * lock.
   */
  @Override
  public UserVirtualIncentivesDao getUserVirtualIncentivesDao() {
    if (_userVirtualIncentivesDao != null) {
      return _userVirtualIncentivesDao;
    } else {
      synchronized(this) {
        if(_userVirtualIncentivesDao == null) {
          _userVirtualIncentivesDao = new UserVirtualIncentivesDao_Impl(this);
        }
        return _userVirtualIncentivesDao;
      }
    }
  }

  /**
   * Same pattern. The instance receives this database object on construction.
   */
  @Override
  public OrganizationDao getOrganizationDao() {
    if (_organizationDao != null) {
      return _organizationDao;
    } else {
      synchronized(this) {
        if(_organizationDao == null) {
          _organizationDao = new OrganizationDao_Impl(this);
        }
        return _organizationDao;
      }
    }
  }

  /**
   * Same pattern, built at most once per database object.
   */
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

  /**
   * Same pattern, cached after the first call.
   */
  @Override
  public CollectionDao getCollectionDao() {
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        if(_collectionDao == null) {
          _collectionDao = new CollectionDao_Impl(this);
        }
        return _collectionDao;
      }
    }
  }

  /**
   * Same pattern. The implementation class comes from the event-details package imported above.
   */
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

  /**
   * Same pattern, the last of the fifteen getters. Each has its own field, but all share one lock.
   */
  @Override
  public EventsViewedDao getEventsViewedDao() {
    if (_eventsViewedDao != null) {
      return _eventsViewedDao;
    } else {
      synchronized(this) {
        if(_eventsViewedDao == null) {
          _eventsViewedDao = new EventsViewedDao_Impl(this);
        }
        return _eventsViewedDao;
      }
    }
  }
}
