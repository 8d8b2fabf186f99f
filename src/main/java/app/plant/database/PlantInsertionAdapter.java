/*
 * Turns one PlantDetailMyPlant into an INSERT OR IGNORE row for tbMyPlant. createQuery() gives the
 * SQL text, and bind() fills its placeholders from the entity's getters. Plain text fields bind
 * directly. Several list-like fields pass through the DAO's converters.encode, and hardiness and
 * default_image become JSON through the converters' Gson instance, so bind() depends on the
 * plantDao given to the constructor. Boolean flags are stored as 1 or 0.
 */
package app.plant.database;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant;
import app.dispatch.EntityStatementAdapter;
import dao.MyPlantDaoImpl;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one PlantDetailMyPlant into the 45-placeholder insert returned by createQuery(). The bind
 * positions in bind() must follow the column list in createQuery() exactly. Adding, removing or
 * moving a column means renumbering every bind after it.
 */
public final class PlantInsertionAdapter extends EntityStatementAdapter {

    /**
     * bind() reads the converters through this field, so a null dao fails at the first converted
     * column, position 4 (scientific_name).
     */
    public final MyPlantDaoImpl plantDao;

    public PlantInsertionAdapter(MyPlantDaoImpl daoParam, AppDatabase database) {
        super(database);
        plantDao = daoParam;
    }

