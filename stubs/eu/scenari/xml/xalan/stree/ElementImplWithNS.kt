// Stand-in for the host XML library's element, built on Xerces' DOM, with the builders the mutators call.
package eu.scenari.xml.xalan.stree

import org.apache.xerces.dom.CoreDocumentImpl
import org.apache.xerces.dom.DocumentImpl
import org.apache.xerces.dom.ElementNSImpl
import org.w3c.dom.Element

class ElementImplWithNS(doc: CoreDocumentImpl, nsUri: String?, qName: String, localName: String) :
  ElementNSImpl(doc, nsUri, qName, localName) {

  /** Renames this element in place; its attributes, children and position stay. */
  fun renameInternal(qName: String, localName: String, nsUri: String) {
    name = qName
    this.localName = localName
    namespaceURI = nsUri
  }
}

/** The document the parser builds, so that each of its elements is an ElementImplWithNS. */
class DocumentImplWithNS : DocumentImpl() {
  override fun createElementNS(namespaceURI: String?, qualifiedName: String, localpart: String): Element =
    ElementImplWithNS(this, namespaceURI, qualifiedName, localpart)
}

fun ElementImplWithNS.att(name: String, value: String) = setAttribute(name, value)

/** Appends a new child element in nsUri and runs init on it. */
fun ElementImplWithNS.elt(localName: String, qName: String, nsUri: String, init: ElementImplWithNS.() -> Unit) {
  val child = ElementImplWithNS(ownerDocument as CoreDocumentImpl, nsUri, qName, localName)
  appendChild(child)
  child.init()
}

fun ElementImplWithNS.txt(text: String) {
  appendChild(ownerDocument.createTextNode(text))
}
