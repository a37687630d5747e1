/*
 * Plain holder for a name, a list of names and two ItemText arrays. All start null, and the
 * setters keep the caller's arrays themselves, so later changes to them show through the getters.
 */
package unnamed;

public class ShippingInfo {
   private String[] names = null;
   private ItemText[] entries = null;
   private ItemText[] extraEntries = null;
   private String name;

   public String[] getNames() {
      return this.names;
   }

   public void setNames(String[] names) {
      this.names = names;
   }

   public ItemText[] getEntries() {
      return this.entries;
   }

   public ItemText[] getExtraEntries() {
      return this.extraEntries;
   }

   public void setExtraEntries(ItemText[] extraEntries) {
      this.extraEntries = extraEntries;
   }

   public void setEntries(ItemText[] entries) {
      this.entries = entries;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }
}
