package util

/**
 * Reads the two bytes at offset of bytes as one big-endian (high byte first) short.
 */
fun readShort(offset: Int, bytes: ByteArray): Short =
    ((bytes[offset].toInt() and 0xff shl 8) or (bytes[offset + 1].toInt() and 0xff)).toShort()
