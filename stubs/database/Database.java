// Stand-in for a vendor event store's database (renamed database.Database), which the app's dispatcher
// (app.dispatch.PairedCallback) names: only executeSql.
package database;

public interface Database {
    void executeSql(String sql, Object[] args);
}
