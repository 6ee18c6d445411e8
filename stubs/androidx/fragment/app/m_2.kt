// Stand-in for a shrunk merged-lambda Runnable (target plus kind) filed under this package, with only the members this project calls.
package androidx.fragment.app

class m_2(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}
