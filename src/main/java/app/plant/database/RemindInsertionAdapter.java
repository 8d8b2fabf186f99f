/*
 * Writes one RemindModel into tbRemind with INSERT OR IGNORE, so a row that conflicts with an
 * existing key is skipped without error. bind() maps each of the seven getters to its placeholder
 * in column order and binds SQL NULL for any null value.
 */
package app.plant.database;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.RemindModel;
import app.dispatch.EntityStatementAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one RemindModel into the 7-placeholder insert for tbRemind. The bind positions must follow
 * the column list in createQuery().
 */
public final class RemindInsertionAdapter extends EntityStatementAdapter {

    public RemindInsertionAdapter(AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `tbRemind` (`id`,`plantUrlImage`,`plantName`,`iconRemind`,`remindAbout`,`time`,`frequency`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Passing anything other than a RemindModel throws ClassCastException before any value is
        // bound.
        RemindModel entity = (RemindModel) o;
        // The id is checked for null first, so a missing id never reaches bindLong.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            // Each getter is called twice, once for the null check and once for the value, so it
            // must return the same value on both calls. Here the Integer id is unboxed to a long.
            statement.bindLong(1, entity.getId());
        }
        if (entity.getPlantUrlImage() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getPlantUrlImage());
        }
        if (entity.getPlantName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getPlantName());
        }
        if (entity.getIconRemind() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getIconRemind());
        }
        if (entity.getRemindAbout() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getRemindAbout());
        }
        if (entity.getTime() == null) {
            statement.bindNull(6);
        } else {
            // Time is stored as text in this table and is bound with bindString.
            statement.bindString(6, entity.getTime());
        }
        if (entity.getFrequency() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getFrequency());
        }
    }
}
