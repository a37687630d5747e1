/*
 * Loads every record into a Hashtable when built, reading each record as a name and then a value.
 * Reads and writes then touch only the table until saveProperties rewrites the store with one
 * record per entry. A read error ends loading quietly and keeps the entries read so far.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;

/**
 * Named string properties in a record store, one writeUTF name and value per record. They are read
 * when the store is made and written back by saveProperties.
 */
public class PropertyStore extends RecordStoreHolder {
    private Hashtable properties = new Hashtable();

    public PropertyStore(String storeName) {
        super(storeName);
        open();
        try {
            RecordEnumeration records = recordStore.enumerateRecords(null, null, false);
            while (records.hasNextElement()) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(records.nextRecord()));
                // If two records hold the same name, the one enumerated later wins.
                properties.put(in.readUTF(), in.readUTF());
            }
            records.destroy();
        } catch (Exception e) {
        }
        // The store stays closed after loading; only saveProperties opens it again.
        close();
    }

    public String getStoreName() {
        return storeName;
    }

    public String getProperty(String name) {
        // Returns null for a name that was never loaded or set.
        return (String) properties.get(name);
    }

    public void setProperty(String name, String value) {
        // Hashtable throws NullPointerException when the name or the value is null.
        properties.put(name, value);
    }

    public boolean getBooleanProperty(String name) {
        // Only the exact string "true" counts as true; a missing or differently cased value gives
        // false.
        return "true".equals(getProperty(name));
    }

    public void setBooleanProperty(String name, boolean value) {
        setProperty(name, String.valueOf(value));
    }

    public void saveProperties() throws ListingException {
        // Each save writes every entry again after delete and open, not just the changed ones.
        delete();
        open();
        try {
            for (Enumeration names = properties.keys(); names.hasMoreElements();) {
                String name = (String) names.nextElement();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                out.writeUTF(name);
                out.writeUTF(getProperty(name));
                // A writeUTF string takes two length bytes plus its encoded bytes, so name "a" and
                // value "b" make a 6-byte record.
                recordStore.addRecord(bytes.toByteArray(), 0, bytes.size());
            }
        } catch (Exception e) {
            // Any failure becomes a ListingException carrying the exception text. Records added
            // before it remain, and close still runs in finally.
            throw new ListingException(e.toString());
        } finally {
            close();
        }
    }
}
