/*
 * Opens the SQLite file chartboost_exoplayer.db at version 1. Its onCreate and onUpgrade are
 * empty, so this helper creates no tables and does nothing when the version changes.
 */
package ads.core

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

internal class ExoPlayerDatabaseHelper(
  context: Context
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

  companion object {
    private const val DATABASE_VERSION = 1
    private const val DATABASE_NAME = "chartboost_exoplayer.db"
  }

  override fun onCreate(db: SQLiteDatabase) {}
  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
