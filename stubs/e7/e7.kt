// Stand-in for Firebase Auth: sessions, phone credentials and a user's enrolled factors.
package e7

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class q0_2

class o0_2(val a: String, val b: q0_2, val c: String?)

class g0(val a: String?, val b: String?) {
  companion object {
    fun w(verificationId: String?, smsCode: String?) = g0(verificationId, smsCode)
  }
}

class k0_2(val a: g0)

class z_2 {
  val b = ArrayList<Pair<k0_2, String?>>()

  fun a(assertion: k0_2, displayName: String?): Task<Any?> {
    b.add(Pair(assertion, displayName))
    return Tasks.forResult(null)
  }
}
