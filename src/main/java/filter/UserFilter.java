package filter;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.BasicUserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search of a user list as the user types: the candidates whose nickname or user id holds the text
 * (case ignored); empty text keeps them all.
 */
public class UserFilter {
    private static final UserFilter INSTANCE = new UserFilter();

    public static UserFilter getInstance() {
        return INSTANCE;
    }

    public List<BasicUserEntity> filter(String text, List<BasicUserEntity> candidates) {
        List<BasicUserEntity> result = new ArrayList<>();
        if (candidates == null) return result;
        String key = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        for (BasicUserEntity user : candidates) {
            if (key.isEmpty() || contains(user.getRawNickname(), key) || contains(user.getUserId(), key)) {
                result.add(user);
            }
        }
        return result;
    }

    private static boolean contains(String value, String key) {
        return !TextUtils.isEmpty(value) && value.toLowerCase(Locale.ROOT).contains(key);
    }
}
