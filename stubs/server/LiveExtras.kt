// Part of the app server's stand-in (see StubServer.kt): loading a room for the audience (studio-service/room/payRoom/
// load, which also opens the caller's own voice room when asked to create it), paid and password rooms, and the
// panels a room loads when it opens (population, hot rank, recommended hosts, pendants, emoji, user card, ...), each computed from the
// room's state or from catalogue.json ("livePayRoom", "livePendants", "liveEmojis", "liveRoomFunctions",
// "liveBottomMenu", "liveStickers", "pokeGifts"; a key not there is an empty list).
package server

object LiveExtras {
    /** Auto poke set by a user in a host's room: "anchor:uid" -> setUpValue. */
    private val autoPoke = java.util.concurrent.ConcurrentHashMap<String, Int>()

    private fun catalogueList(key: String): Any = Store.catalogue.getAsJsonArray(key) ?: emptyList<Any>()

    /** The live (or open voice) room of the host named by [param], or a refusal in the Response envelope. */
    private fun liveRoom(call: Call, param: String = "anchorId"): LiveRoom =
        LiveState.roomOf(LiveRoutes.known(call.param(param))) ?: throw Refused(Reply.dataError(10010, "the host is not live"))

    /** The room of [anchor] for [viewer]: live, an open voice room, or the host's page when neither. */
    private fun load(viewer: Long?, anchor: Long, createParty: Boolean): Map<String, Any?> {
        if (createParty && viewer == anchor) LiveVoice.open(anchor)
        val room = LiveState.roomOf(anchor)
        return room?.let { LiveState.entity(it, viewer) } ?: linkedMapOf("id" to anchor.toString(), "user" to LiveState.user(anchor),
            "cover" to Store.user(anchor)["avatar"], "mode" to LiveState.NORMAL, "hasDestroy" to true, "enterRoomState" to 1)
    }

    /** The live rooms (shows and open voice rooms) by hot value, the hottest first. */
    private fun hotRanked() = (LiveState.shows.values + LiveState.voiceRooms.values).filter { it.live }.sortedByDescending { LiveState.hotRate(it) }

    /** A host's row of the hot list (RankListInfo). */
    private fun hotRow(uid: Long, rank: Int, heat: Int, live: Boolean): Map<String, Any?> = Store.user(uid).let { u ->
        mapOf("userId" to uid.toString(), "nickname" to (u["nickname"] ?: ""), "avatar" to (u["avatar"] ?: ""), "heat" to heat, "rank" to rank, "liveState" to live)
    }

    /** The room's AnchorHotValue message (AnchorHotValueResource): its host's place in the hot list, its hot value, and
     *  its places on its region's day popularity list and on the day's PK ranking. */
    fun hotValueEvent(room: LiveRoom): String = MainSocial.dayPlaces(room.anchorId, MainRoutes.regionOf(room.anchorId)).let { (day, pk) ->
        ImHub.imJson("RoomInteraction", "AnchorHotValue", room.anchorId, mapOf("groupId" to room.groupId, "hotNum" to hotRanked().indexOf(room) + 1,
            "liveHeat" to LiveState.hotRate(room).toLong(), "contributionDailyRank" to day, "pkDailyRank" to pk))
    }

    /** The place of each live room in the hot list (1 the hottest). */
    fun hotPlaces(): Map<LiveRoom, Int> = hotRanked().withIndex().associate { it.value to it.index + 1 }

    /** Against the other live rooms by what their shows received: the star value that moves [room] up a place and how
     *  far it is ahead of the next below (0 when no room is there). */
    private fun incomeGaps(room: LiveRoom): Pair<Long, Long> {
        val others = (LiveState.shows.values + LiveState.voiceRooms.values).filter { it.live && it !== room }.map { it.income }
        return (others.filter { it >= room.income }.minOrNull()?.let { it - room.income + 1 } ?: 0L) to
            (others.filter { it < room.income }.maxOrNull()?.let { room.income - it } ?: 0L)
    }

