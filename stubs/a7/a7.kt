// Stand-in for the Firebase Messaging plugin's Pigeon error wrapper.
package a7

object a_2 {
  fun j(e: Throwable) = c9.a_2.f(e)
}
