/*
 * Holds a trial start time in milliseconds and derives an expiry string, elapsed whole days and
 * window checks from it. It also keeps a SettingsStore created in the constructor, generates
 * activation codes and loads the dialogue icons. startTime stays 0 until markStart, so every time
 * check made before then measures from the epoch.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class TrialManager
{

    private SettingsStore storage = null;
    private long startTime = 0L;
    private ActivationCodeGenerator license = null;

    public TrialManager()
    {
        storage = new SettingsStore();
    }

    public void markStart()
    {
        startTime = System.currentTimeMillis();
    }

    public SettingsStore getStorage()
    {
        return storage;
    }

    public void flushStorage()
    {
        if (storage != null)
        {
            storage.flush();
        }
    }

    /**
     * Example: a start of 1000 gives "864001000".
     */
    public String getExpiryString()
    {
        // 10 dana u milisekundama
        return String.valueOf(startTime + 864000000L);
    }

    public boolean isStartedAfter(long time)
    {
        return startTime > time;
    }

    public boolean isStartedAfterCheck(long time)
    {
        return startTime > time;
    }

    /**
     * True while limit falls less than three days after startTime: with limit at the start plus
     * two days it is true, and at exactly three days it is false.
     */
    public boolean isWithinTrial(long limit)
    {
        System.out.println("startTime" + startTime);
        // 3 dana u milisekundama
        long extended = 259200000L;
        return startTime > (limit - extended);
    }

    /**
     * Each call replaces license with a generator built from the new inputs.
     */
    public String generateKey(String code, String identifier)
    {
        license = new ActivationCodeGenerator(code, identifier);
        return license.getCode();
    }

    /**
     * Whole days, truncated toward zero: 47 hours gives 1, and a time one hour before the start
     * gives 0.
     */
    public long daysSince(long currentTime)
    {
        long diff = currentTime - startTime;
        long daysElapsed = diff / 86400000L;
        return daysElapsed;
    }

    public Image loadIcon(int id)
    {
        Image logo = null;
        // Id 0 loads the error icon and 1 the ok icon; any other id, or a failed load, returns
        // null.
        switch (id)
        {

            case 0:
                try
                {
                    logo = Image.createImage("/resources/icon.dialogue.error.png");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case 1:
                try
                {
                    logo = Image.createImage("/resources/icon.dialogue.ok.png");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
        }
        return logo;
    }
}
