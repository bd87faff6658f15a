// Stand-in for the Kotlin runtime's one-argument function.
package ud

fun interface l_2<P, R> {
  fun invoke(p: P): R
}
