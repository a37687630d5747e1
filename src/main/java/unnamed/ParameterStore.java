/*
 * Stores string settings in the record store "parameterStore", one key and value per record,
 * written as two UTF strings. Credentials are kept per account type as two records, username and
 * token, under keys made from the type number and a suffix. The site abbreviation uses one fixed
 * key. Each public method opens the store, finds a record by key through ItemRecordFilter, adds or
 * replaces it, closes the store again and reports failures to observers as ErrorCode values.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class ParameterStore extends RecordStoreHolder {
   private static ParameterStore instance = null;

   private ParameterStore() {
      super("parameterStore");
   }

   public static synchronized ParameterStore getInstance() {
      if(instance == null) {
         instance = new ParameterStore();
      }

      return instance;
   }

   /**
    * Writes key then value, the order readRecord reads them back in. A write failure is swallowed
    * and the bytes written so far are stored. Returns the id addRecord gives the new record.
    */
   private synchronized int appendRecord(KeyValue entry) throws RecordStoreNotOpenException, RecordStoreException {
      ByteArrayOutputStream baOutput = new ByteArrayOutputStream();
      DataOutputStream datOutput = new DataOutputStream(baOutput);
      byte[] data = baOutput.toByteArray();

      try {
         datOutput.writeUTF(entry.getKey());
         datOutput.writeUTF(entry.getValue());
         datOutput.close();
      } catch (Exception e) {
         ;
      }

      data = baOutput.toByteArray();
      return this.recordStore.addRecord(data, 0, data.length);
   }

   /**
    * Looks the record id up again by key. Callers reach this only after finding the key, so the id
    * exists; a failed lookup would leave 0 and a missing key -1, and setRecord would then throw.
    */
   private synchronized void updateRecord(KeyValue entry) throws RecordStoreNotOpenException, RecordStoreException {
      ByteArrayOutputStream baOutput = new ByteArrayOutputStream();
      DataOutputStream datOutput = new DataOutputStream(baOutput);
      byte[] data = baOutput.toByteArray();
      int recordId = 0;

      try {
         recordId = this.findRecordId(entry.getKey());
      } catch (Exception e) {
         ;
      }

      try {
         datOutput.writeUTF(entry.getKey());
         datOutput.writeUTF(entry.getValue());
         datOutput.close();
      } catch (Exception e) {
         ;
      }

      data = baOutput.toByteArray();
      this.recordStore.setRecord(recordId, data, 0, data.length);
   }

   private KeyValue readRecord(int recordId) throws RecordStoreNotOpenException, RecordStoreException, IOException {
      KeyValue ret = new KeyValue();
      byte[] data = this.recordStore.getRecord(recordId);
      DataInputStream datInput = new DataInputStream(new ByteArrayInputStream(data));
      ret.setKey(datInput.readUTF());
      ret.setValue(datInput.readUTF());
      return ret;
   }

   /**
    * Returns the id of the first matching record, or -1. With no comparator the enumeration order
    * is unspecified, so with duplicate keys any one of them may come back. The enumeration is
    * destroyed to free it.
    */
   private int findRecordId(String key) throws RecordStoreNotOpenException, RecordStoreException, IOException {
      ItemRecordFilter filter = new ItemRecordFilter(key);
      RecordEnumeration records = this.recordStore.enumerateRecords(filter, null, false);
      int ret = -1;
      if(records.hasNextElement()) {
         ret = records.nextRecordId();
      }

      records.destroy();
      return ret;
   }

   /**
    * Username and token are read independently, and one that is missing or unreadable stays null
    * in the returned Account's title or description. Null is returned only when the store does not
    * open, after ErrorCode 6 is reported.
    */
   public Account loadCredentials(int type) {
      this.open();
      if(this.isOpen) {
         Account ret = new Account("", "", null, type);
         String username = null;
         String token = null;

         try {
            int recId = this.findRecordId(this.buildKey("_USERNAME", type));
            if(recId != -1) {
               username = this.readRecord(recId).getValue();
            }
         } catch (Exception e) {
            ;
         }

         try {
            int recId = this.findRecordId(this.buildKey("_TOKEN", type));
            if(recId != -1) {
               token = this.readRecord(recId).getValue();
            }
         } catch (Exception e) {
            ;
         }

         ret.setTitle(username);
         ret.setDescription(token);
         this.close();
         return ret;
      } else {
         this.notifyObservers(new ErrorCode(6));
         return null;
      }
   }

   /**
    * A store that does not open reports ErrorCode 7. An exception during the writes reports
    * ErrorCode 6, and by then the username may already be saved.
    */
   public void saveCredentials(Account account) {
      try {
         this.open();
         if(this.isOpen) {
            String key = this.buildKey("_USERNAME", account.getType());
            int recId = this.findRecordId(key);
            KeyValue rec = new KeyValue(key, account.getTitle());
            if(recId == -1) {
               this.appendRecord(rec);
            } else {
               this.updateRecord(rec);
            }

            key = this.buildKey("_TOKEN", account.getType());
            recId = this.findRecordId(key);
            rec = new KeyValue(key, account.getDescription());
            if(recId == -1) {
               this.appendRecord(rec);
            } else {
               this.updateRecord(rec);
            }
         } else {
            this.notifyObservers(new ErrorCode(7));
         }

         this.close();
      } catch (Exception e) {
         this.close();
         this.notifyObservers(new ErrorCode(6));
      }

   }

   /**
    * Returns null both when the key is absent, because getRecord rejects id -1, and on any other
    * failure.
    */
   public Country loadSiteAbbreviation() {
      this.open();

      try {
         String key = "SITE_ABBREVIATION";
         int recId = this.findRecordId(key);
         KeyValue rec = this.readRecord(recId);
         this.close();
         return Country.fromCountryCode(rec.getValue());
      } catch (Exception e) {
         this.close();
         return null;
      }
   }

   /**
    * Errors, a null site among them, are swallowed without notice.
    */
   public void saveSiteAbbreviation(Country site) {
      this.open();

      try {
         String value = site.getCountryCode();
         String key = "SITE_ABBREVIATION";
         KeyValue rec = new KeyValue(key, value);
         int recId = this.findRecordId(key);
         if(recId == -1) {
            this.appendRecord(rec);
         } else {
            this.updateRecord(rec);
         }
      } catch (Exception e) {
         ;
      }

      this.close();
   }

   /**
    * Returns true whenever no exception occurs, even if the store did not open or no token record
    * existed; false comes only with ErrorCode 6.
    */
   public boolean deleteToken(Account account) {
      try {
         this.open();
         if(this.isOpen) {
            int recId = this.findRecordId(this.buildKey("_TOKEN", account.getType()));
            if(recId != -1) {
               this.recordStore.deleteRecord(recId);
            }
         }

         this.close();
         return true;
      } catch (Exception e) {
         this.close();
         this.notifyObservers(new ErrorCode(6));
         return false;
      }
   }

   /**
    * The type number comes first, so type 3 with "_TOKEN" gives "3_TOKEN".
    */
   private String buildKey(String key, int id) {
      StringBuffer str = new StringBuffer();
      str.append(id);
      str.append(key);
      return str.toString();
   }
}
