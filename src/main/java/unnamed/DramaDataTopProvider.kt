package unnamed

/** A home tab that tells where its drama list starts on screen (for the new-user unlock animation). */
interface DramaDataTopProvider {
    fun getDramaDataTop(): Int
}