    /**
     * With INSERT OR IGNORE, SQLite skips without error any row that breaks a uniqueness or key
     * constraint, such as a dbId that is already present, so an existing plant is left unchanged
     * rather than replaced.
     */
    @Override
    public final String createQuery() {
        // nullif(?, 0) lets a dbId of 0 be auto-generated
        return "INSERT OR IGNORE INTO `tbMyPlant` (`dbId`,`id`,`common_name`,`scientific_name`,`other_name`,`family`,`origin`,`type`,`dimension`,`cycle`,`attracts`,`propagation`,`hardiness`,`watering`,`watering_period`,`sunlight`,`seeds`,`maintenance`,`soil`,`growth_rate`,`thorny`,`invasive`,`tropical`,`indoor`,`care_level`,`flowers`,`flowering_season`,`flower_color`,`cones`,`fruits`,`edible_fruit`,`edible_fruit_taste_profile`,`fruit_nutritional_value`,`harvest_season`,`leaf`,`edible_leaf`,`cuisine`,`medicinal`,`poisonous_to_humans`,`poisonous_to_pets`,`description`,`default_image`,`other_images`,`item_type`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The cast assumes a PlantDetailMyPlant is passed in; any other type throws
        // ClassCastException before anything is bound.
        PlantDetailMyPlant entity = (PlantDetailMyPlant) o;
        // Position 1 must remain dbId, because it is the placeholder wrapped by nullif in
        // createQuery().
        statement.bindLong(1, entity.getDbId());
        // The catalogue id is bound as a number with no null check, unlike the text columns that
        // follow.
        statement.bindLong(2, entity.getId());
        // Every plain text column uses the same pattern: a null getter result binds SQL NULL, and
        // anything else binds as text.
        String tmp = entity.getCommon_name();
        if (tmp == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, tmp);
        }
        // The scientific name is not stored raw: the DAO's converter encodes it to a string first,
        // and a null result from encode binds NULL.
        final String tmp_2 = plantDao.converters.encode(entity.getScientific_name());
        if (tmp_2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, tmp_2);
        }
        final String tmp_3 = plantDao.converters.encode(entity.getOther_name());
        if (tmp_3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, tmp_3);
        }
        String tmp_4 = entity.getFamily();
        if (tmp_4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, tmp_4);
        }
        // Origin also goes through encode, as do attracts, propagation, sunlight and soil further
        // down; the other text fields bind unchanged.
        final String tmp_5 = plantDao.converters.encode(entity.getOrigin());
        if (tmp_5 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, tmp_5);
        }
        String tmp_6 = entity.getType();
        if (tmp_6 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, tmp_6);
        }
        String tmp_7 = entity.getDimension();
        if (tmp_7 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, tmp_7);
        }
        String tmp_8 = entity.getCycle();
        if (tmp_8 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, tmp_8);
        }
        final String tmp_9 = plantDao.converters.encode(entity.getAttracts());
        if (tmp_9 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, tmp_9);
        }
        final String tmp_10 = plantDao.converters.encode(entity.getPropagation());
        if (tmp_10 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, tmp_10);
        }
        // Hardiness is serialized with the converters' Gson instance rather than through encode,
        // so this column holds JSON text.
        final String tmp_11 =
                plantDao.converters.gson.toJson(entity.getHardiness());
        if (tmp_11 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, tmp_11);
        }
        String tmp_12 = entity.getWatering();
        if (tmp_12 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, tmp_12);
        }
        String tmp_13 = entity.getWatering_period();
        if (tmp_13 == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, tmp_13);
        }
        final String tmp_14 = plantDao.converters.encode(entity.getSunlight());
        if (tmp_14 == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, tmp_14);
        }
        // Seeds is bound directly as a number, without a null branch.
        statement.bindLong(17, entity.getSeeds());
        String tmp_15 = entity.getMaintenance();
        if (tmp_15 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, tmp_15);
        }
        final String tmp_16 = plantDao.converters.encode(entity.getSoil());
        if (tmp_16 == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, tmp_16);
        }
        String tmp_17 = entity.getGrowth_rate();
        if (tmp_17 == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, tmp_17);
        }
        // Each boolean becomes 1 or 0 because SQLite has no separate boolean type, so a true
        // thorny flag stores 1 and false stores 0.
        final int tmp_18 = entity.getThorny() ? 1 : 0;
        statement.bindLong(21, tmp_18);
        final int tmp_19 = entity.getInvasive() ? 1 : 0;
        statement.bindLong(22, tmp_19);
        final int tmp_20 = entity.getTropical() ? 1 : 0;
        statement.bindLong(23, tmp_20);
        final int tmp_21 = entity.getIndoor() ? 1 : 0;
        statement.bindLong(24, tmp_21);
        String tmp_22 = entity.getCare_level();
        if (tmp_22 == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, tmp_22);
        }
        final int tmp_23 = entity.getFlowers() ? 1 : 0;
        statement.bindLong(26, tmp_23);
        String tmp_24 = entity.getFlowering_season();
        if (tmp_24 == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, tmp_24);
        }
        String tmp_25 = entity.getFlower_color();
        if (tmp_25 == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, tmp_25);
        }
        final int tmp_26 = entity.getCones() ? 1 : 0;
        statement.bindLong(29, tmp_26);
        final int tmp_27 = entity.getFruits() ? 1 : 0;
        statement.bindLong(30, tmp_27);
        final int tmp_28 = entity.getEdible_fruit() ? 1 : 0;
        statement.bindLong(31, tmp_28);
        String tmp_29 = entity.getEdible_fruit_taste_profile();
        if (tmp_29 == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, tmp_29);
        }
        String tmp_30 = entity.getFruit_nutritional_value();
        if (tmp_30 == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, tmp_30);
        }
        String tmp_31 = entity.getHarvest_season();
        if (tmp_31 == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, tmp_31);
        }
        final int tmp_32 = entity.getLeaf() ? 1 : 0;
        statement.bindLong(35, tmp_32);
        final int tmp_33 = entity.getEdible_leaf() ? 1 : 0;
        statement.bindLong(36, tmp_33);
        final int tmp_34 = entity.getCuisine() ? 1 : 0;
        statement.bindLong(37, tmp_34);
        final int tmp_35 = entity.getMedicinal() ? 1 : 0;
        statement.bindLong(38, tmp_35);
        // Both poisonous columns are numeric values rather than flags, so each getter's value is
        // bound as it is instead of being mapped to 1 or 0.
        statement.bindLong(39, entity.getPoisonous_to_humans());
        statement.bindLong(40, entity.getPoisonous_to_pets());
        String tmp_36 = entity.getDescription();
        if (tmp_36 == null) {
            statement.bindNull(41);
        } else {
            statement.bindString(41, tmp_36);
        }
        // default_image is turned into JSON with Gson like hardiness, while other_images below is
        // bound as the plain string the entity already holds.
        final String tmp_37 =
                plantDao.converters.gson.toJson(entity.getDefault_image());
        if (tmp_37 == null) {
            statement.bindNull(42);
        } else {
            statement.bindString(42, tmp_37);
        }
        String tmp_38 = entity.getOther_images();
        if (tmp_38 == null) {
            statement.bindNull(43);
        } else {
            statement.bindString(43, tmp_38);
        }
        // Item type and time fill the last two positions, 44 and 45. Time is bound as a number
        // here, unlike the text time column of tbRemind.
        statement.bindLong(44, entity.getItemType());
        statement.bindLong(45, entity.getTime());
    }
}
