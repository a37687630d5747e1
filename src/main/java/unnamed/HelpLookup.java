/*
 * Reads help entries from an XML resource whose text nodes alternate between a category key and
 * its description. lookup scans from the start for one key and returns the description after it,
 * or the "help.none" string. reset instead fills the keys and values vectors with the leading
 * entries, which getKeys and getValues expose. Each scan reopens the resource and closes it when
 * done.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class HelpLookup {

    private InputStream stream = null;
    private Vector keys = new Vector();
    private Vector values = new Vector();
    private String result = null;

    // Resource path of the help contents file
    private String helpFileName = Resources.getString("help.file");

    /**
     * Errors are swallowed inside parseFile, so an unreadable or absent file also yields the
     * "help.none" text.
     */
    public String lookup(String aHelpTextKey) {
        // each lookup starts without the text an earlier one found
        result = null;
        parseFile(aHelpTextKey);
        if (result == null) {
            return Resources.getString("help.none");
        } else {
            return result;
        }
    }

    /**
     * keys and values are not cleared here, so a second call appends the same entries again.
     */
    public void reset() {
        parseFile(null);
    }

    /**
     * With a key, the description that follows the matching key becomes result. With null, keys
     * without a '.' are collected with their descriptions, and the scan stops at the first key
     * that contains one. For example, the texts "General", "Intro", "help.item.details" give keys
     * [General] and values [Intro]. Because the scan stops on a key, both vectors end with the
     * same length.
     */
    private void parseFile(String aHelpTextKey) {
        boolean foundCategory = false;
        int currentTag = 0;
        boolean endOfElem = false;

        try {
            this.stream = this.getClass().getResourceAsStream(this.helpFileName);

            XmlReader xmlreader = new XmlReader(10);
            xmlreader.setReader(new InputStreamReader(this.stream, "UTF-8"));

            int nxt = xmlreader.next();

            // Events 1 and 0 end the document walk, 3 is a text event
            while (!((nxt == 1) || (nxt == 0) || endOfElem)) {
                switch (nxt) {
                    case 3:
                        // currentTag counts text events, so even counts are keys and odd counts
                        // are descriptions.
                        switch (currentTag % 2) {
                            case 0: // Get the category

                                String temp = xmlreader.getText().trim();
                                if (aHelpTextKey == null) {
                                    if (temp.indexOf('.') == -1) {
                                        keys.addElement(temp);
                                    } else {
                                        endOfElem = true; // to break the loop
                                    }
                                } else {
                                    if (temp.equals(aHelpTextKey)) {
                                        foundCategory = true;
                                    }
                                }
                                break;
                            case 1: // Get the description
                                if (aHelpTextKey == null) {
                                    values.addElement(xmlreader.getText().trim());
                                } else {
                                    if (foundCategory) {
                                        result = xmlreader.getText().trim();
                                        endOfElem = true; // that's what we are looking for
                                    }
                                }
                                break;
                            default:
                                break;
                        } // end of switch

                        currentTag++;
                        break;
                } // end of switch
                nxt = xmlreader.next();
            } // end of while

        } catch (Exception ex) {
        } finally {
            try {
                if (this.stream != null) {
                    this.stream.close();
                }
            } catch (IOException ex1) {
            }
        }
    }

    public Vector getValues() {
        return values;
    }

    public Vector getKeys() {
        return keys;
    }
}
