package app.plant.database;

import com.bratatro.plantdetect.plantidentifier.database.AppDatabase;
import com.bratatro.plantdetect.plantidentifier.model.RemindModel;
import app.dispatch.EntityStatementAdapter;
import j2.f_2;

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
        // With OR IGNORE, a conflicting row is dropped without error. time and frequency are
        // stored as text.
        return "INSERT OR IGNORE INTO `tbRemind` (`id`,`plantUrlImage`,`plantName`,`iconRemind`,`remindAbout`,`time`,`frequency`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(f_2 statement, Object o) {
        RemindModel entity = (RemindModel) o;
        // The id is checked for null first, so a missing id never reaches Y.
        if (entity.getId() == null) {
            statement.f0(1);
        } else {
            statement.Y(1, entity.getId());
        }
        if (entity.getPlantUrlImage() == null) {
            statement.f0(2);
        } else {
            statement.U(2, entity.getPlantUrlImage());
        }
        if (entity.getPlantName() == null) {
            statement.f0(3);
        } else {
            statement.U(3, entity.getPlantName());
        }
        if (entity.getIconRemind() == null) {
            statement.f0(4);
        } else {
            statement.U(4, entity.getIconRemind());
        }
        if (entity.getRemindAbout() == null) {
            statement.f0(5);
        } else {
            statement.U(5, entity.getRemindAbout());
        }
        if (entity.getTime() == null) {
            statement.f0(6);
        } else {
            statement.U(6, entity.getTime());
        }
        if (entity.getFrequency() == null) {
            statement.f0(7);
        } else {
            statement.U(7, entity.getFrequency());
        }
    }
}
