// Stand-in for a Firebase components internal (shrunk name): a qualified component key, with only the members this project calls.
package l2

class t_2<T>
