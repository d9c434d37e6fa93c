package app.net;

/**
 * Availability check; {@link #ALWAYS_AVAILABLE} reports available unconditionally.
 */
public interface AvailabilityCheck {
    /**
     * Shared stateless instance; every call returns true.
     */
    AvailabilityCheck ALWAYS_AVAILABLE = new AvailabilityCheck() {
        @Override
        public boolean isAvailable() {
            return true;
        }
    };

    boolean isAvailable();
}
