/*
 * Creates the coachPathTab schema in its own database file and rebuilds it when the version
 * changes.
 */
package com.obsatec.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库辅助类 负责表的创建升级
 */
public class CoachPathDbHelper extends SQLiteOpenHelper {
	public CoachPathDbHelper(Context context) {
		// Raising this version runs onUpgrade, which drops the table and every stored point.
		super(context, "str_edriver.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建表，经纬度存为text
		db
				.execSQL("CREATE TABLE coachPathTab("
						+ "_id integer primary key autoincrement,"
						+ "coach_id integer,"
						+ "lat text,"
						+ "lon text,"
						+ "present_time text,"
						+ "order_id text,"
						+ "state integer,save_time)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE if exists coachPathTab");
		onCreate(db);
	}
}
