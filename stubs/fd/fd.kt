// Stand-in for the webview_flutter plugin's host API and instance manager.
package fd

interface e0

class k_2(val a: j1_2) : e0

class j1_2(val b: i_2)

class i_2 {
  val b = HashMap<Long, Any>()

  fun a(id: Long, instance: Any) {
    b[id] = instance
  }
}

class s_2 {
  fun a(name: String) = "flutter_assets/" + name
}

class o1_2 {
  class b_2 {
    var d = false
  }
}
