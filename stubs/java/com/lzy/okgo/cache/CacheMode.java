// Stand-in for OkGo 2 (com.lzy.net:okgo, not served): the cache modes the code names.
package com.lzy.okgo.cache;

/**
 * NO_CACHE (the default) always asks the server and keeps nothing. IF_NONE_CACHE_REQUEST hands
 * back the result stored for the same URL and parameters through onCacheSuccess without a
 * request; only when nothing is stored is the request sent, and its converted result stored.
 * The store is in memory only (see BaseRequest), so it lasts as long as the process.
 */
public enum CacheMode {
    NO_CACHE,
    IF_NONE_CACHE_REQUEST
}
