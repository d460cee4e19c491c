/*
 * A List of Double backed by a primitive double array and a live count, so values stay unboxed
 * until read through the List API. Each mutator calls ensureIsMutable first and bumps modCount on
 * structural changes. addDouble and add both go through insertDouble, which grows the array by
 * half plus one when it is full.
 */
package lib.vendor.gms.internal.ads.support;

import com.google.android.gms.internal.ads.zzbrf;
import com.google.android.gms.internal.ads.zzbrk;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends ModifiableListBase<Double> implements zzbrk, PrimitiveValueList, RandomAccess {
    public double[] elements;
    public int size;

    public DoubleArrayList() {
        this(new double[10], 0);
    }

    /**
     * The array is adopted as is, without a copy, and i must not exceed its length.
     */
    public DoubleArrayList(double[] iArr, int i) {
        this.elements = iArr;
        this.size = i;
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureIsMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        // Shifts the tail from toIndex down to fromIndex: removing [2, 5) from 8 elements moves
        // elements 5..7 to slots 2..4 and leaves size 5.
        System.arraycopy(this.elements, i2, this.elements, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection<? extends Double> collection) {
        ensureIsMutable();
        zzbrf.IL1Iii(collection);
        if (!(collection instanceof DoubleArrayList)) {
            return super.addAll(collection);
        }
        DoubleArrayList doubleArrayList = (DoubleArrayList) collection;
        int i = doubleArrayList.size;
        // An empty source returns false and leaves modCount untouched.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // The check is written as a subtraction so that it cannot overflow itself; a combined size
        // above Integer.MAX_VALUE fails as OutOfMemoryError.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        i2 += i;
        if (i2 > this.elements.length) {
            // The array grows to exactly the combined size with no spare room: 8 of 10 slots used
            // plus 5 more gives an array of 13.
            this.elements = Arrays.copyOf(this.elements, i2);
        }
        System.arraycopy(doubleArrayList.elements, 0, this.elements, this.size, doubleArrayList.size);
        this.size = i2;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DoubleArrayList)) {
            return super.equals(o);
        }
        // Lists of this class compare size first and then each slot with primitive !=, while other
        // lists go through super.equals.
        DoubleArrayList doubleArrayList = (DoubleArrayList) o;
        if (this.size != doubleArrayList.size) {
            return false;
        }
        double[] dArr = doubleArrayList.elements;
        for (int i = 0; i < this.size; i++) {
            if (this.elements[i] != dArr[i]) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // The bit pattern of each element from doubleToLongBits is folded through
            // zzbrf.iI丨LLL1 with the usual 31 multiplier, so an empty list hashes to 1.
            i = (i * 31) + zzbrf.iI丨LLL1(Double.doubleToLongBits(this.elements[i2]));
        }
        return i;
    }

    public final int size() {
        return this.size;
    }

    public final boolean remove(Object obj) {
        ensureIsMutable();
        int i = 0;
        while (i < this.size) {
            // Double.equals compares bit patterns, so a NaN argument matches a NaN element and a
            // non-Double such as an Integer never matches; only the first match is removed.
            if (obj.equals(Double.valueOf(this.elements[i]))) {
                System.arraycopy(this.elements, i + 1, this.elements, i, this.size - i - 1);
                this.size--;
                this.modCount++;
                return true;
            }
            i++;
        }
        return false;
    }

    public final Double remove(int i) {
        ensureIsMutable();
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(indexMessage(i));
        }
        double d = this.elements[i];
        if (i < this.size - 1) {
            System.arraycopy(this.elements, i + 1, this.elements, i, this.size - i - 1);
        }
        this.size--;
        this.modCount++;
        return Double.valueOf(d);
    }

    public final Double set(int i, Double obj) {
        // Unboxing happens before the mutability check, so a null value throws
        // NullPointerException even on an immutable list; a replacement is not structural, so
        // modCount stays the same.
        double doubleValue = obj.doubleValue();
        ensureIsMutable();
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(indexMessage(i));
        }
        double d = this.elements[i];
        this.elements[i] = doubleValue;
        return Double.valueOf(d);
    }

    public final void add(int i, Double d) {
        insertDouble(i, d.doubleValue());
    }

    public final Double get(int i) {
        checkIndex(i);
        return Double.valueOf(this.elements[i]);
    }

    public final void addDouble(double d) {
        insertDouble(this.size, d);
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(indexMessage(i));
        }
    }

    public final void insertDouble(int i, double d) {
        ensureIsMutable();
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(indexMessage(i));
        }
        if (this.size < this.elements.length) {
            System.arraycopy(this.elements, i, this.elements, i + 1, this.size - i);
        } else {
            // A full array grows to size*3/2+1, for example 10 to 16 or 0 to 1, and the two copies
            // leave slot i open for the new value.
            double[] grown = new double[(((this.size * 3) / 2) + 1)];
            System.arraycopy(this.elements, 0, grown, 0, i);
            System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        this.elements[i] = d;
        this.size++;
        this.modCount++;
    }

    public final zzbrk LLL(int i) {
        // The requested capacity must hold the current elements; the result gets its own array, so
        // later changes to it do not reach this list.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new DoubleArrayList(Arrays.copyOf(this.elements, i), this.size);
    }

    public final String indexMessage(int i) {
        int i2 = this.size;
        // Produces text such as "Index:7, Size:5".
        return new StringBuilder(35).append("Index:").append(i).append(", Size:").append(i2).toString();
    }

    static {
        new DoubleArrayList().makeImmutable();
    }
}
