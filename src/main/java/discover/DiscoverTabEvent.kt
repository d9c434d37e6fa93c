package discover

/** EventBus event asking the home screen to show its discover tab. */
class DiscoverTabEvent
