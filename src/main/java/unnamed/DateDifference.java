/*
 * Turns two date-time strings into the time between them, returned as days, hours, minutes and
 * seconds joined by dashes. parseDateTime fills the public year-to-second fields, and elapsedTime
 * copies them into one shared Calendar for each string and subtracts the two instants. Every call
 * overwrites those fields and the Calendar, so one object holds the state of one calculation at a
 * time.
 */
package unnamed;

import java.util.Calendar;

public class DateDifference {
   /**
    * The states count down from year (6) to seconds (1); state 0 ignores the rest of the input.
    */
   private final int stateStart = 0;
   private final int stateSeconds = 1;
   private final int stateMinutes = 2;
   private final int stateHours = 3;
   private final int stateDay = 4;
   private final int stateMonth = 5;
   private final int stateYear = 6;
   /**
    * Starts at the year state and is set back to it after each parse, so every call begins with
    * the year.
    */
   private int parseState = 6;
   public int year = 0;
   public int month = 0;
   public int day = 0;
   public int hour = 0;
   public int minute = 0;
   public int second = 0;
   public Calendar calendar = Calendar.getInstance();

   // Reads year, month, day, hour, minute and second as digit groups separated by non-digits
   private void parseDateTime(String dateTimeStr) {
      dateTimeStr = dateTimeStr.trim();
      StringBuffer dateTimeBuffer = new StringBuffer(dateTimeStr);
      StringBuffer secondsBuf = new StringBuffer();
      StringBuffer minutesBuf = new StringBuffer();
      StringBuffer hoursBuf = new StringBuffer();
      StringBuffer dayBuf = new StringBuffer();
      StringBuffer monthBuf = new StringBuffer();
      StringBuffer yearBuf = new StringBuffer();

      for(int i = 0; i < dateTimeBuffer.length(); ++i) {
         char ch = dateTimeBuffer.charAt(i);
         // Each non-digit moves one state down, so a single separator between groups is expected:
         // "2020-03-15 10:20:30" gives year 2020, month 3, day 15, hour 10, minute 20, second 30.
         // Two separators in a row skip a unit, so "2020--03" puts 03 into day.
         switch(this.parseState) {
         case 0:
         default:
            break;
         case 1:
            if(Character.isDigit(ch)) {
               secondsBuf.append(ch);
            } else {
               this.parseState = 0;
            }
            break;
         case 2:
            if(Character.isDigit(ch)) {
               minutesBuf.append(ch);
            } else {
               this.parseState = 1;
            }
            break;
         case 3:
            if(Character.isDigit(ch)) {
               hoursBuf.append(ch);
            } else {
               this.parseState = 2;
            }
            break;
         case 4:
            if(Character.isDigit(ch)) {
               dayBuf.append(ch);
            } else {
               this.parseState = 3;
            }
            break;
         case 5:
            if(Character.isDigit(ch)) {
               monthBuf.append(ch);
            } else {
               this.parseState = 4;
            }
            break;
         case 6:
            if(Character.isDigit(ch)) {
               yearBuf.append(ch);
            } else {
               this.parseState = 5;
            }
         }
      }

      this.parseState = 6;

      // Empty groups become 0. Parsing runs from seconds to year, and a failure such as a group
      // too large for int ends the block, so the failing field and those after it keep their
      // values from the previous call.
      try {
         if(secondsBuf.length() != 0) {
            this.second = Integer.parseInt(new String(secondsBuf));
         } else {
            this.second = 0;
         }

         if(minutesBuf.length() != 0) {
            this.minute = Integer.parseInt(new String(minutesBuf));
         } else {
            this.minute = 0;
         }

         if(hoursBuf.length() != 0) {
            this.hour = Integer.parseInt(new String(hoursBuf));
         } else {
            this.hour = 0;
         }

         if(dayBuf.length() != 0) {
            this.day = Integer.parseInt(new String(dayBuf));
         } else {
            this.day = 0;
         }

         if(monthBuf.length() != 0) {
            this.month = Integer.parseInt(new String(monthBuf));
         } else {
            this.month = 0;
         }

         if(yearBuf.length() != 0) {
            this.year = Integer.parseInt(new String(yearBuf));
         } else {
            this.year = 0;
         }
      } catch (Exception e) {
         ;
      }

   }

   public String elapsedTime(String startDateTime, String endDateTime) {
      this.parseDateTime(startDateTime);
      // Calendar fields YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND; MONTH counts
      // from zero, hence the minus one.
      this.calendar.set( 1, this.year);
      this.calendar.set(2, this.month - 1);
      this.calendar.set(5, this.day);
      this.calendar.set(11, this.hour);
      this.calendar.set(12, this.minute);
      this.calendar.set(13, this.second);
      // The millisecond field is never set, so it is the same for both instants of one call and
      // drops out of the difference.
      long startTime = this.calendar.getTime().getTime();
      this.parseDateTime(endDateTime);
      this.calendar.set( 1, this.year);
      this.calendar.set(2, this.month - 1);
      this.calendar.set(5, this.day);
      this.calendar.set(11, this.hour);
      this.calendar.set(12, this.minute);
      this.calendar.set(13, this.second);

      long endTime = this.calendar.getTime().getTime();
      // End minus start, so an end later than the start gives positive parts. Division truncates
      // toward zero, so all parts share one sign.
      long timeDiff = endTime - startTime;
      // For start "2020-03-01 00:00:00" and end "2020-03-02 01:02:03" the difference is 90123000
      // ms, giving 1 day, 1 hour, 2 minutes and 3 seconds and the string "1-1-2-3-", with a dash
      // after the seconds as well.
      long days = timeDiff / 86400000L;
      long hours = (timeDiff - days * 24L * 60L * 60L * 1000L) / 3600000L;
      long minutes = (timeDiff - days * 24L * 60L * 60L * 1000L - hours * 60L * 60L * 1000L) / 60000L;
      long seconds = (timeDiff - days * 24L * 60L * 60L * 1000L - hours * 60L * 60L * 1000L - minutes * 60L * 1000L) / 1000L;
      StringBuffer buffer = new StringBuffer();
      buffer.append(days);
      buffer.append('-');
      buffer.append(hours);
      buffer.append('-');
      buffer.append(minutes);
      buffer.append('-');
      buffer.append(seconds);
      buffer.append('-');
      return new String(buffer);
   }
}
