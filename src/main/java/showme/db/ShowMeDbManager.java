/*
 * Holds one greenDAO session for a per-user database named from the uid. getInstance creates it on
 * first use. When it is called with a different uid, it closes the previous database and replaces
 * the instance, so a session fetched earlier still belongs to the previous user's database.
 */
package showme.db;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.sysavik.lib_showme.greendao.entity.DaoMaster;
import com.sysavik.lib_showme.greendao.entity.DaoSession;

import ui.toast.ToastUtils2;
import activity.AppContext;

/**
 * description: 跟随用户的数据库管理类
 */

public class ShowMeDbManager {
    private final DaoMaster daoMaster;
    private static volatile ShowMeDbManager instance;
    private final DraftDbOpenHelper helper;
    /**
     * Static so that the switch path in getInstance can close the database opened by the instance
     * being replaced.
     */
    private static SQLiteDatabase database;

    private final DaoSession daoSession;

    private ShowMeDbManager(String uid){
        // Example: uid "42" opens "show_me_42_db", and getInstance compares later uids against
        // this exact name.
        helper = new DraftDbOpenHelper(AppContext.getContext(), "show_me_" + uid + "_db");
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }


    public static ShowMeDbManager getInstance(String uid){
        // A null or empty uid throws before any database is opened or closed.
        if (TextUtils.isEmpty(uid)) {
            throw new RuntimeException("开启用户数据库时，使用uid为空"+ uid);
        }

        if (instance == null) {//第一次创建
            synchronized (ShowMeDbManager.class) {
                if (instance == null) {
                    instance = new ShowMeDbManager(uid);
                }
            }
        } else {
            if (!TextUtils.equals(instance.helper.getDatabaseName(), "show_me_"+ uid + "_db")) {
                //切换了用户
                synchronized (ShowMeDbManager.class) {
                    // Rechecked under the lock so that two threads switching to the same uid close
                    // and reopen only once.
                    if (!TextUtils.equals(instance.helper.getDatabaseName(), "show_me_"+ uid + "_db")) {
                        if (database != null) {
                            //关闭之前的数据库
                            database.close();
                            ToastUtils2.showDebug("关闭前一用户数据库");
                        }

                        //重新开启新的用户数据库
                        instance = new ShowMeDbManager(uid);
                    }

                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession(){
        return daoSession;
    }

}
