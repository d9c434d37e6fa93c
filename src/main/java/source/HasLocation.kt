/*
 * Marks anything that may carry a source location, which may be null.
 */
package source

interface HasLocation {
    val location: Location?
}
