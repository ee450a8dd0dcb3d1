package org.dorvarel.model.local;

import androidx.room.RoomDatabase;

import org.dorvarel.model.local.dao.EventDao;

/**
 * Abstract because Room builds the implementation, including eventDao().
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract EventDao eventDao();
}
