// Stand-in for a performance SDK's timer, only used as a type here.
package com.google.firebase.perf.util

class Timer
