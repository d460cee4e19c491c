/*
 * Inserts an element into an array and orders char arrays, and arrays of them, by length first;
 * both orderings are also exposed as Comparator constants.
 */
package app.util.array;

import java.util.Comparator;

public class ArrayUtils2 {
    public static final Comparator<char[]> charArrayComparator = ArrayUtils2::compareCharArrays;
    public static final Comparator<char[][]> charArrayArrayComparator = ArrayUtils2::compareCharArrayArrays;

    /**
     * destination needs length + 1 slots and insertionPoint must lie in 0..length. In place, only
     * the tail shifts right: with length 3 and point 1, slots 1 and 2 move to 2 and 3, then
     * element goes into slot 1.
     */
    public static <T> T[] insert(T[] source, T[] destination, T element, int insertionPoint, int length) {
        if (source != destination) {
            System.arraycopy(source, 0, destination, 0, insertionPoint);
            System.arraycopy(source, insertionPoint, destination, insertionPoint + 1, length - insertionPoint);
        } else if (insertionPoint != length) {
            System.arraycopy(source, insertionPoint, destination, insertionPoint + 1, length - insertionPoint);
        }

        destination[insertionPoint] = element;
        return destination;
    }

    public static int compareCharArrays(char[] a1, char[] a2) {
        if (a1 == a2) {
            return 0;
        }
        int cmp;
        int length = a1.length;
        // Length is checked first, and reversed. a1 {'a'} against a2 {'a','b'} gives 1, so longer
        // arrays sort first. Equal lengths fall through to the first differing char.
        if ((cmp = a2.length - length) == 0) {
            for (int i = 0; i < length; ++i) {
                if ((cmp = a1[i] - a2[i]) != 0) {
                    return cmp;
                }
            }
        }
        return cmp;
    }


    public static int compareCharArrayArrays(char[][] a1, char[][] a2) {
        if (a1 == a2) {
            return 0;
        }
        int cmp;
        int length = a1.length;
        if ((cmp = a2.length - length) == 0) {
            for (int i = 0; i < length; ++i) {
                if ((cmp = compareCharArrays(a1[i], a2[i])) != 0) {
                    return cmp;
                }
            }
        }
        return cmp;
    }
}
