/*
 * Deletes one tbMyPlant row by its dbId. createQuery() supplies a DELETE with a single
 * placeholder, and bind() fills that placeholder from the entity.
 */
package app.plant.database;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant;
import app.dispatch.EntityStatementAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlantDeletionAdapter extends EntityStatementAdapter {

    public PlantDeletionAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tbMyPlant` WHERE `dbId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Only dbId is read, so a dbId that matches no row deletes nothing.
        statement.bindLong(1, ((PlantDetailMyPlant) entity).getDbId());
    }
}
