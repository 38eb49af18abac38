/*
 * Stores Person records (a name and a mac id, keyed by _id) in the SQLite table named by MyHelper
 * and reads them back. Each method opens its own database through the one helper, runs one
 * statement or query, and closes the database before it returns, so no connection is held between
 * calls and the calls need no set order. The query methods copy each cursor row into a new Person
 * before the cursor is closed.
 */
package com.symevia.environmentmonitor.sqldb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.symevia.environmentmonitor.entity.Person;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseUtil {
    private MyHelper helper;

    public DatabaseUtil(Context context) {
        helper = new MyHelper(context);
    }

    /**
     * Binds name and macid as arguments instead of splicing them into the SQL. Returns true on
     * success and false when execSQL throws SQLException; the database is closed either way.
     */
    public boolean Insert(Person person) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String sql = "insert into " + MyHelper.TABLE_NAME + "(name,macid) values (?,?)";
        boolean InsertFlag = false;
        try {
            db.execSQL(sql, new Object[]{person.getMacName(), person.getMacId()});
            InsertFlag = true;
        } catch (SQLException e) {
            Log.e("err", "insert failed");
            InsertFlag = false;
        } finally {
            db.close();
        }
        return InsertFlag;
    }

    public void Update(Person person, int _id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", person.getMacName());
        cv.put("macid", person.getMacId());

        // The id is passed as a string argument, so 7 becomes "7" for "_id=?". An id that matches
        // no row changes nothing.
        db.update(MyHelper.TABLE_NAME, cv, "_id=?", new String[]{_id + ""});
        db.close();

    }

    public void Delete(int _id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(MyHelper.TABLE_NAME, "_id=?", new String[]{_id + ""});
        db.close();
    }

    public List<Person> queryAll() {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<Person> list = new ArrayList<>();
        // All columns, no filter and no ordering, so rows come back in whatever order SQLite
        // yields them.
        Cursor cursor = db.query(MyHelper.TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Person p = new Person();
            p.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            p.setMacName(cursor.getString(cursor.getColumnIndex("name")));
            p.setMacId(cursor.getString(cursor.getColumnIndex("macid")));
            list.add(p);
        }
        cursor.close();
        db.close();
        // Reverses the order the cursor gave, so rows read as A, B, C are returned as C, B, A.
        Collections.reverse(list);  //反转列表顺序
        return list;
    }


    /**
     * This matches on macid. The text macId goes inside % wildcards, so an empty macId matches
     * every row. Results are sorted by macid ascending.
     */
    public List<Person> queryByMacId(String macId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        List<Person> list = new ArrayList<>();
        //查询的条件 模糊查询
        Cursor cursor = db.query(MyHelper.TABLE_NAME, new String[]{"_id", "name", "macid"},
                "macid like ? ", new String[]{"%" + macId + "%"}, null, null, "macid asc");
        while (cursor.moveToNext()) {
            Person p = new Person();
            p.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            p.setMacName(cursor.getString(cursor.getColumnIndex("name")));
            p.setMacId(cursor.getString(cursor.getColumnIndex("macid")));
            list.add(p);
        }
        cursor.close();
        db.close();
        return list;
    }

    //根据_id查询条目
    public Person queryByid(int _id) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Person p = new Person();
        Cursor cursor = db.query(MyHelper.TABLE_NAME, new String[]{"name", "macid"},
                "_id=?", new String[]{_id + ""}, null, null, null);
        // If no row has this _id the loop never runs, and the returned Person keeps its defaults
        // with no id set; the result is never null.
        while (cursor.moveToNext()) {
            p.setId(_id);
            p.setMacName(cursor.getString(cursor.getColumnIndex("name")));
            p.setMacId(cursor.getString(cursor.getColumnIndex("macid")));
        }
        cursor.close();
        db.close();
        return p;
    }

}
