/*
 * Caches phonebooks on the device in SQLite: one XML row per (address, organization id) and one
 * update-date row per address. Each suspend call moves its database work to the IO dispatcher.
 * saveCachedPhonebook writes the rows and the date in one transaction, the getters read them back,
 * and deleteCachedPhonebook drops both for an address.
 */
package epic.mychart.android.library.prelogin.phonebook

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The phonebook cache on the device: each phonebook address's organizations (one webserver XML
 * fragment per organization id) and the date of its last update.
 */
class CareType(application: Application) : SQLiteOpenHelper(application, "wp_phonebook.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The composite key lets one organization id appear under several addresses, and inserting
        // a pair again replaces its row.
        db.execSQL("CREATE TABLE webservers (url TEXT NOT NULL, org_id TEXT NOT NULL, xml TEXT NOT NULL, PRIMARY KEY (url, org_id))")
        db.execSQL("CREATE TABLE updates (url TEXT PRIMARY KEY, update_date TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    suspend fun getCachedWebServers(url: String): List<String> = withContext(Dispatchers.IO) {
        // An address with nothing stored gives an empty list.
        readableDatabase.rawQuery("SELECT xml FROM webservers WHERE url = ?", arrayOf(url)).use { cursor ->
            buildList { while (cursor.moveToNext()) add(cursor.getString(0)) }
        }
    }

    /** Null when the address was never stored. */
    suspend fun getLastUpdateDate(url: String): String? = withContext(Dispatchers.IO) {
        readableDatabase.rawQuery("SELECT update_date FROM updates WHERE url = ?", arrayOf(url)).use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }

    /**
     * A full phonebook replaces what is stored for [url]; a partial one replaces only the
     * organizations it holds.
     */
    suspend fun saveCachedPhonebook(url: String, webServers: Map<String, String>, updateDate: String?, isFullPhonebook: Boolean) =
        withContext(Dispatchers.IO) {
            val db = writableDatabase
            db.beginTransaction()
            try {
                // A full phonebook clears the address first, so organizations missing from the new
                // map do not linger. For example, if A and B are stored, a full update of {A}
                // leaves only A, but a partial update of {A} keeps B.
                if (isFullPhonebook) db.delete("webservers", "url = ?", arrayOf(url))
                for ((orgId, xml) in webServers) {
                    db.insertWithOnConflict("webservers", null, ContentValues().apply {
                        put("url", url)
                        put("org_id", orgId)
                        put("xml", xml)
                    }, SQLiteDatabase.CONFLICT_REPLACE)
                }
                // A null updateDate is still stored, and getLastUpdateDate then returns null, just
                // as for an address that was never stored.
                db.insertWithOnConflict("updates", null, ContentValues().apply {
                    put("url", url)
                    put("update_date", updateDate)
                }, SQLiteDatabase.CONFLICT_REPLACE)
                // Without this mark, endTransaction rolls back the delete and every insert, so a
                // failure keeps the old cache.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

    suspend fun deleteCachedPhonebook(url: String?) = withContext(Dispatchers.IO) {
        if (url != null) {
            writableDatabase.delete("webservers", "url = ?", arrayOf(url))
            writableDatabase.delete("updates", "url = ?", arrayOf(url))
        }
    }
}
