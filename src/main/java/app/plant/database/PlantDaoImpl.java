/*
 * Reads and writes PlantDetail rows of the tbPlant table through Room. insert and delete each wrap
 * one statement in their own transaction and leave the SQL text and binding to the insert and
 * delete adapters built in the constructor. getAllPlants runs a plain SELECT and rebuilds each
 * PlantDetail from the cursor. One PlantTypeConverters instance serves both directions: the insert
 * adapter reaches it through this DAO to flatten lists and objects into strings, and getAllPlants
 * uses it to restore them, so the two must agree on the stored form.
 */
package app.plant.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Custom implementation of PlantDao, using Room Db queries and SQLiteStatements
 */
public final class PlantDaoImpl implements PlantDao {

    /**
     * The Room database both adapters were built on; all three methods check it with
     * assertNotSuspendingTransaction before touching the table.
     */
    public final RoomDatabase database;
    public final PlantDetailInsertAdapter insertAdapter;
    public final PlantDetailDeleteAdapter deleteAdapter;
    /**
     * Read by PlantDetailInsertAdapter through its reference to this DAO during each bind, and by
     * getAllPlants when decoding rows.
     */
    public final PlantTypeConverters converters;

    /**
     * converters is assigned before the adapters are created. The insert adapter keeps a reference
     * to this DAO and reads converters only later, when bind runs.
     */
    public PlantDaoImpl(AppDatabase appDatabase) {
        this.converters = new PlantTypeConverters();
        this.database = appDatabase;
        this.insertAdapter = new PlantDetailInsertAdapter(this, appDatabase);
        this.deleteAdapter = new PlantDetailDeleteAdapter(appDatabase);
        final AtomicBoolean insertUpdateLock = new AtomicBoolean();
        final AtomicBoolean deleteUpdateLock = new AtomicBoolean();
    }

