/*
 * Logs the outcome of a task when it completes, and also holds a set of unrelated static helpers
 * in its companion. The helpers map small integer codes to other integers or to state names,
 * evaluate simple arithmetic formulas and build strings. No state is shared between them: each
 * result depends only on its arguments, and some helpers append to a StringBuilder or StringBuffer
 * that the caller passes in.
 */
package android.support.v4.media

import android.net.Uri
import android.os.Parcel
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import util.NumberText

class e_2 : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        // Both outcomes are logged at error level; on failure a missing exception puts the text
        // "null" into the message through the safe call.
        if (!task.isSuccessful) {
            android.util.Log.e("RemoteConfigControl", "fetchAndActivate failed ${task.exception?.message}")
        } else {
            // task.result is read only on this branch, because the Tasks API throws when the
            // result of an unsuccessful task is read.
            android.util.Log.e("RemoteConfigControl", "fetchAndActivate Successful " + task.result)
        }
    }

    companion object {

        @JvmStatic
        fun c(param: Int): Int {
            return when (param) {
                1 -> {
                    1
                }

                2 -> {
                    2
                }

                else -> {
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        fun b(param: Int): Int {
            return when (param) {
                1 -> {
                    96
                }

                2 -> {
                    384
                }

                3 -> {
                    -1
                }

                else -> {
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        fun d(param: Int): Int {
            return when (param) {
                1 -> {
                    96
                }

                2 -> {
                    512
                }

                3 -> {
                    -1
                }

                else -> {
                    throw NullPointerException()
                }
            }
        }


        @JvmStatic
        fun e(a : Double, b : Double, c : Double, d : Double) : Double{
            return (a-b)*c+d
        }

        @JvmStatic
        fun m(sb: StringBuilder, d1: String, d2: String, d3: String, d4: String): String {
            sb.append(d1)
            sb.append(d2)
            sb.append(d3)
            sb.append(d4)

            return sb.toString()
        }

        @JvmStatic
        fun s(sb: StringBuilder, d1: String, d2: String, d3: String, d4: String) {
            sb.append(d1)
            sb.append(d2)
            sb.append(d3)
            sb.append(d4)
        }

        @JvmStatic
        fun a(kind: Int): Int {
            return when (kind) {
                1 -> 3

                2 -> {
                    1
                }

                3 -> {
                    2
                }

                else -> {
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        fun f(width : Float?, ratio : Float, offsetPercent : Float) : Float{
            return width!!*ratio+offsetPercent
        }

        @JvmStatic
        fun t(bitRate: Short, s: StringBuffer, coding: String) {
            s.append(NumberText.formatShort(bitRate)).append(coding)
        }


        @JvmStatic
        fun g(a: Int, b: Int, c: Int, d: Int): Int {
            return (a / b) * c + d
        }

        @JvmStatic
        fun h(data: Parcel): IObjectWrapper? {
            val wrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder())
            // The parcel is recycled here, so the caller must not read from it after this call.
            data.recycle()
            return wrapper
        }

        @JvmStatic
        fun i(bound : Int, a : String, b : String, c : String, d : String) : String{
            // bound only sets the builder's initial capacity; it does not limit the length of the
            // result.
            return StringBuilder(bound).append(a).append(b).append(c).append(d).toString()
        }


        @JvmStatic
        fun j(url : String, uri : Uri) : String{
            return StringBuilder(url).append(uri).toString()
        }

        @JvmStatic
        fun k(url : String  , user : Any?) : String{
            // A null user is appended as the text "null".
            return StringBuilder(url).append(user).toString()
        }

        @JvmStatic
        fun n(type: String): StringBuilder {
            return StringBuilder().append(type)
        }

        @JvmStatic
        fun l(s : StringBuilder, hostname : String, file : String) : String{
            // Mutates the caller's builder and returns all of its contents.
            s.append(hostname).append(file)
            return s.toString()
        }

        @JvmStatic
        fun o(filesPart : String, s :String, job : String) : StringBuilder{
            return StringBuilder(filesPart).append(s).append(job)
        }

        @JvmStatic
        fun p(ssb :Int , filesPart : String, s :Int, job : String) {
            // ssb is the builder's capacity, not text, so the message is filesPart followed by s
            // in decimal, logged under the tag job.
            Log.w(job,StringBuilder(ssb).append(filesPart).append(s).toString())
        }

        @JvmStatic
        fun u(state: Int): String {
            when (state) {
                1 -> return "INITIALIZE"
                2 -> return "RESOURCE_CACHE"
                3 -> return "DATA_CACHE"
                4 -> return "SOURCE"
                5 -> return "ENCODE"
                6 -> return "FINISHED"
            }
            return "null"
        }

        @JvmStatic
        fun q(int: Int, buffer: StringBuffer, coding: String) {
            buffer.append(NumberText.formatInt(int)).append(coding)
        }
    }
}
