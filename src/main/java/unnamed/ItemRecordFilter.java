package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordFilter;

/**
 * Serves to filter records associated with a key.
 * 
 */
public class ItemRecordFilter implements RecordFilter {

    /** The search key. */
    private String key = null;

    /**
     * Creates filter based on key value.
     *
     * @param key the search key.
     */
    public ItemRecordFilter(String key) {
	this.key = key;
    }

    /** 
     * Compares the serialized record's key to the key with which the filter is initialized.
     *
     * @return true if the record's key matches the filter key, false otherwise.
     */
    public boolean matches(byte[] candidate) {
	// Records are read as a UTF key then a UTF value. An unreadable record leaves itemId null and
	// never matches.
	DataInputStream dis = new DataInputStream (new ByteArrayInputStream(candidate));

	String itemId = null;
	KeyValue item;
	try{
	    item = new KeyValue();
	    item.setKey(dis.readUTF());
	    item.setValue(dis.readUTF());
	    dis.close();
	
	    itemId = item.getKey();
	} catch (Exception e) {}

	// The filter key must be non-null.
	return key.equals(itemId);
    }
}
