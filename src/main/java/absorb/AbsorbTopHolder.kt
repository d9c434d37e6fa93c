package absorb

/**
 * Marks a list holder whose item is pinned above an AbsorbTopRecycleView while it, or a later
 * item, is the first visible row.
 */
interface AbsorbTopHolder
