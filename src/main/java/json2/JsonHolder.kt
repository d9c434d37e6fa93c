/*
 * Shares one Moshi instance whose Kotlin reflection factory builds adapters for Kotlin classes at
 * runtime.
 */
package json2

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * description： moshi反射构造器
 */
object JsonHolder {
    val moshi: Moshi =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
