package mut25_0_0

import com.scenari.m.bdp.item.IHWorkspace
import com.scenari.m.bdp.module.mut.KtMutator
import com.scenari.m.bdp.module.save.StreamHandler
import eu.scenari.xml.xalan.stree.ElementImplWithNS

/** Renames the root element of a file meta document in the filemeta namespace and saves the stream. */
fun renameFileMeta(qName: String, localName: String, srcUri: String, stream: StreamHandler, mutator: KtMutator, wsp: IHWorkspace) {
  // A source with no DOM is left untouched and nothing is saved.
  val doc = stream.getDom(srcUri) ?: return
  doc.documentElement?.let { (it as? ElementImplWithNS)?.renameInternal(qName, localName, "http://www.utc.fr/ics/scenari/v3/filemeta")  }
  // Saved even when the root is not an ElementImplWithNS and was not renamed.
  stream.mutateStream(mutator, null, doc, wsp)
}
