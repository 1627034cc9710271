package app.status.users;

import java.util.List;

/**
 * Reads and updates WhatsAppBusinessItem rows; BusinessItemDaoImpl implements it.
 */
public interface BusinessItemDao {
    List<BusinessItem> getAll();

    void updateItem(BusinessItem item);
}
