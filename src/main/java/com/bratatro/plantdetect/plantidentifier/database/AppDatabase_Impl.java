/*
 * Backs the app's local SQLite store with three tables, tbPlant, tbMyPlant and tbRemind, and hands
 * out one DAO object per table. createOpenHelper builds the open helper, and the library calls its
 * delegate callbacks to create, drop, validate and open the schema when the database is first
 * opened or its version changes. Each table's columns are spelled out twice, once in the CREATE
 * statements and once in onValidateSchema, and the two must match or opening fails validation. The
 * DAO getters create each DAO lazily and reuse it, clearAllTables empties all three tables in one
 * transaction, and the invalidation tracker watches the same three table names.
 */
package com.bratatro.plantdetect.plantidentifier.database;

import app.plant.database.MyPlantDao;
import dao.MyPlantDaoImpl;
import app.plant.database.PlantDao;
import app.plant.database.PlantDaoImpl;
import app.plant.database.RemindDao;
import app.plant.database.RemindDaoImpl;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO for tbPlant, null until plantRecordDao() first runs. It is volatile so the unlocked
  // read in the getter sees a fully built instance once another thread has set it.
  public volatile PlantDaoImpl plantRecordDao;

  // Cached DAO for tbMyPlant, set once by plantInfoDao() under the same lock-and-recheck scheme as
  // the other DAO fields.
  public volatile MyPlantDaoImpl plantInfoDao;

  // Cached DAO for tbRemind, set once by remindDao(). After the first call, every later call
  // returns this same object.
  public volatile RemindDaoImpl remindDao;

  // Wraps the delegate below in a RoomOpenHelper and passes it to whatever open-helper factory the
  // configuration carries, so the delegate callbacks run only when that helper actually opens the
  // file.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version this delegate describes. The two strings after the delegate are
    // the hashes that RoomOpenHelper compares with the value stored in room_master_table, so they
    // must change whenever any table definition below changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // tbPlant has 47 columns. dbId is the autoincrementing row key, while id is a separate
        // plain INTEGER with no unique constraint or index, so two rows may share the same id
        // value. IF NOT EXISTS makes the statement a no-op on a file that already has the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbPlant` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `common_name` TEXT NOT NULL, `scientific_name` TEXT NOT NULL, `other_name` TEXT NOT NULL, `family` TEXT, `origin` TEXT NOT NULL, `type` TEXT NOT NULL, `dimension` TEXT NOT NULL, `cycle` TEXT NOT NULL, `attracts` TEXT NOT NULL, `propagation` TEXT NOT NULL, `hardiness` TEXT, `watering` TEXT NOT NULL, `watering_period` TEXT, `watering_general_benchmark` TEXT, `sunlight` TEXT NOT NULL, `seeds` INTEGER NOT NULL, `maintenance` TEXT, `soil` TEXT NOT NULL, `growth_rate` TEXT NOT NULL, `thorny` INTEGER NOT NULL, `invasive` INTEGER NOT NULL, `tropical` INTEGER NOT NULL, `indoor` INTEGER NOT NULL, `care_level` TEXT, `pest_susceptibility` TEXT NOT NULL, `flowers` INTEGER NOT NULL, `flowering_season` TEXT, `flower_color` TEXT, `cones` INTEGER NOT NULL, `fruits` INTEGER NOT NULL, `edible_fruit` INTEGER NOT NULL, `edible_fruit_taste_profile` TEXT, `fruit_nutritional_value` TEXT, `harvest_season` TEXT, `leaf` INTEGER NOT NULL, `edible_leaf` INTEGER NOT NULL, `cuisine` INTEGER NOT NULL, `medicinal` INTEGER NOT NULL, `poisonous_to_humans` INTEGER NOT NULL, `poisonous_to_pets` INTEGER NOT NULL, `description` TEXT NOT NULL, `default_image` TEXT, `other_images` TEXT, `item_type` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // tbMyPlant has 45 columns and differs from tbPlant in three ways: it has no
        // watering_general_benchmark and no pest_susceptibility, and its care_level is NOT NULL.
        // Code that copies rows between the two tables has to cover these differences.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbMyPlant` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `common_name` TEXT NOT NULL, `scientific_name` TEXT NOT NULL, `other_name` TEXT NOT NULL, `family` TEXT, `origin` TEXT NOT NULL, `type` TEXT NOT NULL, `dimension` TEXT NOT NULL, `cycle` TEXT NOT NULL, `attracts` TEXT NOT NULL, `propagation` TEXT NOT NULL, `hardiness` TEXT, `watering` TEXT NOT NULL, `watering_period` TEXT, `sunlight` TEXT NOT NULL, `seeds` INTEGER NOT NULL, `maintenance` TEXT, `soil` TEXT NOT NULL, `growth_rate` TEXT NOT NULL, `thorny` INTEGER NOT NULL, `invasive` INTEGER NOT NULL, `tropical` INTEGER NOT NULL, `indoor` INTEGER NOT NULL, `care_level` TEXT NOT NULL, `flowers` INTEGER NOT NULL, `flowering_season` TEXT, `flower_color` TEXT, `cones` INTEGER NOT NULL, `fruits` INTEGER NOT NULL, `edible_fruit` INTEGER NOT NULL, `edible_fruit_taste_profile` TEXT, `fruit_nutritional_value` TEXT, `harvest_season` TEXT, `leaf` INTEGER NOT NULL, `edible_leaf` INTEGER NOT NULL, `cuisine` INTEGER NOT NULL, `medicinal` INTEGER NOT NULL, `poisonous_to_humans` INTEGER NOT NULL, `poisonous_to_pets` INTEGER NOT NULL, `description` TEXT NOT NULL, `default_image` TEXT, `other_images` TEXT, `item_type` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // In tbRemind the id key is declared without NOT NULL, so an insert that binds null for id
        // lets SQLite assign the next AUTOINCREMENT value. Its time column is TEXT, unlike the
        // INTEGER time columns in the plant tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbRemind` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `plantUrlImage` TEXT, `plantName` TEXT NOT NULL, `iconRemind` TEXT NOT NULL, `remindAbout` TEXT NOT NULL, `time` TEXT NOT NULL, `frequency` TEXT NOT NULL)");
        // Creates the single-row bookkeeping table that holds the schema identity hash.
        // RoomOpenHelper reads this row on later opens to detect a schema that differs from the
        // one this code expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keyed on the fixed id keeps exactly one row, so running creation again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6667c487d156c5a4304c634805d352a1')");
      }

      // Used by the library when it rebuilds the schema instead of migrating it. Only the three
      // app tables are dropped, and the master table is left in place for createAllTables to
      // overwrite.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tbPlant`");
        _db.execSQL("DROP TABLE IF EXISTS `tbMyPlant`");
        _db.execSQL("DROP TABLE IF EXISTS `tbRemind`");
        // mCallbacks is null when no database callbacks were registered on the builder, so every
        // loop over it is guarded. The index loop notifies the callbacks in their registration
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so registered callbacks may already read
      // or seed the three empty tables here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including the first one after creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker is initialised and before callbacks
        // run, because both use the open database through this instance.
        mDatabase = _db;
        // Sets up change tracking on this connection so that observers of tbPlant, tbMyPlant and
        // tbRemind are notified of later writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed before migrations run, since this schema declares no FTS tables or views
      // that would need preparing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Removes any leftover FTS sync triggers after a migration. No FTS tables are declared here,
      // so none are recreated afterwards.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live schema, table by table, against the expected column definitions and
      // returns at the first table that differs. In that case the message names only that table
      // and prints both the expected and the found descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 47 matches the 47 tbPlant columns put below. Each Column takes the name,
        // declared type, whether it is NOT NULL, its position in the primary key (0 when not part
        // of the key), a default value and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsTbPlant = new HashMap<String, TableInfo.Column>(47);
        // dbId is the only key column, so its primary-key position is 1. It is marked NOT NULL to
        // match the CREATE statement.
        _columnsTbPlant.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("common_name", new TableInfo.Column("common_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("scientific_name", new TableInfo.Column("scientific_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("other_name", new TableInfo.Column("other_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here mirrors the missing NOT NULL on family in the CREATE statement. Flipping
        // either side alone makes validation fail.
        _columnsTbPlant.put("family", new TableInfo.Column("family", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("dimension", new TableInfo.Column("dimension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("cycle", new TableInfo.Column("cycle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("attracts", new TableInfo.Column("attracts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("propagation", new TableInfo.Column("propagation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("hardiness", new TableInfo.Column("hardiness", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("watering", new TableInfo.Column("watering", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("watering_period", new TableInfo.Column("watering_period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This column exists only in tbPlant, which is why the tbMyPlant map below has two fewer
        // entries.
        _columnsTbPlant.put("watering_general_benchmark", new TableInfo.Column("watering_general_benchmark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("sunlight", new TableInfo.Column("sunlight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("seeds", new TableInfo.Column("seeds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("maintenance", new TableInfo.Column("maintenance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("soil", new TableInfo.Column("soil", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("growth_rate", new TableInfo.Column("growth_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("thorny", new TableInfo.Column("thorny", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("invasive", new TableInfo.Column("invasive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("tropical", new TableInfo.Column("tropical", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("indoor", new TableInfo.Column("indoor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // care_level may be null in tbPlant but is NOT NULL in tbMyPlant. Each flag has to match
        // its own table's CREATE statement.
        _columnsTbPlant.put("care_level", new TableInfo.Column("care_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pest_susceptibility is the second column that exists only in tbPlant.
        _columnsTbPlant.put("pest_susceptibility", new TableInfo.Column("pest_susceptibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("flowers", new TableInfo.Column("flowers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("flowering_season", new TableInfo.Column("flowering_season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("flower_color", new TableInfo.Column("flower_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("cones", new TableInfo.Column("cones", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("fruits", new TableInfo.Column("fruits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("edible_fruit", new TableInfo.Column("edible_fruit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("edible_fruit_taste_profile", new TableInfo.Column("edible_fruit_taste_profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("fruit_nutritional_value", new TableInfo.Column("fruit_nutritional_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("harvest_season", new TableInfo.Column("harvest_season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("leaf", new TableInfo.Column("leaf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("edible_leaf", new TableInfo.Column("edible_leaf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("cuisine", new TableInfo.Column("cuisine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("medicinal", new TableInfo.Column("medicinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("poisonous_to_humans", new TableInfo.Column("poisonous_to_humans", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("poisonous_to_pets", new TableInfo.Column("poisonous_to_pets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("default_image", new TableInfo.Column("default_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("other_images", new TableInfo.Column("other_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbPlant.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the CREATE statement declares no foreign keys or indexes.
        // Adding an index in SQL also requires adding it here, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbPlant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbPlant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbPlant = new TableInfo("tbPlant", _columnsTbPlant, _foreignKeysTbPlant, _indicesTbPlant);
        // Reads the actual column, foreign-key and index layout of tbPlant from the open database.
        final TableInfo _existingTbPlant = TableInfo.read(_db, "tbPlant");
        // equals compares the whole description, so any difference in name, type, nullability or
        // key position fails the check.
        if (! _infoTbPlant.equals(_existingTbPlant)) {
          return new RoomOpenHelper.ValidationResult(false, "tbPlant(com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail).\n"
                  + " Expected:\n" + _infoTbPlant + "\n"
                  + " Found:\n" + _existingTbPlant);
        }
        // The capacity of 45 matches the tbMyPlant column count.
        final HashMap<String, TableInfo.Column> _columnsTbMyPlant = new HashMap<String, TableInfo.Column>(45);
        _columnsTbMyPlant.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("common_name", new TableInfo.Column("common_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("scientific_name", new TableInfo.Column("scientific_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("other_name", new TableInfo.Column("other_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("family", new TableInfo.Column("family", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("dimension", new TableInfo.Column("dimension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("cycle", new TableInfo.Column("cycle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("attracts", new TableInfo.Column("attracts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("propagation", new TableInfo.Column("propagation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("hardiness", new TableInfo.Column("hardiness", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("watering", new TableInfo.Column("watering", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("watering_period", new TableInfo.Column("watering_period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("sunlight", new TableInfo.Column("sunlight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("seeds", new TableInfo.Column("seeds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("maintenance", new TableInfo.Column("maintenance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("soil", new TableInfo.Column("soil", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("growth_rate", new TableInfo.Column("growth_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("thorny", new TableInfo.Column("thorny", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("invasive", new TableInfo.Column("invasive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("tropical", new TableInfo.Column("tropical", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("indoor", new TableInfo.Column("indoor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike tbPlant, care_level is NOT NULL here, matching the tbMyPlant CREATE statement.
        _columnsTbMyPlant.put("care_level", new TableInfo.Column("care_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("flowers", new TableInfo.Column("flowers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("flowering_season", new TableInfo.Column("flowering_season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("flower_color", new TableInfo.Column("flower_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("cones", new TableInfo.Column("cones", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("fruits", new TableInfo.Column("fruits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("edible_fruit", new TableInfo.Column("edible_fruit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("edible_fruit_taste_profile", new TableInfo.Column("edible_fruit_taste_profile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("fruit_nutritional_value", new TableInfo.Column("fruit_nutritional_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("harvest_season", new TableInfo.Column("harvest_season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("leaf", new TableInfo.Column("leaf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("edible_leaf", new TableInfo.Column("edible_leaf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("cuisine", new TableInfo.Column("cuisine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("medicinal", new TableInfo.Column("medicinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("poisonous_to_humans", new TableInfo.Column("poisonous_to_humans", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("poisonous_to_pets", new TableInfo.Column("poisonous_to_pets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("default_image", new TableInfo.Column("default_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("other_images", new TableInfo.Column("other_images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbMyPlant.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbMyPlant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbMyPlant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbMyPlant = new TableInfo("tbMyPlant", _columnsTbMyPlant, _foreignKeysTbMyPlant, _indicesTbMyPlant);
        final TableInfo _existingTbMyPlant = TableInfo.read(_db, "tbMyPlant");
        if (! _infoTbMyPlant.equals(_existingTbMyPlant)) {
          return new RoomOpenHelper.ValidationResult(false, "tbMyPlant(com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant).\n"
                  + " Expected:\n" + _infoTbMyPlant + "\n"
                  + " Found:\n" + _existingTbMyPlant);
        }
        // The capacity of 7 matches the tbRemind column count.
        final HashMap<String, TableInfo.Column> _columnsTbRemind = new HashMap<String, TableInfo.Column>(7);
        // id is primary-key position 1 but is not NOT NULL, which mirrors the nullable
        // AUTOINCREMENT key in the CREATE statement.
        _columnsTbRemind.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRemind.put("plantUrlImage", new TableInfo.Column("plantUrlImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRemind.put("plantName", new TableInfo.Column("plantName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRemind.put("iconRemind", new TableInfo.Column("iconRemind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRemind.put("remindAbout", new TableInfo.Column("remindAbout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // time is validated as TEXT here, so this table cannot share a time type with the two
        // plant tables.
        _columnsTbRemind.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbRemind.put("frequency", new TableInfo.Column("frequency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbRemind = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbRemind = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbRemind = new TableInfo("tbRemind", _columnsTbRemind, _foreignKeysTbRemind, _indicesTbRemind);
        final TableInfo _existingTbRemind = TableInfo.read(_db, "tbRemind");
        if (! _infoTbRemind.equals(_existingTbRemind)) {
          return new RoomOpenHelper.ValidationResult(false, "tbRemind(com.bratatro.plantdetect.plantidentifier.model.RemindModel).\n"
                  + " Expected:\n" + _infoTbRemind + "\n"
                  + " Found:\n" + _existingTbRemind);
        }
        // Reached only when all three tables match. A null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6667c487d156c5a4304c634805d352a1", "471e2b4d8f5f535c6b183e907ee06be5");
    // The open helper needs a context to locate or create the database file, so a missing context
    // fails at once instead of when the helper first opens.
    final Context _context = configuration.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // configuration.name picks the database file, and a null name gives an in-memory database. The
    // two trailing false flags turn off the optional behaviours of the Configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    // Delegates the actual helper construction to the factory carried in the configuration, so the
    // storage implementation can be swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties all three tables but keeps their definitions. Plain DELETE leaves the AUTOINCREMENT
  // counters untouched, so if the largest dbId was 10 before clearing, the next inserted row gets
  // 11.
  @Override
  public void clearAllTables() {
    // Gets the writable database before the transaction starts, so an open failure is raised
    // before any transaction state exists.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    super.beginTransaction();
    try {
      _db.execSQL("DELETE FROM `tbPlant`");
      _db.execSQL("DELETE FROM `tbMyPlant`");
      _db.execSQL("DELETE FROM `tbRemind`");
      // Marks the transaction for commit only after all three deletes succeed. If any delete
      // throws, nothing is marked, and endTransaction rolls all three back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends, with a commit or a rollback, even when a
      // delete throws.
      super.endTransaction();
    }
  }

  // Observes exactly the three app tables. The shadow-table map and the view map are empty because
  // this schema has no FTS tables or views.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbPlant","tbMyPlant","tbRemind");
  }

  // Each DAO interface maps to an empty list, meaning none of them needs a type converter supplied
  // at runtime.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlantDao.class, Collections.emptyList());
    _typeConvertersMap.put(MyPlantDao.class, Collections.emptyList());
    _typeConvertersMap.put(RemindDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Uses double-checked locking. The first read skips the lock once the DAO exists, and the second
  // check inside the lock stops two threads from each building their own instance.
  @Override
  public final PlantDao plantRecordDao() {
    if (plantRecordDao != null) {
      return plantRecordDao;
    } else {
      // Locks on the database object itself, which the other two DAO getters also use, so
      // first-time DAO creation is serialised across all three.
      synchronized(this) {
        // Rechecked inside the lock because another thread may have created the DAO between the
        // unlocked read and entering this block.
        if(plantRecordDao == null) {
          plantRecordDao = new PlantDaoImpl(this);
        }
        return plantRecordDao;
      }
    }
  }

  // Same lazy single-instance pattern as plantRecordDao, backed by the plantInfoDao field.
  @Override
  public final MyPlantDao plantInfoDao() {
    if (plantInfoDao != null) {
      return plantInfoDao;
    } else {
      synchronized(this) {
        if(plantInfoDao == null) {
          plantInfoDao = new MyPlantDaoImpl(this);
        }
        return plantInfoDao;
      }
    }
  }

  // Same lazy single-instance pattern, backed by the remindDao field. The DAO receives this
  // database so that its queries run through the same open helper.
  @Override
  public final RemindDao remindDao() {
    if (remindDao != null) {
      return remindDao;
    } else {
      synchronized(this) {
        if(remindDao == null) {
          remindDao = new RemindDaoImpl(this);
        }
        return remindDao;
      }
    }
  }
}