    /**
     * Writes one plant as one new row. Nothing is returned, so the caller learns neither the key
     * assigned nor whether the row was skipped.
     */
    @Override
    public void insert(PlantDetail plant) {
        // Throws when the caller's context was inherited from a Room suspending transaction, which
        // this blocking call cannot join; delete and getAllPlants open with the same check.
        database.assertNotSuspendingTransaction();
        // The commit happens only if setTransactionSuccessful is reached. An exception from insert
        // skips it, and endTransaction then rolls the insert back. Inside a caller's transaction
        // this one nests, and a failure here makes the outer transaction roll back as well.
        database.beginTransaction();
        try {
            // The adapter's SQL is INSERT OR IGNORE, so a row that breaks a constraint, such as an
            // existing dbId, is skipped without an exception and the transaction still commits.
            insertAdapter.insert(plant);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the row whose dbId equals the plant's dbId. No other field is compared, and a plant
     * with no stored row deletes nothing and raises no error.
     */
    @Override
    public void delete(PlantDetail plant) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The statement comes from the adapter's acquire() and goes back through release() in
            // the inner finally, even when bind or executeUpdateDelete throws, before the transaction ends.
            final SupportSQLiteStatement stmt = deleteAdapter.acquire();
            try {
                deleteAdapter.bind(stmt, plant);
                // The number of rows removed is returned here but discarded, so deleting zero rows
                // or one row looks the same to the caller.
                stmt.executeUpdateDelete();
            } finally {
                deleteAdapter.release(stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns every tbPlant row as a PlantDetail, in whatever order SQLite produces because the
     * query has no ORDER BY; an empty table yields an empty list, never null.
     */
    @Override
    public ArrayList<PlantDetail> getAllPlants() {
        // The 0 is the number of bind arguments, since the SQL has no placeholders; release() in
        // the finally hands the pooled query object back.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tbPlant", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor query = this.database.query(acquire);
        try {
            // Indexes are looked up once by column name before the loop, so the table's physical
            // column order does not matter. getColumnIndexOrThrow throws if any of the 47 names is
            // absent from the result, and the finally still closes the cursor.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "dbId");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "common_name");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "scientific_name");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "other_name");
            final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "family");
            final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "origin");
            final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "type");
            final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "dimension");
            final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "cycle");
            final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "attracts");
            final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "propagation");
            final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "hardiness");
            final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "watering");
            final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "watering_period");
            final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "watering_general_benchmark");
            final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "sunlight");
            final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "seeds");
            final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "maintenance");
            final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "soil");
            final int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "growth_rate");
            final int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "thorny");
            final int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "invasive");
            final int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "tropical");
            final int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "indoor");
            final int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "care_level");
            final int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "pest_susceptibility");
            final int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "flowers");
            final int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "flowering_season");
            final int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "flower_color");
            final int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "cones");
            final int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "fruits");
            final int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "edible_fruit");
            final int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "edible_fruit_taste_profile");
            final int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "fruit_nutritional_value");
            final int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "harvest_season");
            final int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "leaf");
            final int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "edible_leaf");
            final int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "cuisine");
            final int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "medicinal");
            final int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "poisonous_to_humans");
            final int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "poisonous_to_pets");
            final int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "description");
            final int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(query, "default_image");
            final int columnIndexOrThrow45 = CursorUtil.getColumnIndexOrThrow(query, "other_images");
            final int columnIndexOrThrow46 = CursorUtil.getColumnIndexOrThrow(query, "item_type");
            final int columnIndexOrThrow47 = CursorUtil.getColumnIndexOrThrow(query, "time");
            // getCount sizes the list to the row count up front.
            final ArrayList<PlantDetail> arrayList = new ArrayList<>(query.getCount());
            // Each row becomes one PlantDetail whose arguments run in the same order as the
            // indexes above. Nullable text columns pass null for SQL NULL. List columns go through
            // converters.stringToList, and hardiness, watering_general_benchmark and default_image
            // go through converters.gson with their type tokens, undoing what the insert adapter
            // stored; a NULL there gives fromJson a null string, which yields null. Flag columns
            // become booleans by getInt(...) != 0, so 1 gives true and 0 gives false, while seeds,
            // both poisonous columns, item_type and time keep their numbers.
            while (query.moveToNext()) {
                arrayList.add(new PlantDetail(
                        query.getInt(columnIndexOrThrow),
                        query.getInt(columnIndexOrThrow2),
                        query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3),
                        this.converters.stringToList(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4)),
                        this.converters.stringToList(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5)),
                        query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6),
                        this.converters.stringToList(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)),
                        query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8),
                        query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9),
                        query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10),
                        this.converters.stringToList(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11)),
                        this.converters.stringToList(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12)),
                        this.converters.gson.fromJson(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), new HardinessTypeToken().getType()),
                        query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14),
                        query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15),
                        this.converters.gson.fromJson(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16), new WateringBenchmarkTypeToken().getType()),
                        this.converters.stringToList(query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17)),
                        query.getInt(columnIndexOrThrow18),
                        query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19),
                        this.converters.stringToList(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20)),
                        query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21),
                        query.getInt(columnIndexOrThrow22) != 0,
                        query.getInt(columnIndexOrThrow23) != 0,
                        query.getInt(columnIndexOrThrow24) != 0,
                        query.getInt(columnIndexOrThrow25) != 0,
                        query.isNull(columnIndexOrThrow26) ? null : query.getString(columnIndexOrThrow26),
                        this.converters.stringToList(query.isNull(columnIndexOrThrow27) ? null : query.getString(columnIndexOrThrow27)),
                        query.getInt(columnIndexOrThrow28) != 0,
                        query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29),
                        query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30),
                        query.getInt(columnIndexOrThrow31) != 0,
                        query.getInt(columnIndexOrThrow32) != 0,
                        query.getInt(columnIndexOrThrow33) != 0,
                        query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34),
                        query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35),
                        query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36),
                        query.getInt(columnIndexOrThrow37) != 0,
                        query.getInt(columnIndexOrThrow38) != 0,
                        query.getInt(columnIndexOrThrow39) != 0,
                        query.getInt(columnIndexOrThrow40) != 0,
                        query.getInt(columnIndexOrThrow41),
                        query.getInt(columnIndexOrThrow42),
                        query.isNull(columnIndexOrThrow43) ? null : query.getString(columnIndexOrThrow43),
                        this.converters.gson.fromJson(query.isNull(columnIndexOrThrow44) ? null : query.getString(columnIndexOrThrow44), new DefaultImageTypeToken().getType()),
                        query.isNull(columnIndexOrThrow45) ? null : query.getString(columnIndexOrThrow45),
                        query.getInt(columnIndexOrThrow46),
                        query.getLong(columnIndexOrThrow47)));
            }
            // The list is returned before the finally runs, so the cursor is closed only after
            // every row has been copied out.
            return arrayList;
        } finally {
            // Runs on success and on any exception, so the cursor is closed and the query returned
            // to the pool even when a lookup or conversion throws.
            query.close();
            acquire.release();
        }
    }
}
