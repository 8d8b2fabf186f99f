/*
 * Builds the tbPlant insert for PlantDaoImpl.insert, which runs it inside a transaction.
 * createQuery supplies the SQL, and bind fills its placeholders from the plant's getters. bind
 * borrows the DAO's converters, so list and object fields are stored in the same string form that
 * getAllPlants decodes. Nullable text is bound as SQL NULL when absent, booleans as 1 or 0, and
 * numeric fields directly. A field added to the entity needs a column in the SQL, a bind call here
 * and a matching read in getAllPlants.
 */
package app.plant.database;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail;

import app.dispatch.EntityStatementAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes one PlantDetail as one tbPlant row. The column list in createQuery() and the indexes in
 * bind() must keep the same order: index N fills the Nth column, 47 in all.
 */
public final class PlantDetailInsertAdapter extends EntityStatementAdapter {

    /**
     * Held only to reach the DAO's converters; they are read through this reference on every bind
     * rather than kept here.
     */
    public final PlantDaoImpl plantDaoImpl;

    public PlantDetailInsertAdapter(PlantDaoImpl plantDaoImpl, AppDatabase appDatabase) {
        super(appDatabase);
        this.plantDaoImpl = plantDaoImpl;
    }

    /**
     * INSERT OR IGNORE drops, without an error, a row that would break a constraint such as an
     * existing dbId, and leaves the stored row as it was. nullif(?, 0) sends a dbId of 0 as NULL.
     * A plant with dbId 0 is inserted with a NULL key, which SQLite fills in itself if dbId is an
     * INTEGER PRIMARY KEY. A plant with dbId 5 is inserted as 5, or ignored when 5 already exists.
     */
    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `tbPlant` (`dbId`,`id`,`common_name`,`scientific_name`,`other_name`,`family`,`origin`,`type`,`dimension`,`cycle`,`attracts`,`propagation`,`hardiness`,`watering`,`watering_period`,`watering_general_benchmark`,`sunlight`,`seeds`,`maintenance`,`soil`,`growth_rate`,`thorny`,`invasive`,`tropical`,`indoor`,`care_level`,`pest_susceptibility`,`flowers`,`flowering_season`,`flower_color`,`cones`,`fruits`,`edible_fruit`,`edible_fruit_taste_profile`,`fruit_nutritional_value`,`harvest_season`,`leaf`,`edible_leaf`,`cuisine`,`medicinal`,`poisonous_to_humans`,`poisonous_to_pets`,`description`,`default_image`,`other_images`,`item_type`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Sets all 47 placeholders on each call, including explicit NULLs, so nothing bound for one
     * plant is left on the statement for the next.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object plantObject) {
        // The cast throws ClassCastException if anything other than a PlantDetail is passed.
        final PlantDetail plant = (PlantDetail) plantObject;
        // Bound as is; the SQL, not this code, turns 0 into NULL.
        supportSQLiteStatement.bindLong(1, plant.getDbId());
        supportSQLiteStatement.bindLong(2, plant.getId());
        // Each nullable text field takes the same branch: null binds SQL NULL, anything else binds
        // the string, and getAllPlants maps NULL back to null.
        final String nullableString = plant.getCommon_name();
        if (nullableString == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, nullableString);
        }
        // List fields are flattened into one string by converters.listToString, and a null result
        // binds NULL. scientific_name, other_name, origin, attracts, propagation, sunlight, soil
        // and pest_susceptibility all take this path, and getAllPlants restores each with
        // stringToList.
        final String nullableString2 = this.plantDaoImpl.converters.listToString(plant.getScientific_name());
        if (nullableString2 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, nullableString2);
        }
        final String nullableString3 = this.plantDaoImpl.converters.listToString(plant.getOther_name());
        if (nullableString3 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, nullableString3);
        }
        final String nullableString4 = plant.getFamily();
        if (nullableString4 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, nullableString4);
        }
        final String nullableString5 = this.plantDaoImpl.converters.listToString(plant.getOrigin());
        if (nullableString5 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, nullableString5);
        }
        final String nullableString6 = plant.getType();
        if (nullableString6 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, nullableString6);
        }
        final String nullableString7 = plant.getDimension();
        if (nullableString7 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, nullableString7);
        }
        final String nullableString8 = plant.getCycle();
        if (nullableString8 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, nullableString8);
        }
        final String nullableString9 = this.plantDaoImpl.converters.listToString(plant.getAttracts());
        if (nullableString9 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, nullableString9);
        }
        final String nullableString10 = this.plantDaoImpl.converters.listToString(plant.getPropagation());
        if (nullableString10 == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, nullableString10);
        }
        // Hardiness is stored as JSON from the shared Gson. Gson turns a null object into the text
        // null rather than a Java null, so this branch binds that text, and fromJson in
        // getAllPlants turns it back into null.
        final String nullableString11 = this.plantDaoImpl.converters.gson.toJson(plant.getHardiness());
        if (nullableString11 == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, nullableString11);
        }
        final String nullableString12 = plant.getWatering();
        if (nullableString12 == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, nullableString12);
        }
        final String nullableString13 = plant.getWatering_period();
        if (nullableString13 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, nullableString13);
        }
        // Same JSON handling as hardiness, read back with its own type token.
        final String nullableString14 = this.plantDaoImpl.converters.gson.toJson(plant.getWatering_general_benchmark());
        if (nullableString14 == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, nullableString14);
        }
        final String nullableString15 = this.plantDaoImpl.converters.listToString(plant.getSunlight());
        if (nullableString15 == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, nullableString15);
        }
        // seeds is bound as a number with no null branch.
        supportSQLiteStatement.bindLong(18, plant.getSeeds());
        final String nullableString16 = plant.getMaintenance();
        if (nullableString16 == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, nullableString16);
        }
        final String nullableString17 = this.plantDaoImpl.converters.listToString(plant.getSoil());
        if (nullableString17 == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindString(20, nullableString17);
        }
        final String nullableString18 = plant.getGrowth_rate();
        if (nullableString18 == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindString(21, nullableString18);
        }
        // Flags are stored as 1 or 0, and getAllPlants reads any nonzero value back as true.
        supportSQLiteStatement.bindLong(22, plant.getThorny() ? 1L : 0);
        supportSQLiteStatement.bindLong(23, plant.getInvasive() ? 1L : 0);
        supportSQLiteStatement.bindLong(24, plant.getTropical() ? 1L : 0);
        supportSQLiteStatement.bindLong(25, plant.getIndoor() ? 1L : 0);
        final String nullableString19 = plant.getCare_level();
        if (nullableString19 == null) {
            supportSQLiteStatement.bindNull(26);
        } else {
            supportSQLiteStatement.bindString(26, nullableString19);
        }
        final String nullableString20 = this.plantDaoImpl.converters.listToString(plant.getPest_susceptibility());
        if (nullableString20 == null) {
            supportSQLiteStatement.bindNull(27);
        } else {
            supportSQLiteStatement.bindString(27, nullableString20);
        }
        supportSQLiteStatement.bindLong(28, plant.getFlowers() ? 1L : 0);
        final String nullableString21 = plant.getFlowering_season();
        if (nullableString21 == null) {
            supportSQLiteStatement.bindNull(29);
        } else {
            supportSQLiteStatement.bindString(29, nullableString21);
        }
        final String nullableString22 = plant.getFlower_color();
        if (nullableString22 == null) {
            supportSQLiteStatement.bindNull(30);
        } else {
            supportSQLiteStatement.bindString(30, nullableString22);
        }
        supportSQLiteStatement.bindLong(31, plant.getCones() ? 1L : 0);
        supportSQLiteStatement.bindLong(32, plant.getFruits() ? 1L : 0);
        supportSQLiteStatement.bindLong(33, plant.getEdible_fruit() ? 1L : 0);
        final String nullableString23 = plant.getEdible_fruit_taste_profile();
        if (nullableString23 == null) {
            supportSQLiteStatement.bindNull(34);
        } else {
            supportSQLiteStatement.bindString(34, nullableString23);
        }
        final String nullableString24 = plant.getFruit_nutritional_value();
        if (nullableString24 == null) {
            supportSQLiteStatement.bindNull(35);
        } else {
            supportSQLiteStatement.bindString(35, nullableString24);
        }
        final String nullableString25 = plant.getHarvest_season();
        if (nullableString25 == null) {
            supportSQLiteStatement.bindNull(36);
        } else {
            supportSQLiteStatement.bindString(36, nullableString25);
        }
        supportSQLiteStatement.bindLong(37, plant.getLeaf() ? 1L : 0);
        supportSQLiteStatement.bindLong(38, plant.getEdible_leaf() ? 1L : 0);
        supportSQLiteStatement.bindLong(39, plant.getCuisine() ? 1L : 0);
        supportSQLiteStatement.bindLong(40, plant.getMedicinal() ? 1L : 0);
        // Unlike the flags above, the two poisonous fields are bound as plain numbers and read
        // back with getInt, so values other than 0 and 1 survive.
        supportSQLiteStatement.bindLong(41, plant.getPoisonous_to_humans());
        supportSQLiteStatement.bindLong(42, plant.getPoisonous_to_pets());
        final String nullableString26 = plant.getDescription();
        if (nullableString26 == null) {
            supportSQLiteStatement.bindNull(43);
        } else {
            supportSQLiteStatement.bindString(43, nullableString26);
        }
        // default_image is JSON like hardiness, with the same null handling.
        final String nullableString27 = this.plantDaoImpl.converters.gson.toJson(plant.getDefault_image());
        if (nullableString27 == null) {
            supportSQLiteStatement.bindNull(44);
        } else {
            supportSQLiteStatement.bindString(44, nullableString27);
        }
        // other_images is stored as given, with no converter, and read back as a plain string.
        final String nullableString28 = plant.getOther_images();
        if (nullableString28 == null) {
            supportSQLiteStatement.bindNull(45);
        } else {
            supportSQLiteStatement.bindString(45, nullableString28);
        }
        // Index 46 is item_type, the next-to-last column in the list.
        supportSQLiteStatement.bindLong(46, plant.getItemType());
        // time is the last placeholder, index 47; a new column must extend both the SQL in
        // createQuery() and this binding list.
        supportSQLiteStatement.bindLong(47, plant.getTime());
    }
}
