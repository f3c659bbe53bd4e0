package unnamed

class Constants9 {
    companion object {
        @JvmField
        val label: String = IllII111l.li1llI1ll(byteArrayOf(), byteArrayOf())
    }
}
