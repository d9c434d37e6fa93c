package components;

import android.app.Application;

/**
 * Holds the Application for the app's components; AppInitializer.initSDK hands it over once.
 * Which components use it is not in the tree.
 */
public class ComponentManager {
    private static final ComponentManager instance = new ComponentManager();
    private Application application;

    public static ComponentManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }
}
