/*
 * Works out how much of a duration remains since a given start, and formats it as days, hours and
 * minutes with labels from Resources. parseDuration turns the string into milliseconds, and
 * formatTimeLeft subtracts the time passed since calculationTime. It then records a status that
 * getStatus reports: -1 for more than an hour left, -2 for up to an hour, -3 when nothing is left,
 * and 0 before the first call.
 */
package unnamed;

public class TimeLeftCalculator {
   private final int unitDays;
   private final int unitHours;
   private final int unitMinutes;
   private final int unitSeconds;
   private final int unitMillis;
   private int parseState;
   public long days;
   public long hours;
   public long minutes;
   public long seconds;
   public long totalMillis;
   private int status;

   public TimeLeftCalculator() {
      this.unitDays = 0;
      this.unitHours = 1;
      this.unitMinutes = 2;
      this.unitSeconds = 3;
      this.unitMillis = 4;
      this.parseState = 0;
      this.days = 0L;
      this.hours = 0L;
      this.minutes = 0L;
      this.seconds = 0L;
      this.totalMillis = 0L;
      this.status = 0;
   }

   // Reads seconds, minutes, hours and days as digit groups from the end of the string, skipping its last character
   private long parseDuration(String durationStr) {
      durationStr = durationStr.trim().toLowerCase();
      StringBuffer durationBuffer = new StringBuffer(durationStr);
      StringBuffer secondsBuff = new StringBuffer();
      StringBuffer minutesBuff = new StringBuffer();
      StringBuffer hoursBuff = new StringBuffer();
      StringBuffer daysBuff = new StringBuffer();

      for(int index = durationBuffer.length() - 1; index >= 0; --index) {
         char ch = durationBuffer.charAt(index);
         // The last character is always dropped, then each non-digit moves one unit up, and once
         // in days every remaining digit is kept, even across further separators. "1:02:03:04s"
         // gives 4 seconds, 3 minutes, 2 hours and 1 day.
         switch(this.parseState) {
         case 0:
            this.parseState = 1;
            break;
         case 1:
            if(Character.isDigit(ch)) {
               secondsBuff.append(ch);
               break;
            } else {
               this.parseState = 2;
               break;
            }
         case 2:
            if(Character.isDigit(ch)) {
               minutesBuff.append(ch);
               break;
            } else {
               this.parseState = 3;
               break;
            }
         case 3:
            if(Character.isDigit(ch)) {
               hoursBuff.append(ch);
               break;
            } else {
               this.parseState = 4;
               break;
            }
         case 4:
            if(Character.isDigit(ch)) {
               daysBuff.append(ch);
            }
         }
      }

      this.parseState = 0;

      // Digits were collected backwards, hence the reverse. A group too large for long ends the
      // block, leaving that field and the later ones with their previous values, which the total
      // below still uses.
      try {
         if(secondsBuff.length() != 0) {
            this.seconds = Long.parseLong(new String(secondsBuff.reverse()));
         } else {
            this.seconds = 0L;
         }

         if(minutesBuff.length() != 0) {
            this.minutes = Long.parseLong(new String(minutesBuff.reverse()));
         } else {
            this.minutes = 0L;
         }

         if(hoursBuff.length() != 0) {
            this.hours = Long.parseLong(new String(hoursBuff.reverse()));
         } else {
            this.hours = 0L;
         }

         if(daysBuff.length() != 0) {
            this.days = Long.parseLong(new String(daysBuff.reverse()));
         } else {
            this.days = 0L;
         }
      } catch (Exception e) {
         ;
      }

      // For "1:02:03:04s" this is 86400000 + 7200000 + 180000 + 4000 = 93784000 ms.
      this.totalMillis = this.days * 24L * 60L * 60L * 1000L + this.hours * 3600000L + this.minutes * 60000L + this.seconds * 1000L;
      return this.totalMillis;
   }

   public String formatTimeLeft(String timeIntervalString, long calculationTime) {
      long parsedTime = this.parseDuration(timeIntervalString);
      // calculationTime must be in milliseconds since the epoch, like currentTimeMillis. For a
      // duration of 93784000 with one hour passed, 90184000 ms are left, formatted as 1 day, 1
      // hour and 3 minutes with status -1.
      long calculatedTime = System.currentTimeMillis() - calculationTime;
      long timeLeft = parsedTime - calculatedTime;
      long days = timeLeft / 86400000L;
      long hours = (timeLeft - days * 24L * 60L * 60L * 1000L) / 3600000L;
      long minutes = (timeLeft - days * 24L * 60L * 60L * 1000L - hours * 60L * 60L * 1000L) / 60000L;
      StringBuffer timeLeftFormatted = new StringBuffer();
      timeLeftFormatted.append(days);
      timeLeftFormatted.append(Resources.getString("time.left.days"));
      timeLeftFormatted.append(hours);
      timeLeftFormatted.append(Resources.getString("time.left.hours"));
      timeLeftFormatted.append(minutes);
      timeLeftFormatted.append(Resources.getString("time.left.minutes"));
      // The text is built in every case but replaced by the expired message when nothing is left.
      if(timeLeft > 3600000L) {
         this.status = -1;
         return new String(timeLeftFormatted);
      } else if(timeLeft > 0L && timeLeft <= 3600000L) {
         this.status = -2;
         return new String(timeLeftFormatted);
      } else {
         this.status = -3;
         return Resources.getString("time.expired");
      }
   }

   public int getStatus() {
      return this.status;
   }
}
