/*
 * Checks MessageHandler, which is built from a target object and an integer type code, by calling
 * it through its callback-style entry points and asserting what each code does to the objects it
 * was given. Message-style calls reply through an mc.a_2 callback, so send idles the Robolectric
 * main looper in a bounded loop until a reply list appears. The maps in qc.u_2 and qc.t_2 live in
 * objects, so entries put there stay for the rest of the process. Launch checks read the context's
 * queue of started activities right after the call that fills it.
 */
package app.pigeon.dispatch

import android.content.ContextWrapper
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.widget.TextView

import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the Android classes the targets need on the JVM, such as TextView,
 * SharedPreferences, CookieManager and the main Looper.
 */
@RunWith(RobolectricTestRunner::class)
class MessageHandlerTest {
  /**
   * Files, preferences and started activities read in the tests all come from this application.
   */
  private val context = RuntimeEnvironment.getApplication()

  /** Sends [message] to the handler and waits for its reply, idling the main looper for task listeners. */
  private fun send(target: Any, type: Int, message: Any?): List<*> {
    var out: List<*>? = null
    // A reply that is not a List throws ClassCastException inside the callback, and exceptions
    // thrown by d itself leave send directly, which authMessages relies on.
    MessageHandler(target, type).d(message, mc.a_2 { out = it as List<*> })
    // At most 200 rounds of idle plus a 10 ms sleep, about two seconds; if no reply has come by
    // then, out!! throws NullPointerException.
    for (i in 1..200) {
      shadowOf(Looper.getMainLooper()).idle()
      if (out != null) break
      Thread.sleep(10)
    }
    return out!!
  }

  @Test
  fun viewMatchAndTokenRefresh() {
    val view = TextView(context)
    // The view is a TextView, and so also a View, so a match is expected; an empty class array
    // gives false.
    assertTrue(MessageHandler(arrayOf(View::class.java, TextView::class.java), 0).a(view))
    assertFalse(MessageHandler(arrayOf<Class<*>>(), 0).a(view))
    val channel = mc.l_2()
    MessageHandler(tc.g_2(channel), 0).b("token")
    // mc.l_2.a records each call as a [method, arguments] pair, so one token refresh gives a
    // one-element list.
    assertEquals(listOf(listOf("Messaging#onTokenRefresh", "token")), channel.c)
  }

  @Test
  fun authMessages() {
    // This entry stays in the shared map for any later test in the same process.
    qc.u_2.a["session"] = e7.q0_2()
    // Type 8 takes [sessionId, smsCode] and replies with an id under which qc.t_2.d holds an
    // e7.o0_2 carrying the code.
    val id = send(Unit, 8, arrayListOf("session", "code"))[0]
    assertEquals("code", (qc.t_2.d[id] as e7.o0_2).a)
    // A session id with no entry in qc.u_2 is expected to end in NullPointerException rather than
    // an error reply.
    assertThrows(NullPointerException::class.java) { send(Unit, 8, arrayListOf("unknown", "code")) }
    val user = e7.z_2()
    // qc.t_2.a looks the user up by app name here and throws k8.a_2 when the name is absent.
    qc.t_2.c["app"] = user
    // Type 9 takes [app, credential fields, display name]; e7.z_2.a returns a task with a null
    // result, so the reply is [null].
    assertEquals(listOf(null), send(Unit, 9, arrayListOf(qc.w_2.a_2("app"), qc.w_2.w_3("id", "123"), "phone")))
    // The second field of qc.w_2.w_3 ends up as the second field of the e7.g0 inside the recorded
    // assertion.
    assertEquals("123", user.b[0].first.a.b)
    assertEquals("phone", user.b[0].second)
    // The name "none" is not in qc.t_2.c, so the reply is an error list built by c9.a_2.f, whose
    // first element is the exception's simple class name.
    assertEquals("a_2", send(Unit, 9, arrayListOf(qc.w_2.a_2("none"), qc.w_2.w_3("id", "1"), null))[0])
  }

