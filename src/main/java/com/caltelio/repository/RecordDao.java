/*
 * Keeps a short search history of strings in the SQLite table records, opened through
 * RecordOpenHelper. getInstance creates one shared instance lazily. Order rests on the integer id
 * column, with larger ids counted as newer: qurryData returns the newest first, insertData keeps
 * the table at five rows by dropping the smallest id, and updateData moves an existing name to the
 * top by giving it the largest id plus one.
 */
package com.caltelio.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录数据库数据操作
 */
public class RecordDao {
    private static final String TABLE_NAME = "records";
    private RecordOpenHelper helper;
    /**
     * The Context from the first getInstance call builds the helper; contexts passed to later
     * calls are ignored.
     */
    private static RecordDao dao;

    private RecordDao(Context context) {
        helper = new RecordOpenHelper(context);
    }

    public static synchronized RecordDao getInstance(Context context) {
        if (dao == null) dao = new RecordDao(context);
        return dao;
    }

    /**
     * 新增一条记录到数据库，最多保留5条
     */
    public void insertData(String text) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Rows are counted by querying the whole table and reading the cursor's count.
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);

        int count = cursor.getCount();
        cursor.close();
        // Below five rows the name is simply added.
        if (count < 5) {
            //执行插入操作
            ContentValues values = new ContentValues();
            values.put("name", text);
            db.insert(TABLE_NAME, null, values);

        } else {
            //先插入再删除id最小的一条
            ContentValues values = new ContentValues();
            values.put("name", text);
            db.insert(TABLE_NAME, null, values);
            // At five or more rows the smallest id is deleted after the insert; for example ids 1
            // to 5 plus a new row with id 6 leave ids 2 to 6.
            db.execSQL("DELETE FROM records WHERE id IN (SELECT id FROM records ORDER BY id ASC LIMIT 1)");
        }

        //记得关掉
        db.close();
    }

    /**
     * 删除一条记录
     */
    public void deleteData(String text) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes every row whose name equals the text, so all duplicates go together.
        db.delete(TABLE_NAME, "name = ?", new String[]{text});
        db.close();
    }


    /**
     * 删除全部数据
     */
    public void deleteData() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    /**
     * 判断是否已经存在该记录
     */
    public boolean hasData(String tempName) {
        SQLiteDatabase db = helper.getReadableDatabase();
        //利用游标查询，name为字段
        Cursor cursor = db.rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        // True as soon as one matching row exists.
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    /**
     * 查询所有数据
     */
    public List<String> qurryData() {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME,//表名
                null,
                null,
                null,
                null,
                null,
                "id desc");//id降序
        // The list is null only if the cursor is null; an empty table gives an empty list.
        List<String> list = null;
        if (cursor != null) {
            list = new ArrayList<String>();
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                list.add(name);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 更新一条记录的顺序：
     * 首先要获取数据库中记录的最大的ID，然后更新记录的id为当前最大的id+1
     */
    public void updateData(String tempName) {
        ContentValues values = new ContentValues();
        // Reads the largest id first, then gives it plus one to every row with this name; with a
        // largest id of 7 the row gets 8 and is listed first by qurryData.
        values.put("id", qurryIdMax() + 1);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.update(TABLE_NAME, values, "name=?", new String[]{tempName});
    }

    /**
     * 得到当前的数据库里的id的最大值
     */
    public int qurryIdMax() {
        int id = 0;
        SQLiteDatabase db = helper.getReadableDatabase();
        // Without ORDER BY, moveToLast takes the last row in the cursor's order as the largest id;
        // an empty table returns 0.
        Cursor cursor = db.rawQuery("select id as _id from records", null);
        if (cursor.moveToLast()) {
            id = cursor.getInt(0);
            cursor.close();
        } else {
            db.close();
            cursor.close();
        }
        return id;
    }
}
