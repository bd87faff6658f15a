// Stand-in for the Pigeon error wrapper shared by the plugins.
package c9

import android.util.Log

object a_2 {
  fun f(e: Throwable): ArrayList<Any?> = arrayListOf(e.javaClass.simpleName, e.toString(), Log.getStackTraceString(e))
}
