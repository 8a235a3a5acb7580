package mut25_0_0

import com.scenari.m.co.xpath.dom.ZXPathAlphaHash
import eu.scenari.xml.xalan.stree.ElementImplWithNS
import eu.scenari.xml.xalan.stree.att
import eu.scenari.xml.xalan.stree.elt
import eu.scenari.xml.xalan.stree.txt
import org.w3c.dom.Element

const val SC_NS = "http://www.utc.fr/ics/scenari/v3/core"
const val SP_NS = "http://www.utc.fr/ics/scenari/v3/primitive"
const val OP_NS = "utc.fr:ics/opale3"

/** Sets a ctId computed from the hash of the item's text content when it has none. */
fun initItemCtId(item: Element): Boolean {
  var updated = false
  // The ctId is only set when the item has no ctId attribute, so an existing value is never
  // overwritten.
  if (!item.hasAttribute("ctId")) {
    // Reported as a change even when the element is not an ElementImplWithNS and gets no
    // attribute.
    updated = true;
    (item as? ElementImplWithNS)?.att("ctId", ZXPathAlphaHash.hashString(item.textContent))
  }
  return updated
}

/** Moves the text content of elt into a new op:<lNameTxtPrim>/sc:para child. */
fun stringToTextPrim(elt: Element, lNameTxtPrim: String): Boolean {
  var updated = false
  // An empty element gets no wrapper and reports no change.
  if (elt.textContent != "") {
    updated = true
    // Captured before clearing, since the clear below wipes the content the wrapper needs.
    val text = elt.textContent
    elt.textContent = null
    (elt as? ElementImplWithNS)?.elt(lNameTxtPrim, "op:$lNameTxtPrim", OP_NS) {
      elt("para", "sc:para", SC_NS) { txt(text!!) }
    }
  }
  return updated
}
