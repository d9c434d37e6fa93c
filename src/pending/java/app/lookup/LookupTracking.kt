/*
 * Records name lookups into a LookupTracker. A classifier lookup is keyed by the scope owner's
 * fully qualified name under ScopeKind.CLASSIFIER. A package lookup is keyed by a package name
 * string under ScopeKind.PACKAGE. Both paths stop early for the DoNothing tracker or for a
 * location without data.
 */
package app.lookup

import incremental.LookupLocation
import incremental.LookupTracker
import incremental.Position
import incremental.ScopeKind
import kotlin.reflect.jvm.internal.impl.descriptors.e
import kotlin.reflect.jvm.internal.impl.descriptors.l0_2
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import naming.Name

fun LookupTracker.recordClassifierLookup(from: LookupLocation, scopeOwner: e, name: Name) {
    // The identity check against DoNothing skips resolving the location and building the FqName
    // string.
    if (this === LookupTracker.DoNothing) return
    val location = from.location ?: return
    // The position is only read when the tracker asks for it; otherwise Position.noPosition() is
    // recorded.
    val position = if (requiresPosition()) location.position else Position.noPosition()
    record(location.filePath, position, DescriptorUtils.getFqName(scopeOwner).asString(), ScopeKind.CLASSIFIER, name.asString())
}

fun LookupTracker.recordPackageClassifierLookup(from: LookupLocation, scopeOwner: l0_2, name: Name) {
    recordLookupByName(from, scopeOwner.e().asString(), name.asString())
}

fun LookupTracker.recordLookupByName(from: LookupLocation, packageFqName: String, name: String) {
    if (this === LookupTracker.DoNothing) return
    val location = from.location ?: return
    val position = if (requiresPosition()) location.position else Position.noPosition()
    record(location.filePath, position, packageFqName, ScopeKind.PACKAGE, name)
}
