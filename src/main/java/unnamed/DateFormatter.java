/*
 * Formats a date as year-month-day, a T, then 24-hour hours:minutes:seconds in the default time
 * zone with no zone suffix; every field except the year is zero-padded to two digits.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class DateFormatter {
    public DateFormatter() {
    }

    public static String formatTimestamp(Date dateTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateTime);
        StringBuffer result = new StringBuffer();
        result.append(cal.get(1));
        result.append('-');
        // Calendar months count from 0, so values 0 to 8 are months 1 to 9 and get a leading zero;
        // the value appended is one higher.
        if (cal.get(2) < 9) {
            result.append('0');
        }

        result.append(cal.get(2) + 1);
        result.append('-');
        if (cal.get(5) < 10) {
            result.append('0');
        }

        result.append(cal.get(5));
        result.append('T');
        if (cal.get(11) < 10) {
            result.append('0');
        }

        result.append(cal.get(11));
        result.append(':');
        if (cal.get(12) < 10) {
            result.append('0');
        }

        result.append(cal.get(12));
        result.append(':');
        if (cal.get(13) < 10) {
            result.append('0');
        }

        result.append(cal.get(13));
        return new String(result);
    }
}