  @Test
  fun pluginMessages() {
    // Type 10 ignores the null message and replies with the app-name list wrapped in one more
    // list.
    assertEquals(listOf(listOf("[DEFAULT]")), send(rc.a_2(listOf("[DEFAULT]")), 10, null))
    val crashlytics = vc.a_2()
    assertEquals(listOf(null), send(crashlytics, 12, listOf(true)))
    assertTrue(crashlytics.b)
    // ad.b_2.a_2.c passes the email to j_2.success, which puts it at index 0 of the reply list.
    assertEquals(listOf("me@example.com"), send(ad.b_2.a_2(), 13, arrayListOf("me@example.com", false)))
    assertEquals(listOf(context.filesDir.path), send(cd.d_2(context), 15, null))
    val noFiles = object : ContextWrapper(context) { override fun getFilesDir(): File? = null }
    // With getFilesDir returning null, the expected path is a files folder under the data
    // directory.
    assertEquals(listOf(File(context.dataDir, "files").path), send(cd.d_2(noFiles), 15, null))
    val prefs = context.getSharedPreferences("prefs", 0)
    // Type 16 takes [key, value]; storing a Double replies [true].
    assertEquals(listOf(true), send(dd.a_2(prefs), 16, arrayListOf("key", 1.5)))
    // The stored string is that fixed prefix followed by the double's text, so 1.5 becomes prefix
    // plus "1.5".
    assertEquals("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu1.5", prefs.getString("key", null))
    // A null value is expected to give an error list headed by the exception's simple class name.
    assertEquals("NullPointerException", send(dd.a_2(prefs), 16, arrayListOf("key", null))[0])
  }

  @Test
  fun launcherAndWebViewMessages() {
    // Type 17 takes [url, headers] and replies [true]; Robolectric records the started intent
    // instead of opening anything.
    assertEquals(listOf(true), send(ed.c_2(context), 17, arrayListOf("https://example.com", mapOf("A" to "1"))))
    // nextStartedActivity removes the oldest recorded intent, so this read must come right after
    // the launch above.
    val intent = shadowOf(context).nextStartedActivity
    assertEquals("https://example.com", intent.dataString)
    // Headers arrive as a Bundle extra, one string entry per header.
    assertEquals("1", intent.getBundleExtra("com.android.browser.headers")!!.getString("A"))
    // Without a context the reply is an error list whose first element is the simple class name
    // b_2.
    assertEquals("b_2", send(ed.c_2(null), 17, arrayListOf("https://example.com", null))[0])
    val instances = fd.i_2()
    // Type 18 takes [id], stores the CookieManager singleton under that id and replies [null].
    assertEquals(listOf(null), send(fd.k_2(fd.j1_2(instances)), 18, listOf(7L)))
    assertSame(CookieManager.getInstance(), instances.b[7L])
    // fd.s_2.a prefixes flutter_assets/ to the name, so "a.png" gives "flutter_assets/a.png".
    assertEquals(listOf("flutter_assets/a.png"), send(Unit, 19, listOf(fd.s_2(), "a.png")))
    var login = ""
    val auth = object : HttpAuthHandler() { override fun proceed(user: String, password: String) { login = user + password } }
    // Type 20 takes [handler, user, password]; the overridden proceed joins the two strings, so
    // their order can be checked too.
    assertEquals(listOf(null), send(Unit, 20, listOf(auth, "me", "pw")))
    assertEquals("mepw", login)
    val client = fd.o1_2.b_2()
    // Type 21 takes [client, flag] and copies the flag into the client's d.
    assertEquals(listOf(null), send(Unit, 21, listOf(client, true)))
    assertTrue(client.d)
  }

  @Test
  fun transportWork() {
    // C() gives the distinct entries a and b, while z() counts all three.
    val store = e5.d_2(mutableListOf("a", "b", "a"))
    val scheduler = d5.n_2()
    // Type 3 is expected to schedule each distinct entry once with attempt 1, so the repeated "a"
    // appears once.
    MessageHandler(d5.l_2(store, scheduler), 3).execute()
    assertEquals(listOf(Pair("a", 1), Pair("b", 1)), scheduler.a)
    // z() returns 3, clears the list and adds 3 to b, so a second drain would return 0.
    assertEquals(3, MessageHandler(store, 1).execute())
    assertEquals(3, store.b)
    assertTrue(store.a.isEmpty())
    // Type 2 is expected to reset the store's counter to 0.
    MessageHandler(d5.j_2(store), 2).execute()
    assertEquals(0, store.b)
  }

