/*
 * Creates three tables on first open, fills the area table from the AREAS rows, and turns cursor
 * rows into AreaDto objects. Area reads go through queryAreas, which reads every row and then
 * closes the helper. History rows share the area columns and add an id and a time. The last
 * location is a single row with id 1, replaced on each update.
 */
package com.jh.live.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.LocationDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores component's local database: the areas (seeded), the history of chosen areas with
 * the time each was chosen, and the last location. Each call closes the database again, as a
 * helper is made for each call.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * Shared by area and history_area, so a column added here lands in both tables and must also
     * be added in areaValues and toArea.
     */
    private static final String AREA_COLUMNS = "code TEXT, name TEXT, spell_code TEXT, level INTEGER, group_index TEXT, "
            + "lat REAL, lng REAL, nelat REAL, nelng REAL, swlat REAL, swlng REAL";
    /**
     * code, name, spelling, level, index letter, parent code, centre lat/lng.
     */
    private static final Object[][] AREAS = {
            {"110000", "北京", "beijing", 1, "B", "0", 39.9042, 116.4074},
            {"110100", "北京市", "beijingshi", 2, "B", "110000", 39.9042, 116.4074},
            {"110105", "朝阳区", "chaoyangqu", 3, "C", "110100", 39.9215, 116.4434},
            {"120000", "天津", "tianjin", 1, "T", "0", 39.1256, 117.1902},
            {"120100", "天津市", "tianjinshi", 2, "T", "120000", 39.1256, 117.1902},
            {"310000", "上海", "shanghai", 1, "S", "0", 31.2304, 121.4737},
            {"310100", "上海市", "shanghaishi", 2, "S", "310000", 31.2304, 121.4737},
            {"440000", "广东省", "guangdongsheng", 1, "G", "0", 23.1317, 113.2663},
            {"440100", "广州市", "guangzhoushi", 2, "G", "440000", 23.1291, 113.2644},
            {"440300", "深圳市", "shenzhenshi", 2, "S", "440000", 22.5431, 114.0579},
    };

    public DBHelper(Context context) {
        // The version is 1 and seeding happens only in onCreate, which runs only when the database
        // file does not exist yet; so changes to AREAS reach existing installs only through a
        // version bump.
        super(context, "live_area.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the area table has parent_code, which selectParentArea's self-join needs; history
        // rows store no parent.
        db.execSQL("CREATE TABLE area (" + AREA_COLUMNS + ", parent_code TEXT)");
        db.execSQL("CREATE TABLE history_area (id INTEGER PRIMARY KEY AUTOINCREMENT, " + AREA_COLUMNS + ", time INTEGER)");
        // Holds at most one row, since updateLastLocation always writes id 1.
        db.execSQL("CREATE TABLE last_location (id INTEGER PRIMARY KEY, lat REAL, lng REAL)");
        for (Object[] area : AREAS) {
            // The casts follow each AREAS row's layout: index 3 must be an Integer and indices 6
            // and 7 Doubles, or the cast throws.
            double lat = (Double) area[6];
            double lng = (Double) area[7];
            // The bounding box is the centre plus or minus a span of 1.0 degree for level 1 and
            // 0.3 otherwise. For 北京 at 39.9042, 116.4074, that gives north-east 40.9042, 117.4074
            // and south-west 38.9042, 115.4074.
            double span = (Integer) area[3] == 1 ? 1.0 : 0.3;
            ContentValues values = areaValues((String) area[0], (String) area[1], (String) area[2], (Integer) area[3],
                    (String) area[4], lat, lng, lat + span, lng + span, lat - span, lng - span);
            values.put("parent_code", (String) area[5]);
            db.insert("area", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static ContentValues areaValues(String code, String name, String spellCode, int level, String groupIndex,
                                            double lat, double lng, double nelat, double nelng, double swlat, double swlng) {
        ContentValues values = new ContentValues();
        values.put("code", code);
        values.put("name", name);
        values.put("spell_code", spellCode);
        values.put("level", level);
        values.put("group_index", groupIndex);
        values.put("lat", lat);
        values.put("lng", lng);
        values.put("nelat", nelat);
        values.put("nelng", nelng);
        values.put("swlat", swlat);
        values.put("swlng", swlng);
        return values;
    }

    private static AreaDto toArea(Cursor c) {
        // getColumnIndex gives -1 when the cursor has no time column, as for rows of the area
        // table, and their time then becomes 0.
        int time = c.getColumnIndex("time");
        return new AreaDto(c.getString(c.getColumnIndexOrThrow("code")), c.getString(c.getColumnIndexOrThrow("name")),
                c.getString(c.getColumnIndexOrThrow("spell_code")), c.getInt(c.getColumnIndexOrThrow("level")),
                c.getString(c.getColumnIndexOrThrow("group_index")), c.getDouble(c.getColumnIndexOrThrow("lat")),
                c.getDouble(c.getColumnIndexOrThrow("lng")), c.getDouble(c.getColumnIndexOrThrow("nelat")),
                c.getDouble(c.getColumnIndexOrThrow("nelng")), c.getDouble(c.getColumnIndexOrThrow("swlat")),
                c.getDouble(c.getColumnIndexOrThrow("swlng")), time < 0 ? 0 : c.getLong(time));
    }

    private List<AreaDto> queryAreas(String sql, String... args) {
        List<AreaDto> areas = new ArrayList<>();
        // try-with-resources closes the cursor first, then finally closes the helper's database,
        // so each query opens it afresh.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                areas.add(toArea(cursor));
            }
        } finally {
            close();
        }
        return areas;
    }

    private AreaDto queryArea(String sql, String... args) {
        List<AreaDto> areas = queryAreas(sql, args);
        // Takes the first row only, and returns null when nothing matches.
        return areas.isEmpty() ? null : areas.get(0);
    }

    /**
     * The areas to choose from: every level, or the cities (level 2) only.
     */
    public List<AreaDto> selectAreas(boolean isAllLevels) {
        // Rows sort by index letter, then by code, so the cities come out as 北京市, 广州市, 上海市, 深圳市,
        // 天津市. The level is bound as the string "2", and SQLite's INTEGER affinity on level lets
        // it match 2.
        return isAllLevels ? queryAreas("SELECT * FROM area ORDER BY group_index, code")
                : queryAreas("SELECT * FROM area WHERE level = ? ORDER BY group_index, code", "2");
    }

    public AreaDto getAreaByCode(String code) {
        return queryArea("SELECT * FROM area WHERE code = ?", code);
    }

    public AreaDto selectParentArea(String code) {
        // Joins the child row to the row whose code equals its parent_code, so 110105 yields 北京市.
        // Top-level rows have parent "0", which matches no code, so they give null.
        return queryArea("SELECT p.* FROM area a JOIN area p ON p.code = a.parent_code WHERE a.code = ?", code);
    }

    /**
     * The area chosen last, or null when none was.
     */
    public AreaDto selectLastHistoryArea() {
        // Newest by the autoincrement id, not by the time column.
        return queryArea("SELECT * FROM history_area ORDER BY id DESC LIMIT 1");
    }

    /**
     * The area becomes the newest history entry, stamped with the current time.
     */
    public void insertHistoryArea(String code, String name, String spellCode, int level, String groupIndex, double lat, double lng,
                                  double nelat, double nelng, double swlat, double swlng) {
        ContentValues values = areaValues(code, name, spellCode, level, groupIndex, lat, lng, nelat, nelng, swlat, swlng);
        values.put("time", System.currentTimeMillis());
        // The history grows by one row per call; nothing here trims it or removes repeats of the
        // same area.
        getWritableDatabase().insert("history_area", null, values);
        close();
    }

    public LocationDto selectLastLocation() {
        // Reads the single row kept under id 1 and returns null before any location was saved; the
        // finally still closes the database on that early return.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT lat, lng FROM last_location WHERE id = ?", new String[]{"1"})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            LocationDto location = new LocationDto();
            location.setmCacheLat(cursor.getDouble(0));
            location.setmCacheLng(cursor.getDouble(1));
            return location;
        } finally {
            close();
        }
    }

    public void updateLastLocation(double lat, double lng) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("lat", lat);
        values.put("lng", lng);
        // CONFLICT_REPLACE with the fixed id 1 overwrites the previous location instead of adding
        // a row.
        getWritableDatabase().insertWithOnConflict("last_location", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        close();
    }
}
