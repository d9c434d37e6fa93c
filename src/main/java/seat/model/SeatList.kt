/*
 * Overwrites this list's seats with the same-index seats of another list.
 */
package seat.model

fun List<SeatUser>.copyAllTo(to:List<SeatUser>):List<SeatUser>{
    check(this.size == to.size)
    forEachIndexed { index, seat ->
        to[index].copyTo(seat)
    }
    return this
}
