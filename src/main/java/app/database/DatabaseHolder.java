/*
 * Keeps one process-wide holder, created on demand with double-checked locking, for the Room
 * database MyDB; initDatabase must run before getDatabase, which returns null until then.
 */
package app.database;

import android.content.Context;

import androidx.room.Room;

import com.draromex.education.db.MyDB;

public class DatabaseHolder {

    private static volatile DatabaseHolder instance;
    private MyDB database;

    private DatabaseHolder() {
    }

    public static DatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (DatabaseHolder.class) {
                if (instance == null) {
                    instance = new DatabaseHolder();
                }
            }
        }
        return instance;
    }

    public MyDB getDatabase() {
        return database;
    }

    public void initDatabase(Context context) {
        // The application context keeps no Activity alive; a schema change with no migration wipes
        // the data, and DAO calls may run on the main thread.
        database = Room.databaseBuilder(context.getApplicationContext(), MyDB.class, "v1.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

}
