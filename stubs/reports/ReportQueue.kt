// Stand-in for a crash-report SDK's report queue: it holds the transport it sends through.
package reports

class ReportQueue(val transport: Any?)
