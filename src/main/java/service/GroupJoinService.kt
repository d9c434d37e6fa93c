package service

/**
 * Bus listener (BusRegistry.create(GroupJoinService::class.java)) told when joining a room's IM
 * group ends: isSuccess, and the IM error code on failure (0 on success).
 */
interface GroupJoinService {
    fun onJoinGroupResult(groupId: String, isSuccess: Boolean, code: Int)
}
