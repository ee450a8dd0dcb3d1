/*
 * Room row for one stored push, with its key/value data held in separate event_param rows. The
 * params list is attached in memory only and is read either as given or flattened to a map. The
 * type string is kept raw and parsed to NotificationType on each read.
 */
package org.dorvarel.model.local.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A push notification kept on the device for the events list, with its params in EventParam.
 */
@Entity(tableName = "event")
public class Event {
    /**
     * Left 0 on new events so Room assigns the key at insert; EventParam rows point back to it
     * through event_id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /** The push's own id. */
    private String uid;
    @ColumnInfo(name = "user_id")
    private int userId;
    @ColumnInfo(name = "user_uuid")
    private String userUuid;
    @ColumnInfo(name = "type")
    private String typeName;
    private String title;
    private String message;
    private long created;
    /**
     * Starts true for every new object; a row read back takes whatever is stored in is_new.
     */
    @ColumnInfo(name = "is_new")
    private boolean isNew = true;
    /**
     * Not a column: it stays null until set and is not saved with the row.
     */
    @Ignore
    private List<EventParam> params;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    /** The stored type as the push named it. */
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public NotificationType getType() {
        // Parsed on every call; a null or unrecognized name such as "foo" gives OTHER, while
        // "match" gives MATCH in any case.
        return NotificationType.fromString(typeName);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public List<EventParam> getParams() {
        return params;
    }

    public void setParams(List<EventParam> params) {
        this.params = params;
    }

    public Map<String, String> getParamsAsMap() {
        // A fresh map on each call, so edits to it do not reach params; null params give an empty
        // map, and for a repeated key the later entry wins, so [(a,1),(a,2)] yields {a=2}.
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            for (EventParam param : params) {
                map.put(param.getKey(), param.getValue());
            }
        }
        return map;
    }
}
