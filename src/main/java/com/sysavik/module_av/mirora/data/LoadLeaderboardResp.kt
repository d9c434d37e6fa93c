/*
 * Binds the shared Response wrapper to a MagicDivinationLoadLeaderboard payload.
 */
package com.sysavik.module_av.mirora.data

import com.sysavik.lib_common.http.Response

class LoadLeaderboardResp : Response<MagicDivinationLoadLeaderboard>()
