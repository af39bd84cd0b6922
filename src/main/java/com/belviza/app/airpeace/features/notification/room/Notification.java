/*
 * Room row for one push message. Title, body and type are fixed at construction, while id and read
 * change after the row is stored. The DAO's sort and paging queries order by created_at.
 */
package com.belviza.app.airpeace.features.notification.room;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.belviza.app.airpeace.shared.types.NotificationType;

/**
 * One stored push message. A new row is unread; the inbox stores it again with read set once it
 * has been shown.
 */
@Entity(tableName = "notification_table")
public class Notification {

    /**
     * 0 until Room assigns an id; marking a row read depends on the object keeping its stored id,
     * so the replacing insert hits the same row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String title;

    private String body;

    @NotificationType
    private String type;

    /**
     * Starts false, because the constructor leaves it unset.
     */
    private boolean read;

    /**
     * Boxed, so it may be null; SQLite orders nulls lowest, so the DESC queries put such rows
     * last.
     */
    @ColumnInfo(name = "created_at")
    private Long created_at;

    public Notification(String title, String body, @NotificationType String type, Long created_at) {
        this.title = title;
        this.body = body;
        this.type = type;
        this.created_at = created_at;
    }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }

    public String getBody() { return body; }

    @NotificationType
    public String getType() { return type; }

    public boolean isRead() { return read; }

    public void setRead(boolean read) { this.read = read; }

    public Long getCreated_at() { return created_at; }

    @NonNull
    @Override
    public String toString() { return title + ": " + body; }
}
