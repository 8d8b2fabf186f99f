/*
 * Provides the statement that PlantDaoImpl.delete acquires, binds and releases, which removes the
 * tbPlant row matching one plant's dbId.
 */
package app.plant.database;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail;

import app.dispatch.EntityStatementAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlantDetailDeleteAdapter extends EntityStatementAdapter {

    public PlantDetailDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tbPlant` WHERE `dbId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object plantObject) {
        final PlantDetail plant = (PlantDetail) plantObject;
        // Only dbId fills the single placeholder, so two plants with equal dbId delete the same
        // row.
        supportSQLiteStatement.bindLong(1, plant.getDbId());
    }
}
