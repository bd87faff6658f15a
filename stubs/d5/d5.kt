// Stand-in for the transport runtime's uploader and scheduler.
package d5

class j_2(val i: e5.d_2)

class l_2(val b: e5.d_2, val c: n_2)

class n_2 {
  val a = ArrayList<Pair<Any, Int>>()

  fun b(context: Any, attempt: Int) {
    a.add(Pair(context, attempt))
  }
}
