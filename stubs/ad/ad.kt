// Stand-in for the Google Sign-In plugin's Pigeon reply.
package ad

class j_2(private val wrapped: ArrayList<Any?>, private val reply: mc.a_2<Any?>) {
  fun success(value: Any? = null) {
    wrapped.add(0, value)
    reply.b(wrapped)
  }

  fun error(code: String, message: String?) = reply.b(arrayListOf(code, message, null))
}
