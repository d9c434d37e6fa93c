/*
 * Pairs a start and end time; endTime defaults to zero.
 */
package net.renvetro.file

data class TimeRange(val startTime: Long, val endTime: Long = 0)
