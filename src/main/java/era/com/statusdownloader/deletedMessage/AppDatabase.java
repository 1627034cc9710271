/*
 * Declares the two DAO accessors that AppDatabase_Impl implements, one for each item table.
 */
package era.com.statusdownloader.deletedMessage;

import androidx.room.RoomDatabase;

import app.status.users.BusinessItemDao;
import app.status.users.WhatsAppItemDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract WhatsAppItemDao getWhatsAppItemDao();
    public abstract BusinessItemDao getWhatsAppBusinessItemDao();
}
