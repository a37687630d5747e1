package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeLeftTest {

    @Test
    public void timeLeftRunsFromTheServerTimeToTheEndAndReadsAPaddedDuration() {
        // a day, an hour, a minute and a second after the server's time
        assertEquals("1-1-1-1-", new DateDifference().elapsedTime("2026-12-17T13:00:00", "2026-12-18T14:01:01"));
        Resources.setBundleName("net.sysarel.mbay.resources.MBayRepository");
        assertEquals("1d2h3m", new TimeLeftCalculator().formatTimeLeft("1d02h03m04s ", System.currentTimeMillis()));
    }
}
