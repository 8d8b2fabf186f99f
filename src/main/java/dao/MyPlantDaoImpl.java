/*
 * Reads and writes the tbMyPlant table of a Room database. getAll runs SELECT * and resolves every
 * column index once. It then turns each row into a PlantDetailMyPlant, decoding list columns with
 * converters.decode and object columns with converters.gson, and reading integer flags as
 * booleans. Text and JSON columns keep SQL NULL as null, while int, boolean and long columns are
 * read directly. insert and delete each run in their own transaction through an adapter: the
 * insertion adapter reads this DAO's converters, and delete binds, runs and returns a statement
 * lent by the deletion adapter. All three methods block the calling thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant;
import com.bratatro.plantdetect.plantidentifier.model.perenual.DefaultImage;
import com.bratatro.plantdetect.plantidentifier.model.perenual.Hardiness;

import app.plant.database.DefaultImageTypeToken;
import app.plant.database.HardinessTypeToken;
import app.plant.database.MyPlantDao;
import app.plant.database.PlantDeletionAdapter;
import app.plant.database.PlantInsertionAdapter;
import app.plant.database.PlantTypeConverters;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for tbMyPlant on a RoomDatabase. Writes go through the two adapters, and getAll maps every
 * column of SELECT * back into PlantDetailMyPlant.
 */
public final class MyPlantDaoImpl implements MyPlantDao {

    /**
     * Shared by all three methods, and each one checks that it is not inside a suspending
     * transaction before using it.
     */
    public final RoomDatabase database;

    /**
     * One instance serves both directions: encode and gson.toJson in the insertion adapter, decode
     * and gson.fromJson in getAll. Both therefore use the same Gson setup.
     */
    public final PlantTypeConverters converters = new PlantTypeConverters();

    /**
     * Built with this DAO so it can reach converters when writing list and object fields.
     */
    public final PlantInsertionAdapter insertionAdapter;

    /**
     * Provides the acquire, bind and release calls that delete uses.
     */
    public final PlantDeletionAdapter deletionAdapter;

    /**
     * The AppDatabase is kept as its RoomDatabase supertype, and both adapters receive the same
     * instance.
     */
    public MyPlantDaoImpl(AppDatabase database) {
        this.database = database;
        // this is passed before the constructor finishes. This works because the converters field
        // initializer runs before the constructor body, so converters is already set when the
        // adapter reads it.
        this.insertionAdapter = new PlantInsertionAdapter(this, database);
        // The deletion adapter needs only the database, not this DAO.
        this.deletionAdapter = new PlantDeletionAdapter(database);
        new AtomicBoolean(false);
    }

