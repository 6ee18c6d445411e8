// Stand-in for WorkManager's constraints tracker, with only the members this project calls.
package constraint

import workmanager.WorkManagerCore

class ConstraintChecker(val trackers: WorkManagerCore.Trackers) {
    fun areMet(spec: WorkManagerCore.WorkSpec): Boolean = trackers.satisfied.containsAll(spec.constraints)
}
