package event

/** Posted on the default EventBus when the AV module is released (IAVModuleService.release). */
class ReleaseEvent
