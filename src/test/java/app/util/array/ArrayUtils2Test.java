/*
 * Checks ArrayUtils2's insert into a separate or the same array, and its two comparators, which
 * order arrays by length first, longest first, and then by content.
 */
package app.util.array;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class ArrayUtils2Test {

    @Test
    public void insertShiftsTheTail() {
        String[] source = {"a", "b", "c", null};
        assertArrayEquals(new String[] {"a", "x", "b", "c"},
                ArrayUtils2.insert(source, new String[4], "x", 1, 3));
        // Passing the source array as the destination must give the same result, so the shifted
        // tail b, c is not overwritten during the copy.
        assertArrayEquals(new String[] {"a", "x", "b", "c"}, ArrayUtils2.insert(source, source, "x", 1, 3));
    }

    @Test
    public void comparatorsPutLongerArraysFirstThenCompareChars() {
        char[][] words = {"b".toCharArray(), "abc".toCharArray(), "a".toCharArray()};
        Arrays.sort(words, ArrayUtils2.charArrayComparator);
        // "abc" comes first by length, then "a" before "b" by character.
        assertArrayEquals(new char[][] {"abc".toCharArray(), "a".toCharArray(), "b".toCharArray()}, words);
        char[][][] lists = {{"b".toCharArray()}, {"a".toCharArray(), "a".toCharArray()}, {"a".toCharArray()}};
        // Arrays of arrays follow the same rule: the two-element list comes first, then {a} before
        // {b}.
        Arrays.sort(lists, ArrayUtils2.charArrayArrayComparator);
        assertArrayEquals(new char[][][] {{"a".toCharArray(), "a".toCharArray()}, {"a".toCharArray()},
                {"b".toCharArray()}}, lists);
    }
}
