// Stand-in for a shrunk context wrapper of a UI SDK: a plain ContextWrapper.
package l

import android.content.Context
import android.content.ContextWrapper

class c_2(base: Context) : ContextWrapper(base)
