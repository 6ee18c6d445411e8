// Stand-in for WorkManager's constraint-tracking log tag, with only the members this project calls.
package tracking

object ConstraintTrackingLog {
    const val TAG = "ConstraintTrackingWorker"
}
