/*
 * Holds one clock reading as hour, minute, second, millisecond and day-of-year fields, plus the
 * raw instant they came from. setToNow fills every field at once from the system clock in the zone
 * named by timezone, so timezone must be set before the call for another zone's fields. copyFrom
 * keeps a previous reading, and each is…Changed method compares a single field against it, so a
 * new minute does not by itself report a new second.
 */
package com.dratavex.leagueoflegendswear.model;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A clock reading: one instant, split into fields in the zone named by timezone. A new reading is
 * in the default zone.
 */
public class WatchTime {

    /**
     * 0 to 23, from HOUR_OF_DAY.
     */
    public int hours;
    public int minute;
    public int second;
    public int millis;
    /**
     * Day of the year, 1 to 366; from 31 December to 1 January it drops to 1, which isDayChanged
     * still sees as a change.
     */
    public int day;
    /**
     * Must stay non-null: setToNow and isZoneChanged both read it.
     */
    public String timezone = TimeZone.getDefault().getID();
    /**
     * Stays 0 until setToNow or copyFrom sets it.
     */
    private long instant;

    /**
     * Takes the current instant and splits it in this reading's zone.
     */
    public void setToNow() {
        instant = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timezone));
        calendar.setTimeInMillis(instant);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        millis = calendar.get(Calendar.MILLISECOND);
        day = calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns the instant taken by the last setToNow or copied by copyFrom; the fields are not
     * read back, so editing them by hand leaves the result unchanged.
     */
    public long toMillis(boolean ignoreDst) {
        return instant;
    }

    public void copyFrom(WatchTime other) {
        hours = other.hours;
        minute = other.minute;
        second = other.second;
        millis = other.millis;
        day = other.day;
        timezone = other.timezone;
        instant = other.instant;
    }

    public boolean isZoneChanged(WatchTime other) {
        // Compares zone IDs as strings, so two IDs with the same offset, such as GMT+05:00 and
        // Etc/GMT-5, still count as changed.
        return !timezone.equals(other.timezone);
    }

    public boolean isSecondChanged(WatchTime other) {
        // Only the second field is compared: 10:01:05 against 10:02:05 reads as unchanged.
        return second != other.second;
    }

    public boolean isMinuteChanged(WatchTime other) {
        return minute != other.minute;
    }

    public boolean isHourChanged(WatchTime other) {
        return hours != other.hours;
    }

    public boolean isDayChanged(WatchTime other) {
        return day != other.day;
    }
}
