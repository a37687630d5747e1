/*
 * Reads a character stream and splits it at '<' and '>'. next returns 0 at end of input, 1 for
 * '>', and 4 when '<' is followed by '<' or '>'. After any other '<', it returns 3 with the text
 * up to the next '<' or '>', with entities decoded. One character of pushback, held in pending and
 * pushedBack, lets a stopping character be returned by the next call. setInput or setReader must
 * be called before next.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

/**
This class provides a simple parser for XML streams.
 */
public class XmlReader 
{
    private int eventType = -1;
    private int mode = 0;
    private int bufferLength = 0;
    private int bufferPos = 0;
    private int textLength = 0;
    private char[] buffer = null;
    /**
     * Holds the text of the current token and grows in appendChar as needed.
     */
    private char[] text = new char[128];
    private Reader reader = null;
    private Hashtable entities = null;
    private boolean pushedBack = false;
    /**
     * Holds the pushed-back character, which may be -1 for end of input.
     */
    private int pending = 0;

    public XmlReader(int mode) {
        this.mode = mode;

        // The buffer size is chosen once, from the free memory at construction: 8192 chars with at
        // least 1 MiB free, otherwise 128.
        buffer = new char[Runtime.getRuntime().freeMemory() >= 1048576 ? 8192 : 128];

        entities = new Hashtable();
        entities.put("amp", "&");
        entities.put("apos", "'");
        entities.put("gt", ">");
        entities.put("lt", "<");
        entities.put("quot", "\"");
    }

    public int getEventType() {
        return eventType;
    }

    public String getText() {
        return new String(text, 0, textLength);
    }

    /**
     * For example, input "<b>" gives 3 with text "b", then 1, then 0.
     */
    public int next() throws IOException {
        textLength = 0;
        
        // a pushed back character, end of input included, is re-read without consuming it again
        int peek = pushedBack ? pending : readChar();    
        pushedBack = false;
        
        switch (peek) {
            case '<':    
                // The character after '<' is read and kept pushed back, so readText, or the next
                // call for a second '<' or '>', starts from it.
                pushedBack = true;
                peek = readChar();
                pending = peek;
                switch (peek) {
                    case '<':    
                    case '>':
                        return 4;    
                    default:    
                        readText();
                        return 3;
                }

            case '>':    
                return 1;    

            case -1:
                return 0;

            default:
                return 3;    
        }
    }

    private int readChar() throws IOException {
        int peek = 0;
      
        if (buffer.length <= 1) {
            peek = reader.read();
        } else if (bufferPos < bufferLength) {
            peek = buffer[bufferPos++];
        } else {
            // On refill, the first char is returned and bufferPos becomes 1.
            bufferLength = reader.read(buffer, 0, buffer.length);
            // For example, at end of input the read returns -1, so -1 is returned and bufferLength
            // stays non-positive. The next call then tries to refill again.
            peek = bufferLength <= 0 ? -1 : buffer[0];    
            bufferPos = 1;
        }
        
        return peek;
    }

    /**
     * Collects name characters after '&' up to ';' and replaces them with the mapped text; an
     * unknown name stays as written, '&' and ';' included. Any other character or the end of
     * input ends the scan, leaves the raw name in text and drops that character.
     */
    private    final  void readEntity() throws IOException {
        // This marks where the entity name starts in text, so the name can be cut back and
        // replaced.
        int pos = textLength;

        for (; ; ) {
            int c = readChar();
            if (c == ';') {
                // For example, "&lt;" leaves code "lt" and appends "<". "&foo;" has no mapping and
                // is written back as "&foo;".
                String code = new String(text, pos, textLength - pos);
                textLength = pos;
                String resolved = (String) entities.get(code);
                if (resolved == null) resolved = "&" + code + ";";
                for (int i = 0; i < resolved.length(); i++) {

                    appendChar(resolved.charAt(i));
                }
                return;
            } else if ((c < 128 && (c < '0' || c > '9') && (c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && c != '_' && c != '-' && c != '#') || c == -1) {
                return;
            }

            appendChar(c);
        }
    }

    private    final  void appendChar(int c) throws IOException {
        if (textLength == text.length) {
            // For example, a full 128-char array grows to 128*4/3+4 = 174.
            char[] bigger = new char[textLength * 4 / 3 + 4];
            
            System.arraycopy(text, 0, bigger, 0, textLength);                
            text = bigger;
        }

        text[textLength++] = (char) c;
    }

    private    final  void readText() throws IOException {
        // When next has just read the character after '<', that pushed-back character is the first
        // one collected.
        int c = pushedBack ? pending : readChar();
        
        for (; ; ) {
            // The stopping character is not added to the text. It is pushed back below, so next
            // returns it as its own token.
            if (c == -1 || c == '<' || c == '>') break;
            
            if (c == '&') {
                readEntity();
            } else {
                appendChar(c);
            }
            
            c = readChar();
        }
        
        pending = c;
        pushedBack = true;
    }

    /**
     * Decodes as UTF-8. Resetting the buffer counters and the pushback keeps characters from
     * earlier input from being read.
     */
    public void setInput(InputStream i) {
        try {
            // The stream is decoded as UTF-8. If creating the reader fails, the error is logged
            // and the previous reader and counters stay as they were.
            reader = new InputStreamReader(i, "UTF-8");
            // Only these setters assign eventType, so getEventType reports 2 after either one;
            // next does not change it.
            eventType = 2;
            bufferLength = 0;
            bufferPos = 0;
            pushedBack = false;
        } catch (Exception e) {
        	System.out.println("Invalid stream: " + e.getMessage());
        }
    }

    public void setReader(InputStreamReader i) {
        try {
            // Same reset as setInput, but it uses the caller's reader and its encoding as given.
            reader = i;
            eventType = 2;
            bufferLength = 0;
            bufferPos = 0;
            pushedBack = false;
        } catch (Exception e) {
        	System.out.println("Invalid stream: " + e.getMessage());
        }
    }
}
