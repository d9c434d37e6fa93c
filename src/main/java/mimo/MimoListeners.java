/*
 * Process-wide registry of the five listener kinds that MimoPlugin notifies when Flutter calls
 * into native code. MimoSdk adds listeners here, and MimoPlugin.onMethodCall reads the sets back
 * through the getters and loops over them. Each kind lives in a HashSet, so adding the same
 * listener object twice keeps one entry and the order of delivery is not defined.
 */
package mimo;

import callback.CallListener;
import callback.InitListener;
import callback.SettingChangeListener;
import callback.ViewCallback;

import java.util.HashSet;
import java.util.Set;

public class MimoListeners {
    /**
     * Created lazily by getInstance with double-checked locking; the constructor is private.
     */
    private static MimoListeners instance;
    private MimoListeners(){}
    private Set<IMEventListener> eventListeners = new HashSet<>();
    private Set<ViewCallback> messageListeners = new HashSet<>();
    private Set<InitListener> initListeners = new HashSet<>();
    /**
     * Holds SettingChangeListener instances under the crash name; MimoPlugin calls them for
     * notifyIMCrashReportEvent.
     */
    private Set<SettingChangeListener> crashListeners = new HashSet<>();
    private Set<CallListener> callListeners = new HashSet<>();

    public static MimoListeners getInstance(){
        if(instance == null){
            synchronized (MimoListeners.class){
                if(instance == null){
                    instance = new MimoListeners();
                }
            }
        }
        return instance;
    }

    public void addEventListener(IMEventListener eventListener){
        eventListeners.add(eventListener);
    }

    public void addCallListener(CallListener callListener){
        callListeners.add(callListener);
    }

    public void addCrashListener(SettingChangeListener crashListener){
        crashListeners.add(crashListener);
    }

    public void addInitListener(InitListener initListener){
        initListeners.add(initListener);
    }

    public void addMessageListener(ViewCallback messageListener){
        messageListeners.add(messageListener);
    }

    /**
     * Message listeners are the only kind with a remove method; the other sets only grow.
     */
    public void removeMessageListener(ViewCallback messageListener){
        messageListeners.remove(messageListener);
    }


    /**
     * The getters return the live sets rather than copies, so a caller iterating them sees
     * listeners added later.
     */
    public Set<IMEventListener> getEventListeners() {
        return eventListeners;
    }

    public Set<CallListener> getCallListeners() {
        return callListeners;
    }

    public Set<SettingChangeListener> getCrashListeners() {
        return crashListeners;
    }

    public Set<InitListener> getInitListeners() {
        return initListeners;
    }

    public Set<ViewCallback> getMessageListeners() {
        return messageListeners;
    }
}
