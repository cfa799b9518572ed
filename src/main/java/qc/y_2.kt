/*
 * Wraps a file as an OkHttp request body. Its length is the file's current size and its type is
 * a_5, which may be null.
 */
package qc

import okhttp3.MediaType as u_2
import okhttp3.RequestBody as b0_2
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/** A request body that transmits a file.  */
class y_2(
    @JvmField val b: File,
    @JvmField val a_5: u_2?
) : b0_2() {

    override fun contentLength(): Long {
        return b.length()
    }

    override fun contentType(): u_2? {
        return a_5
    }

    @Throws(IOException::class)
    override fun writeTo(sink: okio.BufferedSink) {
        // A new stream is opened and closed on each call, so the body can be written more than
        // once.
        FileInputStream(b).source().use { source ->
            sink.writeAll(source)
        }
    }
}
