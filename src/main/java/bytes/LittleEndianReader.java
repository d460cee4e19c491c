package bytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads primitive values stored little-endian in a byte array.
 */
public final class LittleEndianReader {
    private static final LittleEndianReader INSTANCE = new LittleEndianReader();

    public static LittleEndianReader getInstance() {
        return INSTANCE;
    }

    /** The eight bytes from index on, lowest byte first. */
    public long readLong(byte[] bytes, int index) {
        return ByteBuffer.wrap(bytes, index, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }
}
