// Stand-in for the Flutter engine's channels; no Dart side here, so a method channel keeps its calls.
package mc

fun interface a_2<T> {
  fun b(reply: T)
}

class b_2 {
  fun interface c_2<T> {
    fun d(message: T, reply: a_2<T>)
  }
}

class l_2 {
  val c = ArrayList<List<Any?>>()

  fun a(method: String, arguments: Any?, callback: d_2?) {
    c.add(listOf(method, arguments))
  }

  interface d_2 {
    fun success(result: Any?)
    fun error(code: String, message: String?, details: Any?)
  }
}
