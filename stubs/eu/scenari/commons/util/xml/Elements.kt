// Stand-in for the host XML library's helpers on DOM elements.
package eu.scenari.commons.util.xml

import org.w3c.dom.Element

/** Calls block on every descendant element in document order, then on the descendants of each as block left them. */
fun Element.ofDescendantsElt(block: (Element) -> Unit) {
  var node = firstChild
  while (node != null) {
    if (node is Element) {
      block(node)
      node.ofDescendantsElt(block)
    }
    node = node.nextSibling
  }
}

/** The first child element with that local name and namespace, or null. */
fun Element.firstElt(localName: String, nsUri: String): Element? {
  var node = firstChild
  while (node != null) {
    if (node is Element && node.localName == localName && node.namespaceURI == nsUri) return node
    node = node.nextSibling
  }
  return null
}
