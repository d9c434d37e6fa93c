/*
 * Fixes the generic Response wrapper to SolleZoQueryMallData, so this concrete class can be named
 * in place of the generic one.
 */
package com.sysavik.module_av.mirora.magic_crystal.data

import com.sysavik.lib_common.http.Response

class SolleZoQueryMallResp: Response<SolleZoQueryMallData>()
