/*
 * Holds a typed value used as a JSON map, a fixed key set, or a short array parsed from bytes.
 * putElement and toPayload assume the map form.
 */
package store

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import util.readShort

class KeyValueHolder {

    constructor(type: Int) {
        this.type = type
        // Type 7 gives an empty map and type 4 leaves value null. Any other type gets the fixed
        // set of four keys.
        when(type) {
            7 -> {
                value = mutableMapOf<String, JsonElement>()
            }
            4 -> {

            }
            else -> {
                value = setOf("asid", "lat", "tca", "tcs")
            }
        }

    }

    constructor(value: Any?, type: Int) {
        this.value = value
        this.type = type
    }

    // Reads a count at offset 32, followed by that many shorts starting at offset 34
    constructor(bytes: ByteArray) {
        this.type = 3
        val count = readShort(32, bytes)
        val shorts = ShortArray(count.toInt())
        value = shorts
        var offset = 34
        // Example: a count of 2 reads shorts at offsets 34 and 36.
        for (index in 0 until count) {
            shorts[index] = readShort(offset, bytes)
            offset += 2
        }
    }

    fun hasValue(): Boolean = this.value != null

    fun putElement(key: String, element: JsonElement): JsonElement? {
        // Requires a mutable map value, as the type 7 constructor creates. Returns the element
        // previously stored under the key, or null.
        return (this.value as MutableMap<String, JsonElement>).put(key, element)
    }

    fun toPayload(): JsonObject {
        return JsonObject(this.value as Map<String, JsonElement>)
    }

    var value: Any? = null
    val type: Int
}
