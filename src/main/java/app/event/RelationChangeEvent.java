package app.event;

/**
 * Posted when the relation of the current user to userId changed; type is the new relation.
 */
public class RelationChangeEvent {
    private final String userId;
    private final String type;
    private boolean silent;

    public RelationChangeEvent(String userId, String type) {
        this.userId = userId;
        this.type = type;
    }

    public RelationChangeEvent build() {
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public boolean isSilent() {
        return silent;
    }
}
