package com.mivovo.mitra.utils

import java.security.MessageDigest

object EncryptionUtils {

    // MD5 of the UTF-8 bytes as 32 lowercase hex digits, e.g. "abc" gives
    // "900150983cd24fb0d6963f7d28e17f72".
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02x", it.toInt() and 0xff) }
}
