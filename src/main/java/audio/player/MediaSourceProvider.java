/*
 * Everything depends on the context held by PlaybackReporter, so no source can be built before
 * PlaybackReporter.init has run. When caching is asked for, every such source shares one
 * SimpleCache for the process.
 */
package audio.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * Builds the media source AudioPlayer plays a url from; with useCache the data goes through a disk
 * cache shared by all plays.
 */
public class MediaSourceProvider {
    private static final MediaSourceProvider instance = new MediaSourceProvider();
    private SimpleCache cache;

    public static MediaSourceProvider getInstance() {
        return instance;
    }

    /**
     * Returns null while PlaybackReporter has no context. Without useCache, the default data
     * source reads the URI directly. With it, CacheDataSource serves cached bytes and fills the
     * cache from that default source on a miss.
     */
    public MediaSource createMediaSource(Uri uri, boolean useCache) {
        Context context = PlaybackReporter.getInstance().getContext();
        if (context == null) {
            return null;
        }
        DataSource.Factory factory = new DefaultDataSource.Factory(context);
        if (useCache) {
            factory = new CacheDataSource.Factory().setCache(getCache(context)).setUpstreamDataSourceFactory(factory);
        }
        return new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * The method is synchronized so two first calls cannot open two SimpleCache instances on the
     * "audio" folder. Least recently used entries are evicted once the cache passes 100 * 1024 *
     * 1024 = 104857600 bytes.
     */
    private synchronized SimpleCache getCache(Context context) {
        if (cache == null) {
            cache = new SimpleCache(new File(context.getCacheDir(), "audio"),
                    new LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024), new StandaloneDatabaseProvider(context));
        }
        return cache;
    }
}
