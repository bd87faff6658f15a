// Stand-in for the url_launcher plugin's host API.
package ed

import android.content.Context
import android.os.Bundle

object a_2 {
  interface d_2

  class b_2 : Exception("No activity")

  fun a(e: Throwable) = c9.a_2.f(e)
}

class c_2(val c: Context?) : a_2.d_2 {
  companion object {
    fun b(headers: Map<*, *>?): Bundle {
      val bundle = Bundle()
      headers?.forEach { (key, value) -> bundle.putString(key as String, value as String) }
      return bundle
    }
  }
}
