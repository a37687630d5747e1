package unnamed;

/**
 * Key and value pair used by {@code FeedbackRequest}
 */
public class KeyValue {
   
   /**
    * Key
    */
   private String key;
   
   /**
    * Value
    */
   private String value;

   public KeyValue() {
   }

   public KeyValue(String key, String value) {
      this.key = key;
      this.value = value;
   }
   
   /**
    * FeedbackRequest reads only the value of this pair; the key is not used there.
    */
   public String getKey() {
      return key;
   }
   
   public void setKey(String key) {
      this.key = key;
   }
   
   public String getValue() {
      return value;
   }
   
   public void setValue(String value) {
      this.value = value;
   }
}
