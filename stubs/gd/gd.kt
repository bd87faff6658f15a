// Stand-in for the Flutter plugins' shared helpers: a value callback and the app's data directory.
package gd

import android.content.Context
import java.io.File

class c_2 {
  fun interface b_2<T> {
    fun b(value: T)
  }
}

object a_2 {
  fun a(context: Context): File = context.dataDir
}
