/*
 * Converts between calendar dates and millisecond ticks in the device's time zone, and splits the
 * time between two ticks into years, months, days, hours, minutes and seconds. _setdate yields
 * ticks from a date. _periodbetween turns two ticks back into local date-times and returns a
 * _period built from their difference.
 */
package b4a.example;

import anywheresoftware.b4a.BA;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

/**
 * Code module of date helpers. Ticks are milliseconds since 1970 and dates are read in the
 * device's time zone.
 */
public class dateutils {

    /**
     * The time between two moments, split into calendar units. Each field is what is left after the
     * larger ones; all are negative when the end is before the start.
     */
    public static class _period {
        public boolean IsInitialized;
        public int Years;
        public int Months;
        public int Days;
        public int Hours;
        public int Minutes;
        public int Seconds;

        /**
         * Marks the record as set and zeroes every field, so a fresh period means no time at all.
         */
        public void Initialize() {
            IsInitialized = true;
            Years = 0;
            Months = 0;
            Days = 0;
            Hours = 0;
            Minutes = 0;
            Seconds = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Ticks of midnight at the start of the given day (month 1 to 12).
     */
    public static long _setdate(BA _ba, int _ano, int _mes, int _dia) throws Exception {
        // LocalDate.of throws for an impossible day such as 30 February. If a clock change skips
        // midnight, atStartOfDay moves to the first valid time of that day.
        return LocalDate.of(_ano, _mes, _dia).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The period from _inicio to _fim. Months are counted after whole years and days after whole
     * months, so 31 Jan to 1 Mar of a leap year is 1 month and 1 day.
     */
    public static _period _periodbetween(BA _ba, long _inicio, long _fim) throws Exception {
        LocalDateTime _de = LocalDateTime.ofInstant(Instant.ofEpochMilli(_inicio), ZoneId.systemDefault());
        LocalDateTime _ate = LocalDateTime.ofInstant(Instant.ofEpochMilli(_fim), ZoneId.systemDefault());
        _period _p = new _period();
        _p.Initialize();
        // Each step counts whole units with until, which truncates toward zero. It then moves the
        // start forward by that many, so the next smaller unit only sees the rest. The work is in
        // local wall-clock time. For example, 31 Jan 10:00 to 1 Mar 09:30 in 2024 gives 0 months,
        // because the end time of day is earlier, then 29 days, 23 hours and 30 minutes.
        _p.Years = (int) _de.until(_ate, ChronoUnit.YEARS);
        _de = _de.plusYears(_p.Years);
        _p.Months = (int) _de.until(_ate, ChronoUnit.MONTHS);
        _de = _de.plusMonths(_p.Months);
        _p.Days = (int) _de.until(_ate, ChronoUnit.DAYS);
        _de = _de.plusDays(_p.Days);
        _p.Hours = (int) _de.until(_ate, ChronoUnit.HOURS);
        _de = _de.plusHours(_p.Hours);
        _p.Minutes = (int) _de.until(_ate, ChronoUnit.MINUTES);
        _de = _de.plusMinutes(_p.Minutes);
        _p.Seconds = (int) _de.until(_ate, ChronoUnit.SECONDS);
        return _p;
    }
}
