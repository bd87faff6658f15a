// Stand-in for the host's view predicate.
package p1

import android.view.View

fun interface z_2 {
  fun a(view: View): Boolean
}
