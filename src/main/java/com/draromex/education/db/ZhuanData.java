/*
 * Room entity for one timed record: start and end times, a tag id, a boolean flag and a state
 * code.
 */
package com.draromex.education.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ZhuanData implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public long startTime;

    public long endTime;

    public int tagId;

    public boolean isPositive;

    public int state;

    /**
     * Not stored in the table; the schema has no title column.
     */
    @Ignore
    public String title;

    /**
     * Codes for state; a field not set explicitly stays 0, which is STATE_NEW.
     */
    public static final int STATE_NEW = 0;

    public static final int STATE_COMPLETE = 1;

    public static final int STATE_FAIL = 2;


}
