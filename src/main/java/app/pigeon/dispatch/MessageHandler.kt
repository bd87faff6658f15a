/*
 * Runs many unrelated callbacks through one object: the integer type picks a branch, and target is
 * cast to whatever that branch needs. Each interface method switches on type on its own, so the
 * same type number means different things in different methods. The message-channel branches share
 * one shape. They unpack positional arguments from the incoming list and run the call inside try.
 * They then send through reply.b either a list holding the result or the list built from the
 * caught exception. If type and target do not match, a ClassCastException is thrown at the first
 * cast.
 */
package app.pigeon.dispatch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging

import e7.o0_2
import e7.q0_2

import fd.j1_2
import fd.o1_2

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

import qc.s1_2

import rc.d_2

/**
 * Shared callback object; [type] selects which behaviour runs for [target].
 */
class MessageHandler(
  val target: Any,
  val type: Int
) : OnCompleteListener<Any?>, SynchronizationGuard.CriticalSection<Any?>,
  Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, OnSuccessListener<Any?>,
  mc.b_2.c_2<Any?>, p1.z_2, gd.c_2.b_2<Any?> {

  /**
   * Treats target as an array of classes and returns true as soon as the view is an instance of
   * any of them; an empty array yields false.
   */
  override fun a(view: View): Boolean {
    val classes = target as Array<Class<*>>
    var matched = false
    for (i in classes.indices) {
      if (classes[i].isInstance(view)) {
        matched = true
        break
      }
    }
    return matched
  }

  /**
   * Forwards the refreshed token under the "Messaging#onTokenRefresh" method name; a null token is
   * passed through unchanged.
   */
  override fun b(value: Any?) {
    val plugin = target as tc.g_2
    val token = value as String?
    plugin.b.a("Messaging#onTokenRefresh", token, null)
  }

  /**
   * Only types 8, 9, 10, 12, 13 and 15 to 20 are matched; any other value, such as 11 or 14, falls
   * to the else branch instead of being rejected.
   */
  override fun d(message: Any?, reply: mc.a_2<Any?>) {
    when (type) {
      // Looks up a session by key in qc.u_2.a, builds an object from the text and session, stores
      // it in qc.t_2.d under a fresh random UUID, and replies with that id; checkNotNull throws if
      // the text or the lookup result is null.
      8 -> {
        val wrapped = ArrayList<Any?>()
        val args = message as ArrayList<*>
        val key = args[0] as String?
        val text = args[1] as String?
        val session = qc.u_2.a.get(key) as q0_2?
        val created = o0_2(Preconditions.checkNotNull(text), Preconditions.checkNotNull(session), null)
        val id = UUID.randomUUID().toString()
        qc.t_2.d.put(id, created)
        wrapped.add(0, id)
        reply.b(wrapped)
      }
      9 -> {
        val wrapped = ArrayList<Any?>()
        val args = message as ArrayList<*>
        val app = args[0] as qc.w_2.a_2?
        val credentialArgs = args[1] as qc.w_2.w_3?
        val displayName = args[2] as String?
        val handler = s1_2(wrapped, reply)
        // If qc.t_2.a throws k8.a_2, handler receives the exception and the method returns before
        // any credential is built.
        val multiFactor: e7.z_2 = try {
          qc.t_2.a(app)
        } catch (e: k8.a_2) {
          handler.a(e)
          return
        }
        val credential = e7.g0.w(credentialArgs!!.a, credentialArgs.b)
        Preconditions.checkNotNull(credential)
        // The task's outcome reaches the reply through handler, wrapped by qc.h_2, not directly.
        multiFactor.a(e7.k0_2(credential), displayName).addOnCompleteListener(qc.h_2(handler, 3))
      }
      10 -> {
        val wrapped = ArrayList<Any?>()
        val wrappedReply = d_2.b(wrapped, reply)
        val plugin = target as rc.a_2
        val source = TaskCompletionSource<Any?>()
        // The pooled task and rc.a_2.b share the same source, so the reply depends on how that
        // task completes source.
        FlutterFirebasePlugin.cachedThreadPool.execute(j0.g_2(17, plugin, source))
        rc.a_2.b(source, wrappedReply)
      }
      12 -> {
        val api = target as vc.a_2
        // Only the first element is read; it must be a non-null Boolean, or the cast throws before
        // the try.
        val enabled = (message as List<Any?>)[0] as Boolean
        val wrapped: List<*> = try {
          api.a(enabled)
          // The success reply is a one-element list whose only slot is null.
          listOf(null)
        } catch (e: Throwable) {
          a7.a_2.j(e)
        }
        reply.b(wrapped)
      }
      13 -> {
        val wrapped = ArrayList<Any?>()
        val args = message as ArrayList<*>
        val value = args[0] as String?
        val flag = args[1] as Boolean?
        val resultReply = ad.j_2(wrapped, reply)
        (target as ad.b_2.a_2).c(value, flag, resultReply)
      }
      15 -> {
        val api = target as cd.a_2.b_2
        var wrapped: ArrayList<Any?> = ArrayList()
        try {
          val context = (api as cd.d_2).a
          val filesDir = context.filesDir
          // Replies with the files directory path; when filesDir is null, it uses a "files"
          // subdirectory of the directory returned by gd.a_2.a(context).
          wrapped.add(0, (if (filesDir == null) File(gd.a_2.a(context), "files") else filesDir).path)
        } catch (e: Throwable) {
          wrapped = cd.a_2.a(e)
        }
        reply.b(wrapped)
      }
      16 -> {
        val api = target as dd.b_2.c_2
        var wrapped: ArrayList<Any?> = ArrayList()
        val args = message as ArrayList<*>
        val key = args[0] as String?
        val number = args[1] as Double?
        try {
          val prefs = api as dd.a_2
          // The double is stored as a string made of a fixed prefix followed by its toString, so
          // 1.5 is stored as the prefix plus "1.5". The reply carries commit()'s boolean, and a
          // null number throws at !! and comes back as the error list.
          val text = number!!.toString()
          wrapped.add(0, prefs.a.edit().putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu" + text).commit())
        } catch (e: Throwable) {
          wrapped = dd.b_2.a(e)
        }
        reply.b(wrapped)
      }
      17 -> {
        val api = target as ed.a_2.d_2
        var wrapped: ArrayList<Any?> = ArrayList()
        val args = message as ArrayList<*>
        val url = args[0] as String?
        val headers = args[1] as Map<*, *>?
        try {
          val launcher = api as ed.c_2
          // With no object held in launcher.c the call throws ed.a_2.b_2, which the outer catch
          // turns into the error reply.
          if (launcher.c == null) {
            throw ed.a_2.b_2()
          }
          val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            .putExtra(Browser.EXTRA_HEADERS, ed.c_2.b(headers))
          // No activity to handle the URL is not an error here: the reply holds false, while other
          // exceptions reach the outer catch.
          val launched: Boolean = try {
            launcher.c.startActivity(intent)
            true
          } catch (e: ActivityNotFoundException) {
            false
          }
          wrapped.add(0, launched)
        } catch (e: Throwable) {
          wrapped = ed.a_2.a(e)
        }
        reply.b(wrapped)
      }
      18 -> {
        val api = target as fd.e0
        // The id must arrive as a Long; it is passed together with the process-wide CookieManager
        // instance.
        val id = (message as List<Any?>)[0] as Long
        val wrapped: List<*> = try {
          ((api as fd.k_2).a as j1_2).b.a(id, CookieManager.getInstance())
          listOf(null)
        } catch (e: Throwable) {
          c9.a_2.f(e)
        }
        reply.b(wrapped)
      }
      19 -> {
        val args = message as List<Any?>
        val assetManager = args[0] as fd.s_2
        val name = args[1] as String
        val wrapped: List<*> = try {
          listOf(assetManager.a(name))
        } catch (e: Throwable) {
          c9.a_2.f(e)
        }
        reply.b(wrapped)
      }
      20 -> {
        val args = message as List<Any?>
        val handler = args[0] as HttpAuthHandler
        val username = args[1] as String
        val password = args[2] as String
        val wrapped: List<*> = try {
          // Supplies the credentials to the pending HTTP authentication request that arrived as
          // the first argument.
          handler.proceed(username, password)
          listOf(null)
        } catch (e: Throwable) {
          c9.a_2.f(e)
        }
        reply.b(wrapped)
      }
      else -> {
        val args = message as List<Any?>
        // Fallback branch: sets field d on the given client object and replies with the null
        // success value.
        val client = args[0] as o1_2.b_2
        val enabled = args[1] as Boolean
        val wrapped: List<*> = try {
          client.d = enabled
          listOf(null)
        } catch (e: Throwable) {
          c9.a_2.f(e)
        }
        reply.b(wrapped)
      }
    }
  }

  override fun execute(): Any? {
    // Type 1 returns the target's result; type 2 and every other type only run side effects and
    // return null.
    return when (type) {
      1 -> (target as e5.d_2).z()
      2 -> {
        (target as d5.j_2).i.a()
        null
      }
      else -> {
        val initializer = target as d5.l_2
        // Calls initializer.c.b once for each element returned by initializer.b.C(), passing 1
        // each time.
        for (context in initializer.b.C()) {
          initializer.c.b(context, 1)
        }
        null
      }
    }
  }

  override fun onComplete(task: Task<Any?>) {
    when (type) {
      0 -> {
        (target as ScheduledFuture<*>).cancel(false)
      }
      1 -> {
        val result = target as mc.l_2.d_2
        if (task.isSuccessful) {
          result.success(task.result)
        } else {
          val exception = task.exception
          // A failed task with no exception still produces an error, with a generic message.
          result.error("firebase_crashlytics",
            if (exception != null) exception.message else "An unknown error occurred", null)
        }
      }
      else -> {
        val delegate = target as ad.b_2.a_2
        if (task.isSuccessful) {
          // On success the pending result in delegate.g.c is completed and g is cleared;
          // requireNonNull throws if nothing was stored.
          val pending = delegate.g.c
          Objects.requireNonNull(pending)
          pending.success()
          delegate.g = null
        } else {
          delegate.b("status", "Failed to signout.")
        }
      }
    }
  }

  override fun handle(provider: Provider<Any?>) {
    (provider.get() as o8.a_2).a()
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
    }
  }

  override fun onSuccess(value: Any?) {
    when (type) {
      6 -> {
        val messaging = target as FirebaseMessaging
        val subscriber = value as TopicSubscriber?
        val autoInit = messaging.g
        val enabled: Boolean
        // The explicit setting and its fallback are read under the lock on autoInit; a null
        // explicit value leaves the decision to messaging.a.k().
        synchronized(autoInit) {
          autoInit.a()
          val explicit = autoInit.d
          enabled = explicit ?: messaging.a.k()
        }
        // Topic sync starts only when enabled; in that case a null subscriber throws at !!.
        if (enabled) {
          subscriber!!.startTopicSync()
        }
      }
      else -> {
        (target as Function1<Any?, *>).invoke(value)
      }
    }
  }

  override fun then(task: Task<Any?>): Any? {
    when (type) {
      5 -> {
        (target as CountDownLatch).countDown()
        return null
      }
      else -> {
        // getResult rethrows a failure that is an IOException unchanged; a null bundle is reported
        // as SERVICE_NOT_AVAILABLE.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
          throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // "registration_id" is tried first, then "unregistered"; only when both are absent is
        // "error" checked: "RST" becomes INSTANCE_ID_RESET, and any other text becomes the
        // exception message.
        var string = result.getString("registration_id")
        if (string == null) {
          string = result.getString("unregistered")
          if (string == null) {
            val error = result.getString("error")
            if ("RST" == error) {
              throw IOException("INSTANCE_ID_RESET")
            }
            if (error != null) {
              throw IOException(error)
            }
            // A bundle with none of the three keys is logged with a stack trace and reported as
            // SERVICE_NOT_AVAILABLE.
            Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
            throw IOException("SERVICE_NOT_AVAILABLE")
          }
        }
        return string
      }
    }
  }
}
