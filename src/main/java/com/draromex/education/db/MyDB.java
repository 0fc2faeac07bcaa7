/*
 * Declares the Room database over the TagData and ZhuanData tables at schema version 1, with one
 * DAO accessor per table.
 */
package com.draromex.education.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.database.TagDao;
import app.database.ZhuanDao;

@Database(entities = {TagData.class, ZhuanData.class}, version = 1, exportSchema = false)
public abstract class MyDB extends RoomDatabase {

    public abstract TagDao tagDao();
    public abstract ZhuanDao zhuanDao();

}
