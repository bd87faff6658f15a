// Stand-in for the transport runtime's event store.
package e5

class d_2(val a: MutableList<Any>) {
  var b = 0

  fun C() = a.distinct()

  fun z(): Int {
    val count = a.size
    a.clear()
    b += count
    return count
  }

  fun a() {
    b = 0
  }
}
