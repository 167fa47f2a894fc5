/*
 * Stores coach GPS samples in the local coachPathTab table, drops sudden jumps, and tracks which
 * rows have been synced. insertPoint checks each sample against the newest unsaved row and the
 * coach's previous in-memory sample, then inserts it with state 0. queryByCoach reads unsaved rows
 * back as text, and markSaved sets an order's rows to state 1 and trims the table once it grows
 * large. The singleton keeps one lazily opened writable database and the sample map for as long as
 * it lives.
 */
package com.obsatec.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

import com.quarivia.tool.App;
import com.quarivia.tool.CommonUtils;

public class CoachPathDao {
	private CoachPathDbHelper dbHelper;
	private SQLiteDatabase db;
	// Most recent GPS sample per coach, as { lat, lon }, whether stored or not.
	private final Map<Integer, double[]> lastSample = new HashMap<Integer, double[]>();
	public static CoachPathDao instance;

	private CoachPathDao() {
	}

	/**
	 * 获取单例
	 */
	public static CoachPathDao getInstance() {
		if (instance == null) {
			instance = new CoachPathDao();
		}
		return instance;
	}

	/**
	 * 封裝cursor
	 * 
	 * @param cursor
	 */
	private String cursorToString(Cursor cursor) {
		// Writes one line per row as coach_id|present_time|lon|lat| using column positions 1, 4, 3
		// and 2 of the full table, so it depends on the column order in CoachPathDbHelper; an
		// empty cursor gives an empty string, and the cursor is closed here.
		StringBuffer sb = new StringBuffer();
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			sb.append(cursor.getInt(1) + "|");
			sb.append(cursor.getString(4) + "|");
			sb.append(cursor.getString(3) + "|");
			sb.append(cursor.getString(2) + "|");
			// 换行
			sb.append("\n");
			// 将光标移到下一行
			cursor.moveToNext();
		}
		cursor.close();
		return sb.toString();

	}

	/**
	 * 创建dbHelper
	 */
	private CoachPathDbHelper getDbHelper() {
		if (dbHelper == null) {
			Context context = App.getInstance().getApplicationContext();
			dbHelper = new CoachPathDbHelper(context);
		}
		return dbHelper;
	}

	/**
	 * 插入记录
	 * 
	 * @param coachId
	 * @param lat
	 * @param lon
	 * @param presentTime
	 * @param orderId
	 */
	public long insertPoint(int coachId, double lat, double lon,
			String presentTime, String orderId) {
		// 过滤接近上一点的点; a far point is kept when it is near the previous sample
		double[] prev = lastSample.put(coachId, new double[] { lat, lon });
		// A sample is stored if it lies within 200 of the newest unsaved row, or within 200 of the
		// previous sample. Example: with a stored point at A, sample B 500 away is dropped; the
		// next sample, C, 50 from B, is stored, so a real move is kept once two samples agree. The
		// map is updated first, so dropped samples still become the reference.
		if (isNearLast(coachId, lat, lon) == false
				&& (prev == null || CommonUtils.getInstance().getDistance(
						prev[1], prev[0], lon, lat) > 200)) {
			return 0;
		}
		ContentValues cv = new ContentValues();
		cv.put("coach_id", coachId);
		cv.put("lat", lat);
		cv.put("lon", lon);
		cv.put("present_time", presentTime);
		cv.put("save_time", "");
		cv.put("order_id", orderId);
		cv.put("state", 0);
		// Returns the new row id, or -1 if SQLite rejects the insert; 0 above means the point was
		// filtered out.
		long retValue = this.getDatabase().insert(
				"coachPathTab", null, cv);
		return retValue;
	}

	/**
	 * 标记为已上传，表示已保存到云端
	 * 
	 * @param orderId
	 * @param time
	 */
	public long markSaved(int orderId, String time) {
		ContentValues values = new ContentValues();
		values.put("state", 1);
		values.put("save_time", time);
		// Updates every row whose order_id text equals orderId, for any coach; returns the number
		// of rows changed.
		long retValue = this.getDatabase().update(
				"coachPathTab", values, "order_id=?",
				new String[] { String.valueOf(orderId) });
		// 删除超过一定量的已同步数据
		if (countRows() > 1000000) {
			// Runs only once the table has more than 1,000,000 rows, and removes just the 1000
			// lowest _id rows, whatever their state.
			trimOldest();
		}
		return retValue;
	}

	/**
	 * 根据教练ID，查找未保存记录
	 * 
	 * @param coachId
	 */
	public String queryByCoach(String coachId) {
		String retValue = null;

		Cursor coachInfoCursor = this
				.getDatabase()
				.query("coachPathTab",
						null,
						"coach_id=? and state=?",
						new String[] { String.valueOf(coachId),
								String.valueOf(0) }, null, null, null);
		retValue = cursorToString(coachInfoCursor);
		return retValue;
	}

	/**
	 * 判断是否记录该点：计算与上一条未保存记录的距离，超过200m不记录
	 * 
	 * @param coachId
	 * @param lat
	 * @param lon
	 */
	public boolean isNearLast(int coachId, double lat, double lon) {
		boolean ret = true;
		String sql = "select  lat,lon from coachPathTab where coach_id = "
				+ coachId + " and state = 0 order by _id desc  limit 1 ";
		Cursor cursor = this.getDatabase().rawQuery(sql, null);
		System.out.println(">>>>>>>");
		// Column 0 is lat and column 1 is lon, parsed back from text; with no unsaved row for the
		// coach the result stays true, and a distance of exactly 200 still counts as near.
		if (cursor.moveToFirst()) {
			System.out.println("tttt");
			CommonUtils utils = CommonUtils.getInstance();
			double dis = utils.getDistance(Double.parseDouble(cursor
					.getString(1)), Double.parseDouble(cursor.getString(0)),
					lon, lat);

			if (dis > 200) {
				// 超过200m也不记录
				ret = false;
			}
		}
		cursor.close();
		return ret;
	}

	public SQLiteDatabase getDatabase() {
		if (db == null) {
			db = this.getDbHelper().getWritableDatabase();
		}
		return db;
	}

	/**
	 * 删除前1000条最旧的记录
	 */
	public void trimOldest() {
		String sql = "delete from coachPathTab where _id in "
				+ "(select _id from coachPathTab order by _id asc limit 1000 offset 0 )";
		getDatabase().execSQL(sql);
	}

	/**
	 * 计算表记录数
	 */
	public long countRows() {

		String sql = "select count(*) from coachPathTab";
		Cursor cursor = this.getDatabase().rawQuery(sql, null);
		Long retValue = 0L;
		if (cursor.moveToFirst()) {
		}
		// count(*) always yields one row, so column 0 holds the total even though the moveToFirst
		// result is ignored.
		retValue = cursor.getLong(0);
		cursor.close();
		return retValue;
	}
}
