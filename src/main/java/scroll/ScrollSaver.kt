package scroll

/** Marks a list holder that keeps its own scroll position in its ui data across recycling. */
interface ScrollSaver
