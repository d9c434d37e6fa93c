/*
 * Wraps a nullable PackageInfoEntity list; it is not a data class, so equality is by identity.
 */
package com.sysavik.lib_common.bean

class PackageMergeInfoEntity(
    var mergeList: List<PackageInfoEntity>?,
)
