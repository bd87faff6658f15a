// Stand-in for Firebase's deferred component providers.
package e8

class a_2 {
  fun interface a_3<T> {
    fun c(provider: b_2<T>)
  }
}

fun interface b_2<T> {
  fun get(): T
}
