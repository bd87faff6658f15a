package app.pigeon.dispatch

/**
 * Topic subscriber; [f] starts its topic sync, and [a] tells whether it has started.
 */
class e0 {
  var a = false

  fun f() {
    a = true
  }
}
