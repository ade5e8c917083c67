package unnamed;

/**
 * Told by a DataTable each time its values or headers change.
 */
public interface TableListener {
    /**
     * Passes the table that changed, so one listener can tell apart several tables.
     */
    void tableChanged(DataTable table);
}
