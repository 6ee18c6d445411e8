// Stand-in for a transport SDK's runtime, with only the members this project calls.
package runtime

class TransportRuntime(val uploader: Uploader) {
    fun interface Uploader {
        fun upload(context: TransportContext, attempt: Int)
    }

    companion object {
        private var instance: TransportRuntime? = null

        @JvmStatic
        fun initialize(runtime: TransportRuntime?) {
            instance = runtime
        }

        @JvmStatic
        fun getInstance(): TransportRuntime = instance ?: throw IllegalStateException("Not initialized!")
    }
}
