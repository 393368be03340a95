/*
 * Builds the folder for cached images by joining the fixed name image_cache to a given cache
 * directory. Before joining, it checks whether the name already has a root prefix: a
 * double-separator share, a drive letter followed by a separator, or a bare drive letter. A name
 * with such a prefix would be returned unchanged. The name image_cache contains no separator and
 * does not end with a colon, so no prefix is found and the result is always cache plus
 * image_cache, for example /data/cache/image_cache.
 */
package imagecache

import config.AppConfig
import java.io.File

/**
 * 缓存处理类
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class ImageCacheFiles {


    companion object {


        /**
         * 解析缓存目录文件
         * 返回文件夹
         */
        fun resolveCacheFile(cache: File): File {
            var relFile = File("image_cache")
            val path = relFile.path
            val separator = File.separatorChar
            val start: Int?
            val secondSepIndex = path.indexOf(separator, 0)
            // start is the length of the root prefix, or null when the path has none.
            start = when {
                secondSepIndex == 0 -> {
                    if (path.length <= 1 || path[1] != separator) {
                        return relFile
                    }
                    var thirdSepIndex = path.indexOf(separator, 2)
                    if (thirdSepIndex < 0) {
                        return relFile
                    }
                    thirdSepIndex = path.indexOf(separator, thirdSepIndex + 1)
                    if (thirdSepIndex >= 0) thirdSepIndex + 1 else path.length
                }
                secondSepIndex > 0 && path[secondSepIndex - 1] == ':' -> {
                    secondSepIndex + 1
                }
                secondSepIndex == -1 && path.endsWith(':') -> {
                    path.length
                }
                else -> null
            }
            // A positive prefix length means the path is already rooted, so it is not joined to
            // cache.
            if (null != start && start > 0) return relFile
            val tempPath = cache.toString()
            // An empty or separator-terminated cache path is joined without an extra separator: ""
            // gives image_cache and /c/ gives /c/image_cache.
            relFile = if (tempPath.isEmpty() || tempPath.endsWith(separator))
                File("$tempPath$relFile")
            else
                File("$tempPath$separator$relFile")
            return relFile

        }
    }

}
