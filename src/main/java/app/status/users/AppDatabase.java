/*
 * Holds one shared Room database named "AppDb", built from the deletedMessage AppDatabase class
 * and created lazily by getInstance. getInstance is synchronized, so concurrent first calls build
 * a single instance. The builder registers MIGRATION_1_2 and allows queries on the main thread.
 */
package app.status.users;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class AppDatabase {
    public static AppDatabase instance;
    public era.com.statusdownloader.deletedMessage.AppDatabase database;

    /**
     * Upgrading from version 1 to 2 creates the pendingpostedvideoitem table unless it already
     * exists.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS pendingpostedvideoitem (id INTEGER, videoPath TEXT, videoName TEXT," +
                    "userId TEXT," +
                    "videoTime TEXT," +
                    "videoDurationMs LONG," +
                    "description TEXT," +
                    "privacyType TEXT," +
                    "allowComment TEXT," +
                    "allowDuet TEXT, " +
                    "updatedOn TEXT, PRIMARY KEY(id))");
        }
    };


    public synchronized static AppDatabase getInstance(Context context){
        if(instance == null){
            instance = new AppDatabase(context);
        }
        return instance;
    }
    public AppDatabase(Context context){
        RoomDatabase.Builder<era.com.statusdownloader.deletedMessage.AppDatabase> builder = Room.databaseBuilder(context, era.com.statusdownloader.deletedMessage.AppDatabase.class, "AppDb");
        builder.addMigrations(MIGRATION_1_2);
        // Without this, Room throws when a query runs on the main thread.
        builder.allowMainThreadQueries();
        database = builder.build();
    }
}
