/*
 * Checks that Murmur3Checksum, fed each input in two pieces, yields the same value as Guava's
 * 128-bit Murmur3 hash of the whole input read as a long.
 */
package hash;

import static org.junit.Assert.assertEquals;

import com.google.common.hash.Hashing;

import java.util.Random;

import org.junit.Test;

public class Murmur3ChecksumTest {

    @Test
    public void streamedInputHashesAsMurmur3x64() {
        // A fixed seed makes the 200 inputs the same on every run.
        Random random = new Random(7);
        for (int n = 0; n < 200; n++) {
            byte[] data = new byte[random.nextInt(70)];
            random.nextBytes(data);
            Murmur3Checksum checksum = new Murmur3Checksum();
            // For an empty input the split is 0, because nextInt(0) throws.
            int split = data.length == 0 ? 0 : random.nextInt(data.length);
            checksum.update(data, 0, split);
            checksum.update(data, split, data.length - split);
            assertEquals(Hashing.murmur3_128().hashBytes(data).asLong(), checksum.getValue());
        }
    }
}
