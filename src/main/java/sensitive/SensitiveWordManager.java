/*
 * Keeps the sensitive-word trie used by WordFilterHolder in step with the server copy. The first
 * getInstance builds the trie from the list file under AppStorage.rootDir, reads the stored
 * checksum and registers on the default EventBus. checkSensitiveWords queues a CheckRequest
 * carrying the local checksum; its success feeds updatePackIfNeeded, which queues a
 * DownloadPackRequest only when a URL comes back; that request writes the file and its success
 * feeds savePack, which rebuilds the trie and stores the new checksum. localVersion and localPack
 * are the state these steps share.
 */
package sensitive;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.SensitiveWordCheck;
import com.sysavik.lib_common.bean.SensitiveWordCheckResponse;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.AppStorage;
import com.sysavik.lib_common.util.FileCopier;
import com.sysavik.lib_common.util.PrefUtils;

import event.CheckSensitiveEvent;

import app.rx.BaseObserver;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.retry.ApiRequest;
import app.retry.RequestQueue;

import okhttp3.ResponseBody;

import text.filter.WordFilter;
import text.filter.WordFilterHolder;

import app.video.ApiClient;

public class SensitiveWordManager {

    /**
     * Preference key holding the checksum of the word list currently installed.
     */
    private final String md5Key = "SenMd5";
    private String localVersion;
    private WordFilter.TrieNode localPack;

    /**
     * Created on first getInstance under the JVM's class-init locking; the file load and bus
     * registration run then.
     */
    private static final class InstanceHolder{
        private static final SensitiveWordManager INSTANCE = new SensitiveWordManager();
    }

    public static SensitiveWordManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SensitiveWordManager() {
        loadLocalPack();
        EventBus.getDefault().register(this);
    }

    private void loadLocalPack() {
        localVersion = PrefUtils.getString(md5Key, "");
        localPack = WordFilter.buildTrie(FileCopier.readFileToList(AppStorage.rootDir + "/sensitive", "UTF-8"));
        if (localPack == null) {
            // No trie from the file, so the saved checksum is dropped rather than sent on checks
            // for a list that did not load.
            localVersion = "";
        } else {
            WordFilterHolder.trie = localPack;
        }
        DebugMgr.getInstance().log("敏感词", "加载本地敏感词包 ，本地版本为：%s", localVersion);
    }

    public void checkSensitiveWords() {
        DebugMgr.getInstance().log("敏感词", "检查敏感词词库包 ，本地版本为：%s", localVersion);
        RequestQueue.getInstance().addTask(new CheckRequest(localVersion).setTag("CheckSensitive:" + localVersion));
    }

    public void updatePackIfNeeded(SensitiveWordCheck detail) {
        if (detail == null) {
            return;
        }
        // No download URL in the reply means the local version is current; only a log follows.
        if (TextUtils.isEmpty(detail.getUrl())) {
            DebugMgr.getInstance().log("敏感词", "检查敏感词词库包 ，最新版本为：%s，无需更新", detail.getChecksum());
            return;
        }
        DebugMgr.getInstance().log("敏感词", "检查敏感词词库包 ，最新版本为：%s，需要更新", detail.getChecksum());
        RequestQueue.getInstance().addTask(new DownloadPackRequest(detail).setTag("GetSensitivePack:" + detail.getChecksum()));
    }

    public void savePack(String md5, File file) {
        // Null arrives when the download's map step could not save the body.
        if (file == null) {
            DebugMgr.getInstance().log("敏感词", "下载敏感词包失败，本地写入失败");
            return;
        }
        // The list is read back from the fixed sensitive path; the file argument is only tested
        // for null.
        List<String> list = FileCopier.readFileToList(AppStorage.rootDir + "/sensitive", "UTF-8");
        localVersion = md5;
        localPack = WordFilter.buildTrie(list);
        WordFilterHolder.trie = localPack;
        // Persisted after the in-memory swap so the next start's loadLocalPack reports this
        // version.
        PrefUtils.putString(md5Key, md5);
        DebugMgr.getInstance().log("敏感词", "下载敏感词包成功 ，更新版本为：%s", md5);
    }

    /**
     * 向服务端校验本地词库版本
     */
    public static class CheckRequest extends ApiRequest<SensitiveWordCheckResponse> {
        private String md5;
        public CheckRequest(String md5) {
            this.md5 = md5;
        }

        @Override
        public Observable<SensitiveWordCheckResponse> createObservable() {
            return ApiClient.getHttpService().sensitivePackCheck(md5);
        }

        @Override
        public BaseObserver<SensitiveWordCheckResponse> createObserver() {
            return new BaseObserver<SensitiveWordCheckResponse>() {
                @Override
                protected void onSuccess(SensitiveWordCheckResponse response) {
                    // The detail may be null; updatePackIfNeeded then returns at once.
                    SensitiveWordManager.getInstance().updatePackIfNeeded(response.getDetail());
                }
            }.setShowErrorToast(false);
        }
    }

    /**
     * 下载词库包并写入本地
     */
    public static class DownloadPackRequest extends ApiRequest<File> {
        private SensitiveWordCheck check;

        public DownloadPackRequest(SensitiveWordCheck check) {
            this.check = check;
        }

        @Override
        public Observable<File> createObservable() {
            // Saves the body to rootDir/sensitive and on success emits the root directory, which
            // savePack uses only as a success signal.
            return ApiClient.getHttpService().downLoad(check.getUrl()).map((ResponseBody responseBody) -> {
                String path = AppStorage.rootDir;
                if (FileCopier.saveResponseBody(responseBody, path + "/sensitive")) {
                    return new File(path);
                }
                return null;
            });
        }

        @Override
        public BaseObserver<File> createObserver() {
            return new BaseObserver<File>() {
                @Override
                protected void onSuccess(File file) {
                    // The server checksum becomes the new local version.
                    SensitiveWordManager.getInstance().savePack(check.getChecksum(), file);
                }
            }.setShowErrorToast(false);
        }
    }

    /**
     * 收到校验事件时，本地词库为空则重新检查，否则重新启用本地词库
     */
    @Subscribe
    public void onCheckSensitive(CheckSensitiveEvent checkEvent) {
        DebugMgr.getInstance().log("敏感词", "校验敏感词时，本地词库为空，执行更新");
        // No trie yet, so ask the server; otherwise reinstall the cached trie into the global
        // holder.
        if (localPack == null) {
            checkSensitiveWords();
        }else {
            WordFilterHolder.trie = localPack;
        }
    }
}
