/*
 * Checks ImmutableStringMap's with and without against a HashMap model, its put growing past the
 * size it was created for, and StringInterner keeping one instance per content.
 */
package stringmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Test;

public class ImmutableStringMapTest {

    @Test
    public void withAndWithoutLeaveTheMapUnchanged() {
        Random random = new Random(3);
        // The HashMap is kept in step with the map as the expected contents.
        Map<String, String> model = new HashMap<>();
        ImmutableStringMap map = ImmutableStringMap.EMPTY;
        for (int i = 0; i < 500; i++) {
            // Keys are drawn from 40 names, so one step in three hits an existing key or removes
            // one.
            String key = "k" + random.nextInt(40);
            ImmutableStringMap before = map;
            String beforeValue = before.get(key);
            if (random.nextInt(3) == 0) {
                map = map.without(key);
                model.remove(key);
            } else {
                map = map.with(key, "v" + i);
                model.put(key, "v" + i);
            }
            // The map from before the step must still return its old value, so with and without
            // return new maps.
            assertEquals(beforeValue, before.get(key));
            assertEquals(model.size(), map.keys().length);
            for (String k : model.keySet()) {
                assertEquals(model.get(k), map.get(k));
            }
        }
    }

    /**
     * The timeout ends the test after 5 s if filling past the expected size never returns.
     */
    @Test(timeout = 5000)
    public void putPastTheExpectedSizeGrows() {
        // Created for 2 entries, then filled with 20.
        ImmutableStringMap map = ImmutableStringMap.create(2);
        for (int i = 0; i < 20; i++) {
            map.put("k" + i, "v" + i);
        }
        assertNull(map.get("absent"));
        assertEquals("v19", map.get("k19"));
        assertEquals(20, map.keys().length);
    }

    @Test
    public void internerSharesOneInstanceAndCountsSavedBytes() {
        StringInterner interner = new StringInterner();
        String first = new String("abc");
        interner.intern(first);
        // Interning equal content again returns the first instance, not the new one.
        assertSame(first, interner.intern(new String("abc")));
        // After one duplicate, the saved-bytes count is 44 + 6.
        assertEquals(44 + 6, interner.getSavedBytes());
    }
}
