package jaltanix;

import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Filters registered per group type and sub type; MessageCenter drops a posted message when its
 * filter returns true.
 */
public class MessageFilter {

    public static final MessageFilter instance = new MessageFilter();

    public interface Filter {
        boolean filter(MessageTypeDTO messageType, String message);
    }

    private final ConcurrentHashMap<String, Filter> filters = new ConcurrentHashMap<>();

    public void register(String groupType, String subType, Filter filter) {
        filters.put(groupType + "/" + subType, filter);
    }

    public boolean isFiltered(MessageTypeDTO messageType, String message) {
        Filter filter = filters.get(messageType.getGroupType() + "/" + messageType.getSubType());
        return filter != null && filter.filter(messageType, message);
    }
}
