/*
 * Reads, saves and deletes video drafts through the VideoDraftDao of the signed-in user's
 * database.
 */
package draft;

import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.lib_showme.greendao.entity.VideoDraftDao;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import java.util.List;

import showme.db.ShowMeDbManager;

/**
 * The current user's video drafts, kept in that user's database.
 */
public class DraftRepository {
    private static final DraftRepository INSTANCE = new DraftRepository();

    public static DraftRepository getInstance() {
        return INSTANCE;
    }

    public List<VideoDraft> getDrafts() {
        return dao().loadAll();
    }

    public void save(VideoDraft draft) {
        // If a draft with the same key is already stored, it is replaced.
        dao().insertOrReplace(draft);
    }

    public void deleteById(String id) {
        dao().deleteByKey(id);
    }

    /**
     * The database is looked up on every call using the current user id, so after an account
     * switch the calls reach the new user's drafts.
     */
    private VideoDraftDao dao() {
        return ShowMeDbManager.getInstance(UserProfileCache.getInstance().getUserId2())
                .getDaoSession().getVideoDraftDao();
    }
}
