package qc

import java.io.IOException

/**
 * Body whose bytes come from b, written whole on each writeTo call.
 */
class z_2(
    @JvmField val a: u_2?,
    @JvmField val b: dd.h_2
) : b0_2() {

    override fun contentLength(): Long {
        return b.c().toLong()
    }

    override fun contentType(): u_2? {
        return a
    }

    @Throws(IOException::class)
    override fun writeTo(sink: dd.f_2) {
        sink.w(b)
    }
}
