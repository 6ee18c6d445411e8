// Stand-in for an ad SDK's placement model (shrunk name), with only the members this project calls.
package t5

class j_2(val isInterstitial: Boolean, val isAppOpen: Boolean)
