package app.common.util;

public class CacheManager {
}
