// Stand-in for the host's hash of a text written in letters, used for ids.
package com.scenari.m.co.xpath.dom

import java.security.MessageDigest

object ZXPathAlphaHash {

  /** The same text always gives the same id: 16 letters from its SHA-256 digest. */
  fun hashString(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).take(16)
      .joinToString("") { ('a' + (it.toInt() and 0xff) % 26).toString() }
}
