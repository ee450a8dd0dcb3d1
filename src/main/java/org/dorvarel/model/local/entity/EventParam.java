/*
 * Room row for one key/value of a stored push, linked to its Event by event_id.
 */
package org.dorvarel.model.local.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One key/value of a stored push's data.
 */
@Entity(tableName = "event_param",
        foreignKeys = @ForeignKey(entity = Event.class, parentColumns = "id", childColumns = "event_id",
                onDelete = ForeignKey.CASCADE),
        indices = @Index("event_id"))
public class EventParam {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Must equal an existing event id when inserted, as the foreign key requires; deleting that
     * event deletes this row, and the index serves lookups by event.
     */
    @ColumnInfo(name = "event_id")
    private long eventId;
    private String key;
    private String value;

    /**
     * The id stays 0, so Room assigns it on insert.
     */
    public EventParam(long eventId, String key, String value) {
        this.eventId = eventId;
        this.key = key;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEventId() {
        return eventId;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
