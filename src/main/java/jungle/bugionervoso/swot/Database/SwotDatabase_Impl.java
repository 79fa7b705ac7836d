package jungle.bugionervoso.swot.Database;

import app.data.ItemDao;

public final class SwotDatabase_Impl extends SwotDatabase {
    /**
     * Volatile so that a dao assigned on one thread is visible to others without locking.
     */
    public volatile ItemDao dao;
}
