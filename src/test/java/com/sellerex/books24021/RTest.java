/*
 * Reads the nested classes of R by reflection and checks that two known ids keep their exact
 * values, that every id has top byte 0x7f, that each nested class has its own type byte shared by
 * all its fields, and that no id repeats.
 */
package com.sellerex.books24021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void callerReadsIdByTypeAndName() {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        assertEquals(2131231206, R.id.webview);
    }

    @Test
    public void idsKeepTheResourceTableForm() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // The null receiver works only for static int fields; anything else throws and
                // fails the test.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte, e.g. 0x7f0b001c gives 0x0b.
                    typeByte = (id >> 16) & 0xff;
                    assertTrue(name + " shares its type byte", typeBytes.add(typeByte));
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Expects exactly 8 nested classes with fields and 20 ids in total.
        assertEquals(8, typeBytes.size());
        assertEquals(20, ids.size());
    }
}
