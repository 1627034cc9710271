package era.com.statusdownloader.deletedMessage;

import b.u.g_2;

import app.status.users.BusinessItemDao;
import app.status.users.WhatsAppItemDao;

/**
 * One DAO per table; AppDatabase_Impl creates each lazily, once.
 */
public abstract class AppDatabase extends g_2 {
    public abstract WhatsAppItemDao getWhatsAppItemDao();
    public abstract BusinessItemDao getWhatsAppBusinessItemDao();
}
