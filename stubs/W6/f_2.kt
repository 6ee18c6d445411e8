// Stand-in for a DivKit-like parsing environment (shrunk name), with only the members this project calls.
package W6

interface f_2
