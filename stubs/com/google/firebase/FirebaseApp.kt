// Stand-in for the Firebase app: only whether data collection is on by default.
package com.google.firebase

class FirebaseApp(private val dataCollection: Boolean) {
  fun k(): Boolean = dataCollection
}