  @Test
  fun completionListeners() {
    val executor = ScheduledThreadPoolExecutor(1)
    // The task is an hour away, so it is still pending when the cancel check below runs.
    val future = executor.schedule({}, 1, TimeUnit.HOURS)
    // Type 0 with a future cancels it when any task completes, even one whose result is null.
    MessageHandler(future, 0).onComplete(Tasks.forResult(null))
    assertTrue(future.isCancelled)
    executor.shutdown()
    val calls = ArrayList<Any?>()
    val result = object : mc.l_2.d_2 {
      override fun success(result: Any?) { calls.add(result) }
      override fun error(code: String, message: String?, details: Any?) { calls.add(code + ": " + message) }
    }
    // Type 1 passes a success result to success and a failure to error with code
    // firebase_crashlytics and the exception's message.
    MessageHandler(result, 1).onComplete(Tasks.forResult("ok"))
    MessageHandler(result, 1).onComplete(Tasks.forException(Exception("bad")))
    assertEquals(listOf("ok", "firebase_crashlytics: bad"), calls)
    val delegate = ad.b_2.a_2()
    var out: Any? = null
    // g holds the pending reply, a j_2 over an empty list whose callback saves the final list in
    // out.
    delegate.g = ad.b_2.c_2(ad.j_2(ArrayList(), mc.a_2 { out = it }))
    MessageHandler(delegate, 2).onComplete(Tasks.forResult(null))
    // A successful task is expected to reply [null] and clear g, so a second completion would find
    // no pending call.
    assertEquals(listOf(null), out)
    assertNull(delegate.g)
    delegate.g = ad.b_2.c_2(ad.j_2(ArrayList(), mc.a_2 { out = it }))
    MessageHandler(delegate, 2).onComplete(Tasks.forException(Exception()))
    // A failure is expected to arrive as j_2.error's [code, message, null] list, with g cleared as
    // in b_2.a_2.b.
    assertEquals(listOf("status", "Failed to signout.", null), out)
    assertNull(delegate.g)
  }

  @Test
  fun rolloutsAndSuccessListeners() {
    val rollouts = o8.a_2()
    // handle is expected to call a() once on the rollouts object that the lambda returns; b counts
    // the calls.
    MessageHandler(Unit, 0).handle { rollouts }
    assertEquals(1, rollouts.b)
    // With no stored setting, the app's data-collection default, true here, decides; a stored
    // false is expected to block the sync.
    for ((stored, started) in listOf(null to true, false to false)) {
      val subscriber = TopicSubscriber()
      MessageHandler(FirebaseMessaging(FirebaseApp(true), FirebaseMessaging.AutoInit(stored)), 6).onSuccess(subscriber)
      assertEquals(started, subscriber.syncStarted)
    }
    var value: Any? = null
    // Type 7 passes the success value straight to the wrapped function.
    MessageHandler({ v: Any? -> value = v }, 7).onSuccess("v")
    assertEquals("v", value)
  }

  /**
   * Type 4's continuation returns a token or throws IOException; the message stands in for the
   * token so each failure can be compared as text, and other exceptions are not caught.
   */
  private fun token(task: com.google.android.gms.tasks.Task<Any?>): String? =
    try { MessageHandler(Unit, 4).then(task) as String } catch (e: IOException) { e.message }

  /**
   * Builds a task that has already succeeded with a Bundle of the given string pairs.
   */
  private fun bundle(vararg pairs: Pair<String, String>) = Tasks.forResult<Any?>(Bundle().apply { pairs.forEach { putString(it.first, it.second) } })

  @Test
  fun continuations() {
    val latch = CountDownLatch(1)
    // Type 5 counts the latch down even when the task has failed.
    MessageHandler(latch, 5).then(Tasks.forException(Exception()))
    assertEquals(0, latch.count)
    // registration_id wins over unregistered and error when all three are present.
    assertEquals("t", token(bundle("registration_id" to "t", "unregistered" to "u", "error" to "RST")))
    assertEquals("u", token(bundle("unregistered" to "u", "error" to "RST")))
    // An error of "RST" is expected to become INSTANCE_ID_RESET, while any other error text, as on
    // the next line, is passed through unchanged.
    assertEquals("INSTANCE_ID_RESET", token(bundle("error" to "RST")))
    assertEquals("TOO_MANY", token(bundle("error" to "TOO_MANY")))
    // A Bundle with none of the three keys, or a null result, gives SERVICE_NOT_AVAILABLE.
    assertEquals("SERVICE_NOT_AVAILABLE", token(bundle("other" to "x")))
    assertEquals("SERVICE_NOT_AVAILABLE", token(Tasks.forResult(null)))
    // An IOException from a failed task comes back out with its own message.
    assertEquals("io", token(Tasks.forException(IOException("io"))))
  }
}
