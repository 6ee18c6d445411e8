// Stand-in for a layout-engine SDK's expression resolver: only used as a type here.
package expressions

interface ValueResolver
