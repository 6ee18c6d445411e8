// Stand-in for a Firebase components internal (shrunk name): the component container, with only the members this project calls.
package l2

interface u_2
