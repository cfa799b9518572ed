@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package io.buffer

import okio.Buffer
import okio.Options
import okio.Segment
import java.io.EOFException

@JvmField
internal val HEX_DIGITS =
    "0123456789abcdef".toByteArray()


/**
 * newlineByteCount is the offset of the '\n'. A '\r' just before it is dropped too. For example,
 * "ab\r\n" with 3 returns "ab" and skips 2 bytes. Without a '\n' at that offset, skip throws
 * EOFException.
 */
@Throws(EOFException::class)
internal fun Buffer.readUtf8LineStrip(newlineByteCount: Long): String {
    return if (newlineByteCount > 0 && this[newlineByteCount - 1] == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readUtf8(newlineByteCount - 1)
        this.skip(2) // '\r\n'
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = readUtf8(newlineByteCount)
        this.skip(1) // '\n'
        result
    }
}

// Walks the options trie over the buffered bytes and returns the index of the matching option,
// -1 when nothing matches, or -2 when the buffer ends inside a match and selectTruncated is set.
fun Buffer.selectPrefix(
    options: Options,
    selectTruncated: Boolean,
): Int {
    // An empty buffer has no head segment, so no option can match.
    val head: Segment = this.head ?: return if (selectTruncated) -2 else -1

    var data: ByteArray = head.data
    var pos: Int = head.pos
    var limit: Int = head.limit

    var s1: Segment? = head
    var prefixIndex = -1
    var trikser = 0

    cycle@ while (true) {
        // Each node opens with two ints: a header and the option index matched so far, or -1. A
        // negative header starts a run of -header bytes. A positive one starts header byte
        // choices, then header next steps.
        val node = options.trie[trikser++]
        val possiblePrefixIndex = options.trie[trikser++]

        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        // The buffer ran out after a full node, so the best prefix seen is kept unless truncated
        // results are asked for.
        if (s1 == null) {
            break
        }

        val nextStep: Int
        if (node < 0) {
            // A run of bytes that must all match in order.
            val trieLimit = trikser + node * -1
            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != options.trie[trikser++]) return prefixIndex
                val last = trikser == trieLimit
                if (pos == limit) {
                    // Segments form a ring, so coming back to head means every buffered byte was
                    // read.
                    s1 = s1!!.next!!
                    pos = s1.pos
                    limit = s1.limit
                    data = s1.data
                    if (s1 === head) {
                        // The bytes ended partway through a run, so this counts as truncated, not
                        // as a mismatch.
                        if (!last) break@cycle
                        s1 = null
                    }
                }
                if (last) {
                    nextStep = options.trie[trikser]
                    break
                }
            }
        } else {
            // A choice between several single-byte branches.
            val byte = data[pos++].toInt() and 0xff
            val t1 = trikser + node
            while (true) {
                if (trikser == t1) return prefixIndex
                if (byte == options.trie[trikser]) {
                    nextStep = options.trie[trikser + node]
                    if (pos == limit) {
                        s1 = s1!!.next!!
                        pos = s1.pos
                        limit = s1.limit
                        data = s1.data
                        if (s1 === head) s1 = null
                    }
                    break
                }
                trikser++
            }
        }
        // A non-negative step is a final option index. A negative one is the negated trie offset
        // of the next node.
        if (nextStep >= 0) return nextStep
        trikser = -nextStep
    }

    return if (selectTruncated) -2 else prefixIndex
}
