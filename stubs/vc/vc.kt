// Stand-in for the Firebase Crashlytics plugin's collection switch.
package vc

class a_2 {
  var b = false

  fun a(enabled: Boolean) {
    b = enabled
  }
}
