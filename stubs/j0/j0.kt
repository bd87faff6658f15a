// Stand-in for the Firebase core plugin's pooled work.
package j0

import com.google.android.gms.tasks.TaskCompletionSource

class g_2(val type: Int, private val target: rc.a_2, private val source: TaskCompletionSource<Any?>) : Runnable {
  override fun run() = source.setResult(target.a)
}
