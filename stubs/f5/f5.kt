// Stand-in for the transport runtime's synchronization guard.
package f5

class b_2 {
  fun interface a_2<T> {
    fun execute(): T
  }
}
