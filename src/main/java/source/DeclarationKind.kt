/*
 * Tells a package declaration apart from a classifier declaration.
 */
package source

enum class DeclarationKind {

    PACKAGE,
    CLASSIFIER
}
