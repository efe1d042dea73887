package com.ixrara.libchecker;

/**
 * Where data was loaded from: local, remote, a disk cache or memory.
 */
public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
