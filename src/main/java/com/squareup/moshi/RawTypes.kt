package com.squareup.moshi

import java.lang.reflect.Type

/**
 * Returns the raw [Class] of this type.
 */
public fun Type.rawType(): Class<*> = Types.getRawType(this)
