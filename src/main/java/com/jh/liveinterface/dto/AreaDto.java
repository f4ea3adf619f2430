/*
 * An immutable value. Its twelve fields are all final, set once by the constructor and read
 * through getters.
 */
package com.jh.liveinterface.dto;

/**
 * An area (province, city, district): code, name, spelling, level, index letter, centre and
 * bounds; time is when it was written to the history (0 for an area of the area table).
 */
public class AreaDto {
    private final String code;
    private final String name;
    private final String spellCode;
    private final int level;
    private final String groupIndex;
    private final double lat;
    private final double lng;
    private final double nelat;
    private final double nelng;
    private final double swlat;
    private final double swlng;
    /**
     * Zero marks an area from the area table; any other value marks an entry written to the
     * history.
     */
    private final long time;

    /**
     * The four bound values follow the centre in the parameter list. All six are plain doubles, so
     * two arguments swapped still compile and go unnoticed.
     */
    public AreaDto(String code, String name, String spellCode, int level, String groupIndex, double lat, double lng,
                   double nelat, double nelng, double swlat, double swlng, long time) {
        this.code = code;
        this.name = name;
        this.spellCode = spellCode;
        this.level = level;
        this.groupIndex = groupIndex;
        this.lat = lat;
        this.lng = lng;
        this.nelat = nelat;
        this.nelng = nelng;
        this.swlat = swlat;
        this.swlng = swlng;
        this.time = time;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSpellCode() {
        return spellCode;
    }

    public int getLevel() {
        return level;
    }

    public String getGroupIndex() {
        return groupIndex;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getNelat() {
        return nelat;
    }

    public double getNelng() {
        return nelng;
    }

    public double getSwlat() {
        return swlat;
    }

    public double getSwlng() {
        return swlng;
    }

    public long getTime() {
        return time;
    }
}
