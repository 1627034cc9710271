package app.status.users;

/**
 * Declares nothing, so WhatsAppLoadTask casts to WhatsAppItemDaoImpl to call getAll.
 */
public interface WhatsAppItemDao {
}
