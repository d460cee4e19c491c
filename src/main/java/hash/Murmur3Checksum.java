/*
 * Computes a streaming MurmurHash3 x64 128-bit hash through the java.util.zip.Checksum interface.
 * Bytes gather in tail1 and tail2 until sixteen are pending, and then mixBlock folds them into
 * state1 and state2. The array update also mixes whole 16-byte runs straight from the array.
 * finish derives hash1 and hash2 from that state, and reset returns everything to the seed.
 */
package hash;

import java.util.zip.Checksum;
import bytes.LittleEndianReader;

public class Murmur3Checksum implements Checksum {
    public static LittleEndianReader reader = LittleEndianReader.getInstance();
    public long hash1;
    public long hash2;
    public long tail1;
    public long tail2;
    public int tailLength;
    public int totalLength;
    public long state1;
    public long state2;
    public boolean finalized;
    public final long seed;

    public Murmur3Checksum() {
        seed = 0;
    }

    // Mixes one 16-byte block into the running state.
    public final void mixBlock(long block1, long block2) {
        long k1 = block1;
        long k2 = block2;
        k1 *= 0x87c37b91114253d5L;
        k1 = Long.rotateLeft(k1, 31);
        k1 *= 0x4cf5ad432745937fL;
        this.state1 ^= k1;
        this.state1 = Long.rotateLeft(this.state1, 27);
        // state1 is fully updated before k2 is mixed, so the step that adds state1 into state2
        // uses the new state1 value.
        this.state1 += this.state2;
        this.state1 = this.state1 * 5 + 0x52dce729;
        k2 *= 0x4cf5ad432745937fL;
        k2 = Long.rotateLeft(k2, 33);
        k2 *= 0x87c37b91114253d5L;
        this.state2 ^= k2;
        this.state2 = Long.rotateLeft(this.state2, 31);
        this.state2 += this.state1;
        this.state2 = this.state2 * 5 + 0x38495ab5;

    }

    /**
     * Alternates xor-shifts by 33 with multiplications by odd constants, so it is a bijection on
     * 64-bit values that spreads high bits into the low ones.
     */
    public final long fmix64(long value) {
        value ^= value >>> 33;
        value *= 0xff51afd7ed558ccdL;
        value ^= value >>> 33;
        value *= 0xc4ceb9fe1a85ec53L;
        value ^= value >>> 33;
        return value;
    }

    // Folds the pending tail bytes and the total length into the hash, then applies the final mix.
    public final void finish() {
        // Repeated calls return at once, and any update clears finalized so the next call
        // recomputes from the current state.
        if (finalized) {
            return;
        }

        finalized = true;

        // Works on copies and never finishes state1 and state2 in place, so the value can be read
        // mid-stream and later updates still extend the same stream.
        hash1 = state1;
        hash2 = state2;

        if (tailLength > 0) {

            // tail2 holds pending bytes 8 to 15 and is only mixed when more than eight are
            // pending; with eight or fewer it may still hold bytes of an already mixed block,
            // which are ignored here.
            if (tailLength > 8) {
                hash2 ^= Long.rotateLeft(tail2 * 0x4cf5ad432745937fL, 33) * 0x87c37b91114253d5L;
            }
            hash1 ^= Long.rotateLeft(tail1 * 0x87c37b91114253d5L, 31) * 0x4cf5ad432745937fL;


        }


        // This counts all bytes fed since reset, tail included; for example, 20 bytes gives one
        // mixed block, a 4-byte tail and 20 xored in here.
        hash1 ^= totalLength;
        hash2 ^= totalLength;

        hash1 += hash2;
        hash2 += hash1;

        hash1 = this.fmix64(hash1);
        hash2 = this.fmix64(hash2);

        hash1 += hash2;
        hash2 += hash1;

    }

    public void updateBytes(byte[] bytes) {
        update(bytes,0,bytes.length);
    }

    @Override
    public long getValue() {
        // Only the first 64-bit half is returned, and hash2 stays in its field.
        this.finish();
        return hash1;
    }

    @Override
    public void reset() {
        state1 = seed;
        state2 = seed;
        totalLength = 0;
        tailLength = 0;
        finalized = false;
        tail1 = 0L;
        tail2 = 0L;
        hash1 = 0L;
        hash2 = 0L;
    }

    @Override
    public void update(int b) {
        finalized = false;

        // Bytes are packed lowest first: positions 0 to 7 go into tail1 and 8 to 15 into tail2.
        // Cases 0 and 8 assign rather than or, which discards bytes left from the previous block.
        switch (tailLength) {
            case 0:
                tail1 = (b & 0xff);
                break;

            case 1:
                tail1 |= (b & 0xff) << 8;
                break;

            case 2:
                tail1 |= (b & 0xff) << 16;
                break;

            case 3:

                // From shift 24 on, the byte is widened to long first: an int shift by 24 of a
                // byte above 0x7f turns negative and would sign-extend when or-ed in, and int
                // shifts of 32 or more wrap around.
                tail1 |= (((long) b) & 0xff) << 24;
                break;

            case 4:
                tail1 |= (((long) b) & 0xff) << 32;
                break;

            case 5:

                tail1 |= (((long) b) & 0xff) << 40;
                break;


            case 6:

                tail1 |= (((long) b) & 0xff) << 48;
                break;

            case 7:

                tail1 |= (((long) b) & 0xff) << 56;
                break;

            case 8:
                tail2 = (b & 0xff);
                break;

            case 9:

                tail2 |= (b & 0xff) << 8;
                break;

            case 10:

                tail2 |= (b & 0xff) << 16;
                break;

            case 11:
                tail2 |= (((long) b) & 0xff) << 24;
                break;

            case 12:
                tail2 |= (((long) b) & 0xff) << 32;
                break;

            case 13:
                tail2 |= (((long) b) & 0xff) << 40;
                break;


            case 14:
                tail2 |= (((long) b) & 0xff) << 48;
                break;

            case 15:
                tail2 |= (((long) b) & 0xff) << 56;
                break;

        }

        tailLength++;

        if (tailLength == 16) {
            this.mixBlock(tail1,tail2);

            tailLength = 0;
        }

        totalLength++;
    }

    @Override
    public void update(byte[] bytes, int offset, int length) {

        finalized = false;


        // A partly filled tail is first topped up byte by byte to keep blocks aligned; for
        // example, with 3 pending and 40 given, 13 bytes complete and mix a block, leaving 27.
        while (tailLength != 0  && (length > 0)) {
            update(bytes[offset++]);
            length--;
        }

        // In that example, 27 & 15 leaves 11 bytes for the tail, so end is offset + 16 and one
        // block is mixed directly from the array.
        int remaining = (length & 15);
        final int end = offset + length - remaining;
        long k1;
        long k2;

        for (int index = offset; index < end; index += 16) {
            k1 = reader.readLong(bytes,index);
            k2 = reader.readLong(bytes,index + 8);
            this.mixBlock(k1,k2);
        }

        // Directly mixed bytes bypass update(int), so their count is added here; the trailing
        // bytes count themselves.
        totalLength += (end - offset);

        for (int idx =0 ; idx < remaining; idx ++) {
            update(bytes[end + idx]);
        }
    }
}
