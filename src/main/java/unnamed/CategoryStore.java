package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Data persistence access singleton to load and save category information.
 * 
 */
public class CategoryStore extends RecordStoreHolder implements Runnable {

    /** Singleton instance */ 
    private static CategoryStore instance;

    /** Current state: idle (1), save (2) or load (4). */
    private static int state = 1;

    /**
     * Set by startSave and cleared at the end of writeRecords.
     */
    private Category[] pendingCategories = null;

    private CategoryStore() {
	super("categoryStore");
    }
	
    public static synchronized CategoryStore getInstance() {
	if (instance == null) {
	    instance = new CategoryStore();
	}
	
	return instance;
    }

    /**
     * Triggers categories persistence procedure.
     *
     * @param entries the categories.
     */
    public void startSave(Category[] entries) {
	// Starts only from idle (1). A save or load requested while busy is dropped, not queued.
	if (state == 1) {
	    state = 2;
	    pendingCategories = entries;
	    new Thread(this).start();
	}
    }
		
    /**
     * Triggers categories loading procedure.
     */
    public void startLoad() {
	if (state == 1) {
	    state = 4;
	    new Thread(this).start();
	}
    }

    /**
     * Deletes the stored categories.
     *
     * @return the result of the deletion.
     */
    public boolean isReady() {
	// Deletes the store; logout relies on this.
	return delete();
    }

    /**
     * True when categories are stored.
     */
    public boolean isLoaded() {
	boolean loaded = false;
	if (openIfExists()) {
	    try {
		loaded = recordStore.getNumRecords() > 0;
	    } catch (Exception e) {
	    }
	    close();
	}
	return loaded;
    }

    public void run() {
	// keepOpen is set back to true only when the work completes without an exception.
	keepOpen = false;
	
	try {
	    switch (state) {
		case 2:
		    writeRecords();
		    state = 1;
	    	    break;
		case 4:
		    Category[] temp = readRecords();
		    state = 1;
		    notifyObservers(new EntryList(temp));
	    	    break; 
	    }
			
	    keepOpen = true;
	} catch (Exception ex) {
	    // Any failure returns to idle and publishes ErrorCode(6).
	    state = 1;
	    notifyObservers(new ErrorCode(6));
	}
    }

     /**
     * Writes category records to device storage.
     * 
     * @throws RecordStoreNotOpenException when the database is not open.
     * @throws RecordStoreException when some other database exception occurs.
     */
    private synchronized void writeRecords() throws RecordStoreNotOpenException, 
	RecordStoreException {

	// delete records
	delete();

	// reopen database
	open();

	// busy wait until database is open
	while (!isOpen) {}

	// write categories in reverse order
	for (int i = pendingCategories.length - 1; i >= 0; i--) {
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    DataOutputStream dos = new DataOutputStream(baos);
	
	    byte[] record = baos.toByteArray();
	    
	    Category category = pendingCategories[i];
	    
	    try {
		// Each record holds an int id followed by a UTF name.
		dos.writeInt(category.getCategoryId());
		dos.writeUTF(category.getName());
		dos.close();
	    } catch (Exception e) {
	    }
	    
	    record = baos.toByteArray();
	    recordStore.addRecord(record, 0, record.length);
	}
	
	close();
	pendingCategories = null;
    }
	
     /**
     * Fetches records and restores their stored order. 
     * 
     * @return the categories.
     * @throws RecordStoreNotOpenException when the database is not open.
     * @throws RecordStoreException when some other database exception occurs.
     * @throws IOException when a record cannot be read.
     */
    private synchronized Category[] readRecords() throws RecordStoreNotOpenException, 
	RecordStoreException, IOException {

	// open database
	open();

	// busy wait until database is open
	while (!isOpen) {}

	Vector categories = new Vector();
	
	// create record enumeration
	RecordEnumeration recordEnumeration = recordStore.enumerateRecords(null, null, false);
	
	try {
	    while (recordEnumeration.hasNextElement()) {
		Category currentItem = new Category();
			
		byte[] data = recordEnumeration.nextRecord();
		DataInputStream tis = new DataInputStream(new ByteArrayInputStream(data));
		
		currentItem.setCategoryId(tis.readInt());
		currentItem.setName(tis.readUTF());
		categories.addElement(currentItem);
	    }
	} catch (RecordStoreNotOpenException ex) {
	}
	
	// get first and second record ids to establish order by creation date 
	recordEnumeration.reset();

	// Categories are written in reverse, so the last one gets the lowest record id. If A, B, C are
	// stored as C(1), B(2), A(3), an enumeration 3,2,1 already yields A, B, C. An enumeration
	// 1,2,3 yields C, B, A and is reversed.
	int rid1 = recordEnumeration.numRecords() > 0 ? recordEnumeration.nextRecordId() : 0;
	int rid2 = recordEnumeration.numRecords() > 1 ? recordEnumeration.nextRecordId() : rid1;

	recordEnumeration.destroy();

	if (rid1 > rid2) {
	    // logical order
	    Category[] itemArray = new Category[categories.size()];
	    categories.copyInto(itemArray);

	    close();

	    return itemArray;
	}

	// reverse order
	Vector retv = new Vector();

	// Inserting each element at index 0 reverses the list.
	for (int i = 0; i < categories.size(); i++)
	    retv.insertElementAt(categories.elementAt(i), 0);

	Category[] itemArray = new Category[retv.size()];
	retv.copyInto(itemArray);

	close();

	return itemArray;
    }
}
