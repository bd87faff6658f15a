// Stand-in for the shared_preferences plugin's host API.
package dd

import android.content.SharedPreferences

object b_2 {
  interface c_2

  fun a(e: Throwable) = c9.a_2.f(e)
}

class a_2(val a: SharedPreferences) : b_2.c_2
