/*
 * Declares an ObservableViewModel subclass with no members of its own.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import net.telrira.lib.ObservableViewModel

class VMAnchorPack : ObservableViewModel()
