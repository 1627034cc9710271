package app.status.users;

import java.util.List;

/**
 * Reads and updates WhatsAppItem rows; WhatsAppItemDaoImpl implements it.
 */
public interface WhatsAppItemDao {
    List<WhatsAppItem> getAll();

    void updateItem(WhatsAppItem item);
}
