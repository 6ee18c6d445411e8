package download

/** The outcome of a finished download, handed to a callback.ResultCallback. */
class DownloadResult
