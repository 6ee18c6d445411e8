// Stand-in for a layout-engine SDK's host view: only used as a type here.
package views

interface DivHostView
