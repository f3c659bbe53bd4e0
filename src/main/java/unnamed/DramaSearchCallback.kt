/*
 * Receiver for drama search results: each method gets one list, and search records arrive as plain
 * strings.
 */
package unnamed

interface DramaSearchCallback {
    fun allSeeDramaListCallback(list: List<DramaItem>)
    fun searchDramaTipCallback(list: List<DramaItem>)
    fun searchDramaResultCallback(list: List<DramaItem>)
    fun searchRecordListCallback(list: List<String>)
    fun guestYouLikeDramaListCallback(list: List<DramaItem>)
}
