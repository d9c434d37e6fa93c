package com.sysavik.user.dress_up.user_welcomme

/** The entry page of the dress-up screen was selected. */
class WelcomeTabSelectedEvent

/** The entry page now shows the sub-page of this name ("SyviNexUserWelcomeFragment" or "SyviNexEnterEffectFragment"). */
class TabSelectedEvent(val fragmentName: String)
