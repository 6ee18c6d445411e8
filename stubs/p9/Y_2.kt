// Stand-in for a coroutines-library disposable handle (shrunk name), with only the members this project calls.
package p9

interface Y_2
