/*
 * Room database holding the event and event parameter tables at schema version 1, with schema
 * export disabled; the tables are reached through eventDao.
 */
package org.dorvarel.model.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import org.dorvarel.model.local.dao.EventDao;
import org.dorvarel.model.local.entity.Event;
import org.dorvarel.model.local.entity.EventParam;

@Database(entities = {Event.class, EventParam.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract EventDao eventDao();
}
