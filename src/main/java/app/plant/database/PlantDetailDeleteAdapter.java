package app.plant.database;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail;

import app.dispatch.EntityStatementAdapter;
import j2.f_2;

public final class PlantDetailDeleteAdapter extends EntityStatementAdapter {

    public PlantDetailDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        // Only dbId is bound, so the object's other fields are ignored, and a dbId with no
        // matching row deletes nothing.
        return "DELETE FROM `tbPlant` WHERE `dbId` = ?";
    }

    @Override
    public final void bind(f_2 supportSQLiteStatement, Object plantObject) {
        final PlantDetail plant = (PlantDetail) plantObject;
        supportSQLiteStatement.Y(1, plant.getDbId());
    }
}
