// Stand-in for the Firebase core plugin: its app names and Pigeon reply.
package rc

import com.google.android.gms.tasks.TaskCompletionSource

class a_2(val a: List<String>) {
  companion object {
    fun b(source: TaskCompletionSource<Any?>, reply: qc.s1_2) {
      source.task.addOnCompleteListener(qc.h_2(reply, 3))
    }
  }
}

object d_2 {
  fun b(wrapped: ArrayList<Any?>, reply: mc.a_2<Any?>) = qc.s1_2(wrapped, reply)
}
