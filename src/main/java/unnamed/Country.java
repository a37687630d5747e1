package unnamed;

import java.util.Hashtable;

/**
 * Supported countries.
 */
public class Country {
   
   /**
    * Numeric country code
    */
   private int numericCode;
   
   /**
    * ISO country code
    */
   private String countryCode;
   
   /**
    * ISO currency code
    */
   private String currencyCode;

   /**
    * List of countries.
    */
   public static final Country UNITED_STATES = new Country(0, "US", "USD");
   /**
    * These constants are declared before siteOrder and the static block, so they are already set
    * when placed there.
    */
   public static final Country GERMANY = new Country(77, "DE", "EUR");
   public static final Country FRANCE = new Country(71, "FR", "EUR");
   public static final Country UNITED_KINGDOM = new Country(3, "UK", "GBP");
   public static final Country AUSTRIA = new Country(16, "AT", "EUR");
   public static final Country SWITZERLAND = new Country(193, "CH", "CHF");
   public static final Country SPAIN = new Country(186, "ES", "EUR");
   public static final Country CANADA = new Country(2, "CA", "CAD");
   
   /**
    * Array of the countries in the order of sites
    */
   private static Country[] siteOrder = { UNITED_STATES, GERMANY, UNITED_KINGDOM, AUSTRIA, SWITZERLAND, FRANCE, SPAIN };
   
   /**
    * Association of country code to the respective country object
    */
   private static Hashtable byCountryCode = new Hashtable(7);
   
   // Containing the data into hash table
   static {

      // Add the country code to HashTable
      byCountryCode.put(UNITED_STATES.getCountryCode(), UNITED_STATES);
      byCountryCode.put(GERMANY.getCountryCode(), GERMANY);
      // The United Kingdom is keyed by "UK", so lookups must use that string.
      byCountryCode.put(UNITED_KINGDOM.getCountryCode(), UNITED_KINGDOM);
      byCountryCode.put(AUSTRIA.getCountryCode(), AUSTRIA);
      byCountryCode.put(SWITZERLAND.getCountryCode(), SWITZERLAND);
      byCountryCode.put(FRANCE.getCountryCode(), FRANCE);
      byCountryCode.put(SPAIN.getCountryCode(), SPAIN);
   }
   
   /**
    * Hidden constructor
    * 
    * @param numericCode new country numeric code
    * @param countryCode ISO country code
    * @param currencyCode ISO currency code
    */
   private Country(int numericCode, String countryCode, String currencyCode) {
      this.countryCode = countryCode;
      this.numericCode = numericCode;
      this.currencyCode = currencyCode;
   }
   
   public int getNumericCode() {
      return numericCode;
   }
   
   public String getCountryCode() {
      return countryCode;
   }
   
   public String getCurrencyCode() {
      return currencyCode;
   }
   
   /**
    * Returns name of the site, based on country ISO code
    * 
    * @return site name
    */
   public String getSiteName() {
      // The message key is built from the lowercased code, for example "site.name.de" for Germany.
      return Resources.getString("site.name." + countryCode.toLowerCase());
   }
   
   /**
    * Returns Country object corresponding to the provided country code
    * 
    * @param countryCode ISO country code
    * @return Country object corresponding to the provided country code or
    *         {@code null} for unsupported code
    */
   public static Country fromCountryCode(String countryCode) {
      // Hashtable rejects a null key, so a null code throws NullPointerException instead of
      // returning null.
      if (byCountryCode.containsKey(countryCode)) {
         return (Country) byCountryCode.get(countryCode);
      } else {
         return null;
      }
   }
   
   /**
    * Returns the countries in the order of sites
    * 
    * @return Country objects array in the order of sites
    */
   public static Country[] getSiteOrder() {
      // The shared array itself is returned, so changing its elements changes the order for every
      // caller.
      return siteOrder;
   }
}
