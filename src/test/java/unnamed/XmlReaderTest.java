/*
 * Checks XmlReader's event codes on '<' field messages: 2 right after setInput, 3 for a field with
 * text, 4 for an empty field, 1 for the '>' end mark and 0 at end of input, with getText giving
 * the decoded field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class XmlReaderTest {

    @Test
    public void readsTextEmptyFieldsAndEndMark() throws Exception {
        XmlReader reader = new XmlReader(10);
        // The fields are "Phone & charger", an empty one, "12.50" and another empty one before
        // '>', so next() runs 3, 4, 3, 4, 1.
        reader.setInput(new ByteArrayInputStream("<Phone &amp; charger<<12.50<>rest".getBytes("UTF-8")));
        assertEquals(2, reader.getEventType());
        assertEquals(3, reader.next());
        assertEquals("Phone & charger", reader.getText());
        assertEquals(4, reader.next());
        assertEquals(3, reader.next());
        assertEquals("12.50", reader.getText());
        assertEquals(4, reader.next());
        assertEquals(1, reader.next());
    }

    private static ByteArrayInputStream input(String text) throws Exception {
        return new ByteArrayInputStream(text.getBytes("UTF-8"));
    }

    /**
     * The timeout makes a reader that keeps waiting at end of input fail instead of hanging.
     */
    @Test(timeout = 10000)
    public void keepsUnknownEntitiesAndEndsAtTheEndOfInput() throws Exception {
        XmlReader reader = new XmlReader(10);
        reader.setInput(input("<Rock &#39;n&apos; roll &copy;<open"));
        assertEquals(3, reader.next());
        assertEquals("Rock &#39;n' roll &copy;", reader.getText());
        // a field that runs to the end of input, then the end
        assertEquals(3, reader.next());
        assertEquals("open", reader.getText());
        assertEquals(0, reader.next());
        // input that ends inside an entity
        reader.setInput(input("<AT&T"));
        assertEquals(3, reader.next());
        assertEquals("ATT", reader.getText());
        assertEquals(0, reader.next());
        // the same reader on new input after a pushed-back character
        reader.setInput(input("<a<"));
        assertEquals(3, reader.next());
        // The second setInput must drop what was read ahead from "<a<", since the asserts expect
        // "b" as the very next field and '>' after it.
        reader.setInput(input("<b>"));
        assertEquals(3, reader.next());
        assertEquals("b", reader.getText());
        assertEquals(1, reader.next());
    }
}
