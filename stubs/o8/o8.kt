// Stand-in for Firebase Crashlytics' rollouts state.
package o8

class a_2 {
  var b = 0

  fun a() {
    b++
  }
}
