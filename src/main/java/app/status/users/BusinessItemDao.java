package app.status.users;

/**
 * Declares nothing. getAll and updateItem exist only on BusinessItemDaoImpl.
 */
public interface BusinessItemDao {
}
