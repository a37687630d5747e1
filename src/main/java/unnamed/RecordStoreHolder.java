package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

public class RecordStoreHolder extends ObservableBase {
	public RecordStore recordStore = null;
  public String storeName = "";
  public boolean isOpen = false;
  public boolean keepOpen = true;
  
    public RecordStoreHolder( final String _storeName ) {
       storeName = _storeName;
    }

    /**
     * Creates the store if it is missing. Errors are swallowed, leaving isOpen false.
     */
    synchronized public void open() {
        if (recordStore == null || !isOpen) {
            try {
                recordStore = RecordStore.openRecordStore(storeName,true);
                // Private mode with writable false keeps other MIDlet suites from writing the
                // store.
                recordStore.setMode(RecordStore.AUTHMODE_PRIVATE, false);
                isOpen = true;
            }
            catch (Exception e) {
            }
        }
    }

    synchronized public void close() {
        if (recordStore != null && isOpen) {
            try {
                recordStore.closeRecordStore();
                isOpen = false;
            }
            catch (Exception e) {
            }
        }
    }
    
    /**
     * Returns true when the store does not exist, and false only if closing or deleting throws.
     */
    public boolean delete(){

      if(openIfExists() == true){
          try {
            // MIDP refuses to delete a store that this suite still has open.
            close();
            RecordStore.deleteRecordStore(storeName);
          }
          catch (Exception e) {
            return false;
          }
      } // RS not found
      return true;
    }

    // Same as open except does not create the record store if it does not exist.
    public boolean openIfExists() {
        if (isOpen) return true;
        
        try {
          recordStore = RecordStore.openRecordStore(storeName, false);
          isOpen = true;
          return true;
        }
        catch (RecordStoreNotFoundException e) {
          //	No storeName found 
        }
        catch (Exception e) {
        }
        return false;
    }
    
    /**
     * open() creates the store if it is absent. A store that was open stays open; one opened here
     * is closed again and reported closed. A failure leaves -1 in both counts.
     */
    public String toString(){
      int size = -1;
      int numRecords = -1;
      boolean wasOpen = isOpen;
        try{
          open(); 
          size = recordStore.getSize();
          numRecords = recordStore.getNumRecords();
          if (!wasOpen) close();
        }catch(Exception e){    }
      return storeName+ " is " + ((isOpen)?"opened! Number of records is ":"closed! Number of records is ")+numRecords+
      ", with "+size+" size in bytes.";
    }
}
