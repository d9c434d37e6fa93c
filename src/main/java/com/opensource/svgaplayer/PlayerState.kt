/*
 * Declares a file-wide mutable flag and a counter that only this file can set.
 */
@file:JvmName("PlayerState")

package com.opensource.svgaplayer

var enabled = false
var count = 0
	private set
