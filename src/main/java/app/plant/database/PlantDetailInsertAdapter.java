package app.plant.database;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail;

import app.dispatch.EntityStatementAdapter;
import j2.f_2;

/**
 * Writes one PlantDetail as one tbPlant row. The column list in createQuery() and the indexes in
 * bind() must keep the same order: index N fills the Nth column, 47 in all.
 */
public final class PlantDetailInsertAdapter extends EntityStatementAdapter {

    public final PlantDaoImpl plantDaoImpl;

    public PlantDetailInsertAdapter(PlantDaoImpl plantDaoImpl, AppDatabase appDatabase) {
        super(appDatabase);
        this.plantDaoImpl = plantDaoImpl;
    }

    @Override
    public final String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a key or uniqueness constraint instead of
        // failing, so inserting an existing key leaves the stored row untouched. nullif(?, 0)
        // writes NULL for a dbId of 0 rather than 0.
        return "INSERT OR IGNORE INTO `tbPlant` (`dbId`,`id`,`common_name`,`scientific_name`,`other_name`,`family`,`origin`,`type`,`dimension`,`cycle`,`attracts`,`propagation`,`hardiness`,`watering`,`watering_period`,`watering_general_benchmark`,`sunlight`,`seeds`,`maintenance`,`soil`,`growth_rate`,`thorny`,`invasive`,`tropical`,`indoor`,`care_level`,`pest_susceptibility`,`flowers`,`flowering_season`,`flower_color`,`cones`,`fruits`,`edible_fruit`,`edible_fruit_taste_profile`,`fruit_nutritional_value`,`harvest_season`,`leaf`,`edible_leaf`,`cuisine`,`medicinal`,`poisonous_to_humans`,`poisonous_to_pets`,`description`,`default_image`,`other_images`,`item_type`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(f_2 supportSQLiteStatement, Object plantObject) {
        final PlantDetail plant = (PlantDetail) plantObject;
        // dbId goes to index 1, the placeholder wrapped in nullif, so a value of 0 is stored as
        // NULL.
        supportSQLiteStatement.Y(1, plant.getDbId());
        supportSQLiteStatement.Y(2, plant.getId());
        final String nullableString = plant.getCommon_name();
        if (nullableString == null) {
            supportSQLiteStatement.f0(3);
        } else {
            supportSQLiteStatement.U(3, nullableString);
        }
        // List fields are flattened to one string by listToString, and getAllPlants reads them
        // back with stringToList, so both sides must stay compatible.
        final String nullableString2 = this.plantDaoImpl.converters.listToString(plant.getScientific_name());
        if (nullableString2 == null) {
            supportSQLiteStatement.f0(4);
        } else {
            supportSQLiteStatement.U(4, nullableString2);
        }
        final String nullableString3 = this.plantDaoImpl.converters.listToString(plant.getOther_name());
        if (nullableString3 == null) {
            supportSQLiteStatement.f0(5);
        } else {
            supportSQLiteStatement.U(5, nullableString3);
        }
        final String nullableString4 = plant.getFamily();
        if (nullableString4 == null) {
            supportSQLiteStatement.f0(6);
        } else {
            supportSQLiteStatement.U(6, nullableString4);
        }
        final String nullableString5 = this.plantDaoImpl.converters.listToString(plant.getOrigin());
        if (nullableString5 == null) {
            supportSQLiteStatement.f0(7);
        } else {
            supportSQLiteStatement.U(7, nullableString5);
        }
        final String nullableString6 = plant.getType();
        if (nullableString6 == null) {
            supportSQLiteStatement.f0(8);
        } else {
            supportSQLiteStatement.U(8, nullableString6);
        }
        final String nullableString7 = plant.getDimension();
        if (nullableString7 == null) {
            supportSQLiteStatement.f0(9);
        } else {
            supportSQLiteStatement.U(9, nullableString7);
        }
        final String nullableString8 = plant.getCycle();
        if (nullableString8 == null) {
            supportSQLiteStatement.f0(10);
        } else {
            supportSQLiteStatement.U(10, nullableString8);
        }
        final String nullableString9 = this.plantDaoImpl.converters.listToString(plant.getAttracts());
        if (nullableString9 == null) {
            supportSQLiteStatement.f0(11);
        } else {
            supportSQLiteStatement.U(11, nullableString9);
        }
        final String nullableString10 = this.plantDaoImpl.converters.listToString(plant.getPropagation());
        if (nullableString10 == null) {
            supportSQLiteStatement.f0(12);
        } else {
            supportSQLiteStatement.U(12, nullableString10);
        }
        // Hardiness, the watering benchmark and the default image are stored as JSON text.
        // getAllPlants parses them with matching type tokens, so any change to their shape must
        // keep already stored rows parseable.
        final String nullableString11 = this.plantDaoImpl.converters.gson.toJson(plant.getHardiness());
        if (nullableString11 == null) {
            supportSQLiteStatement.f0(13);
        } else {
            supportSQLiteStatement.U(13, nullableString11);
        }
        final String nullableString12 = plant.getWatering();
        if (nullableString12 == null) {
            supportSQLiteStatement.f0(14);
        } else {
            supportSQLiteStatement.U(14, nullableString12);
        }
        final String nullableString13 = plant.getWatering_period();
        if (nullableString13 == null) {
            supportSQLiteStatement.f0(15);
        } else {
            supportSQLiteStatement.U(15, nullableString13);
        }
        final String nullableString14 = this.plantDaoImpl.converters.gson.toJson(plant.getWatering_general_benchmark());
        if (nullableString14 == null) {
            supportSQLiteStatement.f0(16);
        } else {
            supportSQLiteStatement.U(16, nullableString14);
        }
        final String nullableString15 = this.plantDaoImpl.converters.listToString(plant.getSunlight());
        if (nullableString15 == null) {
            supportSQLiteStatement.f0(17);
        } else {
            supportSQLiteStatement.U(17, nullableString15);
        }
        // Seeds and the other numeric fields (the poisonous values, item type, time) have no null
        // branch and are always written as numbers.
        supportSQLiteStatement.Y(18, plant.getSeeds());
        final String nullableString16 = plant.getMaintenance();
        if (nullableString16 == null) {
            supportSQLiteStatement.f0(19);
        } else {
            supportSQLiteStatement.U(19, nullableString16);
        }
        final String nullableString17 = this.plantDaoImpl.converters.listToString(plant.getSoil());
        if (nullableString17 == null) {
            supportSQLiteStatement.f0(20);
        } else {
            supportSQLiteStatement.U(20, nullableString17);
        }
        final String nullableString18 = plant.getGrowth_rate();
        if (nullableString18 == null) {
            supportSQLiteStatement.f0(21);
        } else {
            supportSQLiteStatement.U(21, nullableString18);
        }
        // Booleans are stored as 1 or 0; getAllPlants reads any non-zero value back as true.
        supportSQLiteStatement.Y(22, plant.getThorny() ? 1L : 0);
        supportSQLiteStatement.Y(23, plant.getInvasive() ? 1L : 0);
        supportSQLiteStatement.Y(24, plant.getTropical() ? 1L : 0);
        supportSQLiteStatement.Y(25, plant.getIndoor() ? 1L : 0);
        final String nullableString19 = plant.getCare_level();
        if (nullableString19 == null) {
            supportSQLiteStatement.f0(26);
        } else {
            supportSQLiteStatement.U(26, nullableString19);
        }
        final String nullableString20 = this.plantDaoImpl.converters.listToString(plant.getPest_susceptibility());
        if (nullableString20 == null) {
            supportSQLiteStatement.f0(27);
        } else {
            supportSQLiteStatement.U(27, nullableString20);
        }
        supportSQLiteStatement.Y(28, plant.getFlowers() ? 1L : 0);
        final String nullableString21 = plant.getFlowering_season();
        if (nullableString21 == null) {
            supportSQLiteStatement.f0(29);
        } else {
            supportSQLiteStatement.U(29, nullableString21);
        }
        final String nullableString22 = plant.getFlower_color();
        if (nullableString22 == null) {
            supportSQLiteStatement.f0(30);
        } else {
            supportSQLiteStatement.U(30, nullableString22);
        }
        supportSQLiteStatement.Y(31, plant.getCones() ? 1L : 0);
        supportSQLiteStatement.Y(32, plant.getFruits() ? 1L : 0);
        supportSQLiteStatement.Y(33, plant.getEdible_fruit() ? 1L : 0);
        final String nullableString23 = plant.getEdible_fruit_taste_profile();
        if (nullableString23 == null) {
            supportSQLiteStatement.f0(34);
        } else {
            supportSQLiteStatement.U(34, nullableString23);
        }
        final String nullableString24 = plant.getFruit_nutritional_value();
        if (nullableString24 == null) {
            supportSQLiteStatement.f0(35);
        } else {
            supportSQLiteStatement.U(35, nullableString24);
        }
        final String nullableString25 = plant.getHarvest_season();
        if (nullableString25 == null) {
            supportSQLiteStatement.f0(36);
        } else {
            supportSQLiteStatement.U(36, nullableString25);
        }
        supportSQLiteStatement.Y(37, plant.getLeaf() ? 1L : 0);
        supportSQLiteStatement.Y(38, plant.getEdible_leaf() ? 1L : 0);
        supportSQLiteStatement.Y(39, plant.getCuisine() ? 1L : 0);
        supportSQLiteStatement.Y(40, plant.getMedicinal() ? 1L : 0);
        // poisonous_to_humans and poisonous_to_pets are numbers here, not 1/0 flags, and are read
        // back with getInt.
        supportSQLiteStatement.Y(41, plant.getPoisonous_to_humans());
        supportSQLiteStatement.Y(42, plant.getPoisonous_to_pets());
        final String nullableString26 = plant.getDescription();
        if (nullableString26 == null) {
            supportSQLiteStatement.f0(43);
        } else {
            supportSQLiteStatement.U(43, nullableString26);
        }
        final String nullableString27 = this.plantDaoImpl.converters.gson.toJson(plant.getDefault_image());
        if (nullableString27 == null) {
            supportSQLiteStatement.f0(44);
        } else {
            supportSQLiteStatement.U(44, nullableString27);
        }
        final String nullableString28 = plant.getOther_images();
        if (nullableString28 == null) {
            supportSQLiteStatement.f0(45);
        } else {
            supportSQLiteStatement.U(45, nullableString28);
        }
        supportSQLiteStatement.Y(46, plant.getItemType());
        // time is the last placeholder, index 47; a new column must extend both the SQL in
        // createQuery() and this binding list.
        supportSQLiteStatement.Y(47, plant.getTime());
    }
}
