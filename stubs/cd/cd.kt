// Stand-in for the path_provider plugin's host API.
package cd

import android.content.Context

object a_2 {
  interface b_2

  fun a(e: Throwable) = c9.a_2.f(e)
}

class d_2(val a: Context) : a_2.b_2
