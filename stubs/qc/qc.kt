// Stand-in for the Firebase Auth plugin: its registries, messages and Pigeon reply.
package qc

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object u_2 {
  val a = HashMap<String?, Any>()
}

object t_2 {
  val d = HashMap<String, Any>()
  val c = HashMap<String, e7.z_2>()

  fun a(app: w_2.a_2?): e7.z_2 = c[app!!.a] ?: throw k8.a_2()
}

class w_2 {
  class a_2(val a: String)

  class w_3(val a: String?, val b: String?)
}

class s1_2(private val wrapped: ArrayList<Any?>, private val reply: mc.a_2<Any?>) {
  fun b(value: Any?) {
    wrapped.add(0, value)
    reply.b(wrapped)
  }

  fun a(e: Throwable) = reply.b(c9.a_2.f(e))
}

class h_2(private val target: s1_2, val type: Int) : OnCompleteListener<Any?> {
  override fun onComplete(task: Task<Any?>) {
    if (task.isSuccessful) target.b(task.result) else target.a(task.exception!!)
  }
}
