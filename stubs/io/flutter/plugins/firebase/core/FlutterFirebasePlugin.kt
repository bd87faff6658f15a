// Stand-in for the Flutter Firebase core plugin: its shared thread pool.
package io.flutter.plugins.firebase.core

import java.util.concurrent.Executors

object FlutterFirebasePlugin {
  val cachedThreadPool = Executors.newCachedThreadPool()
}
