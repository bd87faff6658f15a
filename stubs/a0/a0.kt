// Stand-in for the Kotlin runtime's collection helpers.
package a0

object c_2 {
  fun B(value: Any?): List<Any?> = listOf(value)
}