    @Override
    public final ArrayList getAll() {
        // There is no ORDER BY, so callers cannot rely on the order of the rows.
        final String sql = "SELECT * FROM tbMyPlant";
        // The query has no placeholders, hence 0 arguments. acquire can hand back a pooled object,
        // which release returns in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // Fails fast when the thread is inside a suspending Room transaction, where this blocking
        // query is not allowed.
        database.assertNotSuspendingTransaction();
        // The cursor is opened before the try, so the finally block only runs once there is a
        // cursor to close.
        final Cursor cursor = database.query(statement);
        try {
            // Column indices are resolved by name once, before the loop, and reused for every row.
            final int dbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dbId");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int commonNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "common_name");
            final int scientificNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scientific_name");
            final int otherNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "other_name");
            final int familyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "family");
            final int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int dimensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimension");
            final int cycleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cycle");
            final int attractsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attracts");
            final int propagationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "propagation");
            final int hardinessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardiness");
            final int wateringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watering");
            final int wateringPeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watering_period");
            final int sunlightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sunlight");
            final int seedsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seeds");
            final int maintenanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maintenance");
            final int soilIndex = CursorUtil.getColumnIndexOrThrow(cursor, "soil");
            final int growthRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "growth_rate");
            final int thornyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thorny");
            final int invasiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invasive");
            final int tropicalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tropical");
            final int indoorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "indoor");
            final int care_levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "care_level");
            final int flowersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flowers");
            final int flowering_seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flowering_season");
            final int flower_colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flower_color");
            final int conesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cones");
            final int fruitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fruits");
            final int edible_fruitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edible_fruit");
            final int edible_fruit_taste_profileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edible_fruit_taste_profile");
            final int fruit_nutritional_valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fruit_nutritional_value");
            final int harvest_seasonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "harvest_season");
            final int leafIndex = CursorUtil.getColumnIndexOrThrow(cursor, "leaf");
            final int edible_leafIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edible_leaf");
            final int cuisineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cuisine");
            final int medicinalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medicinal");
            final int poisonous_to_humansIndex = CursorUtil.getColumnIndexOrThrow(cursor, "poisonous_to_humans");
            final int poisonous_to_petsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "poisonous_to_pets");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int default_imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_image");
            final int other_imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "other_images");
            final int item_typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "item_type");
            final int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            // The list is sized to the row count up front, so adding the rows does not grow it.
            final ArrayList<PlantDetailMyPlant> result = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row. For 3 rows it returns true three times and
            // false on the fourth call, and an empty result skips the loop entirely.
            while (cursor.moveToNext()) {
                // _item and the item_ locals are final and assigned exactly once per row, so the
                // compiler checks that every branch sets them.
                final PlantDetailMyPlant _item;
                final List<String> item_scientific_name;

                final int item_dbId;
                // dbId is read without an isNull check, because the entity takes a primitive int.
                // The same holds for id, seeds, the poisonous fields and item_type.
                item_dbId = cursor.getInt(dbIdIndex);
                final int item_id;
                item_id = cursor.getInt(idIndex);
                final String item_common_name;
                // Text columns are checked with isNull first, so an SQL NULL arrives in the entity
                // as null rather than as text.
                if (cursor.isNull(commonNameIndex)) {
                    item_common_name = null;
                } else {
                    item_common_name = cursor.getString(commonNameIndex);
                }
                final String tmp;
                // scientific_name is stored as text and only becomes a List<String> through
                // converters.decode below.
                if (cursor.isNull(scientificNameIndex)) {
                    tmp = null;
                } else {
                    tmp = cursor.getString(scientificNameIndex);
                }
                // The raw text, or null for an SQL NULL, goes to converters.decode, the
                // counterpart of encode in the insertion adapter.
                item_scientific_name = converters.decode(tmp);

                final List<String> item_other_name;
                final String tmp_2;
                // other_name follows the same text-then-decode path, and so do origin, attracts,
                // propagation, sunlight and soil further down.
                if (cursor.isNull(otherNameIndex)) {
                    tmp_2 = null;
                } else {
                    tmp_2 = cursor.getString(otherNameIndex);
                }
                item_other_name = converters.decode(tmp_2);
                final String item_family;
                if (cursor.isNull(familyIndex)) {
                    item_family = null;
                } else {
                    item_family = cursor.getString(familyIndex);
                }
                final List<String> item_origin;
                final String tmp_4;
                if (cursor.isNull(originIndex)) {
                    tmp_4 = null;
                } else {
                    tmp_4 = cursor.getString(originIndex);
                }
                item_origin = converters.decode(tmp_4);

                final String item_type;
                // type, dimension and cycle are plain nullable text, kept exactly as read.
                if (cursor.isNull(typeIndex)) {
                    item_type = null;
                } else {
                    item_type = cursor.getString(typeIndex);
                }
                final String item_dimension;
                if (cursor.isNull(dimensionIndex)) {
                    item_dimension = null;
                } else {
                    item_dimension = cursor.getString(dimensionIndex);
                }
                final String item_cycle;
                if (cursor.isNull(cycleIndex)) {
                    item_cycle = null;
                } else {
                    item_cycle = cursor.getString(cycleIndex);
                }
                final List<String> item_attracts;
                final String tmp_8;
                if (cursor.isNull(attractsIndex)) {
                    tmp_8 = null;
                } else {
                    tmp_8 = cursor.getString(attractsIndex);
                }
                item_attracts = converters.decode(tmp_8);
                final List<String> item_propagation;
                final String tmp_10;
                if (cursor.isNull(propagationIndex)) {
                    tmp_10 = null;
                } else {
                    tmp_10 = cursor.getString(propagationIndex);
                }
                item_propagation = converters.decode(tmp_10);
                final Hardiness item_hardiness;
                final String tmp_12;
                // hardiness is stored as text that Gson parses into a Hardiness object, not
                // through converters.decode.
                if (cursor.isNull(hardinessIndex)) {
                    tmp_12 = null;
                } else {
                    tmp_12 = cursor.getString(hardinessIndex);
                }
                // Gson returns null for a null string as well as for the stored text null, so a
                // missing hardiness always comes back as null. The type token gives fromJson the
                // target type.
                item_hardiness =
                        converters.gson.fromJson(tmp_12, new HardinessTypeToken().getType());
                final String item_watering;
                // watering and watering_period are stored as nullable text, not as numbers.
                if (cursor.isNull(wateringIndex)) {
                    item_watering = null;
                } else {
                    item_watering = cursor.getString(wateringIndex);
                }
                final String item_watering_period;
                if (cursor.isNull(wateringPeriodIndex)) {
                    item_watering_period = null;
                } else {
                    item_watering_period = cursor.getString(wateringPeriodIndex);
                }
                final List<String> item_sunlight;
                final String tmp_16;
                if (cursor.isNull(sunlightIndex)) {
                    tmp_16 = null;
                } else {
                    tmp_16 = cursor.getString(sunlightIndex);
                }
                item_sunlight = converters.decode(tmp_16);
                final int item_seeds;
                item_seeds = cursor.getInt(seedsIndex);

                final String item_maintenance;
                if (cursor.isNull(maintenanceIndex)) {
                    item_maintenance = null;
                } else {
                    item_maintenance = cursor.getString(maintenanceIndex);
                }
                final List<String> item_soil;
                final String tmp_20;
                if (cursor.isNull(soilIndex)) {
                    tmp_20 = null;
                } else {
                    tmp_20 = cursor.getString(soilIndex);
                }
                item_soil = converters.decode(tmp_20);
                final String item_growth_rate;
                if (cursor.isNull(growthRateIndex)) {
                    item_growth_rate = null;
                } else {
                    item_growth_rate = cursor.getString(growthRateIndex);
                }
                final boolean item_thorny;
                final int tmp_22;
                tmp_22 = cursor.getInt(thornyIndex);
                // Any non-zero value reads as true, not only 1.
                item_thorny = tmp_22 != 0;
                // invasive, tropical and indoor repeat the thorny conversion, and each tmp
                // variable only holds the raw integer. A stored 0 gives false and a stored 1 gives
                // true.
                final boolean item_invasive;
                final int tmp_23;
                tmp_23 = cursor.getInt(invasiveIndex);
                item_invasive = tmp_23 != 0;
                final boolean item_tropical;
                final int tmp_24;
                tmp_24 = cursor.getInt(tropicalIndex);
                item_tropical = tmp_24 != 0;
                final boolean item_indoor;
                final int tmp_25;
                tmp_25 = cursor.getInt(indoorIndex);
                item_indoor = tmp_25 != 0;
                final String item_care_level;
                // care_level is nullable text read between the indoor and flowers flags.
                if (cursor.isNull(care_levelIndex)) {
                    item_care_level = null;
                } else {
                    item_care_level = cursor.getString(care_levelIndex);
                }
                // flowers is an integer flag, while flowering_season and flower_color below are
                // nullable text read separately.
                final boolean item_flowers;
                final int tmp_27;
                tmp_27 = cursor.getInt(flowersIndex);
                item_flowers = tmp_27 != 0;
                final String item_flowering_season;
                if (cursor.isNull(flowering_seasonIndex)) {
                    item_flowering_season = null;
                } else {
                    item_flowering_season = cursor.getString(flowering_seasonIndex);
                }
                final String item_flower_color;
                if (cursor.isNull(flower_colorIndex)) {
                    item_flower_color = null;
                } else {
                    item_flower_color = cursor.getString(flower_colorIndex);
                }
                // cones, fruits and edible_fruit are integer flags, and the taste and nutrition
                // columns after them are nullable text.
                final boolean item_cones;
                final int tmp_30;
                tmp_30 = cursor.getInt(conesIndex);
                item_cones = tmp_30 != 0;
                final boolean item_fruits;
                final int tmp_31;
                tmp_31 = cursor.getInt(fruitsIndex);
                item_fruits = tmp_31 != 0;
                final boolean item_edible_fruit;
                final int tmp_32;
                tmp_32 = cursor.getInt(edible_fruitIndex);
                item_edible_fruit = tmp_32 != 0;
                final String item_edible_fruit_taste_profile;
                if (cursor.isNull(edible_fruit_taste_profileIndex)) {
                    item_edible_fruit_taste_profile = null;
                } else {
                    item_edible_fruit_taste_profile = cursor.getString(edible_fruit_taste_profileIndex);
                }
                final String item_fruit_nutritional_value;
                if (cursor.isNull(fruit_nutritional_valueIndex)) {
                    item_fruit_nutritional_value = null;
                } else {
                    item_fruit_nutritional_value = cursor.getString(fruit_nutritional_valueIndex);
                }
                final String item_harvest_season;
                if (cursor.isNull(harvest_seasonIndex)) {
                    item_harvest_season = null;
                } else {
                    item_harvest_season = cursor.getString(harvest_seasonIndex);
                }
                // leaf, edible_leaf, cuisine and medicinal are integer flags turned into booleans
                // in the same way.
                final boolean item_leaf;
                final int tmp_34;
                tmp_34 = cursor.getInt(leafIndex);
                item_leaf = tmp_34 != 0;
                final boolean item_edible_leaf;
                final int tmp_35;
                tmp_35 = cursor.getInt(edible_leafIndex);
                item_edible_leaf = tmp_35 != 0;
                final boolean item_cuisine;
                final int tmp_36;
                tmp_36 = cursor.getInt(cuisineIndex);
                item_cuisine = tmp_36 != 0;
                final boolean item_medicinal;
                final int tmp_37;
                tmp_37 = cursor.getInt(medicinalIndex);
                item_medicinal = tmp_37 != 0;
                final int item_poisonous_to_humans;
                // The poisonous columns stay integers rather than booleans, so a stored 2 reaches
                // the entity as 2, not as true.
                item_poisonous_to_humans = cursor.getInt(poisonous_to_humansIndex);
                final int item_poisonous_to_pets;
                item_poisonous_to_pets = cursor.getInt(poisonous_to_petsIndex);
                final String item_description;
                if (cursor.isNull(descriptionIndex)) {
                    item_description = null;
                } else {
                    item_description = cursor.getString(descriptionIndex);
                }
                final DefaultImage item_default_image;
                final String tmp_40;
                if (cursor.isNull(default_imageIndex)) {
                    tmp_40 = null;
                } else {
                    tmp_40 = cursor.getString(default_imageIndex);
                }
                // default_image is decoded through converters.gson like hardiness, with
                // DefaultImageTypeToken naming the target type. A NULL column gives a null image.
                item_default_image = converters.gson.fromJson(tmp_40, new DefaultImageTypeToken().getType());
                final String item_other_images;
                // other_images is kept as raw text and is not decoded, unlike default_image just
                // above.
                if (cursor.isNull(other_imagesIndex)) {
                    item_other_images = null;
                } else {
                    item_other_images = cursor.getString(other_imagesIndex);
                }
                final int item_item_type;
                item_item_type = cursor.getInt(item_typeIndex);
                final long item_time;
                // time is read with getLong, because getInt would cut values that need more than
                // 32 bits.
                item_time = cursor.getLong(timeIndex);
                // All 45 arguments are positional and must follow the constructor's parameter
                // order. Swapping two adjacent String or List<String> values still compiles but
                // stores data in the wrong field.
                _item = new PlantDetailMyPlant(item_dbId, item_id, item_common_name, item_scientific_name, item_other_name, item_family, item_origin, item_type, item_dimension, item_cycle, item_attracts, item_propagation, item_hardiness, item_watering, item_watering_period, item_sunlight, item_seeds, item_maintenance, item_soil, item_growth_rate, item_thorny, item_invasive, item_tropical, item_indoor, item_care_level, item_flowers, item_flowering_season, item_flower_color, item_cones, item_fruits, item_edible_fruit, item_edible_fruit_taste_profile, item_fruit_nutritional_value, item_harvest_season, item_leaf, item_edible_leaf, item_cuisine, item_medicinal, item_poisonous_to_humans, item_poisonous_to_pets, item_description, item_default_image, item_other_images, item_item_type, item_time);
                result.add(_item);
            }
            // Returning inside the try still runs the finally block, so the cursor and statement
            // are released before the caller gets the list.
            return result;
        } finally {
            // Runs even when a converter or the entity constructor throws partway through the
            // rows.
            cursor.close();
            // release comes after close, so the query object goes back only once its cursor is
            // closed.
            statement.release();
        }
    }
    @Override
    public final void insert(PlantDetailMyPlant plant) {
        // Same guard as getAll: a blocking write is refused inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(plant);
            // Only reached when insert returned normally, and this mark is what makes
            // endTransaction commit.
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, so the transaction begun above is never left
            // open.
            database.endTransaction();
        }
    }

    @Override
    public final void delete(PlantDetailMyPlant plant) {
        // Same bracket as insert: an exception from binding or executeUpdateDelete() skips setTransactionSuccessful
        // but still reaches endTransaction.
        database.assertNotSuspendingTransaction();
        // Begun after the guard, so a failed guard never opens a transaction.
        database.beginTransaction();
        try {
            // Bind the key on the shared DELETE statement and run it
            final SupportSQLiteStatement statement = deletionAdapter.acquire();
            try {
                deletionAdapter.bind(statement, plant);
                // The returned count of deleted rows is not used.
                statement.executeUpdateDelete();
            } finally {
                // The statement is handed back to the adapter in finally, so a failed delete does
                // not keep it.
                deletionAdapter.release(statement);
            }
            // Marked successful only after the statement was released without an exception
            // escaping.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
