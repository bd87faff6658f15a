// Stand-in for Firebase Messaging: its app and its auto-init setting.
package com.google.firebase.messaging

import com.google.firebase.FirebaseApp

class FirebaseMessaging(val a: FirebaseApp, val g: AutoInit) {
  class AutoInit(private val stored: Boolean?) {
    var d: Boolean? = null
    private var loaded = false

    fun a() {
      if (!loaded) {
        d = stored
        loaded = true
      }
    }
  }
}
