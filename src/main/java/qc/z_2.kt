/*
 * Wraps an in-memory okio ByteString as an OkHttp request body. Its length is the byte count, and
 * every writeTo writes the same bytes.
 */
package qc

import okhttp3.MediaType as u_2
import okhttp3.RequestBody as b0_2
import java.io.IOException

class z_2(
    @JvmField val a: u_2?,
    @JvmField val b: okio.ByteString
) : b0_2() {

    override fun contentLength(): Long {
        return b.size.toLong()
    }

    override fun contentType(): u_2? {
        return a
    }

    @Throws(IOException::class)
    override fun writeTo(sink: okio.BufferedSink) {
        sink.write(b)
    }
}
