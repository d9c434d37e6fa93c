/*
 * Declares an audience-side view model that adds no members of its own.
 */
package com.sysavik.module_av.lantaren.smile.vicemodel

import net.telrira.lib.ObservableViewModel

class AudienceLantaRenSmilePluginViewModel : ObservableViewModel()
