// Stand-in for the host's stream handler: reads a source file into a Xerces DOM and writes it back.
package com.scenari.m.bdp.module.save

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.KtMutator
import eu.scenari.xml.xalan.stree.DocumentImplWithNS
import org.apache.xerces.parsers.DOMParser
import org.w3c.dom.Document
import org.w3c.dom.ls.DOMImplementationLS
import org.xml.sax.SAXException
import java.io.File
import java.net.URI

class StreamHandler {

  /** The DOM of the file srcUri names, its elements all ElementImplWithNS; null if it is no file or no XML. */
  fun getDom(srcUri: String): Document? {
    val file = File(srcUri)
    if (!file.isFile) return null
    val parser = DOMParser()
    parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false)
    parser.setProperty("http://apache.org/xml/properties/dom/document-class-name", DocumentImplWithNS::class.java.name)
    return try {
      parser.parse(file.toURI().toString())
      parser.document
    } catch (e: SAXException) {
      null
    }
  }

  /** Saves doc to the file it was read from. */
  fun mutateStream(mutator: KtMutator, x: Any?, doc: Document, wsp: IHWorkspace) {
    (doc.implementation as DOMImplementationLS).createLSSerializer().writeToURI(doc, doc.documentURI)
    println(File(URI(doc.documentURI)).path)
  }
}
