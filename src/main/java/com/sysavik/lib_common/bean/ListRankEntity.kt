/*
 * Rank and type pair ordered by rank: ranks 2 and 5 give -3, so 2 sorts first.
 */
package com.sysavik.lib_common.bean

class ListRankEntity(var rank: Int, var type: String) : Comparable<ListRankEntity> {

    override fun compareTo(o: ListRankEntity) = this.rank - o.rank

}
