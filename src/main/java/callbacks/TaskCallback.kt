/*
 * A Callback under a name of its own, adding no members.
 */
package callbacks

interface TaskCallback<T> : Callback<T>
