package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class XmlReaderTest {

    @Test
    public void readsTextEmptyFieldsAndEndMark() throws Exception {
        XmlReader reader = new XmlReader(10);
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
}
