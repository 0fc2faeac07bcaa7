package com.draromex.education.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A tag row whose title may be null, since the column has no NOT NULL constraint.
 */
@Entity
public class TagData implements Serializable {

    /**
     * Leave id at 0 on insert so the database assigns the next AUTOINCREMENT value.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String title;

}
