// Stand-in for a DI library's holder of a provided instance.
package model

class InstanceHolder(@JvmField val instance: Any?)
