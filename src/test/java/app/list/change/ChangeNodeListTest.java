/*
 * Runs replace, remove and insert calls on a three-node list, then checks the values, the flags at
 * each index, the combined flags and indexOf lookups.
 */
package app.list.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ast.visitor.Node;

import java.util.Arrays;

import org.junit.Test;

public class ChangeNodeListTest {

    @Test
    public void editsAreRecordedAgainstTheOriginals() {
        Node a = new Node(), b = new Node(), c = new Node(), x = new Node(), d = new Node(), e = new Node();
        ChangeNodeList list = new ChangeNodeList(Arrays.asList(a, b, c));
        assertEquals(0, list.getChangeFlags());

        list.replaceItem(b, x);
        list.removeItem(c);
        list.insertItem(d, -1);
        list.insertItem(e, 0);
        // Inserting e and then removing it must leave no trace, and the removal returns null.
        assertNull(list.removeItem(e));

        assertEquals(Arrays.asList(a, x, d), list.getValues());
        assertEquals(Arrays.asList(0, 4, 2, 1), Arrays.asList(list.getFlagsAt(0), list.getFlagsAt(1),
                list.getFlagsAt(2), list.getFlagsAt(3)));
        assertEquals(8, list.getChangeFlags());
        // The replaced node b is still found at index 1, while x is found when the second argument
        // is 1 but not when it is 2.
        assertEquals(1, list.indexOf(b, 2));
        assertEquals(1, list.indexOf(x, 1));
        assertEquals(-1, list.indexOf(x, 2));
    }
}
