package app.status.users;

import android.content.Context;

/**
 * Keeps one database object, reached through getInstance.
 */
public class AppDatabase {
    public static AppDatabase instance;
    public era.com.statusdownloader.deletedMessage.AppDatabase database;

    /**
     * Upgrade from schema 1 to 2 adds pendingpostedvideoitem. IF NOT EXISTS lets it run even when
     * the table already exists.
     */
    public static final b.u.l.a_2 MIGRATION_1_2 = new b.u.l.a_2(1, 2) {
        @Override
        public void a(b.w.a.b_2 database) {
            ((b.w.a.f.a_2) database).c.execSQL("CREATE TABLE IF NOT EXISTS pendingpostedvideoitem (id INTEGER, videoPath TEXT, videoName TEXT," +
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


    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static AppDatabase getInstance(Context context){
        if(instance == null){
            instance = new AppDatabase(context);
        }
        return instance;
    }
    public AppDatabase(Context context){
        b.u.g_2.a_2 builder = b.i.b.f_2.v(context, era.com.statusdownloader.deletedMessage.AppDatabase.class, "AppDb");
        builder.a(MIGRATION_1_2);
        builder.h = true;
        database = (era.com.statusdownloader.deletedMessage.AppDatabase) builder.b();
    }
}