    /** The room's Anchor_Population message (AnchorPopulationResource): the top bar's "This round" (what its show
     *  received) and "Total" (all its host has earned); incomeState 0 shows both (the host's choice of figures, which
     *  no screen of the app lets it change). */
    fun populationEvent(room: LiveRoom): String = ImHub.imJson("RoomInteraction", "Anchor_Population", room.anchorId,
        mapOf("groupId" to room.groupId, "anchorId" to room.anchorId.toString(), "livePopulation" to room.income.toDouble(),
            "population" to Wallets.earnings(room.anchorId).toDouble(), "incomeState" to 0))

    /** After a gift in [room]: the room hears its new figures, and each live room whose place in the hot list changed
     *  from [before] (and the gift's room, whose hot value did) hears its place. */
    fun giftCounted(room: LiveRoom, before: Map<LiveRoom, Int>) {
        ImHub.sendToRoom(room.groupId, room.anchorId.toString(), populationEvent(room))
        for ((r, place) in hotPlaces()) if (r === room || before[r] != place) ImHub.sendToRoom(r.groupId, r.anchorId.toString(), hotValueEvent(r))
    }

    fun register(s: StubServer) {
        s.get("studio-service/room/payRoom/load") { call ->
            val viewer = call.accountOrNull()?.uid
            Reply.v2(load(viewer, LiveRoutes.known(call.param("anchorId")), call.param("createPartyRoom") == "true"))
        }
        s.post("studio-service/ee/payroom/config") { call ->
            call.account()
            val cfg = Store.catalogue.getAsJsonObject("livePayRoom")
            Reply.data(mapOf("price" to (cfg?.getAsJsonArray("price") ?: emptyList<Any>()), "time" to (cfg?.getAsJsonArray("time") ?: emptyList<Any>())))
        }
        s.post("studio-service/ee/payroom/correct/time") { call ->
            val uid = call.account().uid
            val room = LiveState.show(LiveRoutes.known(call.param("anchorId"))) ?: return@post Reply.data(-1)
            // the free look of a paid room is given once; its end is reported with firstReq false
            if (call.param("firstReq") == "false") { room.freeLeft[uid] = 0; return@post Reply.data(0) }
            val left = room.freeLeft.getOrPut(uid) { room.freeTime }
            Reply.data(if (left > 0) 1 else 0)
        }
        s.post("studio-service/ee/payroom/order") { call ->
            val uid = call.account().uid
            val room = LiveState.show(LiveRoutes.known(call.param("anchorId"))) ?: return@post Reply.data(mapOf("code" to -1))
            if (uid in room.paid) return@post Reply.data(mapOf("code" to 1))
            if (!Wallets.debit(uid, room.price.toLong())) return@post Reply.data(mapOf("code" to 2))
            Wallets.earn(room.anchorId, room.price.toLong())
            room.income += room.price
            room.paid += uid
            Reply.data(mapOf("code" to 1))
        }
        s.post("studio-service/ee/payroom/password/room/check") { call ->
            val uid = call.account().uid
            val room = LiveState.show(LiveRoutes.known(call.param("anchorId"))) ?: return@post Reply.data(mapOf("pass" to -1, "num" to 0))
            val tries = room.passwordTries[uid] ?: 0
            val ok = tries < 5 && room.password != null && call.param("password") == room.password
            if (ok) room.passed += uid else room.passwordTries[uid] = tries + 1
            Reply.data(mapOf("pass" to if (ok) 1 else 0, "num" to (5 - (room.passwordTries[uid] ?: 0)).coerceAtLeast(0)))
        }
        s.get("system-service/announcement/client/load") { call ->
            // the room's announcements: none is kept but the host's title of the live
            val room = call.param("anchor")?.let { a -> LiveState.byLiveCode[a] ?: a.toLongOrNull()?.let { LiveState.roomOf(it) } }
            val items = listOfNotNull(room?.title?.let { mapOf("content" to it, "id" to room.liveCode) })
            Reply.v2(null, "items" to items, "total" to items.size)
        }
        s.get("system-service/sticker/load") { call ->
            call.account()
            val stickers = Store.catalogue.getAsJsonArray("liveStickers")
            Reply.v2(null, "items" to (stickers ?: emptyList<Any>()), "total" to (stickers?.size() ?: 0))
        }
        s.post("system-service/sticker/save") { call ->
            // the host places (or, deleteSticker 1, takes off) its live room's sticker: the room's viewers get it as
            // LiveRoomSticker (StickerResource)
            val uid = call.account().uid
            if (call.param("anchorId") != uid.toString()) throw Refused(Reply.v2Error(403, "only the host sets its room's sticker"))
            val room = LiveState.show(uid)?.takeIf { it.liveCode == call.param("liveCode") } ?: throw Refused(Reply.v2Error(10010, "the live has ended"))
            fun f(k: String) = call.param(k)?.toFloatOrNull() ?: 0f
            ImHub.sendToRoom(room.groupId, uid.toString(), ImHub.imJson("RoomInteraction", "LiveRoomSticker", uid, mapOf("groupId" to room.groupId,
                "picUrl" to (call.param("picUrl") ?: ""), "textContent" to (call.param("textContent") ?: ""), "textColor" to (call.param("textColor") ?: ""),
                "ratio" to f("ratio"), "ratioX" to f("ratioX"), "ratioY" to f("ratioY"), "deleteSticker" to (call.int("deleteSticker") ?: 0))))
            Reply.v2()
        }
        s.post("activity-service/pendant/getPendantV3") { call -> call.account(); Reply.data(catalogueList("livePendants")) }
        s.get("system-service/emoji/list") { call -> call.account(); Reply.data(catalogueList("liveEmojis")) }
        s.post("studio-service/room/playFunction") { call -> call.account(); Reply.data(catalogueList("liveRoomFunctions")) }
        s.post("studio-service/room/bottomMenu") { call ->
            // the entries of the room's bottom menu (BottomRoute) of the asked kind ("game") for the asker (userType 1 host, 0 viewer)
            call.account()
            Reply.data((Store.catalogue.getAsJsonArray("liveBottomMenu") ?: com.google.gson.JsonArray()).map { it.asJsonObject }.filter { e ->
                e.get("modelType")?.asString == call.param("modelType") && (e.get("userType") == null || e.get("userType").asString == call.param("userType"))
            })
        }
        s.post("account-service/population/room/history") { call ->
            val uid = call.account().uid
            // the top bar's figures as populationEvent gives them; distanceValue and lessValue are what the host's
            // income hint tells (incomeGaps)
            val room = liveRoom(call)
            val (up, ahead) = incomeGaps(room)
            Reply.data(mapOf("totalReceptions" to Wallets.earnings(room.anchorId).toDouble(), "livePopulation" to room.income.toDouble(),
                "showIncome" to (uid == room.anchorId), "incomeState" to 0, "distanceValue" to up, "lessValue" to ahead))
        }
        s.post("account-service/association/recommend/queryRecommendAnchorDetailList") { call ->
            // the hosts recommended in a room's side pane (AssocRecommendDetail): the other hosts live now, the hottest first
            val anchor = call.param("anchorId")?.toLongOrNull()
            Reply.v2(null, "items" to hotRanked().filter { it.anchorId != anchor }.map { LiveState.user(it.anchorId, call.accountOrNull()?.uid) })
        }
        s.get("studio-service/hotlist/anchor/current") { call ->
            val room = liveRoom(call)
            val (day, pk) = MainSocial.dayPlaces(room.anchorId, MainRoutes.regionOf(room.anchorId))
            Reply.data(mapOf("rank" to hotRanked().indexOf(room) + 1, "liveHeat" to LiveState.hotRate(room).toLong(), "contributionDailyRank" to day, "pkDailyRank" to pk))
        }
        s.get("studio-service/hotlist/anchor") { call ->
            // the hot list (ResponseHotListInfo): the live hosts by hot value, and the asked host's row (rank 0 when not live)
            val anchor = LiveRoutes.known(call.param("anchorId"))
            val list = hotRanked().mapIndexed { i, r -> hotRow(r.anchorId, i + 1, LiveState.hotRate(r), true) }
            Reply.data(mapOf("rankList" to list, "currentRank" to (list.firstOrNull { it["userId"] == anchor.toString() } ?: hotRow(anchor, 0, 0, false))))
        }
        s.get("activity-service/poke/auto/status") { call ->
            val uid = call.account().uid
            Reply.json(mapOf("setUpValue" to (autoPoke["${call.param("anchorId")}:$uid"] ?: 0)))
        }
        s.post("activity-service/poke/auto/setup") { call ->
            val uid = call.account().uid
            autoPoke["${LiveRoutes.known(call.param("anchorId"))}:$uid"] = call.int("setUpValue") ?: 0
            Reply.json("success")
        }
        // what a viewer the host poked may answer with (catalogue "pokeGifts"): poking back, or a gift of the gift panel
        // (named by its "giftId"), each marked with whether the viewer follows the host (isFocus 1)
        s.get("activity-service/poke/gift") { call ->
            val viewer = call.accountOrNull()?.uid
            val anchor = LiveRoutes.known(call.param("anchorId"))
            val focus = if (viewer != null && Store.isFollowing(viewer, anchor)) 1 else 0
            Reply.json((Store.catalogue.getAsJsonArray("pokeGifts") ?: com.google.gson.JsonArray()).map { e ->
                val o = e.asJsonObject.deepCopy()
                o.remove("giftId")?.asString?.let { LiveGifts.gift(it) }?.let { g ->
                    listOf("prizeZhCnName", "prizeZhTwName", "prizeEnName", "prizeViName", "prizeIdName", "prizeMsName").forEach { o.add(it, g.get("names")) }
                    o.addProperty("price", g.get("contributions").asInt)
                    o.add("prizeImage", com.google.gson.JsonArray().apply { add(com.google.gson.JsonObject().apply { add("url", g.get("thumbnailUrl")) }) })
                    o.add("type", com.google.gson.JsonObject().apply {
                        add("businessId", g.get("id")); add("singleFormKey", g.get("type")); add("coinType", g.get("coinType")); add("version", g.get("version"))
                    })
                }
                o.addProperty("isFocus", focus)
                o
            })
        }
        s.post("noble-service/ee/noble/room/count") { call ->
            val room = LiveState.roomByGroup(call.param("groupId"))
            Reply.data(mapOf("count" to (room?.members?.keys?.count { Store.user(it)["noble"] != null } ?: 0)))
        }
        s.get("studio-service/room/client/card/{targetId}") { call ->
            val viewer = call.accountOrNull()?.uid
            val uid = LiveRoutes.known(call.param("targetId"))
            val given = LiveState.gifts.filter { it.from == uid }.sumOf { it.value }
            val earned = Wallets.earnings(uid)
            Reply.v2(LiveState.user(uid).apply {
                put("contributions", given.toDouble()); put("receptions", earned.toDouble()); put("eleDiamond", earned.toDouble()); put("showIncome", viewer == uid)
                put("relationType", MainSocial.relation(viewer, uid)); put("friendStatus", viewer != null && MessageState.areFriends(viewer, uid))
            })
        }
        s.get("studio-service/room/stage/{anchorId}") { call ->
            val anchor = LiveRoutes.known(call.param("anchorId"))
            val last = LiveState.byLiveCode.values.filter { it.anchorId == anchor }.maxByOrNull { it.startedAt }
                ?: throw Refused(Reply.v2Error(404, "the host has not been live"))
            val u = Store.user(anchor)
            Reply.v2(linkedMapOf("liveCode" to last.liveCode, "cover" to last.cover, "start" to last.startedAt, "end" to (last.endedAt ?: 0L),
                "duration" to ((last.endedAt ?: System.currentTimeMillis()) - last.startedAt) / 1000, "uv" to last.visitors.size,
                "peek" to last.peak.toLong(), "receptions" to last.income.toDouble(), "shares" to last.shares.toLong(),
                "fansDifference" to ((last.fansAtEnd ?: Store.fans(anchor).size) - last.fansAtStart).toLong(),
                "user" to mapOf("userId" to anchor.toString(), "nickname" to u["nickname"], "avatar" to u["avatar"])))
        }
    }
}
